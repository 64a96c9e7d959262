/*
 * Builds a relative search path from whichever of the module and category extras are present,
 * fetches it off the UI thread, and fills the results list with each result's title. A failed
 * fetch only reveals the error view.
 */
package com.solranex.ui.search.result;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.solranex.R;
import com.solranex.api.ApiClient;
import com.solranex.ui.TitledActivity;
import com.solranex.ui.home.HomeActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists by title the API's search results for the module or category that it was opened with.
 * Opened with backToHome, its back goes to the home screen.
 */
public class ResultActivity extends TitledActivity {
    private static final String[] FILTERS = {"module", "category"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        // The path is relative, so ApiClient appends it to the base URL. With module=listing it
        // becomes search?module=listing, and ApiClient then adds &token=.
        final Uri.Builder search = new Uri.Builder().path("search");
        for (String filter : FILTERS) {
            String value = getIntent().getStringExtra(filter);
            if (value != null) {
                search.appendQueryParameter(filter, value);
            }
        }
        new Thread(() -> {
            try {
                List<String> titles = new ArrayList<>();
                for (JsonObject result : ApiClient.get(search.toString(), JsonObject[].class)) {
                    titles.add(result.get("title").getAsString());
                }
                runOnUiThread(() -> ((ListView) findViewById(R.id.results))
                        .setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles)));
            } catch (IOException e) {
                runOnUiThread(() -> findViewById(R.id.error).setVisibility(View.VISIBLE));
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        // Starts HomeActivity before the normal back, which finishes this screen. NavigationTest
        // shows that the listing item sets backToHome and finishes home, so back here returns to
        // home instead of leaving the app.
        if (getIntent().getBooleanExtra("backToHome", false)) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        super.onBackPressed();
    }
}
