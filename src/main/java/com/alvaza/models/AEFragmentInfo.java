package com.alvaza.models;

public class AEFragmentInfo {
    protected int width;
    protected int height;
    protected float trimStart;
    protected float trimEnd;
    protected boolean useAllScene;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getTrimStart() {
        return trimStart;
    }

    public float getTrimEnd() {
        return trimEnd;
    }

    public void setTrimEnd(float trimEnd) {
        this.trimEnd = trimEnd;
    }

    /**
     * Seconds between the trim points.
     */
    public float getDuration() {
        return trimEnd - trimStart;
    }

    public boolean isUseAllScene() {
        return useAllScene;
    }

    /**
     * One layer of the fragment, handed out with the layer's image resource.
     */
    public static class LayerInfo {
    }
}
