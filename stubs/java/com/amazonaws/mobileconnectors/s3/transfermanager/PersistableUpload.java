/*
 * Stand-in for the AWS Android SDK (not served): only the members the app calls. Uploads really go
 * over HTTP: to the n18file.server origin when that setting is set, else to the S3 endpoint.
 */
package com.amazonaws.mobileconnectors.s3.transfermanager;

import org.json.JSONException;
import org.json.JSONObject;

public final class PersistableUpload extends PersistableTransfer {
    private final String bucketName;
    private final String key;
    private final String file;

    public PersistableUpload(String bucketName, String key, String file) {
        this.bucketName = bucketName;
        this.key = key;
        this.file = file;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public String getFile() {
        return file;
    }

    @Override
    public String serialize() {
        try {
            return new JSONObject().put("pauseType", "upload").put("bucketName", bucketName)
                    .put("key", key).put("file", file).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
