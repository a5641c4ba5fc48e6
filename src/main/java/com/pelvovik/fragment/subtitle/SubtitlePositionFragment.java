/*
 * Builds a grid in code: nine numbered cells that report a position from 0 to 8 to the listener,
 * then four arrow cells that report a nudge of STEP along one axis. getFixCenter places a rect at
 * one of those positions in 0..1 coordinates for the caller. With no listener set, taps do
 * nothing.
 */
package com.pelvovik.fragment.subtitle;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvovik.fragment.edit.BaseFragment;

/**
 * Nine positions (3 x 3 grid of the frame, 0 top left to 8 bottom right) a caption can be moved
 * to, plus small nudges.
 */
public class SubtitlePositionFragment extends BaseFragment {

    public interface PositionListener {
        void onChangePosition(int position);

        void onMove(float dx, float dy);
    }

    /**
     * Each arrow tap reports this amount on one axis, for example a dx of -0.01.
     */
    private static final float STEP = 0.01f;
    private PositionListener mListener;

    public static SubtitlePositionFragment newInstance() {
        return new SubtitlePositionFragment();
    }

    public void setListener(PositionListener listener) {
        mListener = listener;
    }

    /**
     * The rect moved (same size) so that it sits in grid cell position, kept inside the frame
     * (0..1 on both axes).
     */
    public RectF getFixCenter(RectF rectF, int position) {
        float w = rectF.width();
        float h = rectF.height();
        // Column position % 3 and row position / 3 each map to 0, 0.5 or 1, so the target centres
        // are the frame's edges and middle rather than the middles of the cells.
        float cx = (position % 3) * 0.5f;
        float cy = (position / 3) * 0.5f;
        // Clamping keeps the rect inside 0..1. Example: position 8 with w 0.4 and h 0.2 gives cx 1
        // and cy 1, then left min(0.6, 0.8) = 0.6 and top min(0.8, 0.9) = 0.8, so the rect spans
        // 0.6,0.8 to 1,1.
        float left = Math.max(0, Math.min(1 - w, cx - w / 2));
        float top = Math.max(0, Math.min(1 - h, cy - h / 2));
        return new RectF(left, top, left + w, top + h);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GridLayout root = new GridLayout(inflater.getContext());
        root.setColumnCount(3);
        // Views fill the 3 columns in order, so cell i lands in row i / 3 and column i % 3, and
        // the four arrows then fill row 4 and start row 5.
        for (int i = 0; i < 9; i++) {
            final int position = i;
            TextView cell = new TextView(inflater.getContext());
            // The cells show 1 to 9 but report 0 to 8.
            cell.setText(String.valueOf(i + 1));
            cell.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onChangePosition(position);
                }
            });
            root.addView(cell);
        }
        String[] arrows = {"\u2190", "\u2191", "\u2192", "\u2193"};
        // Each arrow label pairs with the move at the same index: -STEP on x, -STEP on y, +STEP on
        // x, +STEP on y.
        float[][] moves = {{-STEP, 0}, {0, -STEP}, {STEP, 0}, {0, STEP}};
        for (int i = 0; i < arrows.length; i++) {
            final float[] move = moves[i];
            TextView arrow = new TextView(inflater.getContext());
            arrow.setText(arrows[i]);
            arrow.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onMove(move[0], move[1]);
                }
            });
            root.addView(arrow);
        }
        mRoot = root;
        return root;
    }
}
