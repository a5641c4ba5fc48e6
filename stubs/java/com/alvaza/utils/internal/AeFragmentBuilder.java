/*
 * Stand-in for the video engine's native AE template builder; the stand-in has no templates, so nothing is ever pending (outside code that is not available).
 */
package com.alvaza.utils.internal;

import android.content.Context;

import com.alvaza.BaseVirtual;
import com.alvaza.models.Scene;
import com.alvaza.models.internal.AEFragmentInternal;
import com.alvaza.models.internal.AeFragmentItem;

import java.util.List;

public class AeFragmentBuilder {

    public interface Callback {
        void onBuilt(AEFragmentInternal fragment);
    }

    private boolean enabled;

    public boolean build(Context context, int mvType, List<Scene> scenes, Callback callback) {
        return true;
    }

    public float getFrameRate() {
        return 30;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFragments(List<AeFragmentItem> fragments) {
    }

    public void restoreFragments(List<AeFragmentItem> fragments) {
    }

    public void prepareFragments(Context context, List<AeFragmentItem> fragments, int edge, boolean longest,
                                 BaseVirtual.Size size) {
    }

    public void clear(List<AeFragmentItem> fragments) {
    }
}
