/*
 * Stand-in for the video engine's native picture-in-picture track (outside code that is not available).
 */
package com.alvaza.utils.internal;

import android.content.Context;

import com.alvaza.BaseVirtual;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.Pip;

import java.util.ArrayList;
import java.util.List;

public class PipHolder extends SceneTimeline {
    private final PipTrackUtils.Holder holder;
    private final List<Pip> pips = new ArrayList<>();

    public PipHolder(PipTrackUtils.Holder holder) {
        this.holder = holder;
    }

    public void addPip(Pip pip) {
        if (!pips.contains(pip)) {
            pips.add(pip);
        }
    }

    public List<Pip> getPips() {
        return pips;
    }

    public int indexOfPip(Pip pip) {
        return pips.indexOf(pip);
    }

    public void insertPip(Pip pip, VisualM insertAt, int index, boolean after, int anchor, boolean clamp) {
        if (index >= 0) {
            pips.add(index, pip);
        } else {
            addPip(pip);
        }
    }

    public void deletePip(Pip pip, boolean deleteClip) {
        pips.remove(pip);
    }

    public VisualM visualAt(int index) {
        return index >= 0 && index < pips.size() ? pips.get(index).getInsertAtImp() : null;
    }

    public VisualM visualOfPip(Pip pip) {
        return pip.getInsertAtImp();
    }

    public boolean updatePip(Pip pip, VisualM insertAt, boolean after, boolean trimLazy) {
        addPip(pip);
        return true;
    }

    public void layout(Context context, BaseVirtual.Size size, boolean after, PipTrackUtils.Config config,
                       boolean preview) {
    }

    @Override
    public void release() {
        super.release();
        pips.clear();
    }
}
