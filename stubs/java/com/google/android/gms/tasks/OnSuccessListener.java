/*
 * Stand-in for Firebase (not served): only the members the app calls. The messaging token is made
 * locally; a message handed to FirebaseMessagingService.deliver reaches the app's messaging service.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
