/*
 * Queries the media store for photos or videos and wraps the resulting cursor as an IImageList. An
 * ImageListParam built by allPhotos or allVideos picks the media kind, the sort direction, whether
 * only external storage is read and an optional bucket filter. makeImageList queries one or two
 * content URIs. When both return a cursor they are merged, and an index table sorted by
 * modification date restores a single order across them. The list reads rows from the cursor on
 * demand, so the cursor stays open until close is called.
 */
package com.alvaza.base.gallery;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Photo and video lists over the media store, sorted by modification date and optionally limited to
 * one bucket.
 */
public class ImageManager {

    /**
     * Mutable query options; a null or empty mBucketId means all buckets.
     */
    public static class ImageListParam {
        public boolean mVideo;
        public boolean mSortAscending;
        public boolean mExternalOnly;
        public String mBucketId;
    }

    public static ImageListParam allPhotos(boolean sortAscending) {
        return allPhotos(sortAscending, false);
    }

    public static ImageListParam allPhotos(boolean sortAscending, boolean externalOnly) {
        ImageListParam param = new ImageListParam();
        param.mSortAscending = sortAscending;
        param.mExternalOnly = externalOnly;
        return param;
    }

    public static ImageListParam allVideos(boolean sortAscending, boolean externalOnly) {
        // Same options as for photos, with only the media kind switched.
        ImageListParam param = allPhotos(sortAscending, externalOnly);
        param.mVideo = true;
        return param;
    }

    /**
     * @return null when the media store gives no cursor
     */
    public static IImageList makeImageList(ContentResolver cr, ImageListParam param) {
        List<Uri> uris = new ArrayList<>();
        // External storage is always queried; internal storage is added unless mExternalOnly is
        // set.
        uris.add(param.mVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (!param.mExternalOnly) {
            uris.add(param.mVideo ? MediaStore.Video.Media.INTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        }
        // Column order is fixed: 0 id, 1 path, 2 bucket id, 3 bucket name, and for videos duration
        // at 4. MediaList reads by these indexes, so a change here must be matched there.
        String[] projection = param.mVideo
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION,
                MediaStore.MediaColumns.DATE_MODIFIED}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_MODIFIED};
        // The bucket id is bound as a selection argument rather than joined into the selection
        // text.
        String selection = TextUtils.isEmpty(param.mBucketId) ? null : MediaStore.MediaColumns.BUCKET_ID + " = ?";
        String[] args = selection == null ? null : new String[]{param.mBucketId};
        String order = MediaStore.MediaColumns.DATE_MODIFIED + (param.mSortAscending ? " ASC" : " DESC");
        List<Cursor> cursors = new ArrayList<>();
        for (Uri uri : uris) {
            // A null cursor from one URI is skipped, so the list can still come from the other.
            Cursor cursor = cr.query(uri, projection, selection, args, order);
            if (cursor != null) {
                cursors.add(cursor);
            }
        }
        if (cursors.isEmpty()) {
            return null;
        }
        // A single cursor keeps the query's ORDER BY. A merge cursor only appends one cursor after
        // the other, so each half is sorted but the whole is not, which sortedOrder corrects.
        Cursor cursor = cursors.size() == 1 ? cursors.get(0) : new MergeCursor(cursors.toArray(new Cursor[0]));
        MediaList list = new MediaList(cursor, param.mVideo);
        if (cursors.size() > 1) {
            list.mOrder = sortedOrder(cursor, param.mSortAscending);
        }
        return list;
    }

    /**
     * Returns cursor positions sorted by DATE_MODIFIED; entry i is the cursor row shown at list
     * index i. It moves the cursor over every row once. Example: dates [5, 9, 7] sorted descending
     * give [1, 2, 0].
     */
    private static Integer[] sortedOrder(Cursor cursor, final boolean ascending) {
        int column = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED);
        final long[] dates = new long[cursor.getCount()];
        Integer[] positions = new Integer[dates.length];
        for (int i = 0; i < dates.length; i++) {
            cursor.moveToPosition(i);
            dates[i] = cursor.getLong(column);
            positions[i] = i;
        }
        Arrays.sort(positions, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return ascending ? Long.compare(dates[a], dates[b]) : Long.compare(dates[b], dates[a]);
            }
        });
        return positions;
    }

    private static class MediaList implements IImageList {
        private final Cursor mCursor;
        private final boolean mVideo;
        /**
         * Null while the cursor's own order is used; set only for merged cursors.
         */
        private Integer[] mOrder;

        MediaList(Cursor cursor, boolean video) {
            mCursor = cursor;
            mVideo = video;
        }

        @Override
        public Map<String, String> getBucketIds() {
            Map<String, String> buckets = new LinkedHashMap<>();
            // Walks rows in list order until moveTo fails. A bucket met again keeps its first
            // position in the map but takes the name from its latest row.
            for (int i = 0; moveTo(i); i++) {
                buckets.put(mCursor.getString(2), mCursor.getString(3));
            }
            return buckets;
        }

        @Override
        public int getCount() {
            // When a sort table exists its length equals this count, because sortedOrder sized it
            // from the same cursor.
            return mCursor.getCount();
        }

        @Override
        public IImage getImageAt(int index) {
            // Out-of-range indexes, negative ones included, return null because moving the cursor
            // fails for them.
            if (!moveTo(index)) {
                return null;
            }
            if (mVideo) {
                // Each call builds a new object from the current row; nothing is cached.
                return new Video(mCursor.getLong(0), mCursor.getString(1), mCursor.getLong(4));
            }
            return new Image(mCursor.getLong(0), mCursor.getString(1));
        }

        private boolean moveTo(int index) {
            // Indexes outside the table go to the raw cursor, which rejects them because the table
            // covers every row.
            if (mOrder == null || index < 0 || index >= mOrder.length) {
                return mCursor.moveToPosition(index);
            }
            return mCursor.moveToPosition(mOrder[index]);
        }

        @Override
        public void close() {
            mCursor.close();
        }
    }

    private static class Image implements IImage {
        private final long mId;
        private final String mDataPath;

        Image(long id, String dataPath) {
            mId = id;
            mDataPath = dataPath;
        }

        @Override
        public long getId() {
            return mId;
        }

        @Override
        public String getDataPath() {
            return mDataPath;
        }

        @Override
        public boolean isValid() {
            // Valid only when a path is set and the file has a non-zero length; File.length
            // returns 0 for a missing file, so missing files count as invalid.
            return !TextUtils.isEmpty(mDataPath) && new File(mDataPath).length() > 0;
        }
    }

    private static class Video extends Image implements IVideo {
        private final long mDuration;

        Video(long id, String dataPath, long duration) {
            super(id, dataPath);
            mDuration = duration;
        }

        @Override
        public long getDuration() {
            return mDuration;
        }
    }
}
