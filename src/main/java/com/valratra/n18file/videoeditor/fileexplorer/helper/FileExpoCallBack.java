package com.valratra.n18file.videoeditor.fileexplorer.helper;

import com.pelvovik.model.ImageItem;

/**
 * Callbacks from the file explorer fragments to the activity that hosts them.
 */
public interface FileExpoCallBack {
    void onLoadFolder(String bucketId);

    void onFileSelected(ImageItem imageItem, int position);

    void onBackClicked();
}
