/*
 * Stand-in for the AWS Android SDK (not served): only the members the app calls. Uploads really go
 * over HTTP: to the n18file.server origin when that setting is set, else to the S3 endpoint.
 */
package com.amazonaws.auth;

public class BasicAWSCredentials implements AWSCredentials {
    private final String accessKey;
    private final String secretKey;

    public BasicAWSCredentials(String accessKey, String secretKey) {
        if (accessKey == null) throw new IllegalArgumentException("Access key cannot be null.");
        if (secretKey == null) throw new IllegalArgumentException("Secret key cannot be null.");
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    @Override
    public String getAWSAccessKeyId() {
        return accessKey;
    }

    @Override
    public String getAWSSecretKey() {
        return secretKey;
    }
}
