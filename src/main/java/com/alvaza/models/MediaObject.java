/*
 * Models one media clip on an editing timeline. The constructor probes a file to decide between
 * image and video and reads its size, length and audio flag; the object then keeps trim, timeline
 * placement, speed, audio mix and effect settings. Images get a fixed three-second intrinsic
 * length, and videos take theirs from metadata. The core scalar state travels through Parcel, and
 * copy() reuses that path before copying by hand the extra fields the parcel does not carry.
 * getDuration combines trim and speed into the output length that Scene uses for its own duration.
 */
package com.alvaza.models;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.doodle.Doodle;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.models.internal.MediaInternal;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class MediaObject extends Pip implements Parcelable {
    /**
     * Seconds an image lasts; the constructor uses it as both the intrinsic length and the default
     * trim end.
     */
    static final float IMAGE_DURATION = 3f;

    private String mediaPath;
    private MediaType mediaType;
    private int width;
    private int height;
    private float intrinsicDuration;
    private boolean hasAudio;
    private float trimStart;
    private float trimEnd;
    private float timelineFrom;
    private float timelineTo;
    private float speed = 1f;
    private boolean speedHoldPitch;
    private int mixFactor = 100;
    private boolean audioMute;
    private boolean independentMixFactor;
    private boolean forceSWDecoder;
    private boolean blendEnabled;
    /**
     * Two slots stored at index slot-1, so slot 1 is index 0 and slot 2 is index 1, as
     * setAnimation_2 writes them.
     */
    private final int[] animationIds = new int[2];
    private final float[] animationDurations = new float[2];
    private List<EffectInfo> effectInfos;
    private MaskObject maskObject;
    private Doodle doodle;
    private MGroup childGroup;
    private ImageObject bindedImageObject;
    /**
     * Created once per object and never replaced; Scene.addMedia calls setScene on it.
     */
    private final MediaInternal internal = new MediaInternal();

    public MediaObject(String path) throws InvalidArgumentException {
        // Rejects a null path and anything that is not an existing regular file, such as a
        // directory.
        if (path == null || !new File(path).isFile()) {
            throw new InvalidArgumentException("Media file not found: " + path);
        }
        mediaPath = path;
        // Guessed from the file name only; null means unknown, which lets both the image probe and
        // the video probe run.
        String mime = URLConnection.guessContentTypeFromName(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, so outWidth and outHeight are filled without allocating pixels.
        options.inJustDecodeBounds = true;
        // A known non-image type skips decoding, so outWidth stays 0 and the image branch below is
        // not taken.
        if (mime == null || mime.startsWith("image/")) {
            BitmapFactory.decodeFile(path, options);
        }
        // Image only when both sides are positive. Examples: photo.jpg guesses image/jpeg, decodes
        // and becomes an image; clip.mp4 guesses video/mp4, skips decoding and is probed as a
        // known video; a name with no guessed type tries decoding first and, if that fails, is
        // probed as a video that must prove itself.
        if (options.outWidth > 0 && options.outHeight > 0) {
            mediaType = MediaType.MEDIA_IMAGE_TYPE;
            width = options.outWidth;
            height = options.outHeight;
            intrinsicDuration = IMAGE_DURATION;
        } else if (mime == null || mime.startsWith("video/")) {
            mediaType = MediaType.MEDIA_VIDEO_TYPE;
            // knownVideo is true only when the name gave a video/ type.
            readVideo(path, mime != null);
        } else {
            // Reached for named types that are neither image nor video, such as text/plain, and
            // for image types that failed to decode.
            throw new InvalidArgumentException("Unsupported media: " + path);
        }
        // The untrimmed range ends at the full length; trimStart keeps its default of 0.
        trimEnd = intrinsicDuration;
    }

    /**
     * Fills width, height, intrinsicDuration and hasAudio from container metadata; missing or
     * non-numeric values become 0.
     */
    private void readVideo(String path, boolean knownVideo) throws InvalidArgumentException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String video = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
            // A file with no guessed type is rejected when it has no video track flag; a
            // name-typed video is accepted without the flag.
            if (video == null && !knownVideo) {
                throw new InvalidArgumentException("Unsupported media: " + path);
            }
            width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // Metadata gives milliseconds: 12345 becomes 12.345 seconds.
            intrinsicDuration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000f;
            // Any non-null value counts as having audio.
            hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) != null;
        } catch (RuntimeException e) {
            if (!knownVideo) {
                throw new InvalidArgumentException("Unsupported media: " + path);
            }
        } finally {
            // Release is always attempted, and its own failures are dropped so they cannot replace
            // the probe's outcome.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Null or unparsable text maps to 0: "1920" gives 1920, while "abc" and "1920.0" give 0.
     */
    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A media without a file, such as the live camera.
     */
    protected MediaObject() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them; moving one shifts every
     * later value.
     */
    protected MediaObject(Parcel in) {
        mediaPath = in.readString();
        int type = in.readInt();
        // -1 restores a null type; any other value is an ordinal, so MediaType's constant order
        // must stay fixed for parceled data to read back.
        mediaType = type < 0 ? null : MediaType.values()[type];
        width = in.readInt();
        height = in.readInt();
        intrinsicDuration = in.readFloat();
        hasAudio = in.readByte() != 0;
        trimStart = in.readFloat();
        trimEnd = in.readFloat();
        timelineFrom = in.readFloat();
        timelineTo = in.readFloat();
        speed = in.readFloat();
        speedHoldPitch = in.readByte() != 0;
        mixFactor = in.readInt();
        audioMute = in.readByte() != 0;
        blendEnabled = in.readByte() != 0;
        // Reads into the existing two-element arrays, which match the lengths written, as
        // readIntArray and readFloatArray require.
        in.readIntArray(animationIds);
        in.readFloatArray(animationDurations);
    }

    /**
     * Writes only scalar state and the animation arrays; effects, mask, doodle, filters, tag,
     * fades, music filter and pitch, independentMixFactor, forceSWDecoder and bindings are left
     * out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaPath);
        dest.writeInt(mediaType == null ? -1 : mediaType.ordinal());
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeFloat(intrinsicDuration);
        dest.writeByte((byte) (hasAudio ? 1 : 0));
        dest.writeFloat(trimStart);
        dest.writeFloat(trimEnd);
        dest.writeFloat(timelineFrom);
        dest.writeFloat(timelineTo);
        dest.writeFloat(speed);
        dest.writeByte((byte) (speedHoldPitch ? 1 : 0));
        dest.writeInt(mixFactor);
        dest.writeByte((byte) (audioMute ? 1 : 0));
        dest.writeByte((byte) (blendEnabled ? 1 : 0));
        dest.writeIntArray(animationIds);
        dest.writeFloatArray(animationDurations);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds through the protected Parcel constructor; Scene's readTypedList uses it for each
     * media.
     */
    public static final Creator<MediaObject> CREATOR = new Creator<MediaObject>() {
        @Override
        public MediaObject createFromParcel(Parcel in) {
            return new MediaObject(in);
        }

        @Override
        public MediaObject[] newArray(int size) {
            return new MediaObject[size];
        }
    };

    /**
     * Round-trips the scalar fields through a fresh Parcel, then copies the rest by hand. The
     * effect and filter lists become new lists holding the same elements, while mask and tag are
     * shared references. Doodle, child group, bound image object and independentMixFactor are not
     * carried over, and the internal object is a new one.
     */
    public MediaObject copy() {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            // Rewinds so that the constructor reads from the first written value.
            parcel.setDataPosition(0);
            MediaObject copy = new MediaObject(parcel);
            copy.effectInfos = effectInfos == null ? null : new ArrayList<>(effectInfos);
            copy.maskObject = maskObject;
            copy.filterList = filterList == null ? null : new ArrayList<>(filterList);
            copy.tag = tag;
            copy.audioFadeIn = audioFadeIn;
            copy.audioFadeOut = audioFadeOut;
            copy.musicFilterType = musicFilterType;
            copy.musicPitch = musicPitch;
            copy.forceSWDecoder = forceSWDecoder;
            return copy;
        } finally {
            // Returned to the pool even if reading throws.
            parcel.recycle();
        }
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidthInternal() {
        return width;
    }

    public int getHeightInternal() {
        return height;
    }

    public float getIntrinsicDuration() {
        return intrinsicDuration;
    }

    /**
     * Leaves trimEnd as it is, so a trim based on the old length is kept.
     */
    public void setIntrinsicDuration(float intrinsicDuration) {
        this.intrinsicDuration = intrinsicDuration;
    }

    /**
     * Same value as getIntrinsicDuration.
     */
    public float getMotionIntrinsicDuration() {
        return intrinsicDuration;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public float getTrimStart() {
        return trimStart;
    }

    public float getTrimEnd() {
        return trimEnd;
    }

    /**
     * Trim points in source seconds, stored as given; getDuration uses the whole length when the
     * end is not above the start.
     */
    public void setTimeRange(float start, float end) {
        trimStart = start;
        trimEnd = end;
    }

    public float getTimelineFrom() {
        return timelineFrom;
    }

    public float getTimelineTo() {
        return timelineTo;
    }

    /**
     * Placement on the output timeline, separate from the trim; refreshMask copies it to the mask
     * caption.
     */
    public void setTimelineRange(float from, float to) {
        timelineFrom = from;
        timelineTo = to;
    }

    /**
     * Seconds on the output: the trimmed length (the whole media when untrimmed) over the speed.
     */
    public float getDuration() {
        // Example: a trim of 2 to 8 at speed 2 gives 3 seconds; a trim of 0 to 0 on a 10-second
        // clip uses all 10; a speed of 0 or below counts as 1.
        float length = trimEnd > trimStart ? trimEnd - trimStart : intrinsicDuration;
        return length / (speed > 0 ? speed : 1f);
    }

    public float getSpeed() {
        return speed;
    }

    public boolean getSpeedHoldPitch() {
        return speedHoldPitch;
    }

    /**
     * Always null here, so callers must handle null.
     */
    public List<PointF> getSpeedCurvePoints() {
        return null;
    }

    public int getMixFactor() {
        return mixFactor;
    }

    public void setMixFactor(int mixFactor) {
        this.mixFactor = mixFactor;
    }

    /**
     * Always null here, so callers must handle null.
     */
    public List<PointF> getMixFactorPoints() {
        return null;
    }

    public boolean isAudioMute() {
        return audioMute;
    }

    public boolean isIndependentMixFactor() {
        return independentMixFactor;
    }

    public boolean isForceSWDecoder() {
        return forceSWDecoder;
    }

    public List<EffectInfo> getEffectInfos() {
        return effectInfos;
    }

    public void setEffectInfos(List<EffectInfo> effectInfos) {
        this.effectInfos = effectInfos;
    }

    public MaskObject getMaskObject() {
        return maskObject;
    }

    /**
     * Does nothing without a mask or its caption; call it after setTimelineRange so the caption
     * follows the new placement.
     */
    public void refreshMask() {
        if (maskObject != null && maskObject.getCaption() != null) {
            maskObject.getCaption().setTimeline(timelineFrom, timelineTo);
        }
    }

    public Doodle getDoodle() {
        return doodle;
    }

    public MediaInternal getInternalObj() {
        return internal;
    }

    public void setChildGroup(MGroup childGroup) {
        this.childGroup = childGroup;
    }

    public ImageObject getBindedImageObject() {
        return bindedImageObject;
    }

    /**
     * Drops only the reference.
     */
    public void cleanBindImageObjectInternal() {
        bindedImageObject = null;
    }
    private Object tag;
    private float audioFadeIn;
    private float audioFadeOut;
    private List<VisualFilterConfig> filterList;
    private MusicFilterType musicFilterType = MusicFilterType.MUSIC_FILTER_NORMAL;
    private float musicPitch;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public float getAudioFadeIn() {
        return audioFadeIn;
    }

    public void setAudioFadeIn(float seconds) {
        audioFadeIn = seconds;
    }

    public float getAudioFadeOut() {
        return audioFadeOut;
    }

    public void setAudioFadeOut(float seconds) {
        audioFadeOut = seconds;
    }

    public List<VisualFilterConfig> getFilterList() {
        return filterList;
    }

    /**
     * Stores a copy, so later changes to the caller's list do not show here; a null list throws,
     * and an empty one leaves an empty filter list.
     */
    public void changeFilterList(List<VisualFilterConfig> configs) throws InvalidArgumentException {
        if (configs == null) {
            throw new InvalidArgumentException("filter list is null");
        }
        filterList = new ArrayList<>(configs);
    }

    public MusicFilterType getMusicFilterType() {
        return musicFilterType;
    }

    public void setMusicFilterType(MusicFilterType type) {
        musicFilterType = type;
    }

    /**
     * Also sets the pitch, which the one-argument form leaves unchanged.
     */
    public void setMusicFilterType(MusicFilterType type, float pitch) {
        musicFilterType = type;
        musicPitch = pitch;
    }

    /**
     * Sets the animation of slot 1 (in) or 2 (out) and its length in seconds; id 0 clears the slot.
     */
    public void setAnimation_2(short slot, int animId, float duration) {
        // The slot must be 1 or 2; 0 or 3 indexes outside the two-element arrays and throws
        // ArrayIndexOutOfBoundsException.
        animationIds[slot - 1] = animId;
        // Example: slot 2, id 0 and duration 1.5 store id 0 and length 0 at index 1.
        animationDurations[slot - 1] = animId == 0 ? 0 : duration;
    }

    public void setBlendEnabled(boolean enabled) {
        blendEnabled = enabled;
    }

    /**
     * Delegates to the MediaInternal instance, passing this object.
     */
    public void refresh() {
        internal.refresh(this);
    }
}
