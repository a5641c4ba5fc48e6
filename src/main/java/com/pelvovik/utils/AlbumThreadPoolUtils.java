/*
 * One shared holder of a two-thread pool that is created lazily and created again after recycler
 * shuts it down. Its three methods lock the instance, so creation, submission and shutdown do not
 * interleave.
 */
package com.pelvovik.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The album screens' loader pool: init() when a picker opens, recycler() when it closes.
 */
public class AlbumThreadPoolUtils {

    private static final AlbumThreadPoolUtils sInstance = new AlbumThreadPoolUtils();
    private ExecutorService mExecutor;

    public static AlbumThreadPoolUtils getInstance() {
        return sInstance;
    }

    public synchronized void init() {
        if (mExecutor == null || mExecutor.isShutdown()) {
            mExecutor = Executors.newFixedThreadPool(2);
        }
    }

    public synchronized void execute(Runnable runnable) {
        // Calling init first lets execute work without a prior init or after recycler.
        init();
        mExecutor.execute(runnable);
    }

    public synchronized void recycler() {
        if (mExecutor != null) {
            // shutdown lets queued tasks finish but refuses new ones; clearing the field lets the
            // next init start a fresh pool.
            mExecutor.shutdown();
            mExecutor = null;
        }
    }
}
