/*
 * Stand-in for the AWS Android SDK (not served): only the members the app calls. Uploads really go
 * over HTTP: to the n18file.server origin when that setting is set, else to the S3 endpoint.
 */
package com.amazonaws.mobileconnectors.s3.transfermanager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public abstract class PersistableTransfer {

    public abstract String serialize();

    public void serialize(OutputStream out) throws IOException {
        out.write(serialize().getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    public static PersistableTransfer deserializeFrom(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        try {
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            if (!"upload".equals(json.getString("pauseType"))) {
                throw new UnsupportedOperationException("Unsupported paused transfer type: " + json.getString("pauseType"));
            }
            return new PersistableUpload(json.getString("bucketName"), json.getString("key"), json.getString("file"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
