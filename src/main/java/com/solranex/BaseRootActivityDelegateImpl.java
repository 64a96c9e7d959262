/*
 * Sets up the host activity's toolbar, drawer toggle and navigation view, gives the activity its
 * title, and turns drawer taps into screen changes. onPostCreate must run first, because it
 * registers this object as the item listener. The title comes from the config menu label for the
 * activity's section type, falling back to the intent's "title" extra. Selecting a section home
 * item starts that screen and finishes the current one without animation when it differs.
 * Favorites, my deals, my reviews, about and logout open on top of the current activity.
 */
package com.solranex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.solranex.model.conf.Config;
import com.solranex.ui.about.AboutActivity;
import com.solranex.ui.account.LoginActivity;
import com.solranex.ui.article.home.ArticleHomeActivity;
import com.solranex.ui.blog.home.BlogHomeActivity;
import com.solranex.ui.classified.home.ClassifiedHomeActivity;
import com.solranex.ui.deal.home.DealHomeActivity;
import com.solranex.ui.event.home.EventHomeActivity;
import com.solranex.ui.favorites.FavoritesActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.listing.home.ListingHomeActivity;
import com.solranex.ui.mydeals.MyDealsActivity;
import com.solranex.ui.myreviews.MyReviewsActivity;
import com.solranex.ui.search.result.ResultActivity;

