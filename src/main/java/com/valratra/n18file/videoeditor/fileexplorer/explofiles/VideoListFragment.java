/*
 * Shows a grid of the device's videos from one media bucket and reports item taps and back clicks
 * to a FileExpoCallBack. Loading runs on a pool thread: setDirectory calls loadMedias, which runs
 * rebakeVideos to open a video list. refreshGridViewData then filters that list into mVideos and
 * posts copies through a main-looper Handler to the grid adapter's addAll. mMediaLoading both
 * blocks a second concurrent load and acts as the cancel flag for the filter loop; onPause clears
 * it and remembers whether to restart on resume. Thumbnails come from a GalleryImageFetcher that
 * pauses during flings and is flushed on pause.
 */
package com.valratra.n18file.videoeditor.fileexplorer.explofiles;

import android.annotation.SuppressLint;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.base.BaseV4Fragment;
import com.pelvovik.model.ImageItem;
import com.pelvovik.ui.BounceGridView;
import com.pelvovik.utils.AlbumThreadPoolUtils;
import com.valratra.n18file.R;
import com.valratra.n18file.videoeditor.fileexplorer.FileBucketsVideoFragment;
import com.valratra.n18file.videoeditor.fileexplorer.helper.FileExpoCallBack;
import com.alvaza.base.cache.GalleryImageFetcher;
import com.alvaza.base.cache.ImageCache;
import com.alvaza.base.gallery.IImage;
import com.alvaza.base.gallery.IImageList;
import com.alvaza.base.gallery.IVideo;
import com.alvaza.base.gallery.ImageManager;

import java.util.ArrayList;

public class VideoListFragment extends BaseV4Fragment {
    private static final String BUCKET_ID = "id";

    private GalleryImageFetcher mGifVideoThumbnail;
    private IImageList mIlVideos;
    /**
     * Guards opening and closing mIlVideos, which the load thread and onDestroy both touch.
     */
    private final Object mListLock = new Object();
    private ArrayList<ImageItem> mVideos = new ArrayList<>();
    private ExpoMediaListAdapter mAdapter;
    private BounceGridView mGridVideosSelector;

    /**
     * Set under the this lock in rebakeVideos and cleared by cancelLoadPhotos, onPause and
     * onDestroyView; the filter loop stops as soon as it reads false.
     */
    private boolean mMediaLoading = false;
    /**
     * Counts started loads so only the newest one clears mMediaLoading. For example, load 1 takes
     * gen 1 and is cancelled by onPause; onResume starts load 2 with gen 2; when load 1 finishes
     * it sees 2 != 1 and leaves the flag alone.
     */
    private int mLoadGeneration;
    /**
     * Set in onPause when a load was still running, so onResume restarts it.
     */
    private boolean mResumeLoad;
    private RelativeLayout mRlNoVideos;
    private RecyclerView recyclerViewSelectVideo;
    private ImageView backBtn;
    private VideoSelectAdapter videoSelectAdapter;

    private String tmpDirId = "", bucketId = "";
    private Boolean isMultiMediaSelection = false;
    private FileExpoCallBack callBack;

    /**
     * The bucket id and multi-select flag travel as arguments and are read back in onAttach;
     * multi-select goes to ExpoMediaListAdapter.
     */
    public static VideoListFragment newInstance(String bucketId, Boolean multiSelect) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle arguments = new Bundle();
        arguments.putString(BUCKET_ID, bucketId);
        arguments.putBoolean("MULTI_MEDIA", multiSelect);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Read here so that bucketId is set before onCreateView passes it to setDirectory.
        Bundle arguments = getArguments();
        if (arguments != null) {
            bucketId = arguments.getString(BUCKET_ID);
            isMultiMediaSelection = arguments.getBoolean("MULTI_MEDIA");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageName = getString(R.string.select_media_title_video);
        // Runs before onCreateView because the adapter built there needs the fetcher; with no
        // activity the fetcher stays null and every load returns at once.
        initImageFetcher();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_video_list, container, false);

