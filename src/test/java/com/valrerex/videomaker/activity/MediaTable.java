/*
 * Backs content-resolver calls in tests with one in-memory SQLite table whose columns use
 * MediaStore's column names. onCreate builds the table, and query and insert pass straight through
 * to it regardless of the URI, so rows inserted for videos also answer other media queries. Tests
 * register it under the "media" authority before inserting or opening screens that query.
 */
package com.valrerex.videomaker.activity;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/** The host's MediaStore for tests: one in-memory table for every media URI. */
public class MediaTable extends ContentProvider {
    SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so the rows last only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, mime_type TEXT,"
                + " artist TEXT, bucket_display_name TEXT, duration INTEGER, title TEXT, datetaken INTEGER, _display_name TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Projection, selection, arguments and sort order go to SQLite unchanged, so sorting such
        // as by datetaken happens in SQL.
        return db.query("files", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id is appended to the caller's URI; the first insert into an empty table
        // returns that URI ending in /1.
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    /**
     * delete and update report 0 rows and change nothing.
     */
    @Override public String getType(Uri uri) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
