/*
 * Creates and versions the SQLite file that holds search suggestions. Each row has an
 * autoincrement id, the suggestion text and a last-access number.
 */
package com.solranex.provider;

import android.app.SearchManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * The app's database: the search_suggest table that DirectoryProvider serves.
 */
public class DirectoryDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "directory.db";
    private static final int DATABASE_VERSION = 1;

    public DirectoryDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column names are SearchManager's suggestion constants, the same ones
        // DirectoryProviderTest inserts and queries by.
        db.execSQL("CREATE TABLE search_suggest ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + SearchManager.SUGGEST_COLUMN_TEXT_1 + " TEXT NOT NULL, "
                + SearchManager.SUGGEST_COLUMN_LAST_ACCESS_HINT + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored suggestion and recreates the table empty.
        db.execSQL("DROP TABLE IF EXISTS search_suggest");
        onCreate(db);
    }
}
