/*
 * Collects a table, a group-by and AND-joined selection clauses with their arguments, then runs
 * query, update or delete with them on a given SQLiteDatabase. Setters return this, so calls can
 * be chained. Clauses only accumulate, so reusing an instance keeps its earlier clauses.
 */
package com.solranex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a selection on one table: the clauses of several where calls are joined with AND and
 * their arguments kept in order.
 */
public class SelectionBuilder {
    private String mTable;
    private String mGroupBy;
    private final StringBuilder mSelection = new StringBuilder();
    private final List<String> mSelectionArgs = new ArrayList<>();

    public SelectionBuilder table(String table) {
        mTable = table;
        return this;
    }

    /**
     * Adds a clause; an empty one adds nothing.
     */
    public SelectionBuilder where(String selection, String... selectionArgs) {
        if (TextUtils.isEmpty(selection)) {
            return this;
        }
        if (mSelection.length() > 0) {
            mSelection.append(" AND ");
        }
        // Each clause is wrapped in parentheses so that an OR inside it cannot bind across the
        // AND. For example, where("a=? OR b=?") followed by where("c=?") gives (a=? OR b=?) AND
        // (c=?).
        mSelection.append('(').append(selection).append(')');
        if (selectionArgs != null) {
            // Arguments are kept in call order, which matches the ? placeholders from left to
            // right.
            mSelectionArgs.addAll(Arrays.asList(selectionArgs));
        }
        return this;
    }

    public SelectionBuilder groupBy(String groupBy) {
        mGroupBy = groupBy;
        return this;
    }

    public Cursor query(SQLiteDatabase db, boolean distinct, String[] columns, String orderBy, String limit) {
        return db.query(distinct, mTable, columns, getSelection(), getSelectionArgs(), mGroupBy, null, orderBy,
                limit);
    }

    public int update(SQLiteDatabase db, ContentValues values) {
        return db.update(mTable, values, getSelection(), getSelectionArgs());
    }

    public int delete(SQLiteDatabase db) {
        return db.delete(mTable, getSelection(), getSelectionArgs());
    }

    private String getSelection() {
        // With no clauses this returns an empty selection, which SQLiteDatabase treats as no WHERE
        // at all, so update and delete then touch every row.
        return mSelection.toString();
    }

    private String[] getSelectionArgs() {
        return mSelectionArgs.toArray(new String[0]);
    }
}