        mGridVideosSelector = $(R.id.gridVideosSelector);
        backBtn = $(R.id.ivBackBtn);
        mRlNoVideos = $(R.id.rlNoVideos);
        mAdapter = new ExpoMediaListAdapter(getActivity(), mGifVideoThumbnail, isMultiMediaSelection);
        mAdapter.setListener(position -> {
            if (callBack != null)
                callBack.onFileSelected(mAdapter.getItem(position), position);
        });

        mGridVideosSelector.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // A fling pauses thumbnail work; any other state, idle or touch scrolling, resumes
                // it.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
					/*
					 * 设置PauseWork标志，滚动过程中，不再加载大图片的显示
					 */
                    mGifVideoThumbnail.setPauseWork(true);
                } else {
                    mGifVideoThumbnail.setPauseWork(false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        mGridVideosSelector.setAdapter(mAdapter);
        // Starts the first load only after the adapter is attached, because the handler posts
        // results into mAdapter.
        setDirectory(bucketId);
        backBtn.setOnClickListener(view -> {
            if (callBack != null)
                callBack.onBackClicked();
        });
        return mRoot;
    }

    private void initImageFetcher() {

        if (getActivity() == null) {
            return;
        }

        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getActivity(), "video_thumbnails");
        // Gives the in-memory thumbnail cache 10% of available memory.
        cacheParams.setMemCacheSizePercent(0.1f);

        // Thumbnails are decoded to the grid cell's width and height from dimension resources.
        mGifVideoThumbnail = new GalleryImageFetcher(getActivity(),
                getResources().getDimensionPixelSize(R.dimen.video_list_grid_item_width),
                getResources().getDimensionPixelSize(R.dimen.video_list_grid_item_height));
        mGifVideoThumbnail.setLoadingImage(R.drawable.ve_default);
        mGifVideoThumbnail.addImageCache(getActivity(), cacheParams);

    }

    /**
     * 在指定{@link VideoListFragment} 加载手机中的视频数据.
     */
    public void loadMedias(final String tmpDirId) {
        // The cursor query and the filtering run off the main thread; results come back only
        // through mHandler.
        AlbumThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                rebakeVideos(tmpDirId);
            }
        });
    }

    /**
     * 重新加载视频
     */
    private void rebakeVideos(String mBucketId) {

        // Null when the activity was missing in onCreate or after onDestroy.
        if (mGifVideoThumbnail == null) {
            return;
        }

        final int gen;
        // Check and set happen under one lock, so only one load runs. A call made while a load
        // runs returns without queuing, so a setDirectory with another bucket during a load is
        // dropped.
        synchronized (this) {
            if (mMediaLoading) {
                return;
            }
            mMediaLoading = true;
            gen = ++mLoadGeneration;
        }

        // 关闭之前文件夹的游标
        synchronized (mListLock) {
            if (mIlVideos != null) {
                mIlVideos.close();
                mIlVideos = null;
            }
        }

        tmpDirId = "";
        ImageManager.ImageListParam param = ImageManager.allVideos(true, true);
        // An empty or null bucket id keeps the query over all videos.
        if (!TextUtils.isEmpty(mBucketId)) {
            param.mBucketId = mBucketId;
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // If the activity is gone, mIlVideos is null and no data is posted.
            mIlVideos = ImageManager.makeImageList(activity.getContentResolver(), param);
        }
        // The list is read under mListLock so that onDestroy cannot close it in the middle of the
        // loop.
        synchronized (mListLock) {
            if (mIlVideos != null) {
                refreshGridViewData();
                mIlVideos.close();
            }
        }

        // The flag is cleared even when no list was made, so a later load can still start; a load
        // started since (after a resume) keeps it.
        synchronized (this) {
            if (gen == mLoadGeneration) {
                mMediaLoading = false;
            }
        }
    }

    private final int MSG_NOTIFY = 0xCE;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == MSG_NOTIFY) {
                // Items reach the adapter before the activity check; the progress bar and empty
                // view change only while the activity is alive.
                mAdapter.addAll((ArrayList<ImageItem>) msg.obj);
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                findViewById(R.id.pbProgress).setVisibility(View.GONE);
                mRlNoVideos.setVisibility(mAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
            }
        }

        ;
    };

    /**
     * Expects mIlVideos to be open and the caller to hold mListLock.
     */
    private void refreshGridViewData() {

        if (mGifVideoThumbnail == null) {
            return;
        }
        mVideos.clear();

        // Turns fetcher work back on after onPause may have told it to exit early.
        mGifVideoThumbnail.setExitTasksEarly(false);
        IImage image;

        int count = mIlVideos.getCount();
        for (int i = 0; i < count && mMediaLoading; i++) {
            image = null;
            // An entry that throws is logged and then dropped by the null check.
            try {
                image = mIlVideos.getImageAt(i);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Skips entries with no path, an invalid image, an id <= 0, a duration under
            // MIN_GALLERY_VIDEO_DURATION, or a .wmv path.
            if (image == null || TextUtils.isEmpty(image.getDataPath()) || !image.isValid() || image.getId() <= 0
                    // 避免时长太短的不能播放,将部分无效文件过滤
                    || ((IVideo) image).getDuration() < FileBucketsVideoFragment.MIN_GALLERY_VIDEO_DURATION ||
                    // 不支持wmv格式，所以不显示该格式的视频
                    image.getDataPath().endsWith(".wmv")
            ) {
                continue;
            }
            mVideos.add(new ImageItem(image));
            // Sends an early batch so the grid fills before the scan ends. i counts raw entries,
            // skipped ones included, and the batch goes out only if the entry at index 80 itself
            // passed the filter.
            if (i == 80 && mHandler != null) {
                mHandler.removeMessages(MSG_NOTIFY);
                // Posts a copy because mVideos keeps changing on this thread; removeMessages drops
                // any batch not yet handled.
                mHandler.sendMessage(mHandler.obtainMessage(MSG_NOTIFY, new ArrayList<>(mVideos)));
            }
        }
        // A cancelled load posts nothing, so the progress bar stays visible until a later load
        // completes.
        if (mMediaLoading && mHandler != null) {
            mHandler.removeMessages(MSG_NOTIFY);
            mHandler.sendMessage(mHandler.obtainMessage(MSG_NOTIFY, new ArrayList<>(mVideos)));
        }
    }


    public void setDirectory(String tmpDirId) {
        this.tmpDirId = tmpDirId;
        loadMedias(tmpDirId);
    }

    /**
     * 取消加载图片或视频
     */
    public void cancelLoadPhotos() {
        // Only lowers the flag; a running loop stops at its next check, and a later load can start
        // at once.
        mMediaLoading = false;
    }


    public void onBackPressed() {
        // 如果是正在加载中，需要关闭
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
            setDirectory(bucketId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 失去焦点时 取消加载图片
        mResumeLoad = mMediaLoading;
        cancelLoadPhotos();
        if (mGifVideoThumbnail != null) {
            mGifVideoThumbnail.setPauseWork(false);
            // Makes pending thumbnail tasks finish early and writes the cache out while the page
            // is hidden.
            mGifVideoThumbnail.setExitTasksEarly(true);
            mGifVideoThumbnail.flushCache();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 取消加载图片
        mMediaLoading = false;
    }

    @Override
    public void onDestroy() {

        // Closes the list under the same lock as the load thread, so a loop that is still running
        // finishes first.
        synchronized (mListLock) {
            if (mIlVideos != null) {
                mIlVideos.close();
                mIlVideos = null;
            }
        }

        if (mAdapter != null) {
            mAdapter.recycle();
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

    /**
     * Taps and back clicks are ignored while no callback is set.
     */
    public void setCallBack(FileExpoCallBack callBack) {
        this.callBack = callBack;
    }
}
