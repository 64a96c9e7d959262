/*
 * Supplies the API version number that ApiTestCase passes to its test server.
 */
package com.solranex.util;

public final class Util {
    private static final int API_VERSION = 1;

    private Util() {
    }

    /**
     * The version of the directory API that the app reads, as in /api/v1/.
     */
    public static int getApiVersion() {
        return API_VERSION;
    }
}
