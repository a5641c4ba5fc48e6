/*
 * Shows a bulletin's concern questions, lets the user answer them and submits the bulletin to the
 * server. onCreate reads the bulletin, the editing flag and the extra images from the intent, then
 * loads the questions from preferences into the shared Constant.questionList, which the adapter
 * displays. On submit, onClick copies that list into the bulletin, passes it to viewModel.update
 * and posts it to an insert or update URL. consumeResponse then either returns the bulletin to the
 * caller with RESULT_OK or shows the server's message. onPause also copies the answers into the
 * bulletin whenever the screen leaves the foreground.
 */
package com.valratra.n18file.hyperlocal.viewinno

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityBulletinQueryBinding
import com.valratra.n18file.hyperlocal.adapter.QuestioneryAdapter
import com.valratra.n18file.hyperlocal.model.BulletinConcernModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.DashboardConcernModel
import com.valratra.n18file.hyperlocal.view.BulletinSubmittedActivity
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper
import java.lang.reflect.Type
import java.util.Objects

class BulletinQueryActivity : AppCompatActivity(), View.OnClickListener {
    private var binding: ActivityBulletinQueryBinding? = null
    private var toolbar: Toolbar? = null
    /**
     * Extra images from the intent; they are not used on this screen and are only handed back in
     * the success result.
     */
    private var mUploadImageArrayList = ArrayList<UploadMediaModel>()
    var queslist = ArrayList<DashboardConcernModel>()
    private var viewModel: BulletinPreviewViewModel? = null

    private var bulletinMainModel: BulletinMainModel? = null

