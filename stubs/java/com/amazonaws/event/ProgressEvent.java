/*
 * Stand-in for the AWS Android SDK (not served): only the members the app calls. Uploads really go
 * over HTTP: to the n18file.server origin when that setting is set, else to the S3 endpoint.
 */
package com.amazonaws.event;

public class ProgressEvent {
    public static final int STARTED_EVENT_CODE = 1;
    public static final int COMPLETED_EVENT_CODE = 4;
    public static final int FAILED_EVENT_CODE = 8;

    private final int eventCode;
    private final long bytesTransferred;

    public ProgressEvent(long bytesTransferred) {
        this(0, bytesTransferred);
    }

    public ProgressEvent(int eventCode, long bytesTransferred) {
        this.eventCode = eventCode;
        this.bytesTransferred = bytesTransferred;
    }

    public int getEventCode() {
        return eventCode;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }
}
