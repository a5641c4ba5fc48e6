/*
 * Keeps the video editor's current project saved as a draft record in a database, working on one
 * background thread. Callers ask for a partial save with a change type, which refreshes only the
 * matching part of the record, or for a full save, which rebuilds the whole record and then calls
 * the listener's onEnd. All of this state lives in one process-wide singleton: the working
 * ShortVideoInfoImp, the pool and queue, and two flags that decide which saves run. init must come
 * first, because the database helpers return 0 or null while no context is held. The current draft
 * id is kept in SharedPreferences so it can be found again.
 */
package com.pelvovik.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.pelvovik.api.IShortVideoInfo;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.database.DraftData;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.model.RunnablePriority;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.model.WordInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.network.Constant;
import com.pelvovik.utils.BitmapUtils;
import com.pelvovik.utils.EditValueUtils;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;
import com.alvaza.BaseVirtual;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.caption.CaptionLiteObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Save tasks read the editor state only through mListener; onSaveDraft does nothing while it is
 * unset, and the full-save methods use it without checking.
 */
public class DraftManager {

    /**
     * Volatile is needed so that the unsynchronized first check in getInstance never sees a
     * half-built instance.
     */
    private volatile static DraftManager singleton;
    /**
     * Holds the application context, so the singleton does not keep a shorter-lived component's
     * context alive.
     */
    private Context mContext;
    /**
     * A single-thread pool; onExit and onExitApp set it to null, and it is rebuilt lazily by
     * initThread before the next task.
     */
    private ThreadPoolExecutor mExecutorPool;
    /**
     * The pool's work queue, kept here so that full saves can clear pending partial saves.
     */
    private BlockingQueue<Runnable> mBlockingQueue;
    private OnDraftListener mListener;
    /**
     * The draft being edited; while it is null the next save task builds a new record and inserts
     * it instead of updating.
     */
    private ShortVideoInfoImp mShortVideoInfoImp;
    /**
     * Set by onSaveDraft and by onSaveDraftAllCompulsory, and cleared only by onExit and
     * onExitApp; onSaveDraftAll uses it to decide whether anything needs saving.
     */
    private boolean mIsUpdate = false;
    /**
     * True from the moment a full save is queued until its task finishes; onSaveDraft ignores
     * calls while it is set.
     */
    private boolean mIsSaveAll = false;

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet, and the check
     * inside it stops two threads from each creating one.
     */
    public static DraftManager getInstance() {
        if (singleton == null) {
            synchronized (DraftManager.class) {
                if (singleton == null) {
                    singleton = new DraftManager();
                }
            }
        }
        return singleton;
    }

    private DraftManager() {
    }

    /**
     * Must run before any database helper or save, since those need mContext; it also creates the
     * pool.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        initThread();
    }

    private void initThread() {
        // With one core and one maximum thread, the 10-second keep-alive never applies. The
        // PriorityBlockingQueue is unbounded, so while the pool is running execute queues tasks
        // and never rejects them, and they run one at a time in the order the queue gives them.
        mBlockingQueue = new PriorityBlockingQueue<>();
        //核心线程数，最大线程数量，超过核心线程，生存时间  ---存活时间
        mExecutorPool = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, mBlockingQueue, new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public void setListener(OnDraftListener listener) {
        mListener = listener;
    }

    /**
     * A non-null draft has its id recorded in preferences. A null one queues a type 1 save, which,
     * since mShortVideoInfoImp is now null, builds and inserts a fresh record.
     */
    public void setShortInfo(ShortVideoInfoImp shortVideoInfoImp) {
        mShortVideoInfoImp = shortVideoInfoImp;
        if(shortVideoInfoImp != null) {
            setSharePreferences(shortVideoInfoImp.getId());
        }else {
            onSaveDraft(1);
        }
    }

    public ShortVideoInfoImp getShortVideoInfoImp() {
        return mShortVideoInfoImp;
    }

