/*
 * Caches decoded images for media assets, keyed by asset id, in two byte-bounded LRU caches: one
 * for full-size resources and one for reduced ones, with a plain map standing in for the full-size
 * cache when usePrimaryCache is false. getResource sends pinned ids down the reduced path and all
 * other ids down the full-size path. Each path checks its cache, then asks the MediaSource, then
 * decodes the asset's file under basePath, storing any bitmap it gets. Bitmaps leaving a cache are
 * recycled, so a bitmap must not be drawn after eviction. Results come back as pooled
 * BitmapResource wrappers that callers hand back with release().
 */
package com.image.asset;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;

import com.image.asset.MediaAsset;
import com.image.asset.MediaSource;
import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.graphics.BitmapEx;
import com.alvaza.graphics.BitmapExFactory;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.models.AEFragmentInfo;
import com.alvaza.models.internal.LayerInfoSource;
import com.alvaza.utils.internal.Pools;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ImageAssetManager {
    /**
     * Both locks are static, so they are shared by every instance. primaryLock guards writes to
     * the full-size cache or map, and secondaryLock guards writes to the reduced cache.
     */
    private final static Object primaryLock = new Object();
    private final static Object secondaryLock = new Object();
    private LruCache<String, BitmapEx> primaryCache, secondaryCache;
    /**
     * HashMap never evicts, so releaseResource and clearCaches recycle its bitmaps by hand.
     */
    private final Map<String, BitmapEx> fallbackCache = new HashMap<>();
    private final int primaryCacheSize, secondaryCacheSize;
    /**
     * Ids listed here are served from the reduced cache. Null means no id is pinned.
     */
    private ArrayList<String> pinnedKeys = null;
    private final Context context;
    private boolean usePrimaryCache = true, reducedCache;
    private String basePath;
    private Map<String, MediaAsset> assets;
    private MediaSource mediaSource;
    private LayerInfoSource layerSource;
    /**
     * Holds file names, not ids, whose open or decode failed. loadFromAssets returns null for them
     * at once until clear() empties the list.
     */
    private ArrayList<String> failedKeys;

    private ImageAssetManager(Context context) {
        this.context = context;
        long maxMemory = Runtime.getRuntime().maxMemory();
        final float assetMaxSize = 60 * 1048576f;// max
        final float assetMinSize = 10 * 1048576f;// min
        // Each budget is clamped between its min and max. With 256 MiB max memory, 256/8 = 32 MiB
        // for the primary cache and 256/20 = 12.8 MiB for the secondary one. With 512 MiB, 64 and
        // 25.6 are capped to 60 and 20. With 64 MiB, 8 and 3.2 are raised to 10 and 8.
        primaryCacheSize = (int) Math.max(Math.min(assetMaxSize, (maxMemory / 8)), assetMinSize);
        float bgMaxSize = 20 * 1048576f;
        float bgMinSize = 8 * 1048576f;
        secondaryCacheSize = (int) Math.max(Math.min(bgMaxSize, (maxMemory / 20)), bgMinSize);
        LogUtil.i("ImageAssetManager", "ImageAssetManager: " + primaryCacheSize / 1048576f +
                " bg:" + secondaryCacheSize / 1048576f + " max:" + maxMemory / 1048576f +
                " itemSize:" + 3.515625f);
    }

    /**
     * The caches are created here, before the media source is set. secondaryCache is built by
     * createCaches, which only runs when usePrimaryCache is true, yet loadReduced and clearCaches
     * use it in every case. The assets map is kept by reference and read on each lookup.
     */
    public ImageAssetManager(Context context, MediaSource mediaSource, Map<String, MediaAsset> assets, boolean reducedCache) {
        this(context);
        failedKeys = new ArrayList<>();
        this.reducedCache = reducedCache;
        if (usePrimaryCache) {
            createCaches();
        }
        this.assets = assets;
        setMediaSource(mediaSource);
    }

    private AEFragmentInfo.LayerInfo getLayerInfo(String id) {
        return layerSource != null ? layerSource.getLayerInfo(id) : null;
    }

    private void createCaches() {
        // With reducedCache set, each budget is cut to 60%, so a 32 MiB primary budget becomes
        // about 19.2 MiB.
        primaryCache = new LruCache<String, BitmapEx>(reducedCache ? (int) (primaryCacheSize * 0.6f) : primaryCacheSize) {
            @Override
            protected void entryRemoved(boolean evicted, String key, BitmapEx oldValue, BitmapEx newValue) {
                // LruCache calls this for evictions, explicit removes and replacements by put, so
                // each of these recycles the bitmap that leaves the cache.
                recycleEvicted(evicted, key, oldValue, newValue);
            }

            @Override
            protected int sizeOf(String key, BitmapEx bitmap) {
                return bitmapSize(key, bitmap);
            }

            protected int bitmapSize(String key, BitmapEx bitmap) {
                // Sizes are counted in bytes to match the byte budget. Null and recycled bitmaps
                // count as 0.
                return bitmap == null || bitmap.isRecycled() ? 0 : bitmap.getByteCount();
            }

            protected void recycleEvicted(boolean evicted, String key, BitmapEx
                    oldValue, BitmapEx newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                if (oldValue != null) {
                    // Recycling under the bitmap's monitor matches releaseResource and
                    // clearCaches, which also lock on the bitmap before recycling it.
                    synchronized (oldValue) {
                        oldValue.recycle();
                    }
                }
            }
        };
        // This cache mirrors the primary one but uses the smaller background budget, scaled the
        // same way when reducedCache is set.
        secondaryCache = new LruCache<String, BitmapEx>(reducedCache ? (int) (secondaryCacheSize * 0.6f) : secondaryCacheSize) {
            @Override
            protected void entryRemoved(boolean evicted, String key, BitmapEx oldValue, BitmapEx newValue) {
                recycleEvicted(evicted, key, oldValue, newValue);
            }

            @Override
            protected int sizeOf(String key, BitmapEx bitmap) {
                return bitmapSize(key, bitmap);
            }

            protected int bitmapSize(String key, BitmapEx bitmap) {
                return bitmap == null || bitmap.isRecycled() ? 0 : bitmap.getByteCount();
            }

            protected void recycleEvicted(boolean evicted, String key, BitmapEx
                    oldValue, BitmapEx newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                if (oldValue != null) {
                    synchronized (oldValue) {
                        oldValue.recycle();
                    }
                }
            }
        };
    }

    public void setLayerSource(LayerInfoSource source) {
        layerSource = source;
    }

    public void setPinnedKeys(ArrayList<String> pinnedValues) {
        pinnedKeys = pinnedValues;
    }

    /**
     * Adds a trailing slash so that file names can be appended directly. For example, "assets/img"
     * becomes "assets/img/". A null or empty path is left as it is, which turns off file loading.
     */
    public void setBasePath(String basePath) {
        this.basePath = basePath;
        if (!TextUtils.isEmpty(this.basePath)) {
            if (this.basePath.charAt(this.basePath.length() - 1) != '/') {
                this.basePath += "/";
            }
        }
    }

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    /**
     * Loads the reduced version into the secondary cache ahead of use and discards the returned
     * wrapper.
     */
    public void prepare(String id) {
        loadReduced(id);
    }

    /**
     * Only the full-size store is touched, and the reduced entry stays cached. For the LRU, remove
     * triggers entryRemoved, which already recycles the bitmap, so manual recycling is needed only
     * for the map.
     */
    public void releaseResource(String id) {
        synchronized (primaryLock) {
            BitmapEx bitmap = usePrimaryCache ? primaryCache.remove(id) : fallbackCache.remove(id);
            if (bitmap != null && !usePrimaryCache) {
                synchronized (bitmap) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * Pinned ids always go to the reduced path. The contains check is a linear scan of the list.
     */
    public MediaSource.MediaResource<?> getResource(String id) {
        if (pinnedKeys != null && pinnedKeys.contains(id)) {
            return loadReduced(id);
        }
        return loadPrimary(id);
    }

    /**
     * Looks in the cache, then the media source, then the asset file. The cache is checked once
     * without a lock and again while locked on the MediaAsset, so concurrent requests for the same
     * asset load it only once.
     */
    private MediaSource.MediaResource<?> loadPrimary(String keyId) {
        BitmapEx bitmap = usePrimaryCache ? primaryCache.get(keyId) : fallbackCache.get(keyId);
        if (bitmap != null) return BitmapResource.obtain(bitmap, getLayerInfo(keyId));
        final MediaAsset asset = assets.get(keyId);
        // An id missing from the assets map returns null without any file attempt.
        if (asset == null) return null;
        synchronized (asset) {
            bitmap = usePrimaryCache ? primaryCache.get(keyId) : fallbackCache.get(keyId);
            if (bitmap != null) return BitmapResource.obtain(bitmap, getLayerInfo(keyId));
            if (mediaSource != null) {
                final MediaSource.MediaResource<?> resource = mediaSource.getResource(asset);
                LogUtil.i("ImageAssetManager", "resourceForIdByMedia: " + keyId + " " + asset + " resource: " + resource);
                if (resource != null) {
                    // A resource with no data goes back to its pool and the file fallback runs.
                    // Only BitmapResource results are cached, while other kinds, such as
                    // GroupResource, are returned without caching.
                    if (resource.getData() != null) {
                        if (resource instanceof BitmapResource) {
                            putPrimary(keyId, ((BitmapResource) resource).getBitmap());
                        }
                        return resource;
                    } else resource.release();
                }
            }
            return loadFromAssets(asset, false);
        }
    }

    /**
     * Follows the same sequence as loadPrimary, but uses getReducedResource and secondaryCache
     * with no map alternative.
     */
    private MediaSource.MediaResource<?> loadReduced(String keyId) {
        BitmapEx bitmap = secondaryCache.get(keyId);
        if (bitmap != null) return BitmapResource.obtain(bitmap, getLayerInfo(keyId));
        final MediaAsset asset = assets.get(keyId);
        if (asset == null) return null;
        synchronized (asset) {
            bitmap = secondaryCache.get(keyId);
            if (bitmap != null) return BitmapResource.obtain(bitmap, getLayerInfo(keyId));
            if (mediaSource != null) {
                final MediaSource.MediaResource<?> resource = mediaSource.getReducedResource(asset);
                if (resource != null) {
                    if (resource.getData() != null) {
                        if (resource instanceof BitmapResource) {
                            putSecondary(keyId, ((BitmapResource) resource).getBitmap());
                        }
                        return resource;
                    } else resource.release();
                }
            }
            return loadFromAssets(asset, true);
        }
    }

    /**
     * Returns null when basePath is empty, when the file name is already marked failed, or when
     * opening or decoding fails. A success is cached under the asset id, while failures are
     * recorded by file name, so assets that share a file also share its failure state.
     */
    private MediaSource.MediaResource<?> loadFromAssets(MediaAsset asset, boolean reduced) {
        LogUtil.i("ImageAssetManager", "readJPGById: " + reduced + " " + basePath);
        if (!TextUtils.isEmpty(basePath)) {
            final String name = asset.getFileName();
            final String path = this.basePath + name;
            BitmapEx bitmap = null;
            InputStream stream = null;
            if (failedKeys.contains(name)) {
                LogUtil.w("ImageAssetManager", "readJPGById: failed: " + name);
                return null;
            }
            try {
                // an absolute base path is read from storage, otherwise from the app assets
                if (basePath.startsWith("/")) {
                    stream = new FileInputStream(path);
                } else {
                    stream = context.getAssets().open(path);
                }
                bitmap = decodeStream(stream);
            } catch (final IOException e) {
                Log.w("ImageAssetManager", "readJPGById>Unable to open", e);
                failedKeys.add(name);
                return null;
            } catch (final Exception e) {
                Log.w("ImageAssetManager", "readJPGById:  exception:" + e);
                failedKeys.add(name);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (final IOException e) {
                        LogUtil.w("ImageAssetManager", "readJPGById: close " + e);
                    }
                }
            }
            if (bitmap == null) {
                LogUtil.w("ImageAssetManager", "readJPGById: bitmap is null, " + path);
                return null;
            }
            // The bitmap goes into the cache matching the requested path, so a later lookup for
            // the same id is a cache hit.
            if (reduced) putSecondary(asset.getId(), bitmap);
            else putPrimary(asset.getId(), bitmap);
            return BitmapResource.obtain(bitmap, getLayerInfo(asset.getId()));
        } else return null;
    }

    private BitmapEx decodeStream(InputStream stream) throws Exception {
        final BitmapExFactory.Options options = new BitmapExFactory.Options();
        options.inScaled = true;
        // The stream is treated as default-density (160 dpi) content with scaling turned on. Any
        // resizing is left to the factory's target density.
        options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
        return BitmapExFactory.decodeStream(stream, null, options);
    }

    /**
     * Evicts all cached bitmaps, unpins all ids, lets failed files be retried and clears the media
     * source. The caches stay usable afterwards.
     */
    public void clear() {
        clearCaches();
        if (pinnedKeys != null) {
            pinnedKeys.clear();
            pinnedKeys = null;
        }
        if (failedKeys != null) {
            failedKeys.clear();
        }
        if (mediaSource != null) {
            mediaSource.clear();
        }
    }

    public void clearCaches() {
        synchronized (primaryLock) {
            if (usePrimaryCache) {
                // evictAll recycles each entry through entryRemoved.
                if (primaryCache.size() > 0) {
                    primaryCache.evictAll();
                }
            } else {
                if (fallbackCache.size() > 0) {
                    // Each bitmap is recycled before its entry is removed, because nothing else
                    // will recycle it once it leaves the map.
                    Iterator<Map.Entry<String, BitmapEx>> it = fallbackCache.entrySet().iterator();
                    while (it.hasNext()) {
                        final BitmapEx next = it.next().getValue();
                        if (next != null) {
                            synchronized (next) {
                                next.recycle();
                            }
                        }
                        it.remove();
                    }
                    fallbackCache.clear();
                }
            }
        }
        // The size check runs outside secondaryLock, and evictAll recycles each reduced bitmap.
        if (secondaryCache.size() > 0) {
            synchronized (secondaryLock) {
                secondaryCache.evictAll();
            }
        }
    }

    public boolean isSameContext(Context compare) {
        // Compares the stored context to the given one with equals.
        return (compare == null && context == null) || context.equals(compare);
    }

    /**
     * Rejects null or recycled bitmaps. The returned previous value has already been recycled by
     * entryRemoved when the LRU cache is used, but not when the map is used.
     */
    private BitmapEx putPrimary(String key, BitmapEx bitmap) {
        synchronized (primaryLock) {
            if (bitmap == null || bitmap.isRecycled()) return null;
            return usePrimaryCache ? primaryCache.put(key, bitmap) : fallbackCache.put(key, bitmap);
        }
    }

    /**
     * Applies the same rules as putPrimary, but only to the reduced cache.
     */
    private BitmapEx putSecondary(String key, BitmapEx bitmap) {
        synchronized (secondaryLock) {
            if (bitmap == null || bitmap.isRecycled()) return null;
            return secondaryCache.put(key, bitmap);
        }
    }

    /**
     * Wraps an MGroup and its layer info. Up to 20 released wrappers are kept for reuse.
     */
    public static class GroupResource extends MediaSource.MediaResource {
        private MGroup group;
        static Pools.SimplePool<GroupResource> pool = new Pools.SimplePool<>(20);
        private AEFragmentInfo.LayerInfo layerInfo;


        @Override
        public Object getData() {
            return getGroup();
        }

        @Override
        public void release() {
            // References are cleared before the wrapper is pooled, so a pooled wrapper holds no
            // group. A caller must not use the wrapper after release.
            group = null;
            layerInfo = null;
            pool.release(this);
        }

        /**
         * Reuses a pooled wrapper when one is available and builds a new one only when acquire
         * returns null.
         */
        public static GroupResource obtain(MGroup mGroup, AEFragmentInfo.LayerInfo layerInfo) {
            GroupResource resource = pool.acquire();
            if (resource == null) {resource = new GroupResource(mGroup, layerInfo);
            } else {
                resource.layerInfo = layerInfo;
                resource.group = mGroup;
            }
            return resource;
        }

        private GroupResource(MGroup mGroup, AEFragmentInfo.LayerInfo layerInfo) {
            this.group = mGroup;
            this.layerInfo = layerInfo;
        }

        public MGroup getGroup() {
            return group;
        }

        @Override
        public AEFragmentInfo.LayerInfo getLayerInfo() {
            return layerInfo;
        }
    }

    /**
     * Shares the cached bitmap instead of owning it. release only drops the reference and never
     * recycles, because the cache decides when the bitmap is recycled.
     */
    public static class BitmapResource extends MediaSource.MediaResource {
        private BitmapEx bitmap;
        static Pools.SimplePool<BitmapResource> pool = new Pools.SimplePool<>(20);
        private AEFragmentInfo.LayerInfo layerInfo;


        @Override
        public Object getData() {
            return getBitmap();
        }

        @Override
        public void release() {
            bitmap = null;
            layerInfo = null;
            pool.release(this);
        }

        /**
         * Both branches set the same two fields, so a reused wrapper carries none of its earlier
         * state.
         */
        public static BitmapResource obtain(BitmapEx bitmap, AEFragmentInfo.LayerInfo layerInfo) {
            BitmapResource resource = pool.acquire();
            if (resource == null) {
                resource = new BitmapResource();
                resource.bitmap = bitmap;
                resource.layerInfo = layerInfo;
            } else {
                resource.bitmap = bitmap;
                resource.layerInfo = layerInfo;
            }

            return resource;
        }

        private BitmapResource() {
        }

        public BitmapEx getBitmap() {
            return bitmap;
        }

        @Override
        public AEFragmentInfo.LayerInfo getLayerInfo() {
            return layerInfo;
        }
    }
}
