/*
 * Singleton SQLite store keyed by server file. initialize must run once before queryAll, which
 * rebuilds one EffectFilterInfo per row from its name, file, update time and local path. Both
 * methods are synchronized on the single instance, so they never overlap.
 */
package com.pelvovik.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelvovik.model.EffectFilterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloaded special effects, one row each: the server file, its local copy and its update time.
 */
public class EffectData {

    private static final String DB_NAME = "effect.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "effect";
    private static final String FILE = "file";
    private static final String NAME = "name";
    private static final String LOCAL_PATH = "local_path";
    private static final String UPDATE_TIME = "update_time";

    private static final EffectData sInstance = new EffectData();

    private SQLiteOpenHelper mHelper;

    public static EffectData getInstance() {
        return sInstance;
    }

    public synchronized void initialize(Context context) {
        // A second call keeps the first helper and ignores the new context.
        if (mHelper != null) {
            return;
        }
        // The application context keeps the helper from holding on to the caller's activity.
        mHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // file is the primary key, so the table holds at most one row per server file.
                db.execSQL("CREATE TABLE " + TABLE + " (" + FILE + " TEXT PRIMARY KEY, " + NAME + " TEXT, "
                        + LOCAL_PATH + " TEXT, " + UPDATE_TIME + " INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized List<EffectFilterInfo> queryAll() {
        List<EffectFilterInfo> list = new ArrayList<>();
        // No sort order is given, so rows come back in whatever order SQLite returns; an empty
        // table gives an empty list, and try-with-resources closes the cursor.
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE, null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                // The third and fifth constructor arguments are null here; the local path is not a
                // constructor argument and is set right after construction.
                EffectFilterInfo info = new EffectFilterInfo(cursor.getString(cursor.getColumnIndexOrThrow(NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(FILE)), null,
                        cursor.getLong(cursor.getColumnIndexOrThrow(UPDATE_TIME)), null);
                info.setLocalPath(cursor.getString(cursor.getColumnIndexOrThrow(LOCAL_PATH)));
                list.add(info);
            }
        }
        return list;
    }
}
