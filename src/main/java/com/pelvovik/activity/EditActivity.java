/*
 * Runs the video editing screen. It takes clips, aspect ratio and bulletin fields from the
 * launching intent or a saved draft. It builds a VirtualVideo from the clip list plus the music,
 * effect, mask and sticker lists held by EditDataHandler, and binds it to the preview view. Menu
 * buttons swap a single tool fragment into the tool container; the fragments call back through the
 * listener interfaces implemented here to change those shared lists, and most such edits end in
 * reload, which rebuilds the whole video and resizes the timeline. Bulletin fields travel through
 * static Constant fields that are set on entry and read again after export.
 */
package com.pelvovik.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.Music;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.exception.InvalidStateException;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.Transition;
import com.alvaza.models.VideoConfig;
import com.alvaza.models.Watermark;
import com.pelvovik.R;
import com.pelvovik.fragment.edit.AstonBandAnimationFragment;
import com.pelvovik.adapter.AudioViolationAdapter;
import com.pelvovik.adapter.VideoViolationAdapter;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.fragment.edit.FreezeFragment;
import com.pelvovik.fragment.edit.KadianFragment;
import com.pelvovik.fragment.edit.OSDFragment;
import com.pelvovik.fragment.edit.ToningFragment;
import com.pelvovik.fragment.edit.VoiceChangerFragment;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.handler.edit.EditDragHandler;
import com.pelvovik.inno.astonband.AstonBandFragment;
import com.pelvovik.inno.chromakey.ChromaKeyFragment;
import com.pelvovik.inno.locationbug.IconListener;
import com.pelvovik.inno.locationbug.LocationBugNewFragment;
import com.pelvovik.inno.logo.LogoFragment;
import com.pelvovik.inno.slug.SlugFragment;
import com.pelvovik.inno.slug.sluglist.SlugBubbleFragment;
import com.pelvovik.inno.trim.TrimFragment;
import com.pelvovik.inno.videoeffect.VideoEffectFragment;
import com.pelvovik.inno.voice.AudioEffectsFragment;
import com.pelvovik.inno.voice.VolumeCallBack;
import com.pelvovik.inno.zoom.ZoomDetails;
import com.pelvovik.inno.zoom.ZoomFragment;
import com.pelvovik.listener.OnEditMenuListener;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.VideoPIPHandlerListener;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.model.AudioMusicInfo;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.MOInfo;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.ViolationModel;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.network.Constant;
import com.pelvovik.ui.DragBorderLineView;
import com.pelvovik.ui.edit.EditDragMediaView;
import com.pelvovik.ui.edit.ThumbHorizontalScrollView;
import com.pelvovik.ui.edit.TimelineView;
import com.pelvovik.ui.edit.ViolationProgressBarView;
import com.pelvovik.utils.BitmapUtils;
import com.pelvovik.utils.EditValueUtils;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * One instance is the callback target for every tool fragment, the draft manager and the music
 * picker, so edits from all of them reach the same lists and the same reload.
 */