    /**
     * Leaves the editing session: pending tasks are dropped and running ones interrupted, the
     * stored draft id is reset, and the shared project fields in Constant are cleared.
     */
    public void onExit() {
        if (mBlockingQueue != null) {
            mBlockingQueue.clear();
            mBlockingQueue = null;
        }
        if (mExecutorPool != null) {
            mExecutorPool.shutdownNow();
            mExecutorPool = null;
        }
        // -1 is the value stored in draft_id once no draft is open.
        setSharePreferences(-1);
        mIsUpdate = false;
        mIsSaveAll = false;
        // These fields are copied into the constructor of every new record, so clearing them keeps
        // one project's values out of the next draft.
        Constant.PROJECT_NAME = "";
        Constant.BULLETIN_ID = "";
        Constant.BULLETIN_CREATE_TIME = "";
        Constant.POST_ID = "";
        Constant.IS_EDIT_BULLETIN = "";
        Constant.IS_FRESH_STORY = "";
        Constant.BULLETIN_DB_ID = "";
    }

    /**
     * Unlike onExit, this closes the database and leaves the stored draft id and the Constant
     * fields as they are.
     */
    public void onExitApp() {
        if (mBlockingQueue != null) {
            mBlockingQueue.clear();
            mBlockingQueue = null;
        }
        if (mExecutorPool != null) {
            mExecutorPool.shutdownNow();
            mExecutorPool = null;
        }
        DraftData.getInstance().close();
        mIsUpdate = false;
        mIsSaveAll = false;
    }

