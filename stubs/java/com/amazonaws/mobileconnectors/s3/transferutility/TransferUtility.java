/*
 * Stand-in for the AWS Android SDK (not served): only the members the app calls. Uploads really go
 * over HTTP: to the n18file.server origin when that setting is set, else to the S3 endpoint.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.PutObjectRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs uploads on a small thread pool and reports state and progress to each observer's listener on
 * the main thread. Transfers are kept for the life of the process, so getTransfersWithType and
 * resume find them from any TransferUtility.
 */
public class TransferUtility {
    private static final Map<Integer, TransferObserver> TRANSFERS = new LinkedHashMap<>();
    private static final Map<Integer, PutObjectRequest> REQUESTS = new LinkedHashMap<>();
    /**
     * Transfers are held only in these maps for the life of the process, unlike the SDK, which
     * records them in a database so they outlast a restart.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final AmazonS3Client s3;

    private TransferUtility(AmazonS3Client s3) {
        this.s3 = s3;
    }

    public static Builder builder() {
        return new Builder();
    }

    public TransferObserver upload(String bucket, String key, File file) {
        return upload(bucket, key, file, null);
    }

    public TransferObserver upload(String bucket, String key, File file, CannedAccessControlList cannedAcl) {
        TransferObserver observer = new TransferObserver(NEXT_ID.getAndIncrement(), bucket, key, file);
        PutObjectRequest request = new PutObjectRequest(bucket, key, file).withCannedAcl(cannedAcl);
        synchronized (TRANSFERS) {
            TRANSFERS.put(observer.getId(), observer);
            REQUESTS.put(observer.getId(), request);
        }
        start(observer, request);
        return observer;
    }

    /** Starts a transfer again unless it is running or done; null for an unknown id. */
    public TransferObserver resume(int id) {
        TransferObserver observer;
        PutObjectRequest request;
        synchronized (TRANSFERS) {
            observer = TRANSFERS.get(id);
            request = REQUESTS.get(id);
        }
        if (observer != null && observer.state != TransferState.IN_PROGRESS && observer.state != TransferState.COMPLETED) {
            start(observer, request);
        }
        return observer;
    }

    /**
     * The type is ignored and every transfer is returned, where the SDK filters by type.
     */
    public List<TransferObserver> getTransfersWithType(TransferType type) {
        synchronized (TRANSFERS) {
            return new ArrayList<>(TRANSFERS.values());
        }
    }

    private void start(TransferObserver observer, PutObjectRequest request) {
        setState(observer, TransferState.WAITING);
        EXECUTOR.execute(() -> {
            observer.bytesTransferred = 0;
            setState(observer, TransferState.IN_PROGRESS);
            request.setGeneralProgressListener(event -> {
                if (event.getEventCode() == 0) {
                    long current = observer.bytesTransferred += event.getBytesTransferred();
                    long total = observer.getBytesTotal();
                    MAIN.post(() -> {
                        TransferListener listener = observer.getTransferListener();
                        if (listener != null) listener.onProgressChanged(observer.getId(), current, total);
                    });
                }
            });
            try {
                s3.putObject(request);
                setState(observer, TransferState.COMPLETED);
            } catch (RuntimeException e) {
                MAIN.post(() -> {
                    TransferListener listener = observer.getTransferListener();
                    if (listener != null) listener.onError(observer.getId(), e);
                });
                setState(observer, TransferState.FAILED);
            }
        });
    }

    private static void setState(TransferObserver observer, TransferState state) {
        observer.state = state;
        MAIN.post(() -> {
            TransferListener listener = observer.getTransferListener();
            if (listener != null) listener.onStateChanged(observer.getId(), state);
        });
    }

    public static class Builder {
        private AmazonS3Client s3;

        /**
         * The context is dropped, and build() does not ask for one, unlike the SDK's builder,
         * which throws without it.
         */
        public Builder context(Context context) {
            return this;
        }

        public Builder s3Client(AmazonS3Client s3) {
            this.s3 = s3;
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration awsConfiguration) {
            return this;
        }

        public TransferUtility build() {
            if (s3 == null) throw new IllegalArgumentException("AmazonS3 client is required please set using .s3Client(yourClient)");
            return new TransferUtility(s3);
        }
    }
}
