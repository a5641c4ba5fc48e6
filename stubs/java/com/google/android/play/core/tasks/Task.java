/*
 * Stand-in for Play Core's Task (an app-store service, not served by the registry): an already
 * finished task whose listeners run on the main thread.
 */
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private final T mResult;
    private final Exception mException;

    public Task(T result, Exception exception) {
        mResult = result;
        mException = exception;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (mException == null) {
            sMainHandler.post(() -> listener.onSuccess(mResult));
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (mException != null) {
            sMainHandler.post(() -> listener.onFailure(mException));
        }
        return this;
    }
}