    /**
     * Queues a partial save; type picks which parts of an existing record are read again from the
     * handler, and any type value not listed below only refreshes the duration and update time.
     */
    public void onSaveDraft(final int type) {
        // While a full save is pending it will write everything anyway, so a partial save is
        // skipped.
        if (mListener == null || mIsSaveAll) return;
        if (mExecutorPool == null) {
            initThread();
        }
        mIsUpdate = true;
        // The task is queued with priority 1 and the current time, narrowed to int, as its second
        // argument; the queue orders tasks by RunnablePriority.
        mExecutorPool.execute(new RunnablePriority(1, (int) System.currentTimeMillis(), task -> {
            EditDataHandler handler = mListener.getHandler();
            float duration = Utils.ms2s(handler.getEditingVideoDuration());
            // No record yet: every field is gathered, whatever the type, and the result is
            // inserted.
            if (mShortVideoInfoImp == null) {
                mShortVideoInfoImp = new ShortVideoInfoImp(System.currentTimeMillis(), duration, Constant.PROJECT_NAME,Constant.BULLETIN_ID,Constant.POST_ID,
                        Constant.BULLETIN_CREATE_TIME,Constant.IS_FRESH_STORY,Constant.IS_EDIT_BULLETIN,Constant.BULLETIN_DB_ID);
                mShortVideoInfoImp.setExportConfiguration(SdkEntry.getSdkService().getExportConfig());
                mShortVideoInfoImp.setUIConfiguration(SdkEntry.getSdkService().getUIConfig());

                // The record keeps the result of Scene.copy() for each scene, not the listener's
                // own list.
                ArrayList<Scene> list = new ArrayList<>();
                List<Scene> sceneList = mListener.getScene();
                for (int i = 0; i < sceneList.size(); i++) {
                    list.add(sceneList.get(i).copy());
                }
                // When an ending is present it is the last scene and is left out of the list: with
                // 4 scenes and an ending, 3 are stored. The ending is kept only as text and a flag
                // through setEnding.
                if (handler.getEnding() != null) {
                    list.remove(list.size() - 1);
                }
                mShortVideoInfoImp.setSceneList(list);
                mShortVideoInfoImp.setPreviewSize(mListener.getWidth(), mListener.getHeight());
                mShortVideoInfoImp.setWordInfoList(handler.getWordList());
                mShortVideoInfoImp.setWordTemplateList(handler.getWordTemplateList());
                mShortVideoInfoImp.setWordNewList(handler.getWordNewList());
                mShortVideoInfoImp.setAudioInfoList(handler.getAudios());
                mShortVideoInfoImp.setSoundInfos(handler.getSoundInfoList());
                mShortVideoInfoImp.setFictitiousCvInfos(handler.getFictitiousCvList());
                mShortVideoInfoImp.setMusicInfos(handler.getMusicInfoList());
                mShortVideoInfoImp.setStickerList(handler.getStickerInfo());
                mShortVideoInfoImp.setMOInfos(handler.getMaskList());
                mShortVideoInfoImp.setEffectInfos(handler.getEffectList());
                mShortVideoInfoImp.setSoundEffectId(handler.getSoundEffectId());
                mShortVideoInfoImp.setFilterInfos(handler.getFilterList());
                mShortVideoInfoImp.setMusic(handler.getFactor(), handler.getMusicFactor(), handler.isMute(), handler.getMusicIndex(), handler.getMusicObject(), handler.getMusicName());
                mShortVideoInfoImp.setProportion(handler.getProportionStatus(), handler.getAsp());
                mShortVideoInfoImp.setWatermark(handler.getWatermark());
                mShortVideoInfoImp.setMV(handler.getMVId(), handler.isRemoveMVMusic());
                mShortVideoInfoImp.setCollageInfos(handler.getCollageList());
                mShortVideoInfoImp.setGraffitiList(handler.getGraffitiList());
                mShortVideoInfoImp.setMusicPitch(handler.getMusicPitch());
                mShortVideoInfoImp.setBgColor(handler.getBgColor());
                mShortVideoInfoImp.setEnding(handler.getEndingText(), handler.getEnding() != null);
                // Called before the cover step, so captureCover below can use the draft's base
                // path.
                mShortVideoInfoImp.moveToDraft(mContext);
                //设置封面
                if (handler.getCover() == null) {
                    captureCover();
                } else {
                    mShortVideoInfoImp.setCoverCaption(handler.getCover());
                }
                mShortVideoInfoImp.setCoverInfo(handler.getCoverInfo());

                // An id of -1 resets the working record to null, so the next save tries to insert
                // again; any other id is set on the record and stored in preferences.
                int id = insert(mShortVideoInfoImp);
                if (id == -1) {
                    mShortVideoInfoImp = null;
                } else {
                    mShortVideoInfoImp.setId(id);
                    setSharePreferences(id);
                }
            } else {
                // Existing record: duration and update time are always refreshed, then only the
                // part tied to the type.
                mShortVideoInfoImp.setDuration(duration);
                mShortVideoInfoImp.setUpdateTime(System.currentTimeMillis());
                mShortVideoInfoImp.setBackupRecover(false);
                // These four types all reload the scene list and the ending flag together, because
                // leaving out the ending scene depends on both.
                if (type == 1
                        || type == 14
                        || type == 11
                        || type == 8) {
                    ArrayList<Scene> list = new ArrayList<>();
                    List<Scene> sceneList = mListener.getScene();
                    for (int i = 0; i < sceneList.size(); i++) {
                        list.add(sceneList.get(i).copy());
                    }
                    if (handler.getEnding() != null) {
                        list.remove(list.size() - 1);
                    }
                    mShortVideoInfoImp.setEnding(handler.getEndingText(), handler.getEnding() != null);
                    mShortVideoInfoImp.setSceneList(list);
                } else if (type == 6) {
                    mShortVideoInfoImp.setEffectInfos(handler.getEffectList());
                } else if (type == 9) {
                    mShortVideoInfoImp.setMOInfos(handler.getMaskList());
                } else if (type == 12) {
                    mShortVideoInfoImp.setGraffitiList(handler.getGraffitiList());
                } else if (type == 30) {
                    // Type 30 refreshes every word list and the template word info at once, while
                    // 3001 and 3002 each refresh only one of those lists.
                    mShortVideoInfoImp.setWordInfoList(handler.getWordList());
                    mShortVideoInfoImp.setTemplateWordInfo(handler.getTemplateWordInfo());
                    mShortVideoInfoImp.setWordNewList(handler.getWordNewList());
                    mShortVideoInfoImp.setWordTemplateList(handler.getWordTemplateList());
                } else if(type == 3002){
                    mShortVideoInfoImp.setWordNewList(handler.getWordNewList());
                }else if(type == 3001){
                    mShortVideoInfoImp.setWordTemplateList(handler.getWordTemplateList());
                } else if (type == 31) {
                    mShortVideoInfoImp.setStickerList(handler.getStickerInfo());
                } else if (type == 5) {
                    mShortVideoInfoImp.setCollageInfos(handler.getCollageList());
                } else if (type == 33) {
                    mShortVideoInfoImp.setSoundInfos(handler.getSoundInfoList());
                } else if (type == 34) {
                    mShortVideoInfoImp.setAudioInfoList(handler.getAudios());
                } else if (type == 32) {
                    mShortVideoInfoImp.setMusicInfos(handler.getMusicInfoList());
                } else if (type == 300) {
                    mShortVideoInfoImp.setFictitiousCvInfos(handler.getFictitiousCvList());
                } else if (type == 7) {
                    mShortVideoInfoImp.setFilterInfos(handler.getFilterList());
                } else if (type == 13) {
                    mShortVideoInfoImp.setCoverInfo(handler.getCoverInfo());
                } else if (type == 15) {
                    mShortVideoInfoImp.setEnding(handler.getEndingText(), handler.getEnding()!=null);
                } else if (type == 61) {
                    mShortVideoInfoImp.setMusicPitch(handler.getMusicPitch());
                } else if (type == 62) {
                    mShortVideoInfoImp.setSoundEffectId(handler.getSoundEffectId());
                } else if (type == 2) {
                    mShortVideoInfoImp.setProportion(handler.getProportionStatus(), handler.getAsp());
                } else if (type == 10) {
                    mShortVideoInfoImp.setWatermark(handler.getWatermark());
                }

                // The whole in-memory record is written, including parts that earlier saves set.
                update(mShortVideoInfoImp);
            }
        }));
    }

