/*
 * Checks that Robolectric creates the app as DirectoryApp with its singleton set, that the
 * launcher intent opens HomeActivity, and how the base URL is formed.
 */
package com.solranex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.solranex.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DirectoryAppTest {
    @Test
    public void androidCreatesAppAndLaunchesHome() {
        DirectoryApp app = (DirectoryApp) RuntimeEnvironment.getApplication();
        // The singleton must be the very application object that Android created.
        assertSame(app, DirectoryApp.getInstance());
        assertEquals(BuildConfig.APPLICATION_ID, app.getPackageName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void baseUrlEndsWithApiVersion() {
        DirectoryApp app = DirectoryApp.getInstance();
        assertEquals("https://directory.example/api/v1/", app.getBaseUrl());
        assertEquals("YOUR_API_TOKEN", app.getToken());
        // A base URL set without a path still comes back ending in the versioned API path, as
        // built from Util's version.
        app.setBaseUrl("http://localhost:8080");
        assertEquals("http://localhost:8080/api/v1/", app.getBaseUrl());
    }
}
