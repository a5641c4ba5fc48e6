/*
 * Lists the device's video albums the same way the photo fragment lists photo albums, but with
 * stricter entry filtering. A pool thread queries all videos through ImageManager, walks each
 * bucket and picks a cover from entries that are valid, have a positive id, are long enough and do
 * not end in ".wmv", then adds one DirectoryInfo per bucket to mVideoDirectoryInfos. When all
 * buckets are done it posts SHOW_DIRECTORY to a main-looper Handler, which fills
 * FileExpDirectoryAdapter and hides the progress bar. Any exception during the scan is logged,
 * both image lists are closed in a finally block, and no message is sent.
 */
package com.valratra.n18file.videoeditor.fileexplorer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.utils.AlbumThreadPoolUtils;
import com.valratra.n18file.R;
import com.valratra.n18file.videoeditor.fileexplorer.helper.DirectoryInfo;
import com.valratra.n18file.videoeditor.fileexplorer.helper.FileExpoCallBack;
import com.alvaza.base.cache.GalleryImageFetcher;
import com.alvaza.base.cache.ImageCache;
import com.alvaza.base.gallery.IImageList;
import com.alvaza.base.gallery.IVideo;
import com.alvaza.base.gallery.ImageManager;
import com.alvaza.base.lib.utils.ThreadPoolUtils;

import java.util.ArrayList;
import java.util.Map;

public class FileBucketsVideoFragment extends Fragment implements FileExpDirectoryAdapter.onBucketClickListener {


    public static final int MIN_GALLERY_VIDEO_DURATION = 1500;

    private static final int SHOW_DIRECTORY = 89;

    public static final String UN_SUPPORT_VIDEO = ".wmv";

    private int mFormatType = 0;
    private GalleryImageFetcher mGifVideoThumbnail;
    /**
     * Filled on the pool thread and read on the main thread only after SHOW_DIRECTORY arrives;
     * onDestroy empties it.
     */
    private final ArrayList<DirectoryInfo> mVideoDirectoryInfos = new ArrayList<>();

    private Handler mHandler;

    private RecyclerView mRvDirectory;
    private ProgressBar progressBar;
    private FileExpoCallBack callBack;
    private FileExpDirectoryAdapter mDirectoryAdapter;



    public static FileBucketsVideoFragment newInstance() {
        return new FileBucketsVideoFragment();
    }