    /**
     * Full save used when leaving the editor: it rebuilds every field and then calls onEnd, right
     * away on the caller's thread when mIsUpdate is false, otherwise on the pool thread once the
     * task ends.
     */
    public void onSaveDraftAll() {
        if (mExecutorPool == null) {
            initThread();
        }
        if (mIsUpdate) {
            // The flag is set before the queue is cleared, so partial saves that are still pending
            // are dropped and new ones are refused until this task sets it back to false.
            mIsSaveAll = true;
            mBlockingQueue.clear();
            // Priority 10, against 1 for partial saves, with no time argument.
            mExecutorPool.execute(new RunnablePriority(10, () -> {
                EditDataHandler handler = mListener.getHandler();
                float duration = Utils.ms2s(handler.getEditingVideoDuration());
                // Records whether this task created the record, which decides between insert and
                // update at the end.
                boolean isIns = false;
                if (mShortVideoInfoImp == null) {
                    mShortVideoInfoImp = new ShortVideoInfoImp(System.currentTimeMillis(), duration, Constant.PROJECT_NAME,Constant.BULLETIN_ID,Constant.POST_ID,
                            Constant.BULLETIN_CREATE_TIME,Constant.IS_FRESH_STORY,Constant.IS_EDIT_BULLETIN,Constant.BULLETIN_DB_ID);
                    mShortVideoInfoImp.setExportConfiguration(SdkEntry.getSdkService().getExportConfig());
                    mShortVideoInfoImp.setUIConfiguration(SdkEntry.getSdkService().getUIConfig());
                    // New records call moveToDraft here and again after the cover step; existing
                    // records call it only once, after the cover.
                    mShortVideoInfoImp.moveToDraft(mContext);
                    isIns = true;
                } else {
                    mShortVideoInfoImp.setDuration(duration);
                    mShortVideoInfoImp.setUpdateTime(System.currentTimeMillis());
                }

                // Unlike the partial path, this rebuilds every field whether or not the record is
                // new.
                ArrayList<Scene> list = new ArrayList<>();
                List<Scene> sceneList = mListener.getScene();
                for (int i = 0; i < sceneList.size(); i++) {
                    list.add(sceneList.get(i).copy());
                }
                if (handler.getEnding() != null) {
                    list.remove(list.size() - 1);
                }
                mShortVideoInfoImp.setSceneList(list);
                mShortVideoInfoImp.setPreviewSize(mListener.getWidth(), mListener.getHeight());
                mShortVideoInfoImp.setWordInfoList(handler.getWordList());
                mShortVideoInfoImp.setWordTemplateList(handler.getWordTemplateList());
                mShortVideoInfoImp.setWordNewList(handler.getWordNewList());
                mShortVideoInfoImp.setAudioInfoList(handler.getAudios());
                mShortVideoInfoImp.setSoundInfos(handler.getSoundInfoList());
                mShortVideoInfoImp.setFictitiousCvInfos(handler.getFictitiousCvList());
                mShortVideoInfoImp.setMusicInfos(handler.getMusicInfoList());
                mShortVideoInfoImp.setStickerList(handler.getStickerInfo());
                mShortVideoInfoImp.setMOInfos(handler.getMaskList());
                mShortVideoInfoImp.setEffectInfos(handler.getEffectList());
                mShortVideoInfoImp.setSoundEffectId(handler.getSoundEffectId());
                mShortVideoInfoImp.setFilterInfos(handler.getFilterList());
                mShortVideoInfoImp.setMusic(handler.getFactor(), handler.getMusicFactor(), handler.isMute(), handler.getMusicIndex(), handler.getMusicObject(),
                        handler.getMusicName());
                mShortVideoInfoImp.setProportion(handler.getProportionStatus(), handler.getAsp());
                mShortVideoInfoImp.setMV(handler.getMVId(), handler.isRemoveMVMusic());
                mShortVideoInfoImp.setCollageInfos(handler.getCollageList());
                mShortVideoInfoImp.setGraffitiList(handler.getGraffitiList());

                mShortVideoInfoImp.setMusicPitch(handler.getMusicPitch());
                mShortVideoInfoImp.setBgColor(handler.getBgColor());
                mShortVideoInfoImp.setEnding(handler.getEndingText(), handler.getEnding() != null);
                mShortVideoInfoImp.setCoverInfo(handler.getCoverInfo());

                // A cover is captured only when the record has none and a player exists, so a
                // cover already set is kept.
                if (mShortVideoInfoImp.getCoverCaption() == null && mListener.getEditor() != null) {
                    captureCover();
                }

                // The draft is marked not restored and not a backup recovery, and its size is
                // worked out after the last moveToDraft.
                mShortVideoInfoImp.setRestored(false);
                mShortVideoInfoImp.moveToDraft(mContext);

                mShortVideoInfoImp.calculateDraftSize(mContext);
                mShortVideoInfoImp.setMute(handler.isMute());
                mShortVideoInfoImp.setBackupRecover(false);
                if (isIns) {
                    int id = insert(mShortVideoInfoImp);
                    if (id == -1) {
                        mShortVideoInfoImp = null;
                    } else {
                        mShortVideoInfoImp.setId(id);
                        setSharePreferences(id);
                    }
                } else {
                    update(mShortVideoInfoImp);
                }
                // The flag is cleared before onEnd, so partial saves are accepted again by the
                // time the listener hears of it.
                mIsSaveAll = false;
                mListener.onEnd();
            }));
        } else
            mListener.onEnd();
    }

