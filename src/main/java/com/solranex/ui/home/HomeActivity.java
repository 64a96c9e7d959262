/*
 * Fills the root screen's frame with the home layout. It then fetches the config and the
 * categories on a background thread and posts the outcome back to the UI thread. The category list
 * is shared with the adapter, so the activity only adds to it and then notifies. show() keeps
 * exactly one of the loading, empty and error views visible, or none of them once categories are
 * on screen.
 */
package com.solranex.ui.home;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.DirectoryApp;
import com.solranex.api.ApiClient;
import com.solranex.custom.CategoryHomeMenuAdapter;
import com.solranex.databinding.HomeBinding;
import com.solranex.model.Category;
import com.solranex.model.conf.Config;
import com.solranex.ui.BaseRootActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher screen: loads the config and the categories from the API and shows the categories
 * as a menu. Pulling down loads them again.
 */
public class HomeActivity extends BaseRootActivity {
    /**
     * This list is handed to the adapter, so change it only on the UI thread and follow each
     * change with notifyDataSetChanged.
     */
    private final ArrayList<Category> mCategories = new ArrayList<>();
    private HomeBinding mBinding;
    private CategoryHomeMenuAdapter mAdapter;

    @Override
    protected void onCreateContent(ViewGroup frame) {
        mBinding = HomeBinding.inflate(getLayoutInflater());
        mBinding.setLifecycleOwner(this);
        frame.addView(mBinding.getRoot());
        mAdapter = new CategoryHomeMenuAdapter(this, mCategories);
        mBinding.homeCategoryMenu.setAdapter(mAdapter);
        mBinding.swipeRefresh.setOnRefreshListener(() -> {
            // The adapter is cleared before reloading. HomeActivityTest expects a refreshed list
            // to hold only the new categories.
            mAdapter.clear();
            load();
        });
        load();
    }

    private void load() {
        show(mBinding.loadingView);
        new Thread(() -> {
            try {
                // The config is stored before the categories are fetched. If either call fails,
                // the error view is shown, and a config that was already stored is kept.
                DirectoryApp.getInstance().setConfig(ApiClient.get("conf", Config.class));
                Category[] categories = ApiClient.get("categories", Category[].class);
                runOnUiThread(() -> {
                    mCategories.addAll(Arrays.asList(categories));
                    mAdapter.notifyDataSetChanged();
                    // Passing null hides all three views, because categories are now showing.
                    show(categories.length == 0 ? mBinding.emptyView : null);
                });
            } catch (IOException e) {
                runOnUiThread(() -> show(mBinding.errorView));
            }
        }).start();
    }

    /**
     * Shows one of the loading, empty and error views, or none of them, and ends a pull's spinner.
     */
    private void show(@Nullable ViewDataBinding shown) {
        mBinding.swipeRefresh.setRefreshing(false);
        for (ViewDataBinding view : new ViewDataBinding[]{mBinding.loadingView, mBinding.emptyView, mBinding.errorView}) {
            view.getRoot().setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }
}
