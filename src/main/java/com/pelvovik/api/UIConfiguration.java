/*
 * Holds display flags and a backup URL: pad starts false and deluxe starts true, with no setters
 * here, while the backup URL starts null and is the only value that can be set.
 */
package com.pelvovik.api;

public class UIConfiguration {

    private boolean mPad = false;
    private boolean mDeluxe = true;
    private String mBackupUrl;

    public boolean isPad() {
        return mPad;
    }

    public boolean isDeluxe() {
        return mDeluxe;
    }

    public String getBackupUrl() {
        return mBackupUrl;
    }

    public void setBackupUrl(String backupUrl) {
        mBackupUrl = backupUrl;
    }
}
