/* Stand-in for Play Core's task listener (an app-store service, not served by the registry). */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
