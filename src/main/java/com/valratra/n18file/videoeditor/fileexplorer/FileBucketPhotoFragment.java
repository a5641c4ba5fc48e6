/*
 * Lists the device's photo albums: once the view exists, a pool thread queries all photos through
 * ImageManager, groups them by bucket id and builds one DirectoryInfo for each bucket that holds
 * at least one valid image. The worker fills mPhotoDirectoryInfos and then posts SHOW_DIRECTORY to
 * a main-looper Handler, which hands the list to FileExpDirectoryAdapter and hides the progress
 * bar. Tapping a bucket forwards its id to the FileExpoCallBack set by the host. onDestroy drops
 * pending messages and the handler, stops the thumbnail fetcher and empties the list.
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
import com.alvaza.base.gallery.IImage;
import com.alvaza.base.gallery.IImageList;
import com.alvaza.base.gallery.ImageManager;
import com.alvaza.base.lib.utils.ThreadPoolUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * file explorer
 * all photo bucket
 *
 */
public class FileBucketPhotoFragment extends Fragment implements FileExpDirectoryAdapter.onBucketClickListener {


    public static final int MIN_GALLERY_VIDEO_DURATION = 1500;

    private static final int SHOW_DIRECTORY = 89;

    public static final String UN_SUPPORT_VIDEO = ".wmv";

    private int mFormatType = 0;
    private GalleryImageFetcher mGifVideoThumbnail;
    /**
     * Written on the pool thread and read on the main thread only after SHOW_DIRECTORY is posted,
     * so the adapter receives the finished list.
     */
    private final ArrayList<DirectoryInfo> mPhotoDirectoryInfos = new ArrayList<>();

    private Handler mHandler;

    private RecyclerView mRvDirectory;
    private ProgressBar progressBar;
    private FileExpoCallBack callBack;
    private FileExpDirectoryAdapter mDirectoryAdapter;


    public static FileBucketPhotoFragment newInstance() {
        return new FileBucketPhotoFragment();
    }

    {
        // Built in the instance initializer so it exists before any load starts; it runs on the
        // main looper because it touches views, and it ignores msg.what, so any message refreshes
        // the adapter.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Depends on mDirectoryAdapter and progressBar having been set in onViewCreated,
                // which happens before the background load is started.
                mDirectoryAdapter.addAllNotify(mPhotoDirectoryInfos);
                progressBar.setVisibility(View.GONE);
            }
        };
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_file_bucket_photo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvDirectory = view.findViewById(R.id.rv_directory);
        progressBar = view.findViewById(R.id.progress_bar);
        // Stays visible while the buckets load; the handler hides it once the list is delivered.
        progressBar.setVisibility(View.VISIBLE);
        // Must follow the findViewById calls, because initDirectory sets the adapter on
        // mRvDirectory and starts the load whose result touches progressBar.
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
        // Started only after the adapter is attached, so the handler always has an adapter to
        // fill.
        getDirectoryInfoList();
    }

    @Override
    public void onBucketSelected(DirectoryInfo bucketInfo) {
        // Requires setCallBack to have been called before any bucket is tapped; a null callBack
        // throws here.
        callBack.onLoadFolder(bucketInfo.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // mGifVideoThumbnail is null after onDestroy, hence the check in both onResume and
        // onPause.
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
        ThreadPoolUtils.executeEx(this::getPhotoDirectoryInfo);
    }

    private void getPhotoDirectoryInfo() {
        if (mPhotoDirectoryInfos == null) {
            return;
        }
        // Cleared first so a repeated load does not append duplicate buckets.
        mPhotoDirectoryInfos.clear();
        boolean sortAscending = true;
        ImageManager.ImageListParam param = ImageManager.allPhotos(sortAscending, true);
        IImageList allImages = ImageManager.makeImageList(requireActivity().getContentResolver(), param);
        IImage firstImage = null;
        // 图像分组后显示
        Map<String, String> buckets = allImages.getBucketIds();

        for (Map.Entry<String, String> entry : buckets.entrySet()) {
            String bucketId = entry.getKey();
            if (bucketId == null) {
                continue;
            }
            // A fresh parameter per bucket, narrowed to this bucket id, so each list holds only
            // that album.
            ImageManager.ImageListParam bucketParam = ImageManager.allPhotos(sortAscending);
            bucketParam.mBucketId = bucketId;
            IImageList list = ImageManager.makeImageList(requireActivity().getContentResolver(), bucketParam);
            if (list == null) {
                continue;
            }

            // 获取第一张封面
            int size = list.getCount();

            boolean findCover = false;
            IImage cover = null;
            for (int idx = 0; idx < size; idx++) {
                IImage image = list.getImageAt(idx);
                if ((!image.isValid()))
                    continue;
                // 找第一个有效的图像; only the bucket's first entry serves as cover
                cover = idx == 0 ? image : null;
                if (firstImage == null) {
                    firstImage = image;
                }
                findCover = true;
                break;
            }

            // 有符合格式的文件
            if (findCover) {
                // Buckets with no valid image are left out of the list.
                mPhotoDirectoryInfos.add(new DirectoryInfo(bucketId, entry.getValue(), String.valueOf(size), cover));
            }

            // Each per-bucket list is closed before the next bucket is queried.
            list.close();
        }
        allImages.close();
        // Copied to a local because onDestroy on the main thread may set mHandler to null between
        // the check and the send.
        Handler handler = mHandler;
        if (handler != null) {
            handler.sendEmptyMessage(SHOW_DIRECTORY);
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
            // Removes a pending SHOW_DIRECTORY so handleMessage cannot run against a destroyed
            // view.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mPhotoDirectoryInfos.clear();
        AlbumThreadPoolUtils.getInstance().recycler();
    }
}
