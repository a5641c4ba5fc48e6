/*
 * Two-level bitmap cache: an in-memory LruCache sized by bitmap bytes sits in front of a
 * DiskLruCache that stores JPEG copies in the directory given to init. Reads check memory first,
 * then decode from disk and copy the hit into memory. Writes go to both layers, but only when the
 * key is not yet cached. The shared instance needs init before a disk layer exists; without it, or
 * without enough free space, disk reads return null, writes are skipped and size is 0. recycler
 * releases both layers.
 */
package com.pelvovik.utils.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;

import com.alvaza.AlvaZa;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class ThumbNailCache {

    //80M
    private final static int MEMORY_CACHE_SIZE = 80 * 1024 * 1024;
    private final static long DISK_CACHE_SIZE = 200 * 1024 * 1024;

    private DiskLruCache mDiskLruCache;
    private LruCache<String, Bitmap> mMemoryCache;
    private static volatile ThumbNailCache singleton;

    private ThumbNailCache() {
    }


    public static ThumbNailCache getInstance() {
        if (singleton == null) {
            synchronized (ThumbNailCache.class) {
                if (singleton == null) {
                    singleton = new ThumbNailCache();
                }
            }
        }
        return singleton;
    }

    /**
     * 仅需初始化一次!
     *
     * @param path 手机路徑
     */
    public void init(String path) {
        if (mDiskLruCache == null) {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (!file.exists())
                    file.mkdirs();


                // The disk layer opens only when usable space exceeds 200 MiB (209,715,200 bytes);
                // otherwise mDiskLruCache stays null.
                if (file.getUsableSpace() > DISK_CACHE_SIZE) {
                    try {
                        // The version code is the DiskLruCache app version, so a different value
                        // discards existing entries on open; value count 1 means each entry has
                        // one stream, index 0.
                        mDiskLruCache = DiskLruCache.open(file, AlvaZa.getVersionCode(), 1, DISK_CACHE_SIZE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // This runs on every call, so calling init again evicts and recycles every bitmap held in
        // memory.
        initMemoryCache();
    }

    private void initMemoryCache() {
        if (mMemoryCache != null) {
            mMemoryCache.evictAll();
            mMemoryCache = null;
        }
        mMemoryCache = new LruCache<String, Bitmap>(MEMORY_CACHE_SIZE) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value == null || value.isRecycled()
                        ? 0
                        : value.getByteCount();

            }

            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                // Runs on eviction, replacement and removal alike, so a bitmap leaving the cache
                // is recycled and must not be drawn by callers still holding it.
                if (oldValue != null)
                    oldValue.recycle();
            }
        };
    }


    public void addCache(String key, Bitmap bitmap) {
        // getCache runs first and lazily creates the memory cache, so the put below never meets a
        // null mMemoryCache; an already cached key is kept, not overwritten.
        if (getCache(key) == null
                && bitmap != null) {
            mMemoryCache.put(key, bitmap);
            getInstance().put(key, bitmap);
        }
    }


    public Bitmap getCache(String key) {
        Bitmap bitmap = getMemoryCache(key);
        if (bitmap == null) {
            bitmap = get(key);
            if (bitmap != null) {
                addMemoryCache(key, bitmap);
            }
        }
        return bitmap;
    }


    private Bitmap get(String key) {
        if (mDiskLruCache != null) {
            if (!mDiskLruCache.isClosed()) {
                DiskLruCache.Snapshot snapshot = null;
                try {
                    snapshot = mDiskLruCache.get(key);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (snapshot != null) {
                    try {
                        // Stream 0 is the entry's only value; the snapshot is closed even when
                        // decoding fails.
                        return BitmapFactory.decodeStream(snapshot.getInputStream(0));
                    } finally {
                        snapshot.close();
                    }
                }
            }
        }
        return null;
    }


    /**
     * synchronized because DiskLruCache.edit returns null while another editor is open on the same
     * key; such a write is skipped.
     */
    private synchronized void put(String key, Bitmap bitmap) {
        try {
            if (mDiskLruCache != null && bitmap != null && !bitmap.isRecycled()) {
                DiskLruCache.Editor editor = mDiskLruCache.edit(key);
                if (editor == null) {
                    return;
                }
                OutputStream os = editor.newOutputStream(0);
                try {
                    // JPEG drops any alpha channel; the stream is closed before commit.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                } finally {
                    os.close();
                }
                editor.commit();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void addMemoryCache(String key, Bitmap bitmap) {
        if (mMemoryCache == null) {
            initMemoryCache();
        }
        mMemoryCache.put(key, bitmap);
    }


    private Bitmap getMemoryCache(String key) {
        if (mMemoryCache == null) {
            initMemoryCache();
            return null;
        } else {
            return mMemoryCache.get(key);
        }
    }


    public void flush() {
        if (mDiskLruCache != null) {
            try {
                mDiskLruCache.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void delete() {
        if (mDiskLruCache != null) {
            try {
                // DiskLruCache.delete closes the cache and removes its files; the field keeps the
                // closed instance, which get skips through its isClosed check.
                mDiskLruCache.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public long size() {
        if (mDiskLruCache != null) {
            return mDiskLruCache.size();
        }
        return 0;
    }


    public void recycler() {
        if (mMemoryCache != null) {
            // evictAll routes every entry through entryRemoved, recycling all memory bitmaps;
            // memory returns lazily on the next lookup, the disk layer only after another init.
            mMemoryCache.evictAll();
            mMemoryCache = null;
        }

        if (mDiskLruCache != null) {
            try {
                mDiskLruCache.close();
                mDiskLruCache = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


}
