/*
 * Holds the content authority, plus the URI and sort order used for search suggestions, all built
 * once when the classes load.
 */
package com.solranex.provider;

import android.app.SearchManager;
import android.net.Uri;

public final class DirectoryContract {

    public static final String CONTENT_AUTHORITY = "com.tradeconnect.authority";
    private static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    private static final String PATH_SEARCH_SUGGEST = "search_suggest_query";

    private DirectoryContract() {
    }


    public static class SearchSuggest {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_SEARCH_SUGGEST).build();
        /**
         * Sorts the most recently accessed suggestions first.
         */
        public static final String DEFAULT_SORT = SearchManager.SUGGEST_COLUMN_LAST_ACCESS_HINT + " DESC";
    }
}
