/*
 * Static entry point that sets up storage paths, the draft and effect stores and the core engine.
 * It then offers draft operations: listing, lookup, renaming, deleting, opening the editor,
 * exporting and playback. Draft lookups initialize the draft store with the caller's context
 * before each query. Export builds a new video from the draft's scenes.
 */
package com.pelvovik.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.alvaza.CoreHelper;
import com.alvaza.VirtualVideo;
import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.Scene;
import com.alvaza.models.VideoConfig;
import com.pelvovik.database.DraftData;
import com.pelvovik.database.EffectData;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.utils.FileUtils;
import com.pelvovik.utils.PathUtils;

import java.io.File;
import java.util.List;

public class SdkEntry {

    private static final SdkService sSdkService = new SdkService();
    private static final String EDIT_ACTIVITY = "com.pelvovik.activity.EditActivity";

    private static Context sContext;
    private static ISdkCallBack sCallBack;
    private static IExportCallBack sExportCallBack;
    private static String sTencentSecretId;
    private static String sTencentSecretKey;

    public static void enableDebugLog(boolean enable) {
        LogUtil.enableDebug(enable);
    }

    public static void initialize(Context context, String customPath, String appKey, String appSecret,
                                  ISdkCallBack callBack, IExportCallBack exportCallBack) {
        // The application context is kept so that the static field does not hold an activity.
        sContext = context.getApplicationContext();
        sCallBack = callBack;
        sExportCallBack = exportCallBack;
        PathUtils.initialize(sContext, customPath);
        DraftData.getInstance().initialize(sContext);
        EffectData.getInstance().initialize(sContext);
        CoreHelper.init(sContext, appKey, appSecret);
    }

    public static boolean isInitialized() {
        return CoreHelper.isInitialized();
    }

    public static void setTencentKey(String secretId, String secretKey) {
        sTencentSecretId = secretId;
        sTencentSecretKey = secretKey;
    }

    public static SdkService getSdkService() {
        return sSdkService;
    }

    /**
     * Initializes the draft store with the given context each time, before reading from it.
     */
    public static List<IShortVideoInfo> getDraftList(Context context) {
        DraftData.getInstance().initialize(context);
        return DraftData.getInstance().getAll();
    }

    public static IShortVideoInfo queryOne(Context context, int id) {
        DraftData.getInstance().initialize(context);
        return DraftData.getInstance().queryOne(id);
    }

    public static boolean updateNameDraft(String name, IShortVideoInfo info) {
        // Rejects drafts of other types and blank names. A name such as "  Trip " is saved
        // trimmed, as "Trip".
        if (!(info instanceof ShortVideoInfoImp) || name == null || name.trim().isEmpty()) {
            return false;
        }
        ShortVideoInfoImp draft = (ShortVideoInfoImp) info;
        String oldName = draft.getName();
        draft.setName(name.trim());
        draft.setUpdateTime(System.currentTimeMillis());
        // A positive row count means the draft was saved. Otherwise the in-memory name is
        // restored, but the new update time stays set.
        if (DraftData.getInstance().update(draft) > 0) {
            return true;
        }
        draft.setName(oldName);
        return false;
    }

    public static boolean deleteDraft(Context context, IShortVideoInfo info) {
        if (info == null) {
            return false;
        }
        DraftData.getInstance().initialize(context);
        // The database row is deleted first. The files under the draft's base path are removed
        // only after the delete reports at least one row, so a failed delete keeps them.
        if (DraftData.getInstance().delete(info.getId()) <= 0) {
            return false;
        }
        if (info instanceof ShortVideoInfoImp) {
            FileUtils.deleteAll(((ShortVideoInfoImp) info).getBasePath());
        }
        return true;
    }

    public static boolean deleteDraft(Context context, int id) {
        // If queryOne returns null, the null check in the overload returns false.
        return deleteDraft(context, queryOne(context, id));
    }

    /**
     * Opens the editor screen on the draft; false when the draft is unknown or no editor screen is declared.
     */
    public static boolean onEditDraft(Context context, IShortVideoInfo info, boolean deluxe, int requestCode) {
        if (info == null) {
            return false;
        }
        Intent intent = new Intent().setClassName(context, EDIT_ACTIVITY).putExtra("draft_id", info.getId());
        // Resolving the intent first means a missing editor declaration returns false instead of
        // failing at start.
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        // Only an Activity can start another activity for a result. Other contexts need a new task
        // to start an activity.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return true;
    }

    public static void draftPreview(Context context, int id) {
        // With an Activity context, the negative request code starts the editor without delivering
        // a result.
        onEditDraft(context, queryOne(context, id), false, -1);
    }

    /**
     * Starts exporting the draft's scenes on the main thread and returns the output path at once; the
     * listener gets the result.
     */
    public static String onExportDraft(Context context, IShortVideoInfo info, final ExportListener listener,
                                       boolean withWatermark) throws InvalidArgumentException {
        if (!(info instanceof ShortVideoInfoImp) || ((ShortVideoInfoImp) info).getSceneList().isEmpty()) {
            throw new InvalidArgumentException("The draft has no media");
        }
        final VirtualVideo video = new VirtualVideo();
        for (Scene scene : ((ShortVideoInfoImp) info).getSceneList()) {
            video.addScene(scene);
        }
        // The posted task runs after this method returns, so it holds the application context and
        // not the caller's.
        final Context appContext = context.getApplicationContext();
        final String path = PathUtils.getTempFileNameForSdcard("export", "mp4");
        // Posting to the main looper runs the export on the main thread even when this method is
        // called from another thread. The path is returned before the export starts, so the file
        // may not exist yet.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                video.export(appContext, path, new VideoConfig(), listener);
            }
        });
        return path;
    }

    public static void playVideo(Context context, String path) {
        // The authority is the package name plus ".provider". A FileProvider must be declared with
        // that authority and must cover the file's folder, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        // The read grant lets the viewing app open the content URI, and the new-task flag allows
        // starting from a context that is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
