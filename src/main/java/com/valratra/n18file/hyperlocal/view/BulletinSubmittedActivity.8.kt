package com.valratra.n18file.hyperlocal.view

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.valratra.n18file.R
import com.valratra.n18file.chatroom.ChatRoomActivity
import com.valratra.n18file.dashboard.viewmodel.DashboardViewModel
import com.valratra.n18file.databinding.ActivityBulletinSubmittedBinding
import com.valratra.n18file.exoplayer.PlayerVisibilityListener
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryDataModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.CreateTime
import com.valratra.n18file.hyperlocal.viewinno.EditBulletinDialog
import com.valratra.n18file.hyperlocal.viewinno.RejectStoryDialog
import com.valratra.n18file.hyperlocal.viewinno.TrafficSpeedMeasurer
import com.valratra.n18file.hyperlocal.viewinno.VideoUploadDialog
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.preview.model.UpdateStatusModel
import com.valratra.n18file.preview.model.UpdateStatusResponseModel
import com.valratra.n18file.preview.model.UpdateYtStatusModel

/**
 * Screen for a submitted bulletin. From here the user can toggle sending to YouTube, reject the
 * bulletin, or go back into media or metadata editing.
 */
class BulletinSubmittedActivity : AppCompatActivity(),
    CompoundButton.OnCheckedChangeListener, PlayerVisibilityListener, EditBulletinDialog.EditBullCallBack,
    RejectStoryDialog.CallBack, VideoUploadDialog.ReUploadCallBack {

    private var binding: ActivityBulletinSubmittedBinding? = null
    var viewModel: BulletinPreviewViewModel? = null
    var bulletinMainModel: BulletinMainModel? = null
    private var userViewModel: DashboardViewModel? = null
    private var postId: Int? = null
    private var updateResponseModel: UpdateStatusResponseModel? = null
    private var bulletinApprovedOrRejected = false
    private var gson = Gson()
    private var mTrafficSpeedMeasurer: TrafficSpeedMeasurer? = null
    private var value = 0
    private var isFirst = true

    private var arCategory: ArrayList<BulletinCMSCategoryDataModel>? = null

    private var goToMeta = false

    // Marks the given category ids (top-level and child) as selected, then rebuilds the references.
    private fun showCatSeletion(selectCat: ArrayList<Int?>) {

        // Selection only ever moves to "true"; ids not in selectCat keep whatever selection they
        // already had, and a repeated id simply marks the same entry again.
        for (cat: Int? in selectCat) {

            // With a null or empty category list nothing is marked, but setupReferences is still
            // called with that list.
            arCategory?.let { list ->

                if (list.isNotEmpty()) {

                    list.indices.forEach { it ->

                        val model = list[it]
                        if (cat == model.term_id)
                            model.selected = "true"

                        val child = model.children
                        // Children are searched for every id as well, so an id can match both a
                        // top-level entry and a child.
                        if (child?.isNotEmpty() == true) {
                            child.indices.forEach { chIndex ->
                                val ch = child[chIndex]
                                if (cat == ch.term_id) {
                                    ch.selected = "true"
                                    model.children?.set(chIndex, ch)
                                }
                            }
                        }
                        list[it] = model
                    }
                }
            }
        }
        setupReferences(arCategory)
    }

    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        // While isFirst is true, changes to the checkbox send no request and leave
        // bulletinMainModel unchanged.
        if (!isFirst) {
            postId?.let { postId ->
                val setYtURL =
                    Urls.BULLETIN_YT_STATUS_UPDATE + postId
                val model = UpdateYtStatusModel()
                // The checkbox is read directly rather than through p1, so the request always
                // carries the box's current state: checked sends "1", unchecked sends "0".
                if (findViewById<CheckBox>(R.id.cbPreviewSendToYt).isChecked) {
                    value = 1
                    model.send_to_youtube = "1"
                    // Keeps the local model's send_to_youtube in step with what is sent, as the
                    // string form of value (1 or 0).
                    bulletinMainModel?.send_to_youtube = "$value"
                } else {
                    value = 0
                    model.send_to_youtube = "0"
                    bulletinMainModel?.send_to_youtube = "$value"
                }
                viewModel?.hitUpdateYtStatusApi(setYtURL, model)
                viewModel?.ytStatusResponseLiveData?.observe(
                    this
                ) { apiResponse ->
                    consumeApproveResponse(
                        setYtURL,
                        apiResponse
                    )
                }

            }
        }
    }

    private fun showChatClashDialog(role: String) {
        val pDialog = Dialog(this)
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog is not cancelable, so only the close and OK controls dismiss it.
        pDialog.setCancelable(false)
        pDialog.setContentView(R.layout.custom_layout)
        val title = pDialog.findViewById<TextView>(R.id.title_textview)
        title.text =
            "$role is currently editing the bulletin.Try later or send $role a message"
        val close = pDialog.findViewById<ImageView>(R.id.image_cancel)
        val ok = pDialog.findViewById<Button>(R.id.btn_ok)
        val chat = pDialog.findViewById<LinearLayout>(R.id.btn_chat)
        close.setOnClickListener { pDialog.dismiss() }
        ok.setOnClickListener { pDialog.dismiss() }
        // Opening the chat leaves this dialog showing.
        chat.setOnClickListener {
            val intent =
                Intent(this, ChatRoomActivity::class.java)
            intent.putExtra(
                "POST ID",
                bulletinMainModel?.post_id.toString()
            )
            intent.putExtra("POST TITLE", bulletinMainModel?.title)
            startActivity(intent)
        }
        pDialog.show()
    }

    private fun showRejectDialog(post_id: Int) {

        val fragment = RejectStoryDialog.newInstance(post_id)
        fragment.setCallBack(this)
        fragment.show(supportFragmentManager, "")

    }

    override fun onClickRejectConfirmBtn(reason: String, post_id: Int) {
        // Without the dashboard view model the rejection is dropped and no request is made.
        if (userViewModel == null) return

        val apiEndpoint =
            Urls.BULLETIN_UPDATE_STATUS + post_id

        val model = UpdateStatusModel()
        model.post_status = "rejected"
        model.comment = reason
        userViewModel?.hitUpdateStatusApi(apiEndpoint, model)
        userViewModel?.updateStatusLiveData?.observe(this@BulletinSubmittedActivity) { response ->
            updateStatusResponse(response)

        }
    }

    private fun updateStatusResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.LOADING -> {
                binding?.submitCardview?.visibility = View.VISIBLE
                binding?.submitProgress?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding?.submitCardview?.visibility = View.GONE
                binding?.submitProgress?.visibility = View.GONE

                if (apiResponse.data != null) {

                    updateResponseModel = gson.fromJson(
                        apiResponse.data,
                        UpdateStatusResponseModel::class.java
                    )
                    updateResponseModel?.let { response ->

                        val status = response.status

                        // Only a status of 1 counts as a completed rejection; any other status
                        // changes nothing on screen.
                        if (status == 1) {

                            bulletinApprovedOrRejected = true
                            if (
                                updateResponseModel?.message != null
                            )
                                Toast.makeText(
                                    this,
                                    updateResponseModel?.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            // After a rejection the bulletin is marked "REJECTED", and editing and
                            // the approver view are turned off for the rest of this screen's life.
                            bulletinMainModel?.post_status = "REJECTED"
                            binding?.btnEdit?.isEnabled = false
                            binding?.btnEdit?.isClickable = false
                            binding?.btnEdit?.isSelected = false
                            binding?.viewApprover?.visibility = View.GONE
                        }
                    }
                }
            }
            Status.ERROR -> {
                binding?.submitProgress?.visibility = View.GONE
                binding?.submitCardview?.visibility = View.GONE
                // The text comes from the last response parsed on success. Before any such
                // response it is an empty string.
                val message = updateResponseModel?.message?:""
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }

    }


    fun callMataDataPage(bulletinModel: BulletinMainModel?, videoPath: String?) {
        // A new creation time and the first entry of R.array.resolutions are stored and saved
        // before the metadata screen opens, so the saved model and the "time" extra match.
        bulletinModel?.creation_time = (CreateTime.getCreationTime())
        val res = resources.getStringArray(R.array.resolutions)
        bulletinModel?.video_quality = (res[0])

        viewModel?.update(bulletinModel)

        val intent = Intent(this, BulletinMetadataActivity::class.java)
        intent.putExtra("bulletinModel", bulletinModel?.bulletin_id)
        intent.putExtra("isFreshStory", false)
        intent.putExtra("postID", bulletinModel?.post_id)
        intent.putExtra("isEditing", true)
        intent.putExtra("time", bulletinModel?.creation_time)
        intent.putExtra("export_path", "")
        intent.putExtra("draft_id", -1)
        intent.putExtra("aspect_ratio", "")
        intent.putExtra("local_path", videoPath)
        intent.putExtra("db_id", bulletinModel?._id)
        intent.putExtra("BULLETIN_COMING", true)
        startActivity(intent)
    }

    override fun onSelectVideoBulletin(postId: Int?, dataBull: BulletinMainModel?) {

        // goToMeta records which option started the edit request. It is set before the request is
        // sent.
        goToMeta = false
        // The URL is built from this screen's bulletinMainModel post_id, not from the postId
        // argument.
        viewModel?.hitContinueEditMediaSingle(Urls.BULLETIN_EDIT + bulletinMainModel?.post_id.toString())

        viewModel?.editMediaResponseLiveData?.observe(this) { apiResponse ->
            consumeContinueEditResponse(
                apiResponse
            )
        }
    }

    override fun onSelectMetadata(postId: Int?, dataBull: BulletinMainModel?) {
        goToMeta = true
        viewModel?.hitContinueEditMediaSingle(Urls.BULLETIN_EDIT + bulletinMainModel?.post_id.toString())

        viewModel?.editMediaResponseLiveData?.observe(this) { apiResponse ->
            consumeContinueEditResponse(
                apiResponse
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The speed listener is registered only when a measurer has been created.
        mTrafficSpeedMeasurer?.registerListener(mStreamSpeedListener)
    }

}
