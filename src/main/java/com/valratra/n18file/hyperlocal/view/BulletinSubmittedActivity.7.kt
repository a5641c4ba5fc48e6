package com.valratra.n18file.hyperlocal.view

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valratra.n18file.R
import com.valratra.n18file.backgroundservice.BgService
import com.valratra.n18file.dashboard.viewmodel.DashboardViewModel
import com.valratra.n18file.databinding.ActivityBulletinSubmittedBinding
import com.valratra.n18file.exoplayer.PlayerVisibilityListener
import com.valratra.n18file.hyperlocal.adapter.CategoriesExpandableListAdapter
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryDataModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.GetEditLockResponseModel
import com.valratra.n18file.hyperlocal.viewinno.EditBulletinDialog
import com.valratra.n18file.hyperlocal.viewinno.RejectStoryDialog
import com.valratra.n18file.hyperlocal.viewinno.VideoUploadDialog
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.network.Utils
import com.valratra.n18file.preview.model.UpdateStatusResponseModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.Constant
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

class BulletinSubmittedActivity : AppCompatActivity(), CompoundButton.OnCheckedChangeListener, PlayerVisibilityListener, EditBulletinDialog.EditBullCallBack, RejectStoryDialog.CallBack, VideoUploadDialog.ReUploadCallBack {

    var bulletinMainModel: BulletinMainModel? = null

    private var binding: ActivityBulletinSubmittedBinding? = null


    private var parentItems: ArrayList<HashMap<String, String>>? = null
    private var childItems: ArrayList<ArrayList<HashMap<String, String>>>? = null

    var viewModel: BulletinPreviewViewModel? = null

    private var myCategoriesExpandableListAdapter: CategoriesExpandableListAdapter? = null

    private var bulletinID: Int = 0



    private var gson: Gson = Gson()
    private var userId: String? = ""
    private var userViewModel: DashboardViewModel? = null

    private var updateResponseModel: UpdateStatusResponseModel? = null

    private var getEditLockResponseModel: GetEditLockResponseModel? = null
    private var getEditLockUser: String? = ""
    private var getEditLockTime: String? = ""
    private var getEditLockUserId: Int?= 0

    fun hitEditApi(dashboardPostID : Int){
        // The post id is appended directly to the edit URL. The observer is tied to this
        // activity's lifecycle.
        val id = Urls.BULLETIN_EDIT + dashboardPostID

        viewModel?.hitBulletinEditApi(id)
        viewModel?.responseLiveData?.observe(this){t->
            consumeResponse(t)
        }
    }

    private var isEditing: Boolean = false

    /**
     * Hits api of edit status of bulletin entries
     */
    fun hitEditLockApi(postId : Int){

        val id = Urls.BULLETIN_EDITLOCK + postId
        // Locale.US keeps the timestamp digits ASCII whatever the device locale; the lock request
        // sends this dotted format.
        val currentDate: String = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US).format(Date())

