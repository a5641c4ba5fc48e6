/*
 * Stand-in for Firebase (not served): only the members the app calls. The messaging token is made
 * locally; a message handed to FirebaseMessagingService.deliver reaches the app's messaging service.
 */
package com.google.android.gms.tasks;

/** A task that is already complete with its result. */
public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        listener.onSuccess(result);
        return this;
    }
}
