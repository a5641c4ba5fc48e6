/*
 * Stand-in for the camera engine's AE template controller (outside code that is not available).
 */
package com.alvaza.recorder.modal;

import android.content.Context;

import com.alvaza.models.AEFragmentInfo;
import com.alvaza.recorder.api.RecorderAEFragmentCtrl;

public class AeFragmentController {

    public RecorderAEFragmentCtrl startAeFragment(Context context, AEFragmentInfo info, RecorderAEFragmentCtrl.Parameters parameters) {
        return null;
    }

    public boolean applyAeFragment(AEFragmentInfo info) {
        return false;
    }

    public boolean stop() {
        return false;
    }

    public void setEnabled(boolean enabled) {
    }
}