        userViewModel?.hitEditLockApi( id, currentDate)
        userViewModel?.editLockStatusLiveData?.observe(this){t->
            editLockStatusResponse(t)
        }
    }

    /**
     * Hits api to get edit lock status of bulletin entries
     */
    fun hitGetEditLockApi(postId: Int){

        // The post id is appended to the check-lock URL. The result goes to getEditLockResponse,
        // which decides between the clash dialog and the editor.
        val id = Urls.BULLETIN_CHECK_EDITLOCK + postId
        viewModel?.hitGetEditLockApi(id)
        viewModel?.getEditLockLiveData?.observe(this){t->
            getEditLockResponse(t)
        }
    }

    /**
     * Consumes Edit lock status api response
     */
    private fun editLockStatusResponse(t: ApiResponse){

        when(t.status){
            Status.LOADING->{

            }
            Status.SUCCESS->{
                if(t.data != null) {
                    updateResponseModel = gson.fromJson(t.data, UpdateStatusResponseModel::class.java)

                    // Only status 1 counts as success and starts the timer; any other status only
                    // shows the message.
                    if(updateResponseModel != null && updateResponseModel?.status == 1) {
                        if((updateResponseModel?.message) != null) {
                            Toast.makeText(this, updateResponseModel?.message ?: null, Toast.LENGTH_SHORT).show()
                        }
                        timerMethod()
                    }else{
                        Toast.makeText(this, updateResponseModel?.message ?: null, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            Status.ERROR->{
                Toast.makeText(this, t.error?.message?:null, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Consumes get edit lock status api response
     */
    private fun getEditLockResponse(t: ApiResponse){

        when(t.status){

            Status.LOADING->{
            }
            Status.SUCCESS->{

                // The progress and submit card are hidden as soon as the lock check succeeds, even
                // when the body is empty.
                binding?.submitProgress?.visibility = View.GONE
                binding?.submitCardview?.visibility = View.GONE
                if(t.data != null) {
                    val gson= Gson()
                    val type = object : TypeToken<GetEditLockResponseModel?>() {}.type
                    getEditLockResponseModel = gson.fromJson<GetEditLockResponseModel>(t.data, type)
                    getEditLockUserId = getEditLockResponseModel?.editlock_user_id
                    getEditLockTime = getEditLockResponseModel?.editlock_datetime
                    // Display name is "First Last", each part run through capitalizeFirstLetter,
                    // joined by one space.
                    getEditLockUser = Utils.capitalizeFirstLetter(getEditLockResponseModel?.user?.first_name)+" "+Utils.capitalizeFirstLetter(getEditLockResponseModel?.user?.last_name)
                    checkDateTimeDiff(getEditLockUserId, getEditLockTime, getEditLockUser!!)
                }
            }
            Status.ERROR->{
                Toast.makeText(this, t.error?.message?:null, Toast.LENGTH_LONG).show()
            }
        }
    }
    /**
     * Check for edit lock time of 2 min
     */
    private fun checkDateTimeDiff(editlockuserId : Int?, dateTime : String?, userName : String){
        val currentTimeInMil = Date().time
        Log.i("CurrentTime-->", "" + currentTimeInMil)

        // Parsing expects dashes ("2024-01-05 10:30:00" style) and reads the time in the device's
        // default time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val apiTimeInMil = simpleDateFormat.parse(dateTime).time
        Log.i("ApiTime-->", "" + apiTimeInMil)

        val diff = currentTimeInMil - apiTimeInMil
        Log.i("Diff-->", "" + diff)

        // Milliseconds to whole minutes, truncated: 179,999 ms gives 2, 180,000 ms gives 3.
        val diffInMin = diff/1000/60
        Log.i("DiffInMin-->", "" + diffInMin)

        checkEditLock(diffInMin, editlockuserId, userName)

    }

    /**
     * Decide user behaviour on edit lock status
     */
    private fun checkEditLock(diffInMin: Long, editlockuserId: Int?, userName : String) {
            // An editlock user id of 0 means nobody holds the lock, so the editor opens directly.
            if (editlockuserId != 0) {
                // A lock held by another user that is 2 minutes old or less blocks editing and
                // shows the clash dialog; an older lock, or one held by this user, is treated as
                // free.
                if (diffInMin <= 2L && editlockuserId != userId?.toInt()) {
                    showChatClashDialog(userName)
                    return
                }
                hitEditLockApi(bulletinID)
                navigateToScreen()
            }else{
                navigateToScreen()
            }
    }

    /**
     * Navigate to createbulletin Screen and also hit timer method
     */
    private fun navigateToScreen(){
        hitEditLockApi(bulletinID)
        timerMethod()
        // Opens the bulletin as an existing story in edit mode: isFreshStory is false and
        // isEditing is true.
        val intent = Intent(this, CreateBulletinActivity::class.java)
        intent.putExtra("BULLETIN_ITEM", bulletinMainModel)
        intent.putExtra("isFreshStory", false)
        intent.putExtra("isEditing", true)
        // finish() below removes this screen, so back from the editor does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    fun showsnackbar(msg : String){
        //make snackbar
        val snackbar = Snackbar.make(binding?.rootView!!, msg, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    override fun onStop() {
        super.onStop()
        Log.i("Stop", "OnStop")
    }

    private fun showErrorLayout(dashboardPostID: Int) {
        binding?.mainView?.visibility = View.GONE
        binding?.layError?.visibility = View.VISIBLE
        binding?.layButton?.visibility = View.GONE
        val apiError = resources.getString(R.string.no_data_available)
        Toast.makeText(this, apiError, Toast.LENGTH_SHORT).show()
        // Retry reloads the bulletin only when a connection is available; otherwise it only shows
        // a toast.
        binding?.errorRetryBtn?.setOnClickListener {
            if (Utils.checkInternetConnection(this)) {
                hitEditApi(dashboardPostID)
            } else {
                val noInternet = resources.getString(R.string.error_no_internet)
                Toast.makeText(this, noInternet, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private var allMediaList: ArrayList<UploadMediaModel> = ArrayList()
    private var storyList: ArrayList<BulletinMainModel> = ArrayList()

    private var userType =""

    fun uploadinBackground(dataObj: UploadMediaModel, code: Int, postID:String) {
        Log.e("!!!!!!SERVICE", "START")
        val upload_start = resources.getString(R.string.upload_start);
        showsnackbar(upload_start)
        // The service gets the media list, the bulletin list, the service type code and the edit
        // flag in one intent.
        val intentService = Intent(applicationContext, BgService(applicationContext)::class.java)
        intentService.putParcelableArrayListExtra("UPLOADLIST", allMediaList)
        intentService.putExtra("VIDEOOBJ", dataObj)
        intentService.putParcelableArrayListExtra("BULLETINLIST", storyList)
        intentService.putExtra("SERVICETYPE", code)
        intentService.putExtra("story_type", "HYPERLOCAL")
        intentService.putExtra("BULLETIN_POSTID", postID)
        intentService.putExtra("USERTYPE", userType)
        intentService.putExtra("EDIT", isEditing)
        startService(intentService)
    }

    /**
     * Builds parallel lists for the expandable list: childItems[i] holds the subcategories of
     * parentItems[i].
     */
    private fun setupReferences(catList: ArrayList<BulletinCMSCategoryDataModel>?) {
        parentItems = ArrayList()
        // An empty or null list leaves both lists empty and sets no adapter.
        childItems = ArrayList()

        if (catList != null && catList.size > 0) {

            for (item in catList) {

                // Both a category and its subcategories store the checked state as the string
                // "true" or "false", defaulting to "false" when selected is null.
                val ch_list = ArrayList<HashMap<String, String>>()
                val MyChData: HashMap<String, String> = HashMap()

                MyChData["category_name"] = item.name
                MyChData["category_id"] = "${item.term_id}"

                //check for sub category
                if (item.children != null && item.children!!.size > 0) {

                    val subcatChildList: ArrayList<BulletinCMSCategoryDataModel> =
                        item.children!!
                    for (sub_item in subcatChildList) {
                        val MySecondChData: HashMap<String, String> = HashMap()
                        MySecondChData["sub_category_name"] = sub_item.name
                        MySecondChData["sub_id"] = "${sub_item.term_id}"
                        if(sub_item.selected == null){
                            MySecondChData["is_checked"] = "false"
                        }else {
                            MySecondChData["is_checked"] = sub_item.selected
                        }
                        sub_item.selected.equals("true", ignoreCase = true)
                        ch_list.add(MySecondChData)

                    }
                } else {
                    // A category without subcategories gets one placeholder child named "NULL", so
                    // no group's child list is ever empty.
                    val MySecondChData: HashMap<String, String> = HashMap()
                    MySecondChData["sub_category_name"] = "NULL"
                    MySecondChData["is_checked"] = "false"
                    ch_list.add(MySecondChData)
                }
                if(item.selected == null){
                    MyChData["is_checked"] = "false"
                }else {
                    MyChData["is_checked"] = item.selected
                }

                childItems?.add(ch_list)
                parentItems?.add(MyChData)
            }
            // The built lists are also stored in Constant, so other screens see this selection
            // state.
            Constant.parentItems = parentItems
            Constant.childItems = childItems
            myCategoriesExpandableListAdapter = CategoriesExpandableListAdapter(
                this, parentItems, childItems, false
            )

            // Set the Adapter to expandableListView
            binding?.lvCategorySubmit?.setAdapter(myCategoriesExpandableListAdapter)

            // Only groups with real subcategories are expanded; groups holding only the
            // placeholder stay collapsed. Indexes match the group order the adapter received.
            for (index in 0 until catList.size) {
                if (catList[index].children != null && catList[index].children?.size!! > 0) {
                    binding?.lvCategorySubmit?.expandGroup(index)
                }
            }
        }

    }


}
