/*
 * Backs MediaStore queries in tests with one in-memory SQLite table, files. Each insert stamps its
 * row with the volume, the first two path segments of the URI, and each query filters on that
 * volume before applying the caller's selection, so images and videos stay apart. hold and held
 * let a test freeze a query after it starts: the query releases held, then waits on hold.
 */
package com.valratra.n18file.videoeditor;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

/**
 * The device's media store for tests: rows inserted under the Images/Video/Audio content URIs are answered
 * by queries on the same URI, with their selection and order.
 */
public class MediaStoreProvider extends ContentProvider {

    private SQLiteDatabase db;
    /** While set, a query signals {@link #held} and waits until the test counts this down. */
    public static volatile CountDownLatch hold;
    public static final Semaphore held = new Semaphore(0);

    public static void install() {
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so each install starts with an empty table.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, bucket_id TEXT, bucket_display_name TEXT,"
                + " duration INTEGER, date_modified INTEGER, volume TEXT)");
        return true;
    }

    private static String volume(Uri uri) {
        // For the Video external URI, whose path is external/video/media, this gives
        // external/video, and an appended row id does not change that; a URI with fewer than two
        // path segments makes subList throw.
        return String.join("/", uri.getPathSegments().subList(0, 2));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        CountDownLatch gate = hold;
        if (gate != null) {
            held.release();
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        List<String> args = new ArrayList<>();
        // The volume goes first because volume = ? is the first placeholder. The caller's
        // selection is wrapped in parentheses so that an OR inside it stays under the volume
        // filter; for example, bucket_id = ? with 301 becomes volume = ? AND (bucket_id = ?) with
        // external/video and 301.
        args.add(volume(uri));
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        String where = "volume = ?" + (selection == null ? "" : " AND (" + selection + ")");
        return db.query("files", projection, where, args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put("volume", volume(uri));
        // db.insert returns -1 when the row cannot be stored, and that -1 becomes the returned
        // URI's id.
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
