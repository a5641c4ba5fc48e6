/*
 * Stand-in for the video engine's native effect source (outside code that is not available).
 */
package com.alvaza.models.internal;

import com.alvaza.models.EffectInfo;

public class EffectSource extends EffectEntry {

    public EffectSource(EffectInfo info) {
        super(info);
        info.bindObject(this);
    }

    @Override
    public EffectSource copy() {
        return new EffectSource(info);
    }
}