    /**
     * Same gathering as onSaveDraftAll, but it runs even when mIsUpdate is false, and on insert it
     * sets the returned id on the record as it is, without checking it or writing it to
     * preferences.
     */
    public void onSaveDraftAllForTab() {
        if (mExecutorPool == null) {
            initThread();
        }
        mIsSaveAll = true;
        mBlockingQueue.clear();
        mExecutorPool.execute(new RunnablePriority(10, () -> {
            EditDataHandler handler = mListener.getHandler();
            float duration = Utils.ms2s(handler.getEditingVideoDuration());
            boolean isIns = false;
            if (mShortVideoInfoImp == null) {
                mShortVideoInfoImp = new ShortVideoInfoImp(System.currentTimeMillis(), duration, Constant.PROJECT_NAME,Constant.BULLETIN_ID,Constant.POST_ID,
                        Constant.BULLETIN_CREATE_TIME,Constant.IS_FRESH_STORY,Constant.IS_EDIT_BULLETIN,Constant.BULLETIN_DB_ID);
                mShortVideoInfoImp.setExportConfiguration(SdkEntry.getSdkService().getExportConfig());
                mShortVideoInfoImp.setUIConfiguration(SdkEntry.getSdkService().getUIConfig());
                mShortVideoInfoImp.moveToDraft(mContext);
                isIns = true;
            } else {
                mShortVideoInfoImp.setDuration(duration);
                mShortVideoInfoImp.setUpdateTime(System.currentTimeMillis());
            }

            ArrayList<Scene> list = new ArrayList<>();
            List<Scene> sceneList = mListener.getScene();
            for (int i = 0; i < sceneList.size(); i++) {
                list.add(sceneList.get(i).copy());
            }
            if (handler.getEnding() != null) {
                list.remove(list.size() - 1);
            }
            mShortVideoInfoImp.setSceneList(list);
            mShortVideoInfoImp.setPreviewSize(mListener.getWidth(), mListener.getHeight());
            mShortVideoInfoImp.setWordInfoList(handler.getWordList());
            mShortVideoInfoImp.setWordTemplateList(handler.getWordTemplateList());
            mShortVideoInfoImp.setWordNewList(handler.getWordNewList());
            mShortVideoInfoImp.setAudioInfoList(handler.getAudios());
            mShortVideoInfoImp.setSoundInfos(handler.getSoundInfoList());
            mShortVideoInfoImp.setFictitiousCvInfos(handler.getFictitiousCvList());
            mShortVideoInfoImp.setMusicInfos(handler.getMusicInfoList());
            mShortVideoInfoImp.setStickerList(handler.getStickerInfo());
            mShortVideoInfoImp.setMOInfos(handler.getMaskList());
            mShortVideoInfoImp.setEffectInfos(handler.getEffectList());
            mShortVideoInfoImp.setSoundEffectId(handler.getSoundEffectId());
            mShortVideoInfoImp.setFilterInfos(handler.getFilterList());
            mShortVideoInfoImp.setMusic(handler.getFactor(), handler.getMusicFactor(), handler.isMute(), handler.getMusicIndex(), handler.getMusicObject(),
                    handler.getMusicName());
            mShortVideoInfoImp.setProportion(handler.getProportionStatus(), handler.getAsp());
            mShortVideoInfoImp.setMV(handler.getMVId(), handler.isRemoveMVMusic());
            mShortVideoInfoImp.setCollageInfos(handler.getCollageList());
            mShortVideoInfoImp.setGraffitiList(handler.getGraffitiList());

            mShortVideoInfoImp.setMusicPitch(handler.getMusicPitch());
            mShortVideoInfoImp.setBgColor(handler.getBgColor());
            mShortVideoInfoImp.setEnding(handler.getEndingText(), handler.getEnding() != null);
            mShortVideoInfoImp.setCoverInfo(handler.getCoverInfo());

            if (mShortVideoInfoImp.getCoverCaption() == null && mListener.getEditor() != null) {
                captureCover();
            }

            mShortVideoInfoImp.setRestored(false);
            mShortVideoInfoImp.moveToDraft(mContext);

            mShortVideoInfoImp.calculateDraftSize(mContext);
            mShortVideoInfoImp.setMute(handler.isMute());
            mShortVideoInfoImp.setBackupRecover(false);
            if (isIns) {
                int id = insert(mShortVideoInfoImp);
                mShortVideoInfoImp.setId(id);
            } else {
                update(mShortVideoInfoImp);
            }
            mIsSaveAll = false;
            mListener.onEnd();
        }));
    }

