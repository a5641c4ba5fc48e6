/*
 * Keeps bitmaps in an in-memory LRU cache keyed by string, where the capacity and the size of each
 * entry are both counted in kilobytes. ImageCacheParams supplies the capacity, either the 5 MB
 * default or a share of the app's maximum heap.
 */
package com.alvaza.base.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of thumbnails, sized in kilobytes.
 */
public class ImageCache {

    private final LruCache<String, Bitmap> mMemoryCache;

    public ImageCache(ImageCacheParams params) {
        mMemoryCache = new LruCache<String, Bitmap>(params.memCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Each bitmap costs its byte count in KB, at least 1, so a bitmap under 1024 bytes
                // still counts against the capacity.
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
    }

    public void clearCache() {
        mMemoryCache.evictAll();
    }

    public static class ImageCacheParams {
        public final String uniqueName;
        public int memCacheSize = 5 * 1024;

        public ImageCacheParams(Context context, String uniqueName) {
            this.uniqueName = uniqueName;
        }

        /**
         * @param percent share of the app's maximum memory, between 0.01 and 0.8
         */
        public void setMemCacheSizePercent(float percent) {
            if (percent < 0.01f || percent > 0.8f) {
                throw new IllegalArgumentException("setMemCacheSizePercent - percent must be between 0.01 and 0.8 (inclusive)");
            }
            // Example: 0.25 of a 256 MB heap (268435456 bytes) gives 67108864 / 1024 = 65536 KB.
            memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
        }
    }
}
