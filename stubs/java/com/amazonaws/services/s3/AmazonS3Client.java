/*
 * Stand-in for the AWS Android SDK (not served): only the members the app calls. Uploads really go
 * over HTTP: to the n18file.server origin when that setting is set, else to the S3 endpoint.
 */
package com.amazonaws.services.s3;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.amazonaws.services.s3.model.PutObjectRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class AmazonS3Client {
    private final AWSCredentials credentials;
    private final ClientConfiguration configuration;
    private Region region = Region.getRegion("us-east-1");

    public AmazonS3Client(AWSCredentials credentials) {
        this(credentials, new ClientConfiguration());
    }

    public AmazonS3Client(AWSCredentials credentials, ClientConfiguration configuration) {
        this.credentials = credentials;
        this.configuration = configuration;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    /** Path-style object URL: https://s3.REGION.amazonaws.com/BUCKET/KEY. */
    public URL getUrl(String bucketName, String key) {
        try {
            return new URI("https", "s3." + region.getName() + ".amazonaws.com", "/" + bucketName + "/" + key, null).toURL();
        } catch (URISyntaxException | MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** PUTs the file to the object URL (origin replaced by n18file.server when set), reporting bytes sent. */
    public void putObject(PutObjectRequest request) {
        File file = request.getFile();
        ProgressListener listener = request.getGeneralProgressListener();
        HttpURLConnection connection = null;
        try {
            URL url = getUrl(request.getBucketName(), request.getKey());
            String server = System.getProperty("n18file.server");
            if (server != null && !server.isEmpty()) {
                url = new URL(server.replaceAll("/+$", "") + url.getFile());
            }
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(configuration.getConnectionTimeout());
            connection.setReadTimeout(configuration.getSocketTimeout());
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(file.length());
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // Only the access key is sent, in a metadata header; the secret key is never used and
            // the request is unsigned, unlike the SDK, which signs every request.
            connection.setRequestProperty("x-amz-meta-access-key", credentials.getAWSAccessKeyId());
            if (request.getCannedAcl() != null) {
                connection.setRequestProperty("x-amz-acl", request.getCannedAcl().toString());
            }
            if (listener != null) listener.progressChanged(new ProgressEvent(ProgressEvent.STARTED_EVENT_CODE, 0));
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    if (listener != null) listener.progressChanged(new ProgressEvent(n));
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new AmazonS3Exception("Upload of " + request.getKey() + " failed with HTTP " + code, code);
            }
            if (listener != null) listener.progressChanged(new ProgressEvent(ProgressEvent.COMPLETED_EVENT_CODE, 0));
        } catch (IOException e) {
            // A network or file error becomes an AmazonS3Exception with status 0, where the SDK
            // throws an AmazonClientException.
            throw new AmazonS3Exception("Upload of " + request.getKey() + " failed: " + e.getMessage(), 0);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
