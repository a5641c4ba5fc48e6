package com.pelvovik.fragment.subtitle;

import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.model.flower.FlowerManager;

/**
 * The text flower panel; it marks the flower of the caption being edited.
 */
public class SubtitleFlowerFragment extends BaseFragment {

    private FlowerManager.Flower mChecked;

    public void setCheck(FlowerManager.Flower flower) {
        mChecked = flower;
    }

    public FlowerManager.Flower getChecked() {
        return mChecked;
    }
}
