/*
 * Stand-in for the video engine's native audio mixer and beat detector; it finds no beats (outside code that is not available).
 */
package com.alvaza;

import com.alvaza.internal.editor.modal.AudioObject;

import java.util.ArrayList;
import java.util.List;

public class VirtualAudio {

    public interface CadenceTimeCallback {
        void onGetCadenceTime(List<Float> times);
    }

    public static void addMusicTo(Music music, boolean holdPitch, List<AudioObject> originalAudios,
                                  List<AudioObject> musicVisuals, List<Music> musicList, String tag) {
        AudioObject audio = new AudioObject(music.getPath());
        music.bindAudioObject(audio);
        musicVisuals.add(audio);
        musicList.add(music);
    }

    public static void computeCadenceTime(List<Music> musicList, float minDuration, CadenceTimeCallback callback) {
        if (callback != null) {
            callback.onGetCadenceTime(new ArrayList<Float>());
        }
    }
}
