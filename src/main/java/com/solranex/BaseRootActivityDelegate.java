/*
 * Lets a top-level screen pass its post-create set-up and its back press to a separate object,
 * called from the matching activity callbacks.
 */
package com.solranex;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * What a top-level screen hands on to its delegate: the toolbar, drawer and navigation set-up once
 * its content view is in place, and the back press.
 */
public interface BaseRootActivityDelegate {
    void onPostCreate(@Nullable Bundle savedInstanceState);

    void onBackPressed();
}