public class EditActivity extends AppCompatActivity implements VideoHandlerListener,
        OnEditMenuListener, DraftManager.OnDraftListener, LogoFragment.LogoItemClickListener,
        ZoomFragment.ZoomItemClickListener, VideoEffectFragment.VideoEffectListener, TrimFragment.OnClickListener,
        ChromaKeyFragment.ChromakeyClickListener, SlugBubbleFragment.BubbleListener, IconListener, VolumeCallBack,
        AudioEffectsFragment.AudioItemClickListener {

    /**
     * LEFT_TRIM and RIGHT_TRIM shorten a clip or music line in place; the two split values both
     * fall to the default branch in onSplit and onSplitMusic, which cuts the item into two pieces
     * at the playhead.
     */
    public enum TrimType {
        LEFT_TRIM, RIGHT_TRIM, SPLIT_AT_PLAYHEAD, SPLIT_WITH_FREEZE
    }

    /**
     * onViolationDecision writes the name of Accept or Rejected, not the ordinal, into a
     * violation's status.
     */
    public enum ViolationStatus {
        Accept, Rejected, Pending
    }

    /**
     * Intent extra keys written by selectMediaWithParam; onCreate reads back the ones it needs.
     */
    public static final String PARAM_SCENES = "param_scenes";
    public static final String PARAM_IS_ALBUM = "param_is_album";
    public static final String PARAM_ASPECT = "aspect_ratio";
    public static final String PARAM_BULLETIN = "bulletinModel";
    public static final String PARAM_FRESH_STORY = "isFreshStory";
    public static final String PARAM_POST_ID = "postID";
    public static final String PARAM_CHAT_COUNT = "chatCount";
    public static final String PARAM_EDITING = "isEditing";
    public static final String PARAM_TIME = "time";
    public static final String PARAM_VIOLATION = "violationModel";
    public static final String PARAM_TOKEN = "accessToken";
    public static final String PARAM_BASE_URL = "baseUrl";
    public static final String PARAM_ROLE = "role";
    public static final String PARAM_PROJECT_NAME = "projectName";
    public static final String PARAM_DB_ID = "db_id";
    public static final String PARAM_REVIEWED = "isReviewed";
    /**
     * Request code for the export settings screen; onActivityResult ignores results for any other
     * code.
     */
    private static final int REQUEST_EXPORT_SETTINGS = 100;

    /**
     * Static, so these flags outlive one editor instance, and onDestroy resets them.
     * isTrimMusicSelected decides whether the trim tool's callback edits the music line or the
     * current clip.
     */
    public static boolean isTrimMusicSelected = false;
    public static boolean isTrimOverlaySelected = false;
    /**
     * Static handle to the toning tool, replaced each time onNewAdjust opens it.
     */
    public static ToningFragment mToningFragment = null;

    /**
     * Starts the editor for a result and packs every argument under the PARAM_ keys. A null
     * bulletin id or post id is stored as -1, the same default onCreate uses when the extra is
     * missing, so the editor cannot tell the two cases apart. The clips are copied into an
     * ArrayList because putParcelableArrayListExtra needs that type.
     */
    public static void selectMediaWithParam(Activity context, boolean isAlbum, List<Scene> scenes, int requestCode,
                                            String aspect, Integer bulletinModel, boolean isFreshStory, Integer postID,
                                            int chatCount, boolean isEditing, String time, ViolationModel violationModel,
                                            String accessToken, String baseUrl, String role, String projectName,
                                            int dbId, boolean isReviewed) {
        Intent intent = new Intent(context, EditActivity.class);
        intent.putParcelableArrayListExtra(PARAM_SCENES, new ArrayList<>(scenes));
        intent.putExtra(PARAM_IS_ALBUM, isAlbum);
        intent.putExtra(PARAM_ASPECT, aspect);
        intent.putExtra(PARAM_BULLETIN, bulletinModel == null ? -1 : bulletinModel);
        intent.putExtra(PARAM_FRESH_STORY, isFreshStory);
        intent.putExtra(PARAM_POST_ID, postID == null ? -1 : postID);
        intent.putExtra(PARAM_CHAT_COUNT, chatCount);
        intent.putExtra(PARAM_EDITING, isEditing);
        intent.putExtra(PARAM_TIME, time);
        intent.putExtra(PARAM_VIOLATION, violationModel);
        intent.putExtra(PARAM_TOKEN, accessToken);
        intent.putExtra(PARAM_BASE_URL, baseUrl);
        intent.putExtra(PARAM_ROLE, role);
        intent.putExtra(PARAM_PROJECT_NAME, projectName);
        intent.putExtra(PARAM_DB_ID, dbId);
        intent.putExtra(PARAM_REVIEWED, isReviewed);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The clips of the main track, in playback order. getCurrentIndex and getIndexTime add up clip
     * durations in this order to map the playhead to a clip. Final, so the list handed out by
     * getSceneList and getScene stays the same object.
     */
    private final ArrayList<Scene> mSceneList = new ArrayList<>();
    /**
     * Tool fragments register here to receive every scroll position, in milliseconds.
     */
    private final ArrayList<PreviewPositionListener> mPositionListeners = new ArrayList<>();
    /**
     * The video from the last successful build. It stays null until a build succeeds, and while it
     * is null getDuration reports 0.
     */
    private VirtualVideo mVirtualVideo;
    private VirtualVideoView mEditor;
    private EditDataHandler mParamHandler;
    private EditDragHandler mDragHandler;
    private ThumbHorizontalScrollView mScrollView;
    private TimelineView mTimelineView;
    private TextView mTvTime;
    private ViolationModel mViolationModel;
    private String mAspect;
    /**
     * Starts at 0 and is set to 1 when the volume tool opens; fragments read it through
     * getSelectedMode.
     */
    private int mSelectedMode = 0;
    /**
     * Holds the last position reported through onSelectData.
     */
    private int mSelectedDataId = -1;
    /**
     * Becomes true after the first successful build and then stays true.
     */
    private boolean mIsBind = false;
    private boolean mMute = false;
    /**
     * The one tool fragment now in the tool container, or null. Only showTool and hideTool set it;
     * onBackPressed, onSure, onKadian, onFileSelected and replaceLogo branch on its type.
     */
    private Fragment mToolFragment;
    /**
     * The freeze effect added by an undo/redo call, kept so that the next onFreeze call removes it
     * from the effect list. Effects added with isUndoRedo false are not tracked and stay in the
     * list.
     */
    private EffectInfo mFreezePreview;
    private ZoomDetails mZoomDetails = new ZoomDetails();
    /**
     * The zoom tool reads and writes the start and end flags and the keyframe count through the
     * ZoomItemClickListener callbacks; the activity only stores them.
     */
    private boolean mZoomStart = false;
    private boolean mZoomEnd = false;
    private int mZoomDeltaCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        Intent intent = getIntent();
        // Clips from the caller come first, and openDraft appends a draft's clips after them.
        ArrayList<Scene> scenes = intent.getParcelableArrayListExtra(PARAM_SCENES);
        if (scenes != null) {
            mSceneList.addAll(scenes);
        }
        mAspect = intent.getStringExtra(PARAM_ASPECT);
        mViolationModel = (ViolationModel) intent.getSerializableExtra(PARAM_VIOLATION);
        // String.valueOf turns a missing project name into the text "null" instead of a null
        // field.
        Constant.PROJECT_NAME = String.valueOf(intent.getStringExtra(PARAM_PROJECT_NAME));
        // The ids are stored as decimal text, -1 or 0 when missing; onExported parses them back
        // with Integer.parseInt, so they must stay numeric text.
        Constant.BULLETIN_ID = String.valueOf(intent.getIntExtra(PARAM_BULLETIN, -1));
        Constant.POST_ID = String.valueOf(intent.getIntExtra(PARAM_POST_ID, -1));
        Constant.BULLETIN_CREATE_TIME = intent.getStringExtra(PARAM_TIME);
        // A missing flag counts as a fresh story but not as an edit.
        Constant.IS_FRESH_STORY = String.valueOf(intent.getBooleanExtra(PARAM_FRESH_STORY, true));
        Constant.IS_EDIT_BULLETIN = String.valueOf(intent.getBooleanExtra(PARAM_EDITING, false));
        Constant.BULLETIN_DB_ID = String.valueOf(intent.getIntExtra(PARAM_DB_ID, 0));

        mEditor = findViewById(R.id.vvp_editor);
        mScrollView = findViewById(R.id.hsv_timeline);
        mTimelineView = findViewById(R.id.timeline_ruler);
        mTvTime = findViewById(R.id.tv_edit_time);
        mParamHandler = new EditDataHandler(this);
        mDragHandler = new EditDragHandler(this);
        // Sets the preview ratio from the intent; openDraft may change it again.
        mEditor.setPreviewAspectRatio(aspectValue(mAspect));
        // Every scroll, by the user or not, reads the scroll view's progress in milliseconds,
        // seeks the preview to that point converted with ms2s, and sends the same millisecond
        // value to each registered listener. The lambda's own arguments are not read; getProgress
        // is used instead.
        mScrollView.setScrollViewListener((progress, seek, isFromUser) -> {
            int position = mScrollView.getProgress();
            mEditor.seekTo(Utils.ms2s(position));
            for (PreviewPositionListener listener : mPositionListeners) {
                listener.onGetPosition(position);
            }
        });
        findViewById(R.id.btn_edit_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_edit_export).setOnClickListener(v -> onExport());
        // Clearing the static flag makes the trim tool act on clips; onAudioTrimButtonSelected
        // sets it so the tool acts on music instead.
        findViewById(R.id.menu_trim).setOnClickListener(v -> {
            isTrimMusicSelected = false;
            onSplit();
        });
        findViewById(R.id.menu_slug).setOnClickListener(v -> onSubtitleTemplate());
        findViewById(R.id.menu_location).setOnClickListener(v -> onText());
        findViewById(R.id.menu_astonband).setOnClickListener(v -> onAstonBandText());
        findViewById(R.id.menu_logo).setOnClickListener(v -> onWatermark());
        findViewById(R.id.menu_anim).setOnClickListener(v -> onAnim());
        findViewById(R.id.menu_freeze).setOnClickListener(v -> onFreeze());
        findViewById(R.id.menu_kadian).setOnClickListener(v -> onKadian());
        findViewById(R.id.menu_effect).setOnClickListener(v -> onNewEffect());
        findViewById(R.id.menu_voice).setOnClickListener(v -> onVoiceChanger());
        findViewById(R.id.menu_volume).setOnClickListener(v -> onVolume());
        findViewById(R.id.menu_zoom).setOnClickListener(v -> onCrop());
        findViewById(R.id.menu_chroma).setOnClickListener(v -> onKeying());
        findViewById(R.id.menu_music).setOnClickListener(v -> onAudio());

        // Registered here and unregistered in onDestroy, so picks from the music library arrive
        // only while this editor exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMusicReceiver, new IntentFilter("item_add"));
        // The singleton is initialised and pointed at this listener before queryOne runs;
        // onDestroy clears the listener.
        DraftManager.getInstance().init(this);
        DraftManager.getInstance().setListener(this);
        // A missing draft_id extra gives -1. Whether queryOne finds a draft decides if openDraft
        // merges a saved project into the state read above.
        ShortVideoInfoImp draft = DraftManager.getInstance().queryOne(intent.getIntExtra("draft_id", -1));
        if (draft != null) {
            openDraft(draft);
        }
        // The first build runs after both the intent data and the draft data are in place;
        // building earlier would leave out the draft's tracks.
        reload();
        // After the first build, the manager receives the draft, or null for a new project.
        DraftManager.getInstance().setShortInfo(draft);
        if (mViolationModel != null) {
            showViolations();
        }
    }

    /**
     * Restores a saved project on top of the intent data. Clips and every EditDataHandler list are
     * appended, not replaced, and the draft's bulletin fields overwrite the Constant values
     * onCreate just set. The aspect ratio is recomputed from the saved preview size: 720 by 1280
     * gives 9:16, 1280 by 720 gives 16:9, and equal sides give 1:1.
     */
    private void openDraft(ShortVideoInfoImp draft) {
        mSceneList.addAll(draft.getSceneList());
        int width = draft.getPreviewWidth();
        int height = draft.getPreviewHeight();
        mAspect = width < height ? "9:16" : width > height ? "16:9" : "1:1";
        mEditor.setPreviewAspectRatio(aspectValue(mAspect));
        for (WordInfoExt info : draft.getWordNewList()) {
            // Words go one at a time through addWordNewInfo with false, while the templates and
            // the other lists are appended in bulk.
            mParamHandler.addWordNewInfo(info, false);
        }
        mParamHandler.getWordTemplateList().addAll(draft.getWordTemplateList());
        mParamHandler.setWatermark(draft.getWatermark());
        mMute = draft.isMute();
        // The mute flag is kept both here and in the handler, so the two agree after a restore.
        mParamHandler.setMute(mMute);
        mParamHandler.getMusicInfoList().addAll(draft.getMusicInfos());
        mParamHandler.getEffectList().addAll(draft.getEffectInfos());
        mParamHandler.getMaskList().addAll(draft.getMOInfos());
        mParamHandler.getStickerInfo().addAll(draft.getStickerList());
        Constant.BULLETIN_ID = draft.getBulletinId();
        Constant.POST_ID = draft.getPostId();
        Constant.BULLETIN_CREATE_TIME = draft.getBulletinCreateTime();
        Constant.BULLETIN_DB_ID = draft.getBullDbId();
        Constant.IS_EDIT_BULLETIN = draft.getIsEditBulletin();
    }

    /**
     * Shows the review panel with one list and one progress bar for each violation kind present; a
     * kind whose model is null keeps its views hidden. Accepting or rejecting an item in either
     * list writes the status name onto that violation and records an undo step through
     * onViolationDecision.
     */
    private void showViolations() {
        findViewById(R.id.edit_violation_panel).setVisibility(View.VISIBLE);
        if (mViolationModel.getAudioViolationModel() != null) {
            // The audio adapter also gets the post id, read again from the intent with the same -1
            // default.
            AudioViolationAdapter adapter = new AudioViolationAdapter(getIntent().getIntExtra(PARAM_POST_ID, -1), this,
                    (violation, accepted, index, fromSwitch) -> {
                        violation.setStatus(onViolationDecision(accepted));
                        // The adapters take Kotlin function types that return Unit, so the lambdas
                        // return Unit.INSTANCE.
                        return Unit.INSTANCE;
                    }, () -> Unit.INSTANCE);
            adapter.addData(mViolationModel.getAudioViolationModel().getViolations(), -1);
            RecyclerView list = findViewById(R.id.rv_audio_violation);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(adapter);
            list.setVisibility(View.VISIBLE);
            ViolationProgressBarView bar = findViewById(R.id.violation_bar_audio);
            bar.setAudioViolationList(mViolationModel.getAudioViolationModel().getViolations());
            bar.setVisibility(View.VISIBLE);
        }
        if (mViolationModel.getVideoViolationModel() != null) {
            VideoViolationAdapter adapter = new VideoViolationAdapter((violation, accepted, index, fromSwitch) -> {
                violation.setStatus(onViolationDecision(accepted));
                return Unit.INSTANCE;
            });
            adapter.addData(mViolationModel.getVideoViolationModel().getViolations(), -1);
            RecyclerView list = findViewById(R.id.rv_video_violation);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(adapter);
            list.setVisibility(View.VISIBLE);
            ViolationProgressBarView bar = findViewById(R.id.violation_bar_video);
            bar.setVideoViolationList(mViolationModel.getVideoViolationModel().getViolations());
            bar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A track picked in the music library (CategoryAdapter's "item_add") goes on the music line at
     * the playhead, with the range chosen on its bar.
     */
    private final BroadcastReceiver mMusicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The picked range keeps its length and is placed at the playhead. Example: a pick
            // from 2000 to 5000 ms with the playhead at 10000 ms gets the timeline span 10000 to
            // 13000 ms, while its source range stays 2000 to 5000 ms, converted with ms2s.
            AudioMusicInfo info = intent.getParcelableExtra("content_string");
            int start = getCurrentPosition();
            int end = start + info.getEnd() - info.getStart();
            Music music = new Music(info.getPath());
            music.setTimeRange(Utils.ms2s(info.getStart()), Utils.ms2s(info.getEnd()));
            music.setTimelineRange(Utils.ms2s(start), Utils.ms2s(end));
            SoundInfo sound = new SoundInfo(music, 32, start, end);
            mParamHandler.getMusicInfoList().add(sound);
            // Any open tool is closed before the rebuild.
            hideTool();
            // If the rebuild fails, the new line is removed again so the list matches the video
            // still shown, and no undo step is saved.
            if (reload()) {
                mParamHandler.onSaveStep(info.getName(), 32);
            } else {
                mParamHandler.getMusicInfoList().remove(sound);
            }
        }
    };

    /**
     * Returns width over height for the three ratios: 9:16 gives 0.5625 and 1:1 gives 1. Any other
     * value, including null, is treated as 16:9, about 1.78.
     */
    private static float aspectValue(String aspect) {
        if ("9:16".equals(aspect)) {
            return 9 / 16f;
        }
        if ("1:1".equals(aspect)) {
            return 1f;
        }
        return 16 / 9f;
    }

    /**
     * Builds a new VirtualVideo from the current state, adding clips in list order, then music,
     * effects, masks and stickers. Captions and the watermark are not added here; export adds
     * them. An InvalidArgumentException from any add call stops the build and goes to the caller.
     */
    private VirtualVideo newVideo() throws InvalidArgumentException {
        VirtualVideo video = new VirtualVideo();
        for (Scene scene : mSceneList) {
            video.addScene(scene);
        }
        for (SoundInfo info : mParamHandler.getMusicInfoList()) {
            video.addMusic(info.getMusic());
        }
        for (EffectInfo info : mParamHandler.getEffectList()) {
            video.addEffect(info);
        }
        for (MOInfo info : mParamHandler.getMaskList()) {
            video.addDewatermark(info.getObject());
        }
        for (CollageInfo info : mParamHandler.getStickerInfo()) {
            video.addPIPMediaObject(info.getMediaObject());
        }
        return video;
    }

    /** A failed build keeps the previous video; false tells the caller to drop what it added. */
    private boolean reload() {
        // The playhead is read from the old video before the rebuild and restored afterwards, so
        // an edit keeps the preview at the same spot.
        float position = mEditor.getCurrentPosition();
        boolean built = false;
        try {
            VirtualVideo video = newVideo();
            video.build(mEditor);
            // The field is replaced only after build succeeds, so after a failure getDuration and
            // the timeline below still describe the previous video.
            mVirtualVideo = video;
            mIsBind = built = true;
        } catch (InvalidArgumentException | InvalidStateException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Runs after success and failure alike, refreshing the time label and timeline from
        // whichever video is current.
        mEditor.seekTo(position);
        // The label shows seconds, for example 12.5 for a 12500 ms video.
        mTvTime.setText(String.valueOf(getDuration() / 1000f));
        // The timeline's length is THUMB_WIDTH pixels for each second of video, rounded up, and
        // the ruler is that length plus one screen width.
        int lineWidth = (int) Math.ceil(EditValueUtils.THUMB_WIDTH * Utils.ms2s(getDuration()));
        mScrollView.setDuration(getDuration());
        mScrollView.setLineWidth(lineWidth);
        mTimelineView.getLayoutParams().width = BitmapUtils.SCREEN_WIDTH + lineWidth;
        mTimelineView.requestLayout();
        return built;
    }

    /**
     * Only one tool is shown at a time: the previous one is removed first. commitNow attaches the
     * new one synchronously, before the container is shown and before callers such as onVolume
     * call into it.
     */
    private void showTool(Fragment fragment, String tag) {
        hideTool();
        mToolFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.edit_tool_container, fragment, tag).commitNow();
        findViewById(R.id.edit_tool_container).setVisibility(View.VISIBLE);
    }

    /**
     * Can be called with no tool open; it then only hides the container.
     */
    private void hideTool() {
        Fragment fragment = mToolFragment;
        mToolFragment = null;
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
        findViewById(R.id.edit_tool_container).setVisibility(View.GONE);
    }

    /**
     * Back first closes an open tool, and a BaseFragment handles its own back step before it
     * closes. Only when no tool is open does Back save the whole draft and leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (mToolFragment instanceof BaseFragment) {
            ((BaseFragment) mToolFragment).onBackPressed();
            hideTool();
            return;
        }
        if (mToolFragment != null) {
            hideTool();
            return;
        }
        DraftManager.getInstance().onSaveDraftAll();
        super.onBackPressed();
    }

    /**
     * Pauses playback and opens the settings screen by class name; the result comes back in
     * onActivityResult. The path sent is the first media of the first clip, or null when there are
     * no clips. The duration is sent in whole seconds by integer division, so 12500 ms is sent as
     * 12.
     */
    private void onExport() {
        onVideoPause();
        Intent intent = new Intent().setClassName(this, "com.valratra.n18file.videoeditor.transcode.TranscodeActivity");
        intent.putExtra("video_url", mSceneList.isEmpty() ? null : mSceneList.get(0).getAllMedia().get(0).getMediaPath());
        intent.putExtra("Edit_Vid_Duration", getDuration() / 1000);
        startActivityForResult(intent, REQUEST_EXPORT_SETTINGS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_EXPORT_SETTINGS) {
            return;
        }
        // A successful result with data starts the export with the three strings the settings
        // screen returns. Result code 3030 forces a full draft save instead, and any other result
        // does nothing.
        if (resultCode == RESULT_OK && data != null) {
            export(data.getStringExtra("Resolution"), data.getStringExtra("frameRate"), data.getStringExtra("Bitrate"));
        } else if (resultCode == 3030) {
            DraftManager.getInstance().onSaveDraftAllCompulsory();
        }
    }

    /**
     * The output size comes from the preview size. Full HD scales it by 3/2 and any other
     * resolution by 2/2, so a 9:16 project, 720 by 1280, exports at 1080 by 1920 in full HD.
     */
    private void export(String resolution, String frameRate, String bitRate) {
        final String path = PathUtils.getTempFileNameForSdcard("Export", "mp4");
        final VideoConfig config = new VideoConfig();
        int scale = "FHD 1080p".equals(resolution) ? 3 : 2;
        config.setVideoSize(getWidth() * scale / 2, getHeight() * scale / 2);
        // Frame rate and bitrate arrive as text; the bitrate is multiplied by 1000, so "4.5"
        // becomes 4500.
        config.setVideoFrameRate(Integer.parseInt(frameRate));
        config.setVideoEncodingBitRate((int) (Float.parseFloat(bitRate) * 1000));
        VirtualVideo exportVideo;
        // Export builds its own video, so the preview's video is not changed; captions and the
        // watermark go only onto this one.
        try {
            exportVideo = newVideo();
        } catch (InvalidArgumentException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        for (WordInfoExt info : mParamHandler.getWordNewList()) {
            exportVideo.addSubTemplate(info.getCaption());
        }
        exportVideo.setWatermark(mParamHandler.getWatermark());
        // Returning true from onExporting lets the export continue. onExportEnd treats a result of
        // 0 or more as success and a negative result as failure, and the failure toast shows the
        // code and the info text.
        exportVideo.export(this, path, config, new ExportListener() {
            @Override
            public void onExportStart() {
            }

            @Override
            public boolean onExporting(int progress, int max) {
                return true;
            }

            @Override
            public void onExportEnd(int result, int extra, String info) {
                if (result >= 0) {
                    onExported(path, config);
                } else {
                    Toast.makeText(EditActivity.this, getString(R.string.export_failed) + " (" + result + ") " + info,
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Publishes the file path, duration and size through Constant, then opens the metadata screen
     * and passes the bulletin fields parsed back from the text stored in onCreate or openDraft. It
     * then sets RESULT_OK and closes the editor.
     */
    private void onExported(String path, VideoConfig config) {
        Constant.VIDEO_FILENAME = path;
        Constant.VIDEO_DURATION = getDuration();
        Constant.VIDEO_WIDTH = config.getVideoWidth();
        Constant.VIDEO_HEIGHT = config.getVideoHeight();
        Intent intent = new Intent();
        intent.setClassName(this, "com.valratra.n18file.hyperlocal.view.BulletinMetadataActivity");
        intent.putExtra("export_path", path);
        // The draft id is -1 when the manager holds no draft.
        intent.putExtra("draft_id", DraftManager.getInstance().getShortVideoInfoImp() == null ? -1
                : DraftManager.getInstance().getShortVideoInfoImp().getId());
        intent.putExtra("bulletinModel", Integer.parseInt(Constant.BULLETIN_ID));
        intent.putExtra("postID", Integer.parseInt(Constant.POST_ID));
        intent.putExtra("time", Constant.BULLETIN_CREATE_TIME);
        intent.putExtra("aspect_ratio", mAspect);
        intent.putExtra("db_id", Integer.parseInt(Constant.BULLETIN_DB_ID));
        intent.putExtra("isEditing", Boolean.parseBoolean(Constant.IS_EDIT_BULLETIN));
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    public ViolationModel getViolationModel() {
        return mViolationModel;
    }

    /**
     * 1 means accepted and any other value rejected. The decision is saved as an undo step named
     * after the status, with step code 0.
     */
    private String onViolationDecision(int accepted) {
        String status = accepted == 1 ? ViolationStatus.Accept.name() : ViolationStatus.Rejected.name();
        mParamHandler.onSaveStep(status, 0);
        return status;
    }

    // VideoListener
    @Override
    public EditDataHandler getParamHandler() {
        return mParamHandler;
    }

    @Override
    public int getCurrentPosition() {
        // The editor reports seconds; this converts to whole milliseconds and truncates, so 3.2567
        // s gives 3256.
        return (int) (mEditor.getCurrentPosition() * 1000);
    }

    @Override
    public int getDuration() {
        // 0 until a video has been built.
        return (int) (mVirtualVideo == null ? 0 : mVirtualVideo.getDuration() * 1000);
    }

    @Override
    public void onVideoPause() {
        // Pauses only while playing, so the call can be made in any state.
        if (mEditor.isPlaying()) {
            mEditor.pause();
        }
    }

    // VideoHandlerListener
    @Override
    public int getSceneNum() {
        return mSceneList.size();
    }

    @Override
    public Scene getCurrentScene() {
        // Null when there are no clips; otherwise the clip under the playhead.
        return mSceneList.isEmpty() ? null : mSceneList.get(getCurrentIndex());
    }

    @Override
    public int getSelectedMode() {
        return mSelectedMode;
    }

    @Override
    public void registerPositionListener(PreviewPositionListener listener) {
        mPositionListeners.add(listener);
    }

    @Override
    public void unregisterPositionListener(PreviewPositionListener listener) {
        mPositionListeners.remove(listener);
    }

    @Override
    public FrameLayout getContainer() {
        return findViewById(R.id.edit_drag_container);
    }

    @Override
    public void onSelectData(int position) {
        mSelectedDataId = position;
    }

    @Override
    public void onChangeEffectFilter() {
        // Redraws the preview from the current video without a rebuild, unlike reload.
        mEditor.refresh();
    }

    @Override
    public void onSure(boolean isFinishing) {
        if (!(mToolFragment instanceof VideoEffectFragment)) {
            hideTool();
        }
        DraftManager.getInstance().onSaveDraftAll();
    }

    @Override
    public void onEffect(EffectInfo effectConfig, String desc, int startTime) {
        mParamHandler.onSaveStep(desc, 0);
    }

    @Override
    public boolean onFreeze(EffectInfo effectConfig, String desc, boolean isUndoRedo) {
        mParamHandler.getEffectList().remove(mFreezePreview);
        mFreezePreview = isUndoRedo ? effectConfig : null;
        if (effectConfig != null) {
            mParamHandler.getEffectList().add(effectConfig);
        }
        mParamHandler.onSaveStep(desc, 6);
        reload();
        return true;
    }

    @Override
    public void onVideoStart() {
        mEditor.start();
    }

    @Override
    public boolean isBind() {
        return mIsBind;
    }

    @Override
    public void onRefresh(boolean isFinishing) {
        reload();
    }

    @Override
    public void onOriginalMixFactor() {
        mEditor.refresh();
    }

    @Override
    public void deleteEmptyText() {
    }

    @Override
    public VirtualVideo getEditorVideo() {
        return mVirtualVideo;
    }

    @Override
    public void onTransition(ArrayList<Transition> list) {
        reload();
    }

    @Override
    public VirtualVideoView getEditor() {
        return mEditor;
    }

    @Override
    public void onSpeed(boolean allSameSpeed, int[] times) {
        reload();
    }

    @Override
    public boolean isCanAdd(int duration) {
        // Any positive duration may be added; zero or a negative duration is refused.
        return duration > 0;
    }

    @Override
    public void addMedia(String path) {
        // Adds a clip with one media at the end, rebuilds and saves the draft with code 1. Any
        // exception in these steps is shown as a toast and not passed on.
        try {
            Scene scene = VirtualVideo.createScene();
            scene.addMedia(path);
            mSceneList.add(scene);
            reload();
            DraftManager.getInstance().onSaveDraft(1);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPreview(int activeType, int startPos, int endPos) {
        // Converts the start from milliseconds to seconds before seeking.
        mEditor.seekTo(startPos / 1000f);
    }

    @Override
    public List<Scene> getSceneList() {
        return mSceneList;
    }

    @Override
    public int getCurrentIndex() {
        // Adds up clip durations in milliseconds and stops at the first clip whose running end is
        // beyond the playhead. The last clip is never tested, so any position at or past the end
        // maps to it, and an empty list gives 0. Example, clips of 3 s and 4 s: at 2000 ms the
        // first test, 2000 < 3000, stops at index 0; at 5000 ms that test fails and the loop ends
        // at index 1.
        int index = 0;
        int position = getCurrentPosition();
        for (int end = 0; index < mSceneList.size() - 1; index++) {
            end += (int) (mSceneList.get(index).getDuration() * 1000);
            if (position < end) {
                break;
            }
        }
        return index;
    }

    @Override
    public boolean isNoPreview() {
        return !mEditor.isPlaying();
    }

    @Override
    public void effectEdited(boolean isEdit, int duration) {
    }

    @Override
    public void freshDataGroup() {
        mTimelineView.invalidate();
    }

    @Override
    public int[] getIndexTime() {
        // Returns the current clip's start and end on the timeline in milliseconds; the start is
        // the sum of the durations of the clips before it. With clips of 3 s and 4 s and the
        // playhead at 5000 ms it gives {3000, 7000}; with no clips it gives {0, 0}.
        int start = 0;
        int index = getCurrentIndex();
        for (int i = 0; i < index; i++) {
            start += (int) (mSceneList.get(i).getDuration() * 1000);
        }
        return new int[]{start, start + (mSceneList.isEmpty() ? 0 : (int) (mSceneList.get(index).getDuration() * 1000))};
    }

    /**
     * Picture-in-picture callbacks, handed to fragments through getPipHandler. Only freeze, split,
     * copy and release act, and each calls the activity's own method.
     */
    private final VideoPIPHandlerListener mPipHandler = new VideoPIPHandlerListener() {
        @Override
        public void setDrag(EditDragMediaView dragView, DragBorderLineView borderLineView, ImageView imageView) {
        }

        @Override
        public void dragPIPMedia(int selectIndex) {
        }

        @Override
        public boolean onDeleteMix() {
            return false;
        }

        @Override
        public boolean onFreeze() {
            EditActivity.this.onFreeze();
            return true;
        }

        @Override
        public void addKeyframe(boolean isClick) {
        }

        @Override
        public void setAngle() {
        }

        @Override
        public void onReset() {
        }

        @Override
        public void onFlipVertical() {
        }

        @Override
        public void onFlipHorizontal() {
        }

        @Override
        public void onProgress(int rate) {
        }

        @Override
        public boolean onSplit(TrimType type) {
            // Reports whether anything changed. A split counts when the clip count grows; left and
            // right trims always report true, since a trim leaves the count unchanged.
            int count = mSceneList.size();
            EditActivity.this.onSplit(type);
            return count != mSceneList.size() || type == TrimType.LEFT_TRIM || type == TrimType.RIGHT_TRIM;
        }

        @Override
        public void release() {
            hideTool();
        }

        @Override
        public boolean onCopy() {
            // True only if a copy was inserted, judged by the clip count.
            int count = mSceneList.size();
            EditActivity.this.onCopy();
            return count != mSceneList.size();
        }

        @Override
        public void hideDragView() {
        }

        @Override
        public void onCutout(MediaObject from) {
        }
    };

    public VideoPIPHandlerListener getPipHandler() {
        return mPipHandler;
    }

    // TrimFragment.OnClickListener
    @Override
    public void onSplit(TrimType type) {
        // When the music flag is set, the edit goes to the music line under the playhead instead
        // of the clip.
        if (isTrimMusicSelected) {
            onSplitMusic(type);
            return;
        }
        Scene scene = getCurrentScene();
        if (scene == null) {
            return;
        }
        MediaObject media = scene.getAllMedia().get(0);
        // The playhead minus the clip's timeline start gives the offset into the clip in seconds,
        // and adding trimStart maps it to a time in the source media. Example: a clip that starts
        // at 3000 ms on the timeline and is trimmed to begin at 10 s, with the playhead at 5000
        // ms, gives at = 12 s.
        float position = getCurrentPosition() / 1000f - getIndexTime()[0] / 1000f;
        float at = media.getTrimStart() + position;
        // A cut at a trim edge or outside the trimmed range would leave an empty piece, so the
        // method returns without saving a step.
        if (at <= media.getTrimStart() || at >= media.getTrimEnd()) {
            return;
        }
        switch (type) {
            case LEFT_TRIM:
                media.setTimeRange(at, media.getTrimEnd());
                break;
            case RIGHT_TRIM:
                media.setTimeRange(media.getTrimStart(), at);
                break;
            // Both split types copy the clip, give the copy the part after the cut, shorten the
            // original to the part before it, and insert the copy right after the original.
            default:
                Scene second = scene.copy();
                second.getAllMedia().get(0).setTimeRange(at, media.getTrimEnd());
                media.setTimeRange(media.getTrimStart(), at);
                mSceneList.add(mSceneList.indexOf(scene) + 1, second);
                break;
        }
        reload();
        // Saves an undo step named after the trim type, with code 1, after the rebuild.
        mParamHandler.onSaveStep(type.name(), 1);
    }

    /** Trims or splits the music line under the playhead, as onSplit does a clip. */
    private void onSplitMusic(TrimType type) {
        // Only the first line whose span strictly contains the playhead is edited, and the method
        // returns after it; if no line contains the playhead, nothing happens.
        List<SoundInfo> lines = mParamHandler.getMusicInfoList();
        int position = getCurrentPosition();
        for (int i = 0; i < lines.size(); i++) {
            SoundInfo info = lines.get(i);
            if (position <= info.getStart() || position >= info.getEnd()) {
                continue;
            }
            Music music = info.getMusic();
            // Maps the playhead into the track's source time. Example: a line placed at 4000 ms
            // with trimStart 1 s and the playhead at 6000 ms gives 1 s plus ms2s(2000).
            float at = music.getTrimStart() + Utils.ms2s(position - info.getStart());
            switch (type) {
                case LEFT_TRIM:
                    music.setTimeRange(at, music.getTrimEnd());
                    info.setTimelineRange(position, info.getEnd());
                    break;
                case RIGHT_TRIM:
                    music.setTimeRange(music.getTrimStart(), at);
                    info.setTimelineRange(info.getStart(), position);
                    break;
                default:
                    // The tail becomes a new Music from the same path. Its SoundInfo copies mode,
                    // mix factor, filter and pitch and is inserted right after the original, so
                    // the lines stay in timeline order; the original is then cut to end at the
                    // playhead.
                    Music rest = new Music(music.getPath());
                    rest.setTimeRange(at, music.getTrimEnd());
                    SoundInfo second = new SoundInfo(rest, info.getMode(), position, info.getEnd());
                    second.setTimelineRange(position, info.getEnd());
                    second.setMixFactor(info.getMixFactor());
                    second.setMusicFilterType(info.getMusicFilterType(), info.getPitch());
                    lines.add(i + 1, second);
                    music.setTimeRange(music.getTrimStart(), at);
                    info.setTimelineRange(info.getStart(), position);
                    break;
            }
            reload();
            mParamHandler.onSaveStep(type.name(), 32);
            return;
        }
    }

    // DraftManager.OnDraftListener
    @Override
    public EditDataHandler getHandler() {
        return mParamHandler;
    }

    @Override
    public List<Scene> getScene() {
        return mSceneList;
    }

    @Override
    public int getWidth() {
        // Width follows from height and ratio and is truncated: 1280 × 0.5625 = 720 for 9:16, and
        // 1280 × 1 for 1:1.
        return (int) (getHeight() * aspectValue(mAspect));
    }

    @Override
    public int getHeight() {
        // 16:9 and a missing ratio use a height of 720; every other ratio uses 1280.
        return "16:9".equals(mAspect) || mAspect == null ? 720 : 1280;
    }

    @Override
    public void onEnd() {
    }

    // OnEditMenuListener
    @Override
    public void onNewFilter() {
        onNewAdjust();
    }

    @Override
    public void onNewAdjust() {
        mParamHandler.setEditMode(1);
        mToningFragment = ToningFragment.newInstance();
        showTool(mToningFragment, "Toning");
    }

    @Override
    public void onNewEffect() {
        mParamHandler.setEditMode(1);
        VideoEffectFragment fragment = VideoEffectFragment.newInstance();
        fragment.setCallBack(this);
        showTool(fragment, "VideoEffect");
    }

    @Override
    public void onNewText() {
        onSubtitleTemplate();
    }

    @Override
    public void onNewSticker() {
        onWatermark();
    }

    @Override
    public void onNewDoodle() {
    }

    @Override
    public void onNewPIP() {
    }

    @Override
    public void onDelete() {
        // The last remaining clip cannot be deleted. Otherwise the clip under the playhead is
        // removed, the video rebuilt and the draft saved with code 1.
        if (mSceneList.size() > 1) {
            mSceneList.remove(getCurrentIndex());
            reload();
            DraftManager.getInstance().onSaveDraft(1);
        }
    }

    @Override
    public void onVolume() {
        mSelectedMode = 1;
        AudioEffectsFragment fragment = AudioEffectsFragment.newInstance();
        fragment.setCallBack(this);
        showTool(fragment, "AudioEffects");
        // setMode runs after showTool, when commitNow has already attached the fragment.
        fragment.setMode(1, (SoundInfo) null);
    }

    @Override
    public void onMixedMode() {
    }

    @Override
    public void onAlpha() {
    }

    @Override
    public void onReplace() {
    }

    @Override
    public void onCutout() {
    }

    @Override
    public void onKeying() {
        ChromaKeyFragment fragment = ChromaKeyFragment.newInstance();
        fragment.setCallBack(this);
        showTool(fragment, "ChromaKey");
    }

    @Override
    public void onBeauty() {
    }

    @Override
    public void onRotate() {
    }

    @Override
    public void onMirrorH() {
    }

    @Override
    public void onMirrorV() {
    }

    @Override
    public void onFilter() {
        onNewAdjust();
    }

    @Override
    public void onAdjust() {
        onNewAdjust();
    }

    @Override
    public void onAnim() {
        onInAnim();
    }

    @Override
    public void onNoise() {
    }

    @Override
    public void onMask() {
    }

    @Override
    public void onVoiceChanger() {
        mParamHandler.setEditMode(1);
        showTool(VoiceChangerFragment.newInstance(), "VoiceChanger");
    }

    @Override
    public void onMosaic() {
        showTool(OSDFragment.newInstance(), "Mosaic");
    }

    @Override
    public void onSoundEffects() {
        onVoiceChanger();
    }

    @Override
    public void onCopy() {
        // The copy goes right after the original, so it plays next; no undo step or draft save is
        // made here.
        Scene scene = getCurrentScene();
        if (scene != null) {
            mSceneList.add(getCurrentIndex() + 1, scene.copy());
            reload();
        }
    }

    @Override
    public void onLevel() {
    }

    @Override
    public void onFreeze() {
        mParamHandler.setEditMode(1);
        showTool(FreezeFragment.newInstance(null, null), "Freeze");
    }

    @Override
    public void onSplit() {
        TrimFragment fragment = TrimFragment.Companion.newInstance();
        fragment.setCallBack(this);
        showTool(fragment, "Trim");
    }

    @Override
    public void onOutAnim() {
        showAnim(2);
    }

    @Override
    public void onInAnim() {
        showAnim(1);
    }

    @Override
    public void onGroupAnim() {
        showAnim(3);
    }

    /**
     * onInAnim, onOutAnim and onGroupAnim pass 1, 2 and 3, and the value reaches the fragment
     * through setAnimType.
     */
    private void showAnim(int type) {
        mParamHandler.setEditMode(1);
        AstonBandAnimationFragment fragment = AstonBandAnimationFragment.newInstance(null, null, 0);
        fragment.setAnimType(type);
        showTool(fragment, "Anim");
    }

    @Override
    public void onEdit() {
    }

    @Override
    public void onSpeedConventional() {
    }

    @Override
    public void onSpeedCurve() {
    }

    @Override
    public void onAudio() {
        onVolume();
    }

    @Override
    public void onAudioDilute() {
    }

    @Override
    public void onSwitchPIP() {
    }

    @Override
    public void onMute() {
        // Switches the current mute state through the same path the audio tool uses.
        onMuteEnabled(!mMute);
    }

    @Override
    public void onSwitchSpindle() {
    }

    @Override
    public void onMusicMany() {
    }

    @Override
    public void onKadian() {
        // Pressing the menu again while this tool is open rebuilds the video instead of reopening
        // the tool.
        if (mToolFragment instanceof KadianFragment) {
            reload();
            return;
        }
        mParamHandler.setEditMode(1);
        showTool(KadianFragment.newInstance(), "Kadian");
    }

    @Override
    public void onSubtitleTemplate() {
        // The icon listener and the shared drag handler are set before showTool, so the fragment
        // has them once commitNow attaches it.
        SlugFragment fragment = SlugFragment.newInstance(null, null, null, 0, false);
        fragment.setIconListener(this);
        fragment.setDragHandler(mDragHandler);
        showTool(fragment, "Slug");
    }

    @Override
    public void onText() {
        LocationBugNewFragment fragment = LocationBugNewFragment.newInstance(null, null, null, 0, false);
        fragment.setIconListener(this);
        fragment.setDragHandler(mDragHandler);
        showTool(fragment, "LocationBug");
    }

    @Override
    public void onTextStyle() {
    }

    @Override
    public void onTextAlign() {
    }

    @Override
    public void onTextColor() {
    }

    @Override
    public void onTextFlower() {
    }

    @Override
    public void onTextAnim(boolean isShow) {
    }

    @Override
    public void onWatermarkPosition() {
    }

    @Override
    public void onWatermark() {
        LogoFragment fragment = new LogoFragment();
        fragment.setListener(this);
        showTool(fragment, "Logo");
    }

    @Override
    public void onWatermarkReplace() {
    }

    @Override
    public void onAddWatermark() {
        onWatermark();
    }

    @Override
    public void onDeleteWatermark() {
    }

    @Override
    public void onTextToSpeech() {
    }

    @Override
    public void onIdentifySubtitles() {
    }

    @Override
    public void onTransition() {
    }

    @Override
    public void onCanvasBlurry() {
    }

    @Override
    public void onCanvasColor() {
    }

    @Override
    public void onCanvasStyle() {
    }

    @Override
    public void onPictureDuration() {
    }

    @Override
    public void onUpsideDown() {
    }

    @Override
    public void onRole() {
    }

    @Override
    public void onProportion(float num) {
    }

    @Override
    public void onCancelThree() {
        hideTool();
    }

    @Override
    public void onCancelFour() {
        hideTool();
    }

    @Override
    public void onCancel() {
        hideTool();
    }

    @Override
    public void onIdentifyLyrics() {
    }

    @Override
    public void onAstonBandText() {
        AstonBandFragment fragment = AstonBandFragment.newInstance(null, null, null, 0, false);
        fragment.setIconListener(this);
        fragment.setDragHandler(mDragHandler);
        showTool(fragment, "AstonBand");
    }

    @Override
    public void onCrop() {
        // Gives the zoom tool the current clip's path and its timeline span in milliseconds, with
        // keyframes on. With no clip the tool opens without data and the previous zoom details
        // stay.
        ZoomFragment fragment = ZoomFragment.Companion.getInstance();
        fragment.setListener(this);
        Scene scene = getCurrentScene();
        if (scene != null) {
            int[] range = getIndexTime();
            mZoomDetails = new ZoomDetails(scene.getAllMedia().get(0).getMediaPath());
            mZoomDetails.setKeyFrameStatus(true);
            mZoomDetails.setStart(range[0]);
            mZoomDetails.setEnd(range[1]);
            fragment.feedZoomData(mZoomDetails);
        }
        showTool(fragment, "Zoom");
    }

    @Override
    public void onExtractMusic() {
        Scene scene = getCurrentScene();
        // Needs a clip whose first media has audio. The clip's trimmed source range becomes a
        // music line over the same timeline span, and the clip's own mix factor is then set to 0.
        if (scene == null || !scene.getAllMedia().get(0).isHasAudio()) {
            return;
        }
        MediaObject media = scene.getAllMedia().get(0);
        int[] range = getIndexTime();
        Music music = new Music(media.getMediaPath());
        music.setTimeRange(media.getTrimStart(), media.getTrimEnd());
        music.setTimelineRange(Utils.ms2s(range[0]), Utils.ms2s(range[1]));
        mParamHandler.getMusicInfoList().add(new SoundInfo(music, 32, range[0], range[1]));
        media.setMixFactor(0);
        reload();
        mParamHandler.onSaveStep(getString(R.string.audio_extract), 32);
        DraftManager.getInstance().onSaveDraft(1);
    }

    @Override
    public CollageInfo getCurrentCollage() {
        return null;
    }

    @Override
    public void onTemplateTextToSpeech() {
    }

    // LogoFragment.LogoItemClickListener, SlugBubbleFragment.BubbleListener, IconListener
    @Override
    public void onFileSelected(String item) {
        // While the logo tool is open, a picked file becomes the watermark that export sets on the
        // output. From any other tool it becomes a sticker over the current clip's span, and the
        // video is rebuilt.
        if (mToolFragment instanceof LogoFragment) {
            mParamHandler.setWatermark(new Watermark(item));
            mParamHandler.onSaveStep(item, 10);
            return;
        }
        try {
            int[] range = getIndexTime();
            MediaObject sticker = new MediaObject(item);
            sticker.setTimelineRange(Utils.ms2s(range[0]), Utils.ms2s(range[1]));
            mParamHandler.getStickerInfo().add(new CollageInfo(sticker, range[0], range[1]));
            reload();
            mParamHandler.onSaveStep(item, 31);
        } catch (InvalidArgumentException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void replaceLogo(String item) {
        // Outside the logo tool the newest sticker is removed first, so the new file replaces it
        // instead of adding another. In the logo tool the watermark is simply overwritten.
        if (!(mToolFragment instanceof LogoFragment) && !mParamHandler.getStickerInfo().isEmpty()) {
            mParamHandler.getStickerInfo().remove(mParamHandler.getStickerInfo().size() - 1);
        }
        onFileSelected(item);
    }

    // ZoomFragment.ZoomItemClickListener
    @Override
    public void onStartZoomSelected() {
        mZoomStart = true;
    }

    @Override
    public void onEndZoomSelected() {
        mZoomEnd = true;
    }

    @Override
    public void onZoomFragmentHide() {
        hideTool();
    }

    @Override
    public void onFinishZoomSelected() {
        hideTool();
        DraftManager.getInstance().onSaveDraft(2);
    }

    @Override
    public void onKeyFrameAdded() {
        mZoomDeltaCount++;
    }

    @Override
    public void onZoomSelected(ImageView img_keyFrame) {
    }

    @Override
    public void onDeleteDelta() {
        // The count never goes below zero.
        mZoomDeltaCount = Math.max(0, mZoomDeltaCount - 1);
    }

    @Override
    public String onCurrentPosition() {
        return String.valueOf(getCurrentPosition());
    }

    @Override
    public void onEnableScroll() {
        mScrollView.setEnabled(true);
    }

    @Override
    public void onDisableScroll() {
        mScrollView.setEnabled(false);
    }

    @Override
    public boolean onGetStartState() {
        return mZoomStart;
    }

    @Override
    public boolean onGetEndState() {
        return mZoomEnd;
    }

    @Override
    public void onSetStartState(boolean isStart) {
        mZoomStart = isStart;
    }

    @Override
    public void onSetEndState(boolean isEnd) {
        mZoomEnd = isEnd;
    }

    @Override
    public void onPlayheadStart() {
        mEditor.seekTo(0);
    }

    @Override
    public void onPlayheadEnd() {
        // Seeks to the end, converting the millisecond duration to seconds.
        mEditor.seekTo(getDuration() / 1000f);
    }

    @Override
    public int onGetAllThumbnailDelta() {
        return mZoomDeltaCount;
    }

    @Override
    public void onSetDeltaCount(int count) {
        mZoomDeltaCount = count;
    }

    @Override
    public void onSetTransStartEndBackEnd(boolean isTransStartEndBackEnd) {
    }

    @Override
    public void onSetTransEndStartBackStart(boolean isTransEndStartBackStart) {
    }

    @Override
    public void onZoomDetailsUpdated(ZoomDetails zoomDetails) {
        mZoomDetails = zoomDetails;
    }

    @Override
    public void onToningClicked() {
    }

    @Override
    public void onMosaicClicked() {
    }

    // VolumeCallBack, AudioEffectsFragment.AudioItemClickListener
    @Override
    public void onVolumeClicked() {
        mSelectedMode = 1;
    }

    @Override
    public void onExtractAudioClicked() {
        onExtractMusic();
    }

    @Override
    public void onLocalMusicClicked() {
        onVideoPause();
    }

    @Override
    public void onRecordAudioClicked() {
        onVideoPause();
    }

    @Override
    public void onMusicSelected() {
    }

    @Override
    public void newRecordAdded() {
        mEditor.refresh();
    }

    @Override
    public void onMute(boolean flag) {
        onMuteEnabled(flag);
    }

    @Override
    public void onMuteEnabled(boolean flag) {
        mMute = flag;
        // Stores the flag here and in the handler, then refreshes the preview without a rebuild.
        mParamHandler.setMute(flag);
        mEditor.refresh();
    }

    @Override
    public void onAudioTrimButtonSelected() {
        // The music flag is set before the trim tool opens, so its splits go to onSplitMusic.
        isTrimMusicSelected = true;
        onSplit();
    }

    // ChromaKeyFragment.ChromakeyClickListener
    @Override
    public void onChromaKeySelected() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener and the receiver stops the singleton managers from calling a
        // destroyed activity. Resetting the static trim flags keeps the next editor from starting
        // in music mode.
        DraftManager.getInstance().setListener(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMusicReceiver);
        isTrimMusicSelected = false;
        isTrimOverlaySelected = false;
    }
}
