/*
 * Stand-in for the video engine's native visual timeline node (outside code that is not available).
 */
package com.alvaza.internal.editor.modal;

import java.util.LinkedHashMap;
import java.util.Map;

public class VisualM extends M {

    public enum VisualMode {
        STATIC, DYNAMIC
    }

    public static class KeyframeBuilder {
        final Map<String, float[]> values = new LinkedHashMap<>();
        int from;
        int to;

        public KeyframeBuilder put(String name, float... value) {
            values.put(name, value);
            return this;
        }

        public KeyframeBuilder range(int from, int to) {
            this.from = from;
            this.to = to;
            return this;
        }
    }

    private VisualMode visualMode = VisualMode.DYNAMIC;
    private boolean mainTrack;
    private boolean dirty;
    private VisualM target;

    public void setFilter(int id, float[] config, boolean first) {
    }

    public void addFilter(int id, float[] config, boolean first) {
    }

    public void addFilter(int id, KeyframeBuilder keyframes) {
    }

    public void commit() {
    }

    public void setMainTrack(boolean mainTrack) {
        this.mainTrack = mainTrack;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setVisualMode(VisualMode mode) {
        visualMode = mode;
    }

    public void setTarget(VisualM target) {
        this.target = target;
    }
}
