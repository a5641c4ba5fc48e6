/*
 * Lists the photos of one album in a grid and reports a tapped photo, or the back button, through
 * a FileExpoCallBack. setDirectory clears the list and starts loadPhotoList on a worker from
 * AlbumThreadPoolUtils. The worker reads the album through ImageManager into mPhotos, under
 * synchronized(this), and posts copies of the list to mHandler on the main thread, which toggles
 * the progress bar and empty view and gives the copy to the adapter. mMediaBreakLoad marks a load
 * as running and cancelLoadPhotos clears it to stop the worker, while mLoadGeneration makes an
 * older worker stop once a newer load starts. onPause cancels a running load and onResume starts
 * it again for the same album.
 */
package com.valratra.n18file.videoeditor.fileexplorer.explofiles;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.pelvovik.base.BaseV4Fragment;
import com.pelvovik.model.ImageItem;
import com.pelvovik.ui.BounceGridView;
import com.pelvovik.utils.AlbumThreadPoolUtils;
import com.valratra.n18file.R;
import com.valratra.n18file.videoeditor.fileexplorer.helper.FileExpoCallBack;
import com.alvaza.base.cache.GalleryImageFetcher;
import com.alvaza.base.cache.ImageCache;
import com.alvaza.base.gallery.IImage;
import com.alvaza.base.gallery.IImageList;
import com.alvaza.base.gallery.ImageManager;

import java.util.ArrayList;

public class ImageListFragment extends BaseV4Fragment{
    /**
     * Argument key for the album id; the multi-selection flag uses the literal key MULTI_MEDIA.
     */
    private static final String BUCKET_ID = "id";
    private BounceGridView mGridVideosSelector;
    private ExpoMediaListAdapter mAdapterMedias;
    private Boolean isMultiMediaSelection;
    private GalleryImageFetcher mGifVideoThumbnail;
    /**
     * True while a load is running: a new load refuses to start while it is set, and clearing it
     * makes the running loop exit at its next check.
     */
    private boolean mMediaBreakLoad;
    /**
     * Incremented by each load that starts; a worker whose captured value no longer matches stops
     * adding photos and posting updates, and volatile lets its loop condition see a newer load's
     * increment.
     */
    private volatile int mLoadGeneration;
    /**
     * Set by onPause when it interrupts a running load, so that onResume starts it again.
     */
    private boolean mResumeLoad;
    private ArrayList<ImageItem> mPhotos = new ArrayList<>();
    private FileExpoCallBack callBack;
    /**
     * Album id from the last setDirectory call, reused by onResume.
     */
    private String tmpDirId = "";
    private String bucketId = "";
    private RelativeLayout mRlNoVideos;
    private ImageView backBtn;
    /**
     * Message codes for an empty and a non-empty snapshot.
     */
    private final int GET_PHOTO_NO = 305;
    private final int GET_PHOTO_YES = 306;

