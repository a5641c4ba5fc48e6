/*
 * Read-only view of a saved draft: its identity, name, cover, duration, size, timestamps, backup
 * and upload flags, and an upgrade hook.
 */
package com.pelvovik.api;

public interface IShortVideoInfo {

    int getId();

    String getName();

    String getCover();

    float getDuration();

    long getDraftSize();

    long getCreateTime();

    long getUpdateTime();

    String getUBid();

    boolean isBackup();

    boolean isUpload();

    boolean isBackupDownload();

    String getBackupFile();

    boolean isUpgrade();

    void onUpgrade();
}