    /**
     * Read from the "Editing" extra and only echoed back as "IsEdit" in the success result.
     */
    private var isEditing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bulletin_query)
        // requireNonNull throws a NullPointerException with this message if the binding or its
        // included toolbar is absent.
        toolbar = Objects.requireNonNull(binding?.toolbar?.toolbar, "null cannot be cast to non-null type androidx.appcompat.widget.Toolbar")
        toolbar?.title = resources.getString(R.string.create_bulletin_text)
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        setSupportActionBar(toolbar)

        viewModel = ViewModelProvider(this)[BulletinPreviewViewModel::class.java]

        val intent = intent


        // The !! operators throw when the extras bundle or BULLETIN_MODEL is missing, so callers
        // must always supply a bulletin.
        bulletinMainModel = intent.extras!!.getParcelable<BulletinMainModel>("BULLETIN_MODEL")!!
        isEditing = intent.extras!!.getBoolean("Editing")
        // ADDITIONAL_IMAGE is required as well; a missing list throws here.
        mUploadImageArrayList = Objects.requireNonNull(
            intent.extras!!.getParcelableArrayList<UploadMediaModel>("ADDITIONAL_IMAGE"),
            "null cannot be cast to non-null type java.util.ArrayList<com.valratra.n18file.reportstory.model.UploadMediaModel>{ kotlin.collections.TypeAliasesKt.ArrayList<com.valratra.n18file.reportstory.model.UploadMediaModel> }"
        )

        // Each stored question's answer list needs at least two entries, because index 1 is read
        // as the default below.
        queslist = PreferenceHelper(this).getConcernModelList("DASHBOARD_CONCERN")!!

        // Constant.questionList is global state, so it is cleared first to drop questions left
        // from an earlier screen.
        Constant.questionList.clear()
        if (queslist.size > 0) {
            for (i in 0 until queslist.size) {

                // Saved answers are reused only when they line up with the questions; otherwise the second option is the default
                if (bulletinMainModel?.concern == null || bulletinMainModel?.concern!!.isEmpty() || bulletinMainModel?.concern!!.size != queslist.size) {
                    val concernModel = BulletinConcernModel(queslist[i].question, queslist[i].answer!![1]!!)
                    Constant.questionList.add(concernModel)
                } else {
                    // Saved answers are matched by position. For example, with 3 questions and 3
                    // saved concerns, question 2 takes concern[2].answer.
                    val concernModel = BulletinConcernModel(queslist[i].question, bulletinMainModel?.concern!![i].answer)
                    Constant.questionList.add(concernModel)
                }
            }
            // The adapter is set only when there is at least one question; with an empty list the
            // RecyclerView has no adapter.
            val adapter = this.let { QuestioneryAdapter(it, Constant.questionList) }
            binding?.recycleQues?.adapter = adapter
        }


        initClicks()
        // Back navigation reports RESULT_CANCELED; onPause still copies the current answers into
        // the bulletin.
        toolbar?.setNavigationOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }


    private fun initClicks() {
        binding?.btnFinalSubmit?.setOnClickListener(this)


    }

    override fun onClick(v: View?) {
        val id: Int? = v?.id
        if (id != null) {
            when (id) {
                R.id.btn_final_submit -> {
                    if (bulletinMainModel != null) {
                        // The answers are attached before update and createRequestHash, so both
                        // see the bulletin with the current answers.
                        bulletinMainModel?.let { it.concern = Constant.questionList }
                        viewModel?.update(bulletinMainModel!!)

                        val params = viewModel?.createRequestHash(bulletinMainModel)
                        // A post_id of 0 means the bulletin has no server id yet, so it is
                        // inserted; otherwise the id is appended, e.g. post_id 42 gives
                        // BULLETIN_UPDATE followed by 42.
                        val Url: String = if (bulletinMainModel != null && bulletinMainModel!!.post_id == 0) {
                            Urls.BULLETIN_INSERT
                        } else {
                            Urls.BULLETIN_UPDATE + bulletinMainModel?.post_id
                        }


                        viewModel?.hitfinalSubmitApi(Url, params!!)
                        // Earlier observers are removed first, so repeated taps do not leave
                        // several observers that each handle the same response.
                        viewModel?.responseLiveData?.removeObservers(this)
                        viewModel?.responseLiveData
                            ?.observe(this, Observer { response -> this.consumeResponse(response) })
                    }
                }
            }
        }
    }


    private fun consumeResponse(apiResponse: ApiResponse) {

        when (apiResponse.status) {
            Status.LOADING -> {
                binding?.quesProgress?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                // The bulletin is saved as submitted only when the body status is 1.
                binding?.quesProgress?.visibility = View.GONE

                if (apiResponse.data != null) {

                    val gson = Gson()

                    val listType: Type = object : TypeToken<BulletinMainModel?>() {}.type
                    // The response body is parsed into the same model type; its post_id becomes
                    // the bulletin's server id, so a later submit takes the update URL.
                    val objModel = gson.fromJson<BulletinMainModel>(apiResponse.data, listType)
                    if (objModel != null && objModel.status == 1) {
                        bulletinMainModel?.post_id = objModel.post_id
                        bulletinMainModel?.isSubmitted = true
                        viewModel?.update(bulletinMainModel!!)
                        val intent = Intent(this, BulletinSubmittedActivity::class.java)
                        intent.putExtra("BULLETIN_COMING", "BULLETIN_FINALSUBMIT")
                        Toast.makeText(this, "Post added successfully", Toast.LENGTH_SHORT).show()
                        intent.putExtra("DATA", bulletinMainModel)
                        intent.putExtra("IsEdit", isEditing)
                        intent.putParcelableArrayListExtra("ADDITIONAL_IMAGE", mUploadImageArrayList)

                        // The result intent returns the updated bulletin, the editing flag and the
                        // extra images to the calling activity.
                        setResult(RESULT_OK,intent)
                        this.finish()
                    } else {
                        Toast.makeText(this, objModel?.message.toString(), Toast.LENGTH_SHORT).show()

                    }

                }
            }
            // isSubmitted is not set on this path, so the bulletin stays unsubmitted and the user
            // can tap submit again.
            Status.ERROR -> {
                binding?.quesProgress?.visibility = View.GONE
                val error = apiResponse.error
                Toast.makeText(this, error?.message, Toast.LENGTH_SHORT).show()
            }

            else -> {}
        }

    }

    /**
     * Runs on every pause, including when the activity finishes, so the latest answers reach
     * viewModel.update even without a submit.
     */
    override fun onPause() {
        super.onPause()
        if(viewModel!=null){
            bulletinMainModel?.let {
                it.concern = Constant.questionList
                viewModel?.update(it)
            }
        }
    }
}
