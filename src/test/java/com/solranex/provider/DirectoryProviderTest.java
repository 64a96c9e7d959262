/*
 * Exercises DirectoryProvider through the app's ContentResolver, which Robolectric routes to the
 * provider. Insert returns the table URI, and queries match suggestions with LIKE and return each
 * text once, newest first. Update and delete report row counts and notify observers, and unknown
 * paths are rejected.
 */
package com.solranex.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DirectoryProviderTest {
    private static final Uri URI = DirectoryContract.SearchSuggest.CONTENT_URI;
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private void insert(String text, long time) {
        ContentValues values = new ContentValues();
        values.put(SearchManager.SUGGEST_COLUMN_TEXT_1, text);
        values.put(SearchManager.SUGGEST_COLUMN_LAST_ACCESS_HINT, time);
        // For every insert, the provider returns the table URI itself, not a row URI.
        assertEquals(URI, resolver.insert(URI, values));
    }

    private List<String> suggest(Uri uri, String prefix) {
        List<String> texts = new ArrayList<>();
        try (Cursor cursor = resolver.query(uri, new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1},
                SearchManager.SUGGEST_COLUMN_TEXT_1 + " LIKE ?", new String[]{prefix}, null)) {
            while (cursor.moveToNext()) {
                texts.add(cursor.getString(0));
            }
        }
        return texts;
    }

    @Test
    public void suggestsEachTextOnceNewestFirstUpToLimit() {
        insert("cake", 1);
        insert("cafe", 2);
        insert("cafe", 3);
        insert("bar", 4);
        // cafe was inserted twice, at times 2 and 3, yet appears once, ahead of cake at 1. bar
        // does not match.
        assertEquals(List.of("cafe", "cake"), suggest(URI, "ca"));
        // SUGGEST_PARAMETER_LIMIT caps the number of rows, and the newest ones are kept.
        Uri limited = URI.buildUpon().appendQueryParameter(SearchManager.SUGGEST_PARAMETER_LIMIT, "1").build();
        assertEquals(List.of("cafe"), suggest(limited, "ca"));
    }

    @Test
    public void updateAndDeleteCountRowsAndNotify() {
        insert("cafe", 1);
        insert("cake", 2);
        List<Uri> changed = new ArrayList<>();
        // With notifyForDescendants false, only changes reported for exactly URI are recorded.
        resolver.registerContentObserver(URI, false, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                changed.add(uri);
            }
        });
        ContentValues values = new ContentValues();
        values.put(SearchManager.SUGGEST_COLUMN_TEXT_1, "bakery");
        assertEquals(1, resolver.update(URI, values, SearchManager.SUGGEST_COLUMN_TEXT_1 + " = ?", new String[]{"cake"}));
        // A null selection deletes every row, counted as 2 after the update renamed one of them.
        assertEquals(2, resolver.delete(URI, null, null));
        // Idles the main looper so that notifications queued on it are delivered before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(URI, URI), changed);
    }

    @Test
    public void typesItsUriAndRejectsOthers() {
        assertEquals(DirectoryProvider.SEARCH_SUGGEST_TYPE, resolver.getType(URI));
        Uri other = Uri.parse("content://" + DirectoryContract.CONTENT_AUTHORITY + "/other");
        // Any path other than the suggestion table throws, for query, insert and delete alike.
        assertThrows(IllegalArgumentException.class, () -> resolver.query(other, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(other, new ContentValues()));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(other, null, null));
    }
}
