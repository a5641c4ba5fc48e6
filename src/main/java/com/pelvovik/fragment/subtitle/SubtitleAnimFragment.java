/*
 * Builds its panel in code: three rows, one per slot (in, out and loop), each with a none choice
 * and a choice that creates an AnimInfo named after the slot. setInfo loads the caption's three
 * current animations into mAnims. Each choice overwrites one slot and, once both a listener and a
 * caption are set, pauses playback and asks the listener to preview all three. The arguments carry
 * the type and data URLs under the base class keys.
 */
package com.pelvovik.fragment.subtitle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.VirtualVideoView;
import com.pelvovik.R;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.WordInfoExt;

/**
 * The in / out / loop animation panel of a caption: each row offers no animation or the built-in
 * one, and previews the choice.
 */
public class SubtitleAnimFragment extends BaseFragment {

    public interface AnimListener {
        void previewAnim(int index, AnimInfo in, AnimInfo out, AnimInfo loop);

        void changKokColor(int color);

        void onVideoPause();

        VirtualVideoView getEditor();
    }

    private AnimListener mAnimListener;
    private WordInfoExt mInfo;
    /**
     * Slot 0 is in, 1 is out and 2 is loop, matching the row order.
     */
    private final AnimInfo[] mAnims = new AnimInfo[3];

    public static SubtitleAnimFragment newInstance(String typeUrl, String dataUrl) {
        SubtitleAnimFragment fragment = new SubtitleAnimFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_URL, typeUrl);
        bundle.putString(DATA_URL, dataUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setAnimListener(AnimListener listener) {
        mAnimListener = listener;
    }

    public void setInfo(WordInfoExt info) {
        mInfo = info;
        // A null caption clears all three slots.
        mAnims[0] = info == null ? null : info.getInAnim();
        mAnims[1] = info == null ? null : info.getOutAnim();
        mAnims[2] = info == null ? null : info.getLoopAnim();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Each label is the shared animation string plus a suffix, and the same label becomes the
        // name of the AnimInfo.
        String[] names = {getString(R.string.edit_menu_anim) + " in", getString(R.string.edit_menu_anim) + " out",
                getString(R.string.edit_menu_anim) + " loop"};
        for (int i = 0; i < names.length; i++) {
            // Copied to a final local so that each lambda keeps its own row index.
            final int index = i;
            LinearLayout row = new LinearLayout(inflater.getContext());
            TextView none = new TextView(inflater.getContext());
            none.setText(R.string.anim_none);
            none.setOnClickListener(v -> choose(index, null));
            TextView anim = new TextView(inflater.getContext());
            anim.setText(names[i]);
            // Each tap creates a new AnimInfo; its second argument is null and its third is the
            // slot index as text.
            anim.setOnClickListener(v -> choose(index, new AnimInfo(names[index], null, String.valueOf(index))));
            row.addView(none);
            row.addView(anim);
            root.addView(row);
        }
        mRoot = root;
        return root;
    }

    private void choose(int index, AnimInfo info) {
        mAnims[index] = info;
        // Choices made before setInfo or setAnimListener are still stored, but they are not
        // previewed.
        if (mAnimListener != null && mInfo != null) {
            mAnimListener.onVideoPause();
            // The listener gets the slot numbered from 1, so a tap in the out row sends 2 together
            // with the in, out and loop animations.
            mAnimListener.previewAnim(index + 1, mAnims[0], mAnims[1], mAnims[2]);
        }
    }
}
