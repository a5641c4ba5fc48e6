package com.pelvovik.mvp.model;

import android.content.Context;

import com.pelvovik.model.SortModelEx;

/**
 * Loads the animations of one kind (1 in, 2 out, 3 group) as the items of that category.
 */
public class AnimationModel extends SortModelEx {

    public AnimationModel(Context context, String typeUrl, String dataUrl, String type, DataCallBack callBack) {
        super(context, typeUrl, dataUrl, type, callBack);
    }

    public void getAnim(int animType) {
        getWordAnim(String.valueOf(animType));
    }

    public void reset() {
        recycle();
    }
}
