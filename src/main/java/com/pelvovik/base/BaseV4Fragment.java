/*
 * Base fragment whose subclasses assign mRoot themselves; findViewById only calls $, which
 * searches mRoot and so needs it set first.
 */
package com.pelvovik.base;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseV4Fragment extends Fragment {

    protected View mRoot;
    protected String mPageName;

    public <T extends View> T $(int id) {
        return mRoot.findViewById(id);
    }

    public <T extends View> T findViewById(int id) {
        return $(id);
    }
}