    {
        // Created in the instance initializer on the main looper because it updates views; it
        // ignores msg.what, so any message delivers the list.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                mDirectoryAdapter.addAllNotify(mVideoDirectoryInfos);
                progressBar.setVisibility(View.GONE);
            }
        };
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_file_buckets_video, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvDirectory = view.findViewById(R.id.rv_directory);
        progressBar = view.findViewById(R.id.progress_bar);
        // Hidden by the handler once loading succeeds; it stays visible if the scan throws,
        // because no message is then sent.
        progressBar.setVisibility(View.VISIBLE);
        // Runs after both views are found, since the load's result touches mRvDirectory's adapter
        // and progressBar.
        initDirectory();
    }

    private void initImageFetcher() {
        ImageCache.ImageCacheParams params = new ImageCache.ImageCacheParams(requireContext(), "video_thumbnails");
        params.setMemCacheSizePercent(0.1f); // Set memory cache to 10% of app memory
        mGifVideoThumbnail = new GalleryImageFetcher(requireContext(), getResources().getDimensionPixelSize(R.dimen.video_list_grid_item_width), getResources().getDimensionPixelSize(R.dimen.video_list_grid_item_height));
        mGifVideoThumbnail.setLoadingImage(R.drawable.ve_default);
        mGifVideoThumbnail.addImageCache(requireActivity(), params);
    }

    private void initDirectory() {
        mDirectoryAdapter = new FileExpDirectoryAdapter(mGifVideoThumbnail);
        mRvDirectory.setAdapter(mDirectoryAdapter);
        mDirectoryAdapter.setCallBack(this);
        getDirectoryInfoList();
    }

    @Override
    public void onBucketSelected(DirectoryInfo bucketInfo) {
        // setCallBack must run before any bucket is tapped, or this throws on a null callBack.
        callBack.onLoadFolder(bucketInfo.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null after onDestroy, so resume and pause check before touching the fetcher.
        if (mGifVideoThumbnail != null) {
            mGifVideoThumbnail.setPauseWork(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mGifVideoThumbnail != null) {
            mGifVideoThumbnail.setPauseWork(true);
        }
    }

    private void getDirectoryInfoList() {
        ThreadPoolUtils.executeEx(this::getVideoDirectoryInfo);
    }

    private void getVideoDirectoryInfo() {
        IImageList allImages = null;
        IImageList list = null;
        try {
            // Cleared so a repeated load does not duplicate buckets.
            mVideoDirectoryInfos.clear();
            boolean sortAscending = true;
            ImageManager.ImageListParam param = ImageManager.allVideos(sortAscending, true);
            allImages = ImageManager.makeImageList(requireActivity().getContentResolver(), param);
            IVideo firstVideo = null;
            // 图像分组后显示
            Map<String, String> buckets = allImages.getBucketIds();

            for (Map.Entry<String, String> entry : buckets.entrySet()) {
                String bucketId = entry.getKey();
                if (bucketId == null) {
                    continue;
                }
                // Reuses the same parameter object as allImages; allImages is already built, so
                // only the per-bucket lists see the bucket id, which each iteration overwrites.
                param.mBucketId = bucketId;
                list = ImageManager.makeImageList(requireActivity().getContentResolver(), param);
                if (list == null) {
                    continue;
                }

                // 获取第一张封面
                int size = list.getCount();
                // Stays null when no entry passes the filters or when the first qualifying entry
                // is not at index 0; if entries 0 to 2 are too short and entry 3 qualifies, the
                // cover is null.
                IVideo cover = null;

                for (int idx = 0; idx < size; idx++) {
                    IVideo video = (IVideo) list.getImageAt(idx);
                    if (video == null || !video.isValid()) { // 避免加载中的
                        continue;
                    }

                    if (video.getId() <= 0) {
                        continue;
                    }

                    // Entries whose getDuration() is below 1500 are skipped, as are paths ending
                    // in ".wmv" just after.
                    if (video.getDuration() < MIN_GALLERY_VIDEO_DURATION) {
                        continue;
                    }
                    if (video.getDataPath().endsWith(UN_SUPPORT_VIDEO)) {
                        continue;
                    }
                    // only the bucket's first entry serves as cover
                    cover = idx == 0 ? video : null;
                    if (firstVideo == null) {
                        firstVideo = video;
                    }
                    break;
                }

                // Unlike the photo fragment, every non-null bucket is added even with no
                // qualifying video, and its count is the full list size including filtered-out
                // entries.
                mVideoDirectoryInfos.add(new DirectoryInfo(bucketId, entry.getValue(), String.valueOf(size), cover));
                list.close();
                // Nulled after closing so the finally block does not close it a second time.
                list = null;
            }
            allImages.close();
            // Same reason: the finally block only closes lists that are still open.
            allImages = null;
            // Sent only after every bucket is processed; an exception skips it.
            mHandler.sendEmptyMessage(SHOW_DIRECTORY);
        } catch (Exception e) {
            // Catches failures anywhere in the scan, such as requireActivity throwing once the
            // fragment is detached or a cast to IVideo failing.
            e.printStackTrace();
        } finally {
            // Closes whichever list was open when an exception interrupted the loop.
            if (list != null) {
                list.close();
            }
            if (allImages != null) {
                allImages.close();
            }
        }


    }


    public void setCallBack(FileExpoCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGifVideoThumbnail != null) {
            mGifVideoThumbnail.cleanUpCache();
            mGifVideoThumbnail = null;
        }
        if (mHandler != null) {
            // Drops a pending SHOW_DIRECTORY so handleMessage cannot touch views after destroy.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mVideoDirectoryInfos.clear();
        AlbumThreadPoolUtils.getInstance().recycler();
    }
}
