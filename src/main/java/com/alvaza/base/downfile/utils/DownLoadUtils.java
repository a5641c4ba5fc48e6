/*
 * Downloads one URL to a file on a new worker thread through a shared OkHttp client. The body is
 * written to a ".part" file first and renamed onto the target only after it has been read in full.
 * Callers construct an instance, optionally call setMethod and setConfig, then call DownFile;
 * every listener callback is posted to the main thread. A static list holds each call in flight so
 * forceCancelAll can cancel them together, and each call removes itself when its download ends,
 * whatever the outcome.
 */
package com.alvaza.base.downfile.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL to a file. The target is a full path, or, when it holds no path separator, the
 * extension of a file in the cache directory named after the id.
 */
public class DownLoadUtils {

    /**
     * Codes passed to onFailed: ERROR_HTTP for a non-success status or a missing body, ERROR_IO
     * for a read, write or rename failure on a call that was not cancelled.
     */
    public static final int ERROR_HTTP = 1;
    public static final int ERROR_IO = 2;

    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .addInterceptor(new com.valratra.n18file.network.ServerOverrideInterceptor()).build();
    /**
     * Guarded by synchronizing on the list itself, because DownFile, forceCancelAll and the worker
     * threads all change it.
     */
    private static final List<Call> sCalls = new ArrayList<>();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final long mId;
    private final String mUrl;
    private final String mTargetPath;
    private boolean mPost = false;
    private int mProgressMin = 0;
    private int mInterval = 0;
    private int mProgressMax = 100;
    /**
     * Volatile because the worker thread writes it and getContentLength may read it from another
     * thread. It stays 0 until the response arrives and is -1 when OkHttp reports no length.
     */
    private volatile long mContentLength = 0;

    public DownLoadUtils(Context context, long id, String url, String target) {
        mId = id;
        mUrl = url;
        // A target containing a separator is taken as a full path; otherwise it is an extension,
        // so id 42 with target "mp3" gives <cacheDir>/42.mp3.
        if (target.contains(File.separator)) {
            mTargetPath = target;
        } else {
            mTargetPath = new File(context.getCacheDir(), id + "." + target).getAbsolutePath();
        }
    }

    public void setMethod(boolean post) {
        mPost = post;
    }

    /**
     * Progress is reported from min to max, at most once per interval milliseconds.
     */
    public void setConfig(int min, int interval, int max) {
        mProgressMin = min;
        mInterval = interval;
        mProgressMax = max;
    }

    public long getContentLength() {
        return mContentLength;
    }

    public static void forceCancelAll() {
        synchronized (sCalls) {
            for (Call call : sCalls) {
                call.cancel();
            }
            sCalls.clear();
        }
    }

    public void DownFile(IDownListener listener) {
        Request.Builder builder = new Request.Builder().url(mUrl);
        if (mPost) {
            // POST with an empty body and no media type.
            builder.post(RequestBody.create(new byte[0], null));
        }
        Call call = sClient.newCall(builder.build());
        synchronized (sCalls) {
            sCalls.add(call);
        }
        // The call is registered before the thread starts, so a forceCancelAll issued right after
        // DownFile still reaches it.
        new Thread(() -> download(call, listener)).start();
    }

    private void download(Call call, IDownListener listener) {
        File target = new File(mTargetPath);
        File part = new File(mTargetPath + ".part");
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                sMainHandler.post(() -> listener.onFailed(mId, ERROR_HTTP));
                return;
            }
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            long total = body.contentLength();
            mContentLength = total;
            long done = 0;
            long lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                    done += len;
                    long now = System.currentTimeMillis();
                    // Progress is skipped when the length is unknown. lastReport starts at 0, so
                    // the first buffer always reports, and with interval 0 every buffer reports.
                    // Example: min 0, max 100 and 3000 of 12000 bytes give 0 + 100 * 3000 / 12000
                    // = 25.
                    if (total > 0 && now - lastReport >= mInterval) {
                        lastReport = now;
                        int progress = (int) (mProgressMin + (mProgressMax - mProgressMin) * done / total);
                        sMainHandler.post(() -> listener.onProgress(mId, progress));
                    }
                }
            }
            // The old target is removed first so the rename can take its place.
            target.delete();
            if (!part.renameTo(target)) {
                throw new IOException("rename failed: " + part);
            }
            sMainHandler.post(() -> listener.Finished(mId, mTargetPath));
        } catch (IOException e) {
            part.delete();
            // Cancelling the call surfaces here as an IOException, so the call's cancel flag
            // decides between Canceled and onFailed.
            if (call.isCanceled()) {
                sMainHandler.post(() -> listener.Canceled(mId));
            } else {
                sMainHandler.post(() -> listener.onFailed(mId, ERROR_IO));
            }
        } finally {
            synchronized (sCalls) {
                sCalls.remove(call);
            }
        }
    }
}
