package com.pelvovik.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelvovik.mvp.model.SortModel;

import java.util.ArrayList;

import okhttp3.HttpUrl;

/**
 * A SortModel that also asks for the categories of a minimum version and loads animation items.
 */
public class SortModelEx extends SortModel {

    public SortModelEx(Context context, String typeUrl, String dataUrl, String type, DataCallBack callBack) {
        super(context, typeUrl, dataUrl, type, callBack);
    }

    public void getApiSort(int minVer) {
        HttpUrl.Builder url = url(mTypeUrl);
        getApiSort(url == null ? null : url.addQueryParameter("minVer", String.valueOf(minVer)));
    }

    public void getWordAnim(String id) {
        getData(id, new TypeToken<ArrayList<AnimInfo>>() {
        }.getType());
    }
}
