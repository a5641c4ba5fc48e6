/*
 * Runs work on a shared cached thread pool. execute also posts the task's onEnd to the main thread
 * after onBackground returns.
 */
package com.alvaza.base.lib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {

    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void execute(ThreadPoolRunnable runnable) {
        sExecutor.execute(() -> {
            // If onBackground throws, onEnd is never posted.
            runnable.onBackground();
            sMainHandler.post(runnable::onEnd);
        });
    }

    public static void executeEx(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    public abstract static class ThreadPoolRunnable {

        /**
         * Runs on a pool thread; onEnd does nothing unless overridden.
         */
        public abstract void onBackground();

        public void onEnd() {
        }
    }
}
