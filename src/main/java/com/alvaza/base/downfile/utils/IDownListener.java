/*
 * Callbacks of one download, each given the id the download was created with.
 */
package com.alvaza.base.downfile.utils;

public interface IDownListener {

    void onProgress(long id, int progress);

    void Finished(long id, String localPath);

    void onFailed(long id, int code);

    void Canceled(long id);
}
