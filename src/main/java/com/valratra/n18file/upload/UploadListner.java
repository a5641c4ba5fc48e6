/*
 * Receives S3 transfer callbacks and only writes them to the Android log, with one tag per
 * callback kind so errors, progress and state changes can be filtered apart.
 */
package com.valratra.n18file.upload;

import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

public class UploadListner implements TransferListener {

    String classname="";
    // Logs the transfer events it is notified of.
    public UploadListner(String classname){
        this.classname= classname;
    }

    @Override
    public void onError(int id, Exception e) {
        Log.e("!!!Listener OnError", "Error during upload: " + id, e);

    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // The total is printed before the bytes sent so far.
        Log.d("!!!Listener OnProgress", String.format("onProgressChanged: %d, total: %d, current: %d",
                id, bytesTotal, bytesCurrent));


    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        Log.d("!!!Listener State", "onStateChanged: " + id + ", " + state);
    }

}