    /**
     * Sets mIsUpdate so that onSaveDraftAll goes ahead even if no partial save was ever asked for.
     */
    public void onSaveDraftAllCompulsory() {
        mIsUpdate = true;
        onSaveDraftAll();
    }

    /**
     * Renders one frame of the project into a JPEG, stores its path as the draft cover and tells
     * the handler. Synchronized so two calls never render at once; it writes to
     * mShortVideoInfoImp, so that must not be null here.
     */
    public synchronized void captureCover() {
        VirtualVideoView editor = mListener.getEditor();

        // Aspect comes from the player's video size or, with no player, from the first media of
        // the first scene. It stays 0 when there are no scenes.
        float aspectValue = 0;
        if (editor == null) {
            List<Scene> scene = mListener.getScene();
            if (scene != null && scene.size() > 0) {
                Scene first = scene.get(0);
                List<MediaObject> allMedia = first.getAllMedia();
                MediaObject mediaObject = allMedia.get(0);
                aspectValue = mediaObject.getWidth() * 1.0f / mediaObject.getHeight();
            }
        } else {
            aspectValue = editor.getVideoWidth() * 1.0f / editor.getVideoHeight();
        }

        //较长的一边取1920
        BaseVirtual.Size size = new BaseVirtual.Size(0, 0);
        // The longer side is 1920: with aspect 16/9 the size is 1920x1080, with 9/16 it is
        // 1080x1920. An aspect of 0 gives width 0, and the capture below is skipped.
        if (aspectValue > 1.0f) {
            size.width = 1920;
            size.height = (int) (size.width / aspectValue);
        } else {
            size.height = 1920;
            size.width = (int) (size.height * aspectValue);
        }

        if (size.width > 0 && size.height > 0) {
            // A separate VirtualVideo is built for the snapshot, so the editor's own player is not
            // used.
            VirtualVideo editorImp = initSnapshotEditorImp();
            editorImp.setPreviewAspectRatio(aspectValue);
            Bitmap bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
            // Takes the frame at two thirds of COVER_TIME, or at the start if that time falls at
            // or past the end of the snapshot timeline.
            float coverTime = EditValueUtils.COVER_TIME * 2.0f / 3.0f;
            //如果截取时间大于时间线
            if (coverTime >= editorImp.getDuration()) {
                coverTime = 0;
            }

            if (editorImp.getSnapshot(mContext, coverTime, bitmap, true)) {
                // The file goes under the draft's base path when it has one, or the default temp
                // folder otherwise.
                String path = mShortVideoInfoImp.getBasePath();
                String cover;
                if (TextUtils.isEmpty(path))
                    cover = PathUtils.getTempFileNameForSdcard("cover", "jpg");
                else
                    cover = PathUtils.getTempFileNameForSdcard(path, "cover", "jpg");

                BitmapUtils.saveBitmapToFile(bitmap, cover);
                mShortVideoInfoImp.setCover(cover);
                mShortVideoInfoImp.setCoverCaption(new CaptionLiteObject(null, cover));
                // The handler receives both the path and the time, so it matches the saved record.
                mListener.getHandler().setCover(cover, coverTime);
            }
            // The bitmap and the snapshot editor are freed whether or not the snapshot worked.
            bitmap.recycle();
            editorImp.release();
        }
    }

