/*
 * Stand-in for the AWS Android SDK (not served): only the members the app calls. Uploads really go
 * over HTTP: to the n18file.server origin when that setting is set, else to the S3 endpoint.
 */
package com.amazonaws.mobileconnectors.s3.transfermanager;

import com.amazonaws.event.ProgressEvent;
import com.amazonaws.mobileconnectors.s3.transfermanager.internal.S3ProgressListener;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.PutObjectRequest;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Uploads on its own thread; the listener hears the persistable state, bytes sent, then completion or failure. */
public class TransferManager {
    private final AmazonS3Client s3;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public TransferManager(AmazonS3Client s3) {
        this.s3 = s3;
    }

    public void upload(PutObjectRequest request, S3ProgressListener listener) {
        executor.execute(() -> {
            listener.onPersistableTransfer(new PersistableUpload(request.getBucketName(), request.getKey(),
                    request.getFile().getAbsolutePath()));
            request.setGeneralProgressListener(listener);
            try {
                s3.putObject(request);
            } catch (RuntimeException e) {
                listener.progressChanged(new ProgressEvent(ProgressEvent.FAILED_EVENT_CODE, 0));
            }
        });
    }

    public void resumeUpload(PersistableUpload persistableUpload) {
        PutObjectRequest request = new PutObjectRequest(persistableUpload.getBucketName(), persistableUpload.getKey(),
                new File(persistableUpload.getFile()));
        executor.execute(() -> s3.putObject(request));
    }
}
