/*
 * Stand-in for the camera engine's filter chain (outside code that is not available).
 */
package com.alvaza.recorder.modal;

import android.content.Context;

import com.alvaza.models.VisualFilterConfig;

import java.util.List;

public class VisualFilterController {

    private final ShotInfo shotInfo = new ShotInfo();

    public ShotInfo getShotInfo() {
        return shotInfo;
    }

    public static class BeautyFilterController {
        private final AeFragmentController aeController = new AeFragmentController();
        private final VisualFilterController filterController = new VisualFilterController();

        public void setEnabled(boolean enabled) {
        }

        public void setSkinBeauty(VisualFilterConfig.SkinBeauty skinBeauty) {
        }

        public void setFaceAdjustment(VisualFilterConfig.FaceAdjustment faceAdjustment) {
        }

        public void setFaceAdjustmentExtra(VisualFilterConfig.FaceAdjustmentExtra faceAdjustment) {
        }

        public void setLevel(float level) {
        }

        public void setFilter(Context context, String configPath) {
        }

        public void setFilter(Context context, VisualFilterConfig config) {
        }

        public void setFilters(Context context, List<VisualFilterConfig> configs) {
        }

        public void setFilterParam(int index, int param, double value) {
        }

        public void setFlags(boolean skinBeauty, boolean beautifyFace) {
        }

        public AeFragmentController getAeController() {
            return aeController;
        }

        public VisualFilterController getFilterController() {
            return filterController;
        }
    }
}
