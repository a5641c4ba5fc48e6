/*
 * Stand-in for the AWS Android SDK (not served): only the members the app calls. Uploads really go
 * over HTTP: to the n18file.server origin when that setting is set, else to the S3 endpoint.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

import java.io.File;

public class TransferObserver {
    private final int id;
    private final String bucket;
    private final String key;
    private final File file;
    volatile long bytesTransferred;
    volatile TransferState state = TransferState.WAITING;
    private volatile TransferListener transferListener;

    TransferObserver(int id, String bucket, String key, File file) {
        this.id = id;
        this.bucket = bucket;
        this.key = key;
        this.file = file;
    }

    public int getId() {
        return id;
    }

    public String getBucket() {
        return bucket;
    }

    public String getKey() {
        return key;
    }

    public long getBytesTotal() {
        return file.length();
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public String getAbsoluteFilePath() {
        return file.getAbsolutePath();
    }

    public TransferState getState() {
        return state;
    }

    public void setTransferListener(TransferListener listener) {
        transferListener = listener;
    }

    public void cleanTransferListener() {
        transferListener = null;
    }

    /** State and bytes are kept current by the transfer thread, so there is nothing to reload. */
    public void refresh() {
    }

    TransferListener getTransferListener() {
        return transferListener;
    }
}