    /**
     * Runs on the main looper so adapter and view changes happen on the UI thread; each message
     * carries a copied list in obj, and messages that arrive after the activity is gone are
     * dropped.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case GET_PHOTO_NO:
                    if (getActivity() == null || getActivity().isDestroyed()) {
                        return;
                    }
                    $(R.id.pbProgress).setVisibility(View.GONE);
                    mRlNoVideos.setVisibility(View.VISIBLE);
                    // The adapter copies the posted snapshot of mPhotos into its own list, so later
                    // changes to mPhotos appear only after another message.
                    mAdapterMedias.addAll((ArrayList<ImageItem>) msg.obj);
                    break;

                case GET_PHOTO_YES:
                    if (getActivity() == null || getActivity().isDestroyed()) {
                        return;
                    }
                    $(R.id.pbProgress).setVisibility(View.GONE);
                    mRlNoVideos.setVisibility(View.GONE);
                    mAdapterMedias.addAll((ArrayList<ImageItem>) msg.obj);
                    break;

            }

        }

    };


    public static ImageListFragment newInstance(String id, Boolean isMulti) {
        // The album id and multi-selection flag travel in the arguments for onAttach to read back;
        // an empty or null id later means all photos are listed.
        ImageListFragment fragment = new ImageListFragment();
        Bundle args = new Bundle();
        args.putString(BUCKET_ID, id);
        args.putBoolean("MULTI_MEDIA", isMulti);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            bucketId = arguments.getString(BUCKET_ID);
            isMultiMediaSelection = arguments.getBoolean("MULTI_MEDIA");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageName = getString(R.string.select_media_title_photo);
        // Built here, before onCreateView creates the adapter that receives it; it stays null when
        // no activity is attached yet.
        initImageFetcher();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRoot = inflater.inflate(R.layout.fragment_image_list, container, false);
        backBtn=(ImageView) $(R.id.ivNavigationBack);
        initAdapter();
        // Starts loading as soon as the views exist, since the handler updates the progress bar
        // and empty view found in mRoot.
        setDirectory(bucketId);
        backBtn.setOnClickListener(v -> {
            if (callBack!=null){
                callBack.onBackClicked();
            }
        });
        return mRoot;
    }




    private void initAdapter() {
        // isMultiMediaSelection is passed as the adapter's hide-text flag, so with multi-selection
        // on, the selected item shows no check mark.
        mAdapterMedias = new ExpoMediaListAdapter(getActivity(), mGifVideoThumbnail, isMultiMediaSelection);
        mAdapterMedias.setListener(position -> {
            // Turns the adapter's tapped position back into its ImageItem before reporting it.
            ImageItem item=mAdapterMedias.getItem(position);
            if (callBack!=null){
                callBack.onFileSelected(item,position);
            }
        });
        mGridVideosSelector = (BounceGridView) $(R.id.gridVideosSelector);

        mRlNoVideos = (RelativeLayout) $(R.id.rlNoVideos);
        mGridVideosSelector.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Thumbnail work is paused during a fling and resumed for any other scroll state.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    mGifVideoThumbnail.setPauseWork(true);
                } else {
                    mGifVideoThumbnail.setPauseWork(false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });



        mGridVideosSelector.setAdapter(mAdapterMedias);
    }

    private void initImageFetcher() {
        if (getActivity() == null) {
            return;
        }
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getActivity(), "video_thumbnails");
        // The cache is named video_thumbnails with a memory size percent of 0.1, and the fetcher
        // is sized from the grid item's width and height dimensions.
        cacheParams.setMemCacheSizePercent(0.1f);

        mGifVideoThumbnail = new GalleryImageFetcher(getActivity(),
                getResources().getDimensionPixelSize(R.dimen.video_list_grid_item_width),
                getResources().getDimensionPixelSize(R.dimen.video_list_grid_item_height));
        mGifVideoThumbnail.setLoadingImage(R.drawable.ve_default);
        mGifVideoThumbnail.addImageCache(getActivity(), cacheParams);
    }


    /**
     * 从新加载某一个相册的图片
     */
    public void rebakePhotos(final String bucketId) {
        // Loading runs off the main thread; loadPhotoList itself ignores the call while a load is
        // marked as running.
        AlbumThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                loadPhotoList(bucketId);
            }
        });
    }

    /**
     * 中断读取图片的线程
     */
    public void cancelLoadPhotos() {
        // Only clears the running flag; the worker notices at its next loop check and then skips
        // the final update, so the grid keeps whatever was posted before.
        mMediaBreakLoad = false;
    }


    private void updateUI() {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (mHandler != null) {
            // Copies mPhotos under the same lock the worker uses to add, so the main thread never
            // reads the list while it grows; an empty copy selects GET_PHOTO_NO.
            ArrayList<ImageItem> snapshot;
            synchronized (this) {
                snapshot = new ArrayList<>(mPhotos);
            }
            mHandler.obtainMessage(snapshot.isEmpty() ? GET_PHOTO_NO : GET_PHOTO_YES, snapshot).sendToTarget();
        }
    }

    /**
     * 加载相册媒体文件
     *
     * @param bucketId 相册ID
     */
    private void loadPhotoList(final String bucketId) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        final int gen;
        // Claims the load in one locked step: return if one is running, otherwise mark it running,
        // take a new generation and empty the list.
        synchronized (this) {
            if (mMediaBreakLoad) {
                return;
            }
            mMediaBreakLoad = true;
            gen = ++mLoadGeneration;
            mPhotos.clear();
        }
        ImageManager.ImageListParam param = ImageManager.allPhotos(true);
        // An empty id keeps the all-photos query; any other id narrows it to that album.
        if (!TextUtils.isEmpty(bucketId)) {
            param.mBucketId = bucketId;
        }
        IImageList list = ImageManager.makeImageList(activity.getContentResolver(), param);
        if (list != null) {
            try {
                int count = list.getCount();
                IImage item;
                // Stops early when the load is cancelled or a newer load has taken a new
                // generation.
                for (int i = 0; i < count && mMediaBreakLoad && gen == mLoadGeneration; i++) {
                    item = list.getImageAt(i);
                    if (item != null && item.isValid()) {
                        synchronized (this) {
                            // Checked again under the lock, because a newer load may have started
                            // and cleared the list since the loop condition was tested.
                            if (gen == mLoadGeneration) {
                                mPhotos.add(new ImageItem(item));
                            }
                        }
                    }
                    // At index 80, after 81 rows, the first batch is posted so the first screen
                    // appears before the rest loads; an album of 500 photos gives one message with
                    // up to 81 items and a final one with all valid photos.
                    if (i == 80 && gen == mLoadGeneration) {
                        updateUI(); // 先显示第一屏的数据
                    }
                }
            } finally {
                // The image list is closed even when reading throws.
                list.close();
            }
        }

        // The final snapshot is posted only when this load was neither cancelled nor replaced by a
        // newer one.
        if (mMediaBreakLoad && gen == mLoadGeneration) {
            updateUI();
        }
        synchronized (this) {
            // Only the current generation clears the flag, so an older worker that finishes late
            // cannot mark a newer load as stopped.
            if (gen == mLoadGeneration) {
                mMediaBreakLoad = false;
            }
        }
    }

    public void setDirectory(String directoryID) {
        synchronized (this) {
            // Clearing the flag lets the new load pass the running check in loadPhotoList, and it
            // also stops any older worker's loop at its next check.
            mPhotos.clear();
            mMediaBreakLoad = false;
        }
        tmpDirId=directoryID;
        rebakePhotos(directoryID);
    }

    public void onBackPressed() {
        cancelLoadPhotos();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mGifVideoThumbnail != null) {
            mGifVideoThumbnail.setExitTasksEarly(false);
        }
        if (mResumeLoad) {
            mResumeLoad = false;
            setDirectory(tmpDirId);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Remembers an interrupted load so onResume reloads tmpDirId.
        if (mMediaBreakLoad) {
            mResumeLoad = true;
        }
        cancelLoadPhotos();
        // Resumes paused thumbnail work, sets exit-tasks-early and flushes the fetcher's cache;
        // onResume turns exit-tasks-early off again.
        if (mGifVideoThumbnail != null) {
            mGifVideoThumbnail.setPauseWork(false);
            mGifVideoThumbnail.setExitTasksEarly(true);
            mGifVideoThumbnail.flushCache();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the adapter's fetcher, detaches the adapter from the grid and cleans up the
        // fetcher's cache before the fragment is destroyed.
        if (mAdapterMedias != null) {
            mAdapterMedias.recycle();
        }
        if (mGridVideosSelector != null) {
            mGridVideosSelector.setAdapter(null);
        }
        if (mGifVideoThumbnail != null) {
            mGifVideoThumbnail.cleanUpCache();
            mGifVideoThumbnail = null;
        }
        super.onDestroy();
    }
    public void setCallBack(FileExpoCallBack callBack) {
        this.callBack = callBack;
    }
}
