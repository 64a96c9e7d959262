/*
 * Runs HomeActivity against the test server, using the sample data, a refusing token or small
 * inline data sets. The tests check the categories menu, the empty and error views, opening a
 * category's results, and pull-to-refresh. Each start waits for the loading view to hide, which
 * happens whether a load succeeds or fails.
 */
package com.solranex.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.ApiTestCase;
import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.databinding.HomeBinding;
import com.solranex.ui.search.result.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends ApiTestCase {
    private HomeActivity home;

    private HomeBinding start() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home layout is the frame's first child, and its tag holds its HomeBinding.
        View root = ((android.view.ViewGroup) home.findViewById(R.id.frame)).getChildAt(0);
        HomeBinding binding = (HomeBinding) root.getTag();
        waitFor(() -> binding.loadingView.getRoot().getVisibility() == View.GONE);
        return binding;
    }

    @Test
    public void showsCategoriesAndOpensTheirResults() throws Exception {
        serve(SAMPLE, false);
        HomeBinding binding = start();
        RecyclerView menu = binding.homeCategoryMenu;
        // The sample data holds three categories, and the second one, at position 1, is Hotels.
        assertEquals(3, menu.getAdapter().getItemCount());
        assertEquals("Home", DirectoryApp.getInstance().getConfig().getMenuOptions().get(0).getLabel());
        View item = menu.getLayoutManager().findViewByPosition(1);
        assertEquals("Hotels", ((TextView) item.findViewById(R.id.category_name)).getText().toString());
        ImageView image = item.findViewById(R.id.category_image);
        // The image arrives after the text, so the test waits for the circular rounded drawable.
        waitFor(() -> image.getDrawable() instanceof RoundedBitmapDrawable);
        assertTrue(((RoundedBitmapDrawable) image.getDrawable()).isCircular());

        image.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        // The click starts ResultActivity with the category extra, which ResultActivity adds to
        // its search as a filter.
        assertEquals("hotels", intent.getStringExtra("category"));
    }

    @Test
    public void showsErrorWhenRefusedAndEmptyWhenNoCategories() throws Exception {
        serve(SAMPLE, true);
        // With a refused token the load fails, so the error view replaces the loading view.
        assertEquals(View.VISIBLE, start().errorView.getRoot().getVisibility());
        // Serving again swaps the server, so a second start in the same test sees the new data.
        serve(data("{\"conf\":{\"menuOptions\":[]},\"categories\":[]}"), false);
        HomeBinding binding = start();
        assertEquals(View.VISIBLE, binding.emptyView.getRoot().getVisibility());
        assertEquals(View.GONE, binding.errorView.getRoot().getVisibility());
    }

    @Test
    public void refreshReplacesTheList() throws Exception {
        serve(SAMPLE, false);
        HomeBinding binding = start();
        serve(data("{\"conf\":{},\"categories\":[{\"title\":\"Museums\",\"friendlyUrl\":\"museums\"}]}"), false);
        // The refresh listener is read by reflection from SwipeRefreshLayout's private field,
        // instead of simulating a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(binding.swipeRefresh)).onRefresh();
        waitFor(() -> binding.loadingView.getRoot().getVisibility() == View.GONE);
        // One item rather than four shows that the old three categories were cleared before the
        // new one was added.
        assertEquals(1, binding.homeCategoryMenu.getAdapter().getItemCount());
    }
}
