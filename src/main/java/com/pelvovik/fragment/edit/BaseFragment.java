/*
 * Base for the editing panels. It keeps the attaching context, a flag that is true between
 * onResume and onPause, and the root view that $ searches. The string constants are argument keys
 * for subclasses' bundles, as SubtitleAnimFragment uses TYPE_URL and DATA_URL.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public static final String TYPE_URL = "type_url";
    public static final String DATA_URL = "data_url";
    public static final String TTF_URL = "ttf_url";
    public static final String MIN_VER = "min_ver";
    public static final String EDIT = "edit";

    /**
     * Holds the simple name of the runtime subclass, not of this base class.
     */
    protected final String TAG = getClass().getSimpleName();
    protected View mRoot;
    protected Context mContext;
    protected boolean isRunning = false;
    protected boolean mHideFragment = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isRunning = false;
    }

    public <T extends View> T $(int id) {
        // mRoot must be set by the subclass, as both subtitle panels do in onCreateView; before
        // that this throws a NullPointerException.
        return mRoot.findViewById(id);
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public int onBackPressed() {
        return 0;
    }

    public void switchScene() {
    }
}
