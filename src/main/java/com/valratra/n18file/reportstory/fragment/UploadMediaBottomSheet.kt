/*
 * Shows a bottom sheet of six media choices and hands what the user picks or captures to an
 * UploadMediaInterface supplied by the host through setHandlerInterface. onCreateView inflates the
 * layout and setData routes every row to onClick, which logs an analytics event for the four photo
 * and video rows and then launches a camera, the in-app Gallery or FilePickerActivity with a
 * request code from Constant. Before a camera launch, a target file is created and remembered in
 * mCapturedPhotoFile or mCapturedVideoFile. onActivityResult later matches the request code, reads
 * either that remembered file or the paths returned by the picker, calls the interface and
 * dismisses the sheet.
 */
package com.valratra.n18file.reportstory.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valratra.n18file.R
import com.valratra.n18file.analytics.AnalyticsTrack
import com.valratra.n18file.databinding.UploadMediaBottomsheetLayoutBinding
import com.valratra.n18file.filePicker.FilePickerActivity
import com.valratra.n18file.reportstory.UploadMediaInterface
import com.valratra.n18file.selectMultipleMedia.galleries.Gallery
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts as its own click listener, so one onClick serves every row; the two captured-file fields
 * carry state from a camera launch to its result.
 */
class UploadMediaBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Media interface
     */
    private var mediaInterface: UploadMediaInterface? = null

    /**
     * Photo file
     */
    private var mCapturedPhotoFile: File? = null

    /**
     * Captured video file
     */
    private var mCapturedVideoFile: File? = null

    companion object {
        const val TAG = "UploadMediaBottomSheet"
    }

    /**
     * Assigned in onCreateView, and every use goes through safe calls.
     */
    private var binding: UploadMediaBottomsheetLayoutBinding? = null


    /**
     * Only passed by takeVideoFromCamera to getOutputMediaFileUri.
     */
    private val MEDIA_TYPE_VIDEO = 2

    override fun onClick(v: View?) {

        // The ids match the rows wired in setData; a null view or any other id does nothing. The
        // document and LiveU rows fire no analytics event.
        when (v?.id) {

            R.id.take_photo_ll -> {
                // Each event passes the source label first (record or gallery) and the media type
                // label second.
                fireAnalyticsEvent(resources.getString(R.string.record_param),resources.getString(R.string.photo_param))
                takePhotoFromCamera()
            }
            R.id.take_video_ll -> {
                fireAnalyticsEvent(resources.getString(R.string.record_param),resources.getString(R.string.video_param))
                takeVideoFromCamera()
            }
            R.id.upload_photos_ll -> {
                fireAnalyticsEvent(resources.getString(R.string.gallery_param),resources.getString(R.string.photo_param))
                choosePhotoFromGallery()
            }
            R.id.upload_vidoe_ll -> {
                fireAnalyticsEvent(resources.getString(R.string.gallery_param),resources.getString(R.string.video_param))
                chooseVideoFromGallery()
            }
            R.id.upload_documents_ll -> {
                chooseDocumentFromGallery()
            }

            R.id.liveu_record_ll -> {
                recordVideoByLiveU()
            }
        }
    }

    private fun recordVideoByLiveU() {
        val mContext = context
        // On API levels below Lollipop a toast reports the service as incompatible; on later
        // levels the method shows nothing.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP && mContext!=null){
            Toast.makeText(mContext, resources.getString(R.string.liveU_service_incompatible), Toast.LENGTH_SHORT).show()
        }
    }


    private fun fireAnalyticsEvent(recordOrUpload: String?, media_type: String?){
        // An event is sent only when the fragment has a context, both labels are non-null and a
        // "user_id" preference exists. The label is built as "/" + source + "/" + type + "/" +
        // user id, for example "/<gallery label>/<photo label>/<user id>".
        if(this.context != null && recordOrUpload != null && media_type != null) {

            if(PreferenceHelper.get(requireContext()).getString("user_id")!= null) {
                AnalyticsTrack.getInstance().setFirebaseEvent(
                    context, resources.getString(R.string.media_upload_event), resources.getString(R.string.click_event_key), "/" + recordOrUpload + "/" + media_type + "/" + PreferenceHelper.get(requireContext()).getString("user_id")
                )
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container, because the dialog attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.upload_media_bottomsheet_layout, container, false)
        setData()

        return binding?.root
    }

    private fun setData() {
        binding?.takePhotoLl?.setOnClickListener(this)
        binding?.takeVideoLl?.setOnClickListener(this)
        binding?.uploadPhotosLl?.setOnClickListener(this)
        binding?.uploadVidoeLl?.setOnClickListener(this)
        binding?.uploadDocumentsLl?.setOnClickListener(this)
        binding?.liveuRecordLl?.setOnClickListener(this)
    }


    private fun takePhotoFromCamera() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // A null result from resolveActivity means no app handles image capture, and then
            // nothing is launched and no toast is shown. The !! needs the fragment to be attached.
            if (intent.resolveActivity(context?.packageManager!!) != null) {
                // if the image file was successfully created with a file path.
                var photoFile: File? = null
                try {
                    // An IOException is printed and leaves photoFile null, so the camera is not
                    // started.
                    photoFile = createImageFile()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (photoFile != null) {
                        val photoUri = FileProvider.getUriForFile(
                            requireContext(),
                            "com.valratra.n18file.provider", photoFile
                        )
                        // Remembered before launch because, with EXTRA_OUTPUT set, the camera
                        // writes to that location and onActivityResult finds the picture through
                        // this field.
                        mCapturedPhotoFile = photoFile
                        intent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            photoUri
                        )
                        startActivityForResult(intent, Constant.CAPTURE_PHOTO_FROM_CAMERA_REQUEST_CODE)

                    }
                } else {
                    if (photoFile != null) {
                        val photoUri = Uri.fromFile(photoFile)
                        mCapturedPhotoFile = photoFile
                        intent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            photoUri
                        )
                        startActivityForResult(intent, Constant.CAPTURE_PHOTO_FROM_CAMERA_REQUEST_CODE)
                    }

                }
            }
        } catch (e: ActivityNotFoundException) {
            showToast(activity, resources.getString(R.string.take_photo_error_response))
        }
    }

    private fun takeVideoFromCamera() {
        try {
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            var videoUri: Uri? = null
            if (intent.resolveActivity(context?.packageManager!!) != null) {
                try {
                    // Besides building the URI, this call stores the new file in
                    // mCapturedVideoFile by way of getMediaFile. Any exception leaves videoUri
                    // null and nothing is launched.
                    videoUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (videoUri != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
                    startActivityForResult(intent, Constant.CAPTURE_VIDEO_FROM_CAMERA_REQUEST_CODE)
                }

            }

        } catch (e: ActivityNotFoundException) {

        }
    }

    private fun choosePhotoFromGallery() {
        try {
            // The Gallery activity reports the chosen files as a "result" string list, which
            // onActivityResult reads.
            val intent = Intent(context, Gallery::class.java)
            // Set the title
            intent.putExtra("title", "Select media")
            // mode 2 here and 3 in chooseVideoFromGallery is the only difference between the two
            // gallery launches; their results come back on 5 and 6.
            intent.putExtra("mode", 2)
            // The value 0 is passed through unchanged; its meaning is defined by Gallery.
            intent.putExtra("maxSelection", 0)
            intent.putExtra("tabBarHidden",true)
            startActivityForResult(intent, Constant.UPLOAD_MULTIPLE_PHOTO_FROM_GALLERY_REQUEST_CODE)

        } catch (e: ActivityNotFoundException) {
            showToast(activity, resources.getString(R.string.upload_photo_error_response))
        }
    }

    private fun chooseVideoFromGallery() {
        try {
            val intent = Intent(context, Gallery::class.java)
            // Set the title
            intent.putExtra("title", "Select media")
            intent.putExtra("mode", 3)
            intent.putExtra("maxSelection", 0)
            intent.putExtra("tabBarHidden",true)
            startActivityForResult(intent, Constant.UPLOAD_MULTIPLE_VIDEO_FROM_GALLERY_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            showToast(activity, resources.getString(R.string.upload_video_error_response))
        }
    }

    private fun chooseDocumentFromGallery(){
        try{

            // FilePickerActivity answers with a single "path" string extra.
            val intent = Intent(context, FilePickerActivity::class.java)
            startActivityForResult(intent, Constant.UPLOAD_DOCUMENTS_REQUEST_CODE)
        }
        catch (e: ActivityNotFoundException) {
            showToast(activity, resources.getString(R.string.upload_document_error_response))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {


        super.onActivityResult(requestCode, resultCode, data)

        // A cancel returns early for every request code, before any callback or dismiss.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        // The photo branch checks RESULT_OK in its own condition; the other branches check it
        // inside.
        if (resultCode == Activity.RESULT_OK && requestCode == Constant.CAPTURE_PHOTO_FROM_CAMERA_REQUEST_CODE) {

            val capturedFile = mCapturedPhotoFile
            if (capturedFile != null) {
                val newFilePath = capturedFile.absolutePath
                val imageFile = File(newFilePath)
                var uri: Uri? = null
                // If the camera wrote nothing, uri stays null, but the callback still receives the
                // path and the sheet still closes.
                if (imageFile.exists()) {
                    uri = Uri.fromFile(imageFile)
                }

                // The bitmap argument is always null here, so the picture is passed only as a path
                // and a URI.
                mediaInterface?.capturedPhotoBitmapFromCamera(
                    null,
                    newFilePath,
                    uri
                )
                dismiss()
            }

        } else if (requestCode == Constant.CAPTURE_VIDEO_FROM_CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val capturedFile = mCapturedVideoFile
                if (capturedFile != null) {
                    val newFilePath = capturedFile.absolutePath
                    val videoFile = File(newFilePath)
                    // Unlike the photo branch, neither the callback nor dismiss runs unless the
                    // video file exists.
                    if (videoFile.exists()) {
                        mediaInterface?.capturedVideoFromCamera(
                            newFilePath, Uri.fromFile(videoFile)
                        )
                        dismiss()
                    }
                }
            }
        } else if (requestCode == Constant.UPLOAD_MULTIPLE_PHOTO_FROM_GALLERY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Each path becomes a file URI that is passed twice. The photo callback gets an
                // empty path string, while the video branch below passes the absolute path.
                val result: ArrayList<String>? = data?.getStringArrayListExtra("result")

                // A missing or empty list leaves the sheet open.
                if (result != null && result.size > 0) {
                    for (str: String in result) {
                        try {
                            mediaInterface?.uploadPhotoFromGallery(
                                null,
                                "",
                                Uri.fromFile(File(str)),
                                Uri.fromFile(File(str))
                            )
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    // Dismissed once, after every path has been handed over.
                    dismiss()
                }

            }
        } else if (requestCode == Constant.UPLOAD_MULTIPLE_VIDEO_FROM_GALLERY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result: ArrayList<String>? = data?.getStringArrayListExtra("result")

                if (result != null && result.size > 0) {
                    for (str: String in result) {
                        try {

                            mediaInterface?.uploadVideoFromGallery(
                                File(str).absolutePath,
                                Uri.fromFile(File(str)),
                                Uri.fromFile(File(str))
                            )

                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    dismiss()
                }

            }
        } else if (requestCode == Constant.UPLOAD_DOCUMENTS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {

                // Without a "path" extra the result is ignored and the sheet stays open.
                if(data?.getStringExtra("path") != null) {

                    val selectedUri = Uri.fromFile(File(data?.getStringExtra("path")))
                    // The same URI fills both URI parameters, and the path argument is an empty
                    // string.
                    mediaInterface?.uploadDocumentFromGallery("", selectedUri, selectedUri)
                    dismiss()
                }
            }
        }
    }

    /**
     * @param handler initialisation of interface
     * @description initializes upload media interface for callback methods on bottom sheetDialog
     */
    fun setHandlerInterface(handler: UploadMediaInterface) {
        // Results arriving while this is unset are handled through null-safe calls, so the
        // callbacks are skipped but the sheet is still dismissed.
        mediaInterface = handler
    }

    /**
     * @desciption method to showToast of specified string on mContext view
     * @params context, string
     */
    private fun showToast(mContext: Context?, str: String?) {
        // Concatenating with "" means a null str is shown as the text "null".
        if (mContext != null) Toast.makeText(mContext, "" + str, Toast.LENGTH_SHORT).show()
    }


    /**
     * @return this method return 'image file' object with some static/dynamic parameters like name and local image file directory
     * @throws IOException
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        // The prefix is "JPEG_" plus a 14-digit second-resolution stamp plus "_". createTempFile
        // inserts random digits before ".jpg", so two shots in the same second still get distinct
        // names.
        val imageFileName = "JPEG_" + timeStamp + "_"
        // The file goes into the app-specific Pictures directory. If that directory or the context
        // is null, createTempFile falls back to the system temporary directory.
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        )
    }

    private fun getOutputMediaFileUri(type: Int): Uri? {

        // Uses the same API 24 split as takePhotoFromCamera, but with requireActivity as the
        // context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            var photoUri: Uri? = null
            try {
                val photoFile = getMediaFile()
                // getUriForFile throws IllegalArgumentException for a path outside the provider's
                // configured roots. That exception is not caught here and reaches the general
                // catch in takeVideoFromCamera.
                photoUri = FileProvider.getUriForFile(
                    requireActivity(),
                    "com.valratra.n18file.provider", photoFile
                )

            } catch (ex: IOException) {
                // An IOException leaves the URI null, so takeVideoFromCamera does not launch the
                // recorder.
                ex.printStackTrace()
            }

            return photoUri
        } else {

            var photoUri: Uri? = null
            try {
                photoUri = Uri.fromFile(getMediaFile())
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            return photoUri

        }
    }

    @Throws(IOException::class)
    private fun getMediaFile(): File {

        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        // Names follow the photo pattern: "VID_", the stamp, "_", random digits and ".mp4", stored
        // in the same Pictures directory.
        val videoFileName = "VID_" + timeStamp + "_"

        val mediaFile = File.createTempFile(
            videoFileName,  /* prefix */
            ".mp4",  /* suffix */
            activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
        // Each call replaces the remembered video file, so onActivityResult reads only the most
        // recently created target.
        mCapturedVideoFile = mediaFile

        return mediaFile
    }


}
