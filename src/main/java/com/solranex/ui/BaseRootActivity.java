/*
 * Sets up every top-level screen the same way. It inflates the root layout, creates the delegate,
 * lets the subclass fill the content frame, and forwards post-create and the back press to the
 * delegate. Subclasses change only onCreateContent.
 */
package com.solranex.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.solranex.BaseRootActivityDelegate;
import com.solranex.BaseRootActivityDelegateImpl;
import com.solranex.R;

/**
 * A top-level screen: its content beside the navigation drawer, with the toolbar, drawer and back
 * press handed to BaseRootActivityDelegateImpl.
 */
public abstract class BaseRootActivity extends AppCompatActivity {
    private BaseRootActivityDelegate mDelegate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.root);
        mDelegate = new BaseRootActivityDelegateImpl(this);
        onCreateContent(findViewById(R.id.frame));
    }

    /**
     * Fills the screen's content frame, which must hold the toolbar; a module home shows the
     * toolbar alone.
     */
    protected void onCreateContent(ViewGroup frame) {
        getLayoutInflater().inflate(R.layout.toolbar, frame);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs once the content view exists, which the delegate's toolbar and drawer set-up
        // depends on.
        mDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here, so whether the screen is left is decided by the
        // delegate alone.
        mDelegate.onBackPressed();
    }
}
