/*
 * Drives ResultActivity under Robolectric against the API that ApiTestCase serves, and checks
 * three things: the list it fills from a category or module search, the error view, and where the
 * back key leads. Each test calls serve before opening an activity. The second argument of serve
 * is true only in the test that expects the error view.
 */
package com.solranex.ui.search.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.solranex.ApiTestCase;
import com.solranex.R;
import com.solranex.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest extends ApiTestCase {
    /**
     * Builds an intent with one search extra (category or module), the title "Found" and the
     * backToHome flag. setup() then takes the activity through create, start and resume before it
     * is returned.
     */
    private ResultActivity open(String name, String value, boolean backToHome) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra(name, value).putExtra("title", "Found").putExtra("backToHome", backToHome);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static List<String> titles(ResultActivity activity) throws Exception {
        ListView results = activity.findViewById(R.id.results);
        // An adapter may not be set right after setup, so this waits for one first. Items are then
        // read as Strings, so an item of any other type would throw ClassCastException.
        waitFor(() -> results.getAdapter() != null);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            titles.add((String) results.getAdapter().getItem(i));
        }
        return titles;
    }

    @Test
    public void listsResultsOfCategoryOrModule() throws Exception {
        serve(SAMPLE, false);
        ResultActivity restaurants = open("category", "restaurants", false);
        assertEquals("Found", restaurants.getTitle().toString());
        // The lists are compared exactly, order included, so the expected order must match the
        // order of items in the adapter.
        assertEquals(Arrays.asList("Blue Door Bistro", "Harbour Grill", "Half-price lunch"), titles(restaurants));
        assertEquals(Arrays.asList("Blue Door Bistro", "Harbour Grill", "Seaside Inn"),
                titles(open("module", "listing", false)));
    }

    @Test
    public void showsErrorWhenRefused() throws Exception {
        serve(SAMPLE, true);
        View error = open("module", "listing", false).findViewById(R.id.error);
        // Nothing is asserted after this: the test relies on waitFor returning only once the error
        // view is visible.
        waitFor(() -> error.getVisibility() == View.VISIBLE);
    }

    @Test
    public void backGoesHomeOnlyWhenAsked() throws Exception {
        serve(SAMPLE, false);
        ResultActivity listings = open("module", "listing", true);
        listings.onBackPressed();
        // With backToHome true, back starts HomeActivity and also finishes this activity.
        assertEquals(HomeActivity.class.getName(), shadowOf(listings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(listings.isFinishing());

        ResultActivity category = open("category", "hotels", false);
        category.onBackPressed();
        // With backToHome false, back only finishes, so Robolectric has no started activity
        // queued.
        assertNull(shadowOf(category).getNextStartedActivity());
        assertTrue(category.isFinishing());
    }
}
