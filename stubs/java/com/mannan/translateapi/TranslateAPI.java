/* Replacement for com.mannan.translateapi (a translation web service client, not served by the registry): the members the editor calls. */
package com.mannan.translateapi;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.valratra.n18file.network.ServerOverrideInterceptor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TranslateAPI {

    public interface TranslateListener {
        void onSuccess(String translatedText);

        void onFailure(String ErrorText);
    }

    private final String langFrom;
    private final String langTo;
    private final String word;
    private TranslateListener listener;

    public TranslateAPI(String langFrom, String langTo, String text) {
        this.langFrom = langFrom;
        this.langTo = langTo;
        this.word = text;
        new Thread(this::translate).start();
    }

    public void setTranslateListener(TranslateListener listener) {
        this.listener = listener;
    }

    private void translate() {
        HttpUrl url = new HttpUrl.Builder().scheme("https").host("translate.googleapis.com")
                .addPathSegments("translate_a/single").addQueryParameter("client", "gtx")
                .addQueryParameter("sl", langFrom).addQueryParameter("tl", langTo)
                .addQueryParameter("dt", "t").addQueryParameter("q", word).build();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerOverrideInterceptor()).build();
        String result = null;
        String error = null;
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                error = "Translation failed: " + response.code();
            } else {
                StringBuilder builder = new StringBuilder();
                JsonArray parts = JsonParser.parseString(response.body().string()).getAsJsonArray().get(0).getAsJsonArray();
                for (int i = 0; i < parts.size(); i++) {
                    builder.append(parts.get(i).getAsJsonArray().get(0).getAsString());
                }
                result = builder.toString();
            }
        } catch (Exception e) {
            error = "Translation failed: " + e.getMessage();
        }
        final String text = result;
        final String message = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (text != null) {
                listener.onSuccess(text);
            } else {
                listener.onFailure(message);
            }
        });
    }
}
