/*
 * Groups media objects with an optional transition and a permutation mode, and can travel through
 * Parcel or be deep-copied. Adding a media registers this scene on the media's internal object
 * before appending it. The scene's length is its longest media, not the sum of all of them.
 */
package com.alvaza.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.internal.AeFragmentItem;
import com.alvaza.models.internal.ExtScene;

import java.util.ArrayList;
import java.util.List;

public class Scene implements Parcelable {
    /**
     * Live list returned by getAllMedia; adding through it skips the setScene registration that
     * addMedia performs.
     */
    private final List<MediaObject> medias = new ArrayList<>();
    private Transition transition;
    private PermutationMode permutationMode = PermutationMode.LINEAR_MODE;
    private final ExtScene extScene = new ExtScene();

    public Scene() {
    }

    /**
     * Reads in write order: the media list, the mode ordinal, then a presence byte and, when it is
     * 1, the type ordinal, duration and filter id.
     */
    protected Scene(Parcel in) {
        in.readTypedList(medias, MediaObject.CREATOR);
        permutationMode = PermutationMode.values()[in.readInt()];
        if (in.readByte() != 0) {
            // Java evaluates the arguments left to right, which matches the write order of type,
            // duration and filter id.
            transition = new Transition(TransitionType.values()[in.readInt()], in.readFloat(), in.readInt());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(medias);
        dest.writeInt(permutationMode.ordinal());
        // The flag byte lets a null transition read back as null.
        dest.writeByte((byte) (transition != null ? 1 : 0));
        if (transition != null) {
            dest.writeInt(transition.getType().ordinal());
            dest.writeFloat(transition.getDuration());
            dest.writeInt(transition.getFilterId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Scene> CREATOR = new Creator<Scene>() {
        @Override
        public Scene createFromParcel(Parcel in) {
            return new Scene(in);
        }

        @Override
        public Scene[] newArray(int size) {
            return new Scene[size];
        }
    };

    /**
     * Throws from MediaObject's probe when the file is missing or is not a supported image or
     * video; on success the new media is already added.
     */
    public MediaObject addMedia(String path) throws InvalidArgumentException {
        MediaObject media = new MediaObject(path);
        addMedia(media);
        return media;
    }

    public Scene addMedia(MediaObject media) {
        // A null media is ignored, and the scene is still returned for chaining.
        if (media != null) {
            media.getInternalObj().setScene(this);
            medias.add(media);
        }
        return this;
    }

    public List<MediaObject> getAllMedia() {
        return medias;
    }

    /**
     * Seconds: the longest media of the scene.
     */
    public float getDuration() {
        // Example: media of 4 and 6.5 seconds give 6.5; an empty scene gives 0.
        float duration = 0;
        for (MediaObject media : medias) {
            duration = Math.max(duration, media.getDuration());
        }
        return duration;
    }

    public Transition getTransition() {
        return transition;
    }

    public void setTransition(Transition transition) {
        this.transition = transition;
    }

    public PermutationMode getPermutationMode() {
        return permutationMode;
    }

    public ExtScene getExtScene() {
        return extScene;
    }

    /**
     * Always null here.
     */
    public List<AeFragmentItem> getAllAEFragmentList() {
        return null;
    }

    /**
     * Each media is copied with MediaObject.copy and registered through addMedia; the transition
     * object is shared, since Transition has no setters, and the copy gets its own new ExtScene.
     */
    public Scene copy() {
        Scene copy = new Scene();
        for (MediaObject media : medias) {
            copy.addMedia(media.copy());
        }
        copy.transition = transition;
        copy.permutationMode = permutationMode;
        return copy;
    }
}
