/*
 * Gives tests a local DirectoryApiServer that the app's base URL points to, and closes it after
 * each test. waitFor polls while running the main looper, so work posted from background threads
 * actually gets done.
 */
package com.solranex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solranex.util.Util;

import org.junit.After;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import directoryapi.DirectoryApiServer;

/**
 * Points the app at the directory API stand-in and waits for what the app loads off the main thread.
 */
public abstract class ApiTestCase {
    public static final File SAMPLE = new File("stubs/data");
    private DirectoryApiServer server;

    /** Serves dataDir with the app's own token, or with another one when refused. */
    protected void serve(File dataDir, boolean refused) throws IOException {
        // Closes any previous server first, so one test can serve twice with different data.
        stop();
        DirectoryApp app = DirectoryApp.getInstance();
        // A token other than the app's own makes the server refuse every request the app sends.
        server = new DirectoryApiServer(dataDir, refused ? "other" : app.getToken(), Util.getApiVersion());
        app.setBaseUrl(server.getUrl());
    }

    /** A data folder whose data.json holds json. */
    protected static File data(String json) throws IOException {
        File dir = Files.createTempDirectory("data").toFile();
        Files.write(new File(dir, "data.json").toPath(), json.getBytes("UTF-8"));
        return dir;
    }

    @After
    public void stop() {
        if (server != null) {
            server.close();
        }
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 times, 10 ms apart, which is about ten seconds, before failing. Idling
        // the main looper runs pending runOnUiThread posts.
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 1000) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
