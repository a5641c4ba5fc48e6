/*
 * Listener base that reports every failure as a cancellation, leaving the other three callbacks to
 * subclasses.
 */
package com.alvaza.base.downfile.utils;

public abstract class IDownFileListener implements IDownListener {

    @Override
    public void onFailed(long id, int code) {
        Canceled(id);
    }
}
