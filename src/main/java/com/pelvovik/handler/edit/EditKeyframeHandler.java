package com.pelvovik.handler.edit;

import com.alvaza.Music;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.utils.Utils;

import java.util.List;

/**
 * Volume keyframes of a music track: a point (seconds from the track start, mix factor) at the
 * playhead, kept sorted by time.
 */
public class EditKeyframeHandler {

    private final VideoHandlerListener mListener;

    public EditKeyframeHandler(VideoHandlerListener listener) {
        mListener = listener;
    }

    public void addKeyframeMusic(SoundInfo soundInfo, boolean save) {
        float time = Utils.ms2s(mListener.getCurrentPosition() - soundInfo.getStart());
        List<Music.MixFactorPoint> points = soundInfo.getMixFactorPoints();
        int index = 0;
        while (index < points.size() && points.get(index).time < time) {
            index++;
        }
        if (index < points.size() && points.get(index).time == time) {
            points.remove(index);
        }
        points.add(index, new Music.MixFactorPoint(time, soundInfo.getMixFactor()));
        if (save) {
            mListener.getParamHandler().onSaveDraft(soundInfo.getMode());
        }
    }
}
