/*
 * Takes the screen title from the title extra, so anyone starting a subclass must supply it.
 * NavigationTest checks this for every secondary screen.
 */
package com.solranex.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen opened on top of another, titled by the title extra that it was opened with.
 */
public class TitledActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getCharSequenceExtra("title"));
    }
}
