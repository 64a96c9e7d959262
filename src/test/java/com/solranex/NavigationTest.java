/*
 * Drives the navigation drawer of a started HomeActivity and inspects the intents it starts. The
 * tests check which screens replace the current one, which open on top, what titles and extras
 * they carry, and how back treats an open drawer. Each test starts home against the sample data
 * and waits for the config first.
 */
package com.solranex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.solranex.ui.about.AboutActivity;
import com.solranex.ui.account.LoginActivity;
import com.solranex.ui.classified.home.ClassifiedHomeActivity;
import com.solranex.ui.deal.home.DealHomeActivity;
import com.solranex.ui.favorites.FavoritesActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.mydeals.MyDealsActivity;
import com.solranex.ui.myreviews.MyReviewsActivity;
import com.solranex.ui.search.result.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends ApiTestCase {
    private HomeActivity home;

    @Before
    public void startHome() throws Exception {
        serve(SAMPLE, false);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Module titles come from the config, so the drawer must not be used before the config is
        // stored.
        waitFor(() -> DirectoryApp.getInstance().getConfig() != null);
    }

    private Intent select(Activity activity, int id) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        // setup runs create, start, post-create and resume, so the delegate's drawer and title
        // set-up have already happened.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void moduleHomeReplacesScreenTitledByConfigElseExtra() {
        Intent deals = select(home, R.id.action_deal);
        assertEquals(DealHomeActivity.class.getName(), deals.getComponent().getClassName());
        // The intent carries the menu's own title, but the deal screen shows the config's label
        // for its type. Classifieds have no such label and keep the extra.
        assertEquals("Deals", deals.getStringExtra("title"));
        assertTrue(home.isFinishing());
        Activity dealHome = open(DealHomeActivity.class, deals);
        assertEquals("Offers", dealHome.getTitle().toString());

        Intent classifieds = select(dealHome, R.id.action_classified);
        assertEquals("Classifieds", open(ClassifiedHomeActivity.class, classifieds).getTitle().toString());
    }

    @Test
    public void reselectingHomeKeepsCurrentScreen() {
        // Selecting the current screen's own item still starts an intent for it, but home is not
        // finished.
        assertEquals(HomeActivity.class.getName(), select(home, R.id.action_home).getComponent().getClassName());
        assertFalse(home.isFinishing());
    }

    @Test
    public void listingsOpenResultsForListingModule() {
        Intent listings = select(home, R.id.action_listing);
        assertEquals(ResultActivity.class.getName(), listings.getComponent().getClassName());
        assertEquals("listing", listings.getStringExtra("module"));
        assertEquals("Listings", listings.getStringExtra("title"));
        // Listings open search results instead of a module home and finish home, so
        // ResultActivity's backToHome handling brings the user back.
        assertTrue(listings.getBooleanExtra("backToHome", false));
        assertTrue(home.isFinishing());
    }

    @Test
    public void secondaryScreensOpenOnTopWithTitle() {
        int[] items = {R.id.action_favorite, R.id.action_my_deals, R.id.action_my_reviews, R.id.action_about, R.id.action_log_out};
        Class<? extends Activity>[] screens = new Class[]{FavoritesActivity.class, MyDealsActivity.class,
                MyReviewsActivity.class, AboutActivity.class, LoginActivity.class};
        String[] titles = {"Favorites", "My deals", "My reviews", "About", "Log out"};
        for (int i = 0; i < items.length; i++) {
            Intent intent = select(home, items[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Only Log out carries the logout extra.
            assertEquals(items[i] == R.id.action_log_out, intent.getBooleanExtra("logout", false));
            assertEquals(titles[i], open(screens[i], intent).getTitle().toString());
        }
        assertFalse(home.isFinishing());
    }

    @Test
    public void itemWithoutIdStartsItsOwnIntent() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/"));
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().add("Web").setIntent(web);
        // An item with id 0 falls back to its own intent. filterEquals compares action, data and
        // component, but not extras.
        assertTrue(web.filterEquals(select(home, 0)));
    }

    @Test
    public void backClosesOpenDrawerElseLeaves() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // false turns off the animation, so the drawer's state changes at once.
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back closes it and keeps the screen. With the drawer closed, back
        // finishes the screen.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        drawer.closeDrawer(GravityCompat.START, false);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
