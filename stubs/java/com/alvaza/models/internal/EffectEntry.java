/*
 * Stand-in for the video engine's native effect entry (outside code that is not available).
 */
package com.alvaza.models.internal;

import com.alvaza.models.EffectInfo;
import com.alvaza.models.EffectType;

public class EffectEntry {
    protected final EffectInfo info;

    public EffectEntry(EffectInfo info) {
        this.info = info;
    }

    public int getId() {
        return info.getFilterId();
    }

    public EffectType getEffectType() {
        return info.getEffectType();
    }

    public int getFilterId() {
        return info.getFilterId();
    }

    public EffectEntry copy() {
        return new EffectEntry(info);
    }
}
