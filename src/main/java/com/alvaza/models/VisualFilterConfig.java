/*
 * Pairs a filter id with a float argument array; the nested subclasses add no behaviour beyond
 * naming a filter family.
 */
package com.alvaza.models;

public class VisualFilterConfig {
    private final int id;
    private final float[] args;

    public VisualFilterConfig(int id) {
        this(id, new float[0]);
    }

    public VisualFilterConfig(int id, float... args) {
        this.id = id;
        // A null varargs array becomes empty; a non-null array is kept as passed, so the caller's
        // later writes to it show up in build().
        this.args = args == null ? new float[0] : args;
    }

    public int getId() {
        return id;
    }

    public float[] build() {
        // Returns a fresh copy each time, so changing the result does not alter this config.
        return args.clone();
    }

    public static class SkinBeauty extends VisualFilterConfig {

        public SkinBeauty(int id, float... args) {
            super(id, args);
        }
    }

    public static class FaceAdjustment extends VisualFilterConfig {

        public FaceAdjustment(int id, float... args) {
            super(id, args);
        }
    }

    public static class FaceAdjustmentExtra extends VisualFilterConfig {

        public FaceAdjustmentExtra(int id, float... args) {
            super(id, args);
        }
    }

    public static class ChromaKey extends VisualFilterConfig {

        public ChromaKey(int id, float... args) {
            super(id, args);
        }
    }
}
