/*
 * Serves the search_suggest table through a ContentProvider that accepts one URI pattern: the
 * authority followed by the path search_suggest_query. Every operation matches the URI first and
 * throws IllegalArgumentException for anything else. query and insert do the matching inline,
 * while delete and update go through buildSimpleSelection. Each operation opens the database
 * through the helper created in onCreate, so onCreate must run first.
 */
package com.solranex.provider;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.solranex.util.SelectionBuilder;

public class DirectoryProvider extends ContentProvider {

    public static final int SEARCH_SUGGEST_CODE = 100;
    public static final String SEARCH_SUGGEST_TYPE = "search_suggest_query";
    /**
     * Built once when the class loads. It yields code 100 for the suggest path and NO_MATCH (-1)
     * for anything else.
     */
    private static final UriMatcher URI_MATCHER = buildUriMatcher();

    private DirectoryDatabase mOpenHelper;

    private static UriMatcher buildUriMatcher() {
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = DirectoryContract.CONTENT_AUTHORITY;
        matcher.addURI(authority, SEARCH_SUGGEST_TYPE, SEARCH_SUGGEST_CODE);
        return matcher;
    }

    @Override
    public boolean onCreate() {
        // Only stores the helper. Each operation asks it for a database when it runs.
        mOpenHelper = new DirectoryDatabase(getContext());
        return true;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case SEARCH_SUGGEST_CODE:
                // Returns the path string itself for the one known URI.
                return SEARCH_SUGGEST_TYPE;
            default:
                throw new IllegalArgumentException("Unknown uri : " + uri);
        }
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        final int match = URI_MATCHER.match(uri);

        switch (match) {
            case SEARCH_SUGGEST_CODE: {
                SelectionBuilder builder = new SelectionBuilder();
                // Appends % to the first argument, which makes it a prefix pattern when the
                // selection compares it with LIKE: for example, ab becomes ab%. The caller's array
                // is changed in place, and a non-null but empty array throws here.
                if (selectionArgs != null) {
                    selectionArgs[0] = selectionArgs[0] + '%';
                }
                builder.table("search_suggest");
                builder.where(selection, selectionArgs);
                // Optional row limit taken from the URI's query string. It is null when the
                // parameter is absent.
                String limit = uri.getQueryParameter(SearchManager.SUGGEST_PARAMETER_LIMIT);
                // Returns distinct rows grouped by the first text column, so a repeated suggestion
                // appears once, with the newest access first.
                return builder
                        .groupBy(SearchManager.SUGGEST_COLUMN_TEXT_1)
                        .query(db, true, columns, DirectoryContract.SearchSuggest.DEFAULT_SORT, limit);
            }

            default:
                throw new IllegalArgumentException("Unknown uri : " + uri);
        }
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case SEARCH_SUGGEST_CODE:
                // insertOrThrow raises SQLException on failure instead of returning -1. The URI
                // returned is the table URI, not a row URI.
                db.insertOrThrow("search_suggest", null, values);
                return DirectoryContract.SearchSuggest.CONTENT_URI;
            default:
                throw new IllegalArgumentException("Unknown uri : " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // The URI picks the table and the caller's selection filters the rows. Observers of this
        // URI are notified once the rows are gone.
        int numRowsDeleted = buildSimpleSelection(uri).where(selection, selectionArgs).delete(db);
        notifyChange(uri);
        return numRowsDeleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // Follows the same steps as delete, but writes values to the matching rows instead of
        // removing them.
        int numRowsUpdated = buildSimpleSelection(uri).where(selection, selectionArgs).update(db, values);
        notifyChange(uri);
        return numRowsUpdated;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    private SelectionBuilder buildSimpleSelection(Uri uri) {
        SelectionBuilder builder = new SelectionBuilder();
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case SEARCH_SUGGEST_CODE: {
                return builder.table("search_suggest");
            }
            default: {
                throw new IllegalArgumentException("Unknown uri : " + uri);
            }
        }
    }
}
