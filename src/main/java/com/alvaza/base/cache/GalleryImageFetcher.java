package com.alvaza.base.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Thumbnail fetcher state for the gallery grids: target size, placeholder, memory cache and the
 * pause / exit flags the lists set while flinging or leaving.
 */
public class GalleryImageFetcher {

    private final Context mContext;
    private final int mImageWidth;
    private final int mImageHeight;
    private Bitmap mLoadingBitmap;
    private ImageCache mImageCache;
    private boolean mExitTasksEarly = false;
    private boolean mPauseWork = false;
    private final Object mPauseWorkLock = new Object();

    public GalleryImageFetcher(Context context, int imageWidth, int imageHeight) {
        mContext = context.getApplicationContext();
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
    }

    public void setLoadingImage(int resId) {
        mLoadingBitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
    }

    public void addImageCache(Context context, ImageCache.ImageCacheParams params) {
        mImageCache = new ImageCache(params);
    }

    public void setExitTasksEarly(boolean exitTasksEarly) {
        mExitTasksEarly = exitTasksEarly;
        setPauseWork(false);
    }

    public void setPauseWork(boolean pauseWork) {
        synchronized (mPauseWorkLock) {
            mPauseWork = pauseWork;
            if (!mPauseWork) {
                mPauseWorkLock.notifyAll();
            }
        }
    }

    /**
     * The cache lives in memory only, so there is nothing to write out.
     */
    public void flushCache() {
    }

    public void cleanUpCache() {
        if (mImageCache != null) {
            mImageCache.clearCache();
            mImageCache = null;
        }
    }
}
