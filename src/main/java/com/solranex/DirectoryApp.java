/*
 * Application subclass that holds state for the whole process: the API base URL and token, the
 * loaded config and the last known location. getInstance returns null until onCreate has run. In
 * the demo package, the URL and token from the build constants are replaced by string resources at
 * startup.
 */
package com.solranex;

import android.location.Location;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.solranex.model.conf.Config;
import com.solranex.util.Util;

public class DirectoryApp extends MultiDexApplication {
    private static DirectoryApp instance;
    private String baseUrl = BuildConfig.API_SCHEMA + "://" + BuildConfig.API_URL;
    private String token = BuildConfig.API_TOKEN;

    private Config mConfig;
    private Location mLastLocation;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Enable older device vectors support
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The demo is detected by comparing the package name with a fixed id.
        if (isDemoApp()) {
            setBaseUrl(getString(R.string.solranex_api_url));
            setToken(getString(R.string.solranex_api_key));
        }
    }

    public boolean isDemoApp() {
        return "com.demodirectory.app".equals(getPackageName());
    }

    public void setLastLocation(Location mLastLocation) {
        this.mLastLocation = mLastLocation;
    }

    public Location getLastLocation() {
        return mLastLocation;
    }

    public void setConfig(Config config) {
        this.mConfig = config;
    }

    public Config getConfig() {
        return mConfig;
    }

    public static DirectoryApp getInstance() {
        return instance;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBaseUrl() {
        final String apiVersion = String.format("/api/v%d/", Util.getApiVersion());
        return baseUrl + apiVersion;
    }

    public String getToken() {
        return token;
    }
}