    public boolean isUpdate() {
        return mIsUpdate;
    }

    /**
     * Runs any runnable on the shared draft thread. The queue has no comparator, so queued
     * runnables must be comparable with the RunnablePriority tasks already in it.
     */
    public void execute(Runnable runnable) {
        if (mExecutorPool == null) {
            initThread();
        }
        mExecutorPool.execute(runnable);
    }

    /**
     * Each database helper returns 0, or null, before init and calls initialize before every use.
     * insert returns the new row id, and the save paths treat -1 as failure.
     */
    public int insert(ShortVideoInfoImp info) {
        if (mContext == null)
            return 0;

        DraftData.getInstance().initialize(mContext);
        return DraftData.getInstance().insert(info);
    }

    public int update(ShortVideoInfoImp info) {
        if (mContext == null)
            return 0;

        DraftData.getInstance().initialize(mContext);
        return (int) DraftData.getInstance().update(info);
    }

    public ArrayList<IShortVideoInfo> getAll() {
        if (mContext == null)
            return null;

        DraftData.getInstance().initialize(mContext);
        return DraftData.getInstance().getAll();
    }

    public ShortVideoInfoImp queryOne(int id) {
        if (mContext == null)
            return null;

        DraftData.getInstance().initialize(mContext);
        return DraftData.getInstance().queryOne(id);
    }

