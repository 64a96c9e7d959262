/*
 * Starts the app as Android would: it resolves the launcher intent and builds that activity. It
 * then waits until loading has ended and every category image is a rounded bitmap, prints the
 * screen's state, and saves its rendering as a PNG. Native graphics mode and fixed screen
 * qualifiers give the drawn bitmap real pixels and a known size.
 */
package com.solranex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.databinding.HomeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start under Robolectric, its host here: Android creates DirectoryApp and opens the
 * launcher screen, with the app pointed at the directory API stand-in serving stubs/data. Prints
 * what the screen holds and saves it as target/home.png. Run by the README's start command; it is
 * not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends ApiTestCase {
    @Test
    public void start() throws Exception {
        serve(SAMPLE, false);
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The home layout's root is the frame's first child, and its tag holds the binding that
        // setRootTag stored there.
        HomeBinding home = (HomeBinding) ((ViewGroup) screen.findViewById(R.id.frame)).getChildAt(0).getTag();
        waitFor(() -> home.loadingView.getRoot().getVisibility() == View.GONE);
        ViewGroup menu = home.homeCategoryMenu;
        // Images load after the categories arrive, so a second wait runs until every menu row has
        // its rounded drawable. With no rows, this wait ends at once.
        waitFor(() -> {
            for (int i = 0; i < menu.getChildCount(); i++) {
                if (!(((ImageView) menu.getChildAt(i).findViewById(R.id.category_image)).getDrawable() instanceof RoundedBitmapDrawable)) {
                    return false;
                }
            }
            return true;
        });

        System.out.println("Screen: " + screen.getClass().getSimpleName() + ", title: " + screen.getTitle());
        for (int i = 0; i < menu.getChildCount(); i++) {
            System.out.println("Category: " + ((TextView) menu.getChildAt(i).findViewById(R.id.category_name)).getText());
        }
        System.out.println("Loading view shown: " + home.loadingView.getRoot().isShown()
                + ", error view shown: " + home.errorView.getRoot().isShown()
                + ", empty view shown: " + home.emptyView.getRoot().isShown());

        View decor = screen.getWindow().getDecorView();
        // The qualifiers give a 360 by 640 dp screen, which is 720 by 1280 pixels at xhdpi's scale
        // of 2. The laid-out decor view's size follows from that.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            // The quality argument of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }
}
