/*
 * The record button toggles a MediaRecorder, and a non-null mRecorder is what marks a recording in
 * progress. startRecord notes the host's playhead and the clock time, then starts playback.
 * stopRecord stops the recorder, takes the length from the clock and pauses playback. onSubmit
 * stops any running recording, then turns the file into a Music clip placed at the noted playhead
 * and adds it through the host's param handler. The host activity must implement
 * VideoHandlerListener.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alvaza.Music;
import com.pelvovik.R;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;

import java.io.IOException;

/**
 * Records a voice-over from the microphone at the playhead. Submitting adds the recording to the
 * project's audio list (mode 34) as an undo step and saves it to the draft.
 */
public class AudioFragment extends Fragment {

    public interface OnAudioListener {
        void newRecordAdded();

        void onStartRecord();

        void onStopRecord(boolean complete);

        void onSubmitRecord();
    }

    private OnAudioListener mAudioListener;
    private VideoHandlerListener mListener;
    private MediaRecorder mRecorder;
    /**
     * Path of a finished recording not yet submitted; it is null after a failed start, a failed
     * stop or a submit, and then onSubmit adds nothing.
     */
    private String mPath;
    /**
     * Playhead in milliseconds when recording began; it is stored as SoundInfo bounds and passed
     * through Utils.ms2s.
     */
    private int mStart;
    private long mStartedAt;
    /**
     * Recording length in milliseconds, measured by the wall clock rather than read from the file.
     */
    private int mLength;
    private TextView mBtnRecord;

    public static AudioFragment newInstance() {
        return new AudioFragment();
    }

    public void setOnAudioListener(OnAudioListener listener) {
        mAudioListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the activity does not implement VideoHandlerListener.
        mListener = (VideoHandlerListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_record, container, false);
        mBtnRecord = view.findViewById(R.id.btn_record);
        mBtnRecord.setOnClickListener(v -> {
            if (mRecorder == null) {
                startRecord();
            } else {
                stopRecord();
            }
        });
        view.findViewById(R.id.btn_record_submit).setOnClickListener(v -> onSubmit());
        return view;
    }

    private void startRecord() {
        // Each start makes a new temp file, replacing the path of an earlier recording that was
        // never submitted.
        mPath = PathUtils.getTempFileNameForSdcard("Record", "m4a");
        mStart = mListener.getCurrentPosition();
        mRecorder = new MediaRecorder();
        // MediaRecorder needs its source, then its format, then its encoder and output file, then
        // prepare before start; any other order throws IllegalStateException.
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mPath);
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            mRecorder.release();
            mRecorder = null;
            mPath = null;
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The clock starts only after start succeeds, so a failed start never produces a length.
        mStartedAt = System.currentTimeMillis();
        mListener.onVideoStart();
        mBtnRecord.setText(R.string.audio_record_stop);
        if (mAudioListener != null) {
            mAudioListener.onStartRecord();
        }
    }

    private void stopRecord() {
        boolean complete = true;
        try {
            // stop throws a RuntimeException when no valid data was recorded, such as a stop right
            // after start; the file is then unusable, so its path is dropped.
            mRecorder.stop();
        } catch (RuntimeException e) {
            complete = false;
            mPath = null;
        }
        mRecorder.release();
        mRecorder = null;
        // Example: started at clock 10000 and stopped at 13500 gives an mLength of 3500.
        mLength = (int) (System.currentTimeMillis() - mStartedAt);
        mListener.onVideoPause();
        mBtnRecord.setText(R.string.audio_record);
        if (mAudioListener != null) {
            mAudioListener.onStopRecord(complete);
        }
    }

    private void onSubmit() {
        if (mRecorder != null) {
            stopRecord();
        }
        if (mPath != null) {
            Music music = new Music(mPath);
            // The clip's own range is 0 to mLength and its timeline range is mStart to mStart +
            // mLength, both passed through ms2s; for example, mStart 2000 and mLength 3500 give
            // 2000 to 5500 before conversion.
            music.setTimeRange(0, Utils.ms2s(mLength));
            music.setTimelineRange(Utils.ms2s(mStart), Utils.ms2s(mStart + mLength));
            // SoundInfo keeps the millisecond bounds unconverted, and its mode is the same 34
            // passed to onSaveStep.
            mListener.getParamHandler().getAudios().add(new SoundInfo(music, 34, mStart, mStart + mLength));
            mListener.getParamHandler().onSaveStep(getString(R.string.audio_record), 34);
            // Cleared so that a second submit without a new recording adds nothing.
            mPath = null;
            if (mAudioListener != null) {
                mAudioListener.newRecordAdded();
            }
        }
        // Fires even when nothing was added.
        if (mAudioListener != null) {
            mAudioListener.onSubmitRecord();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the microphone if the view goes away while recording.
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }
}
