/*
 * Singleton store for drafts in a SQLite database. initialize must run before any read or write,
 * because each of them uses the helper it creates, and close drops the helper so a later
 * initialize can create a new one. toValues turns a draft into a row by marshalling it into a
 * parcel blob next to its name and update time. fromCursor unmarshalls that blob and then
 * overwrites the id and name from their columns. Every public method is synchronized on the single
 * instance, so calls from several threads run one at a time.
 */
package com.pelvovik.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcel;

import com.pelvovik.api.IShortVideoInfo;
import com.pelvovik.model.ShortVideoInfoImp;

import java.util.ArrayList;

/**
 * Drafts, one row each: the id, name and update time as columns, the whole draft as a parcel.
 */
public class DraftData {

    private static final String DB_NAME = "draft.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "draft";
    private static final String ID = "_id";
    private static final String NAME = "name";
    private static final String UPDATE_TIME = "update_time";
    private static final String DATA = "data";

    private static final DraftData sInstance = new DraftData();

    private SQLiteOpenHelper mHelper;

    public static DraftData getInstance() {
        return sInstance;
    }

    public synchronized void initialize(Context context) {
        if (mHelper != null) {
            return;
        }
        // The application context keeps the helper from holding on to the activity or fragment
        // context that was passed in.
        mHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // _id is AUTOINCREMENT, so SQLite never hands out the id of a deleted row again;
                // data holds the parcel bytes written by toValues.
                db.execSQL("CREATE TABLE " + TABLE + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + NAME + " TEXT, " + UPDATE_TIME + " INTEGER, " + DATA + " BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * After close, every method except initialize throws a NullPointerException until initialize
     * is called again.
     */
    public synchronized void close() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
    }

    private static ContentValues toValues(ShortVideoInfoImp info) {
        // The id is not put in the values, so insert lets SQLite choose it and update leaves the
        // row's id unchanged.
        ContentValues values = new ContentValues();
        values.put(NAME, info.getName());
        values.put(UPDATE_TIME, info.getUpdateTime());
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // marshall copies the bytes out before recycle returns the parcel to the pool; the parcel
        // must not be used after recycle.
        values.put(DATA, parcel.marshall());
        parcel.recycle();
        return values;
    }

    private static ShortVideoInfoImp fromCursor(Cursor cursor) {
        byte[] data = cursor.getBlob(cursor.getColumnIndexOrThrow(DATA));
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // unmarshall leaves the read position at the end, so it is reset to 0 before CREATOR reads
        // the fields back in the order writeToParcel wrote them.
        parcel.setDataPosition(0);
        ShortVideoInfoImp info = ShortVideoInfoImp.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The columns override the blob; after an insert the blob still holds the id the draft had
        // before it was inserted.
        info.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID)));
        info.setName(cursor.getString(cursor.getColumnIndexOrThrow(NAME)));
        return info;
    }

    public synchronized int insert(ShortVideoInfoImp info) {
        // SQLiteDatabase.insert returns -1 on failure, and the draft then gets id -1; the long row
        // id is narrowed to int.
        int id = (int) mHelper.getWritableDatabase().insert(TABLE, null, toValues(info));
        info.setId(id);
        return id;
    }

    public synchronized long update(ShortVideoInfoImp info) {
        // Matches the row by the draft's current id and returns the number of rows changed, which
        // is 0 if no row has that id.
        return mHelper.getWritableDatabase().update(TABLE, toValues(info), ID + " = ?",
                new String[]{String.valueOf(info.getId())});
    }

    public synchronized ArrayList<IShortVideoInfo> getAll() {
        ArrayList<IShortVideoInfo> list = new ArrayList<>();
        // Newest update_time comes first; an empty table gives an empty list, and
        // try-with-resources closes the cursor even if fromCursor throws.
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE, null, null, null, null, null,
                UPDATE_TIME + " DESC")) {
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
        }
        return list;
    }

    public synchronized ShortVideoInfoImp queryOne(int id) {
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE, null, ID + " = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            // Returns null when no row has the id.
            return cursor.moveToFirst() ? fromCursor(cursor) : null;
        }
    }

    public synchronized ShortVideoInfoImp queryLast() {
        // AUTOINCREMENT ids only grow, so the highest _id is the most recently inserted row; the
        // limit of 1 reads only that row, and an empty table gives null.
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE, null, null, null, null, null,
                ID + " DESC", "1")) {
            return cursor.moveToFirst() ? fromCursor(cursor) : null;
        }
    }

    public synchronized int delete(int id) {
        // Returns the number of rows deleted: 1, or 0 for an unknown id.
        return mHelper.getWritableDatabase().delete(TABLE, ID + " = ?", new String[]{String.valueOf(id)});
    }

    public synchronized void allDelete() {
        // A null where clause deletes every row; AUTOINCREMENT keeps counting from the highest id
        // already used, so later ids do not restart at 1.
        mHelper.getWritableDatabase().delete(TABLE, null, null);
    }
}
