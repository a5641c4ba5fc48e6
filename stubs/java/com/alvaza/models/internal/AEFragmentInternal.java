/*
 * Stand-in for the video engine's native AE template fragment (outside code that is not available).
 */
package com.alvaza.models.internal;

import com.alvaza.models.AEFragmentInfo;

public class AEFragmentInternal extends AEFragmentInfo {

    public float getAspectRatio() {
        return getHeight() == 0 ? 0 : getWidth() / (float) getHeight();
    }

    public void setUseAllScene(boolean useAllScene) {
        this.useAllScene = useAllScene;
    }
}
