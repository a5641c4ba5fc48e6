/*
 * Builds every request through url(), which adds the type parameter and returns null when the base
 * is null or can't be parsed. request() then runs it on a shared OkHttpClient and records the Call
 * so that recycle can cancel it. Every result or failure goes through post(), which drops it once
 * recycle has run. Category lists reach only callbacks that implement SortAndDataCallBack, and
 * item lists reach onData with the category id as the message.
 */
package com.pelvovik.mvp.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pelvovik.R;
import com.pelvovik.model.EffectFilterInfo;
import com.pelvovik.model.ISortApi;
import com.valratra.n18file.network.ServerOverrideInterceptor;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads a material list from the server: the categories of a type from the type URL
 * ({@code ?type=}), and the items of one category from the data URL ({@code ?type=&category=}).
 * Both answer {@code {"data": [...]}}; results and failures come back on the main thread.
 */
public class SortModel {

    public interface DataCallBack<E> {
        void onData(List<E> list, String msg);

        void onFailed(String msg);
    }

    public interface SortAndDataCallBack<E> extends DataCallBack<E> {
        void onSort(ArrayList<ISortApi> sortList);
    }

    /**
     * One client is shared by every instance, and the interceptor applies to every request it
     * sends.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .addInterceptor(new ServerOverrideInterceptor()).build();

    protected final Context mContext;
    protected final String mTypeUrl;
    protected final String mDataUrl;
    protected final String mType;
    protected final DataCallBack mCallBack;
    /**
     * Posting through the main looper is what puts all callbacks on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Guarded by its own lock because calls are added on the caller's thread and cleared by
     * recycle.
     */
    private final List<Call> mCalls = new ArrayList<>();
    /**
     * Marked volatile because recycle may run on one thread while post's runnable reads the flag
     * on the main thread.
     */
    private volatile boolean mRecycled = false;

    public SortModel(Context context, String typeUrl, String dataUrl, String type, DataCallBack callBack) {
        mContext = context;
        mTypeUrl = typeUrl;
        mDataUrl = dataUrl;
        mType = type;
        mCallBack = callBack;
    }

    public void getApiSort() {
        getApiSort(url(mTypeUrl));
    }

    protected void getApiSort(HttpUrl.Builder url) {
        request(url, new TypeToken<ArrayList<ISortApi>>() {
        }.getType(), list -> {
            // For any other callback type the parsed categories are discarded without a call.
            if (mCallBack instanceof SortAndDataCallBack) {
                ((SortAndDataCallBack) mCallBack).onSort((ArrayList<ISortApi>) list);
            }
        });
    }

    /**
     * Fetches the items of category id, parsed as EffectFilterInfo, and reports them through
     * onData with id as the message.
     */
    public void getEffectsData(String id, String name) {
        getData(id, new TypeToken<ArrayList<EffectFilterInfo>>() {
        }.getType());
    }

    protected void getData(String id, Type type) {
        HttpUrl.Builder url = url(mDataUrl);
        // A null builder is passed on so that request reports url_null. The id goes back as the
        // message, so the caller can tell which category answered.
        request(url == null ? null : url.addQueryParameter("category", id), type, list -> mCallBack.onData(list, id));
    }

    protected HttpUrl.Builder url(String base) {
        // HttpUrl.parse returns null for strings that aren't http or https URLs, so both a null
        // base and a malformed base give null here.
        HttpUrl url = base == null ? null : HttpUrl.parse(base);
        return url == null ? null : url.newBuilder().addQueryParameter("type", mType);
    }

    protected interface OnList {
        void onList(List list);
    }

    private void request(HttpUrl.Builder url, Type type, OnList onList) {
        // Even this failure is posted rather than called directly, so the caller always hears back
        // on the main thread, after request has returned.
        if (url == null) {
            post(() -> mCallBack.onFailed(mContext.getString(R.string.url_null)));
            return;
        }
        Call call = sClient.newCall(new Request.Builder().url(url.build()).build());
        synchronized (mCalls) {
            mCalls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> mCallBack.onFailed(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Try-with-resources closes the response on every path, including early failures
                // and exceptions.
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        post(() -> mCallBack.onFailed("HTTP " + r.code()));
                        return;
                    }
                    // The body must be a JSON object holding a data array. A body that isn't an
                    // object throws a RuntimeException, which ends in onFailed.
                    List list = new Gson().fromJson(JsonParser.parseString(r.body().string())
                            .getAsJsonObject().get("data"), type);
                    post(() -> onList.onList(list));
                } catch (RuntimeException | IOException e) {
                    post(() -> mCallBack.onFailed(e.getMessage()));
                }
            }
        });
    }

    /**
     * The flag is checked when the runnable runs, not when it is queued, so results already queued
     * before recycle are dropped as well.
     */
    private void post(Runnable runnable) {
        mHandler.post(() -> {
            if (!mRecycled) {
                runnable.run();
            }
        });
    }

    /**
     * Setting the flag first makes any onFailure that cancel triggers a no-op. There is no way to
     * undo this, so a recycled model never reports again.
     */
    public void recycle() {
        mRecycled = true;
        mHandler.removeCallbacksAndMessages(null);
        synchronized (mCalls) {
            for (Call call : mCalls) {
                call.cancel();
            }
            mCalls.clear();
        }
    }
}
