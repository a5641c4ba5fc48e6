/*
 * A record/stop control that combines an image button and an elapsed-time label, both inflated
 * from one layout. setRecording(true) stamps a start time from SystemClock.uptimeMillis() unless
 * one is already set, then posts the updateTime runnable, which redraws the label and reposts
 * itself every second. setRecording(false) and setPending() remove that callback and clear the
 * start time. The recording state is shown through the inner image's selected state, and
 * setEnabled copies the enabled flag onto the image and onto clickability.
 */
package com.valratra.n18file.liveu;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratra.n18file.R;

/**
 * Custom control that handles the requirements of a record/stop button.
 * This control contains only general display logic and combined layout.
 */
public class CustomRecordButton extends FrameLayout {

    ImageView button;
    TextView chronometer;
    boolean recording;
    long recordingStartTime;

    public CustomRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomRecordButton(Context context) {
        super(context);
        init(context);
    }

    /**
     * Every constructor calls this, so the inner views exist before any setter runs; the label
     * stays hidden until recording starts.
     */
    void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.liveu_custom_record_layout, this);
        button = findViewById(R.id.record_image);
        chronometer = findViewById(R.id.chronometer);
        chronometer.setVisibility(GONE);
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
        setEnabled(true);
        button.setEnabled(true);
        setSelected(recording);
        if (recording) {
            // A start time already given through setRecordingStartTime is kept, so the label
            // counts on from it instead of restarting at 00:00.
            if (recordingStartTime == 0)
                recordingStartTime = SystemClock.uptimeMillis();
            post(updateTime);
            chronometer.setVisibility(VISIBLE);
        } else {
            chronometer.setVisibility(GONE);
            recordingStartTime = 0;
            removeCallbacks(updateTime);
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public long getRecordingStartTime() {
        return recordingStartTime;
    }

    public void setRecordingStartTime(long recordingStartTime) {
        this.recordingStartTime = recordingStartTime;
    }

    /**
     * Keeps the selected look while disabling taps and stopping the timer; clearing the start time
     * makes the next setRecording(true) count from zero.
     */
    public void setPending() {
        setSelected(true);
        setEnabled(false);
        removeCallbacks(updateTime);
        chronometer.setVisibility(GONE);
        recordingStartTime = 0;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        button.setEnabled(enabled);
        setClickable(enabled);
        updateImageResource();
    }

    private void updateImageResource() {
    }


    /**
     * Only the inner image is marked; the frame's own selected state is left unchanged.
     */
    @Override
    public void setSelected(boolean selected) {
        button.setSelected(selected);
    }

    /**
     * Worked example: 3,725,000 ms elapsed gives 3725 s, so hours 1, minutes 3725 % 3600 / 60 = 2
     * and seconds 5, shown as 01:02:05 at text size 12; under an hour the label shows mm:ss at
     * size 16.
     */
    Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            final long start = recordingStartTime;
            long millis = SystemClock.uptimeMillis() - start;
            int seconds = (int) (millis / 1000);
            int minutes = seconds % 3600 / 60;
            int hours = seconds / 3600;
            seconds = seconds % 60;

            String text;
            if (hours > 0) {
                text = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                chronometer.setTextSize(12);
            } else {
                text = String.format("%02d:%02d", minutes, seconds);
                chronometer.setTextSize(16);
            }
            chronometer.setText(text);
            // Reposting keeps the label ticking once a second until removeCallbacks stops it.
            postDelayed(updateTime, 1000);
        }
    };
}