public class BaseRootActivityDelegateImpl implements BaseRootActivityDelegate,
        NavigationView.OnNavigationItemSelectedListener {
    private static final String TAG = "RootActDelegateImpl";

    /**
     * Links each section home activity to the type key searched in the config menu options; an
     * activity absent here gets a null type, so its title can only come from the intent extra.
     */
    private static final ArrayMap<Class<? extends Activity>, String> homeActivityMap;

    static {
        homeActivityMap = new ArrayMap<>();
        homeActivityMap.put(HomeActivity.class, "home");
        homeActivityMap.put(ListingHomeActivity.class, "listings");
        homeActivityMap.put(ClassifiedHomeActivity.class, "classifieds");
        homeActivityMap.put(DealHomeActivity.class, "deals");
        homeActivityMap.put(BlogHomeActivity.class, "blog");
        homeActivityMap.put(ArticleHomeActivity.class, "articles");
        homeActivityMap.put(EventHomeActivity.class, "events");
    }

    private AppCompatActivity mActivity;

    private Menu mMenu;

    public BaseRootActivityDelegateImpl(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * Each of toolbar, drawer_layout and nav_view must exist in the activity's layout, or the
     * calls made on them here fail.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        Toolbar toolbar = mActivity.findViewById(R.id.toolbar);
        mActivity.setSupportActionBar(toolbar);

        DrawerLayout drawer = mActivity.findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                mActivity, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Sets the toggle icon to match whether the drawer is open right now, for example after
        // the activity is recreated with the drawer open.
        toggle.syncState();

        NavigationView navigationView = mActivity.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        mMenu = navigationView.getMenu();

        setTitle();
    }

    /**
     * A back press with the drawer open only closes the drawer. Otherwise the activity ends with
     * its exit transition, unless it is already finishing or destroyed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = mActivity.findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (!mActivity.isDestroyed() && !mActivity.isFinishing()) {
            ActivityCompat.finishAfterTransition(mActivity);
        }
    }

    /**
     * Linear scan in which the first menu option whose type matches wins. Returns null when type
     * is null, when no config is loaded yet, or when nothing matches.
     */
    private String findTitleByType(String type) {
        if (type == null) {
            return null;
        }
        DirectoryApp app = DirectoryApp.getInstance();
        Config config = app.getConfig();
        if (config != null) {
            for (com.solranex.model.conf.Menu menu : config.getMenuOptions()) {
                if (type.equals(menu.getType())) {
                    return menu.getLabel();
                }
            }
        }

        return null;
    }

    /**
     * Example: in ListingHomeActivity the type is "listings"; if a config menu entry has that
     * type, its label is used, else the "title" extra. If both are missing, the title is set to
     * null.
     */
    private void setTitle() {
        String titleExtra = mActivity.getIntent().getStringExtra("title");
        String type = homeActivityMap.get(mActivity.getClass());
        String titleConf = findTitleByType(type);

        String title = titleConf != null ? titleConf : titleExtra;
        mActivity.setTitle(title);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Both flags must stay true for the current activity to be finished below; secondary
        // screens clear the first, and an item for the screen already shown clears the second.
        boolean shouldFillViewPort = true;
        boolean isOtherScreen = true;

        switch (item.getItemId()) {
            // Neither flag changes here, so the current activity is finished after the started
            // intent.
            case 0: {
                // Items added at runtime carry their own intent
                ActivityCompat.startActivity(mActivity, item.getIntent(), null);
                break;
            }
            case R.id.action_home: {
                // False when this screen is already the home screen; the new instance is still
                // started, but the current one is then kept.
                isOtherScreen = !HomeActivity.class.equals(mActivity.getClass());
                startActivityWithTitle(HomeActivity.class, item.getTitle());
                break;
            }
            // The listings item opens ResultActivity in the listing module, not
            // ListingHomeActivity, yet only a current ListingHomeActivity is kept open.
            case R.id.action_listing: {
                isOtherScreen = !ListingHomeActivity.class.equals(mActivity.getClass());
                startActivityWithTitle(item.getTitle());
                break;
            }
            case R.id.action_classified: {
                isOtherScreen = !ClassifiedHomeActivity.class.equals(mActivity.getClass());
                startActivityWithTitle(ClassifiedHomeActivity.class, item.getTitle());
                break;
            }
            case R.id.action_deal: {
                isOtherScreen = !DealHomeActivity.class.equals(mActivity.getClass());
                startActivityWithTitle(DealHomeActivity.class, item.getTitle());
                break;
            }
            case R.id.action_blog: {
                isOtherScreen = !BlogHomeActivity.class.equals(mActivity.getClass());
                startActivityWithTitle(BlogHomeActivity.class, item.getTitle());
                break;
            }
            case R.id.action_event: {
                isOtherScreen = !EventHomeActivity.class.equals(mActivity.getClass());
                startActivityWithTitle(EventHomeActivity.class, item.getTitle());
                break;
            }
            case R.id.action_article: {
                isOtherScreen = !ArticleHomeActivity.class.equals(mActivity.getClass());
                startActivityWithTitle(ArticleHomeActivity.class, item.getTitle());
                break;
            }
            // Secondary screens stack on top, so back returns to the current section.
            case R.id.action_favorite: {
                shouldFillViewPort = false;
                startActivityWithTitle(FavoritesActivity.class, item.getTitle());
                break;
            }
            case R.id.action_my_deals: {
                shouldFillViewPort = false;
                startActivityWithTitle(MyDealsActivity.class, item.getTitle());
                break;
            }
            case R.id.action_my_reviews: {
                shouldFillViewPort = false;
                startActivityWithTitle(MyReviewsActivity.class, item.getTitle());
                break;
            }
            case R.id.action_about: {
                shouldFillViewPort = false;
                startActivityWithTitle(AboutActivity.class, item.getTitle());
                break;
            }
            // Opens the login screen with a "logout" flag; the current activity stays beneath it.
            case R.id.action_log_out: {
                shouldFillViewPort = false;
                Intent logoutIntent = new Intent(mActivity, LoginActivity.class);
                logoutIntent.putExtra("title", item.getTitle());
                logoutIntent.putExtra("logout", true);
                ActivityCompat.startActivity(mActivity, logoutIntent, null);
                break;
            }
            // Unknown ids are only logged; the drawer still closes and the selection is still
            // reported as handled.
            default: {
                shouldFillViewPort = false;
                Log.d(TAG, "onNavigationItemSelected: " + item.getTitle());
            }
        }

        // Passing 0, 0 drops the exit animation, so leaving one section for another looks like a
        // swap and does not build up section roots on the back stack.
        if (shouldFillViewPort && isOtherScreen) {
            mActivity.overridePendingTransition(0, 0);
            mActivity.finish();
        }

        // The drawer closes after every selection, including ones that start no screen.
        DrawerLayout drawer = mActivity.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Passes the drawer item's label as the "title" extra, which setTitle in the started screen
     * uses when the config has no label.
     */
    private void startActivityWithTitle(Class<? extends Activity> activityClazz, CharSequence title) {
        Intent intent = new Intent(mActivity, activityClazz);
        intent.putExtra("title", title);
        ActivityCompat.startActivity(mActivity, intent, null);
    }

    /**
     * Opens the listing module's result screen; "backToHome" is set only on this path.
     */
    private void startActivityWithTitle(CharSequence title) {
        Intent searchIntent = new Intent(mActivity, ResultActivity.class);
        searchIntent.putExtra("module", "listing");
        searchIntent.putExtra("title", title);
        searchIntent.putExtra("backToHome", true);
        ActivityCompat.startActivity(mActivity, searchIntent, null);
    }
}
