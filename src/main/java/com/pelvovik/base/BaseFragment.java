/*
 * Base fragment that inflates the layout a subclass names, passes the root to the subclass for
 * setup, and keeps that root so $ can find child views in it.
 */
package com.pelvovik.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected View mRoot;

    public abstract int getLayoutId();

    public abstract void initView(View root);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRoot = inflater.inflate(getLayoutId(), container, false);
        initView(mRoot);
        return mRoot;
    }

    /**
     * Works only after onCreateView has set mRoot; an earlier call throws a NullPointerException.
     */
    public <T extends View> T $(int id) {
        return mRoot.findViewById(id);
    }

    /**
     * @return 0 when the fragment handled the back press, -1 to let the host handle it
     */
    public int onBackPressed() {
        return -1;
    }
}