    public int delete(int id) {
        if (mContext == null)
            return 0;

        DraftData.getInstance().initialize(mContext);
        return DraftData.getInstance().delete(id);
    }

    public ShortVideoInfoImp getLast() {
        if (mContext == null)
            return null;

        DraftData.getInstance().initialize(mContext);
        return DraftData.getInstance().queryLast();
    }

    public void allDelete() {
        if (mContext == null)
            return;

        DraftData.getInstance().initialize(mContext);
        DraftData.getInstance().allDelete();
    }

    /**
     * Builds the scene list for cover capture: each scene is copied without media effects or
     * transitions, and copying stops once the running duration passes two thirds of COVER_TIME, so
     * the capture time falls inside the timeline.
     */
    private VirtualVideo initSnapshotEditorImp() {
        VirtualVideo editorImp = new VirtualVideo();
        int endTime = 0;
        for (Scene scene : mListener.getScene()) {
            Scene copy = scene.copy();
            List<MediaObject> allMedia = copy.getAllMedia();
            for (int j = 0, size = allMedia.size(); j < size; j++) {
                allMedia.get(j).setEffectInfos(null);
            }
            copy.setTransition(null);
            editorImp.addScene(copy);
            // endTime adds up the original scenes' durations and is used as the end of the caption
            // ranges below.
            endTime += scene.getDuration();
            if (endTime > EditValueUtils.COVER_TIME * 2.0f / 3.0f) { //累计时长超过封面时间的2/3即停止
                break;
            }
        }
        // Cover captions and subtitle templates are stretched over 0 to endTime, so they show at
        // whatever time the snapshot is taken.
        ArrayList<WordInfo> wordInfoList = mListener.getHandler().getCoverInfo().getWordInfoList();
        if (wordInfoList != null && wordInfoList.size() > 0)
            for (WordInfo wordInfo : wordInfoList) {
                wordInfo.setTimelineRange(0, endTime, false);
                editorImp.addCaption(wordInfo.getCaptionObject());
            }
        ArrayList<WordInfoExt> wordInfoExtList = mListener.getHandler().getCoverInfo().getWordInfoExtList();
        if (wordInfoExtList != null && wordInfoExtList.size() > 0)
            for (WordInfoExt wordInfo : wordInfoExtList) {
                wordInfo.setTimeline(0, endTime);
                editorImp.addSubTemplate(wordInfo.getCaption());
            }
        return editorImp;
    }

    /**
     * Stores the current draft id in the private draft_save preferences and writes it with
     * apply(); it does nothing before init.
     */
    private void setSharePreferences(int draftId){
        if (mContext == null) return;

        SharedPreferences.Editor editor = mContext.getSharedPreferences("draft_save", Context.MODE_PRIVATE).edit();
        editor.putInt("draft_id", draftId);
        editor.apply();
    }

    /**
     * 草稿管理监听器，包括获取数据
     */
    public interface OnDraftListener {
        /**
         * 获取播放器
         */
        VirtualVideoView getEditor();

        /**
         * 获取当前界面数据处理类
         */
        EditDataHandler getHandler();

        /**
         * 获取片段
         */
        List<Scene> getScene();

        /**
         * 获取分辨率
         */
        int getWidth();

        /**
         * 获取分辨率
         */
        int getHeight();

        /**
         * Called by the full-save methods once they are done: on the pool thread after the record
         * is written, or on the caller's thread when onSaveDraftAll finds nothing to save.
         */
        void onEnd();
    }
}
