/*
 * Shows the bulletin's questionnaire and submits the finished bulletin to the server. onAttach
 * takes the bulletin and edit flag from the arguments; onCreateView loads the questions from
 * preferences and fills the shared Constant.questionList with one question and answer pair per
 * question for the adapter to show. On submit that list becomes the bulletin's concern, is saved
 * locally and sent to an insert or update URL, and consumeResponse reacts to the request's
 * progress and result. onPause also saves the answers, so leaving the screen keeps them.
 */
package com.valratra.n18file.hyperlocal.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.valratra.n18file.R
import com.valratra.n18file.databinding.FragmentBulletinQueryBinding
import com.valratra.n18file.hyperlocal.adapter.QuestioneryAdapter
import com.valratra.n18file.hyperlocal.data.HyperlocalFragmentsCallBack
import com.valratra.n18file.hyperlocal.model.BulletinConcernModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.DashboardConcernModel
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper
import java.util.Objects

class BulletinQueryFragment : Fragment(), View.OnClickListener {

    private var binding: FragmentBulletinQueryBinding? = null
    private var bulletinMainModel: BulletinMainModel? = null
    private var fragmentCallback: HyperlocalFragmentsCallBack? = null
    /**
     * Read from the "ISEDITING" argument and passed on to BulletinSubmittedActivity as "IsEdit"
     * after a successful submit.
     */
    private var isEditing: Boolean = false
    private var viewModel: BulletinPreviewViewModel? = null

    var queslist = ArrayList<DashboardConcernModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) { bulletinMainModel = requireArguments().getParcelable<BulletinMainModel>("DATA")!! }
        if (arguments != null) {
            isEditing = requireArguments().getBoolean("ISEDITING")
        }
        fragmentCallback = context as HyperlocalFragmentsCallBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bulletin_query, container, false)

        viewModel = ViewModelProvider(this).get(BulletinPreviewViewModel::class.java)
        // The response arrives through LiveData, and the LOADING, SUCCESS and ERROR
        // states are handled in consumeResponse. The observer is registered once per fragment.
        if (viewModel?.responseLiveData?.hasObservers() == false) {
            viewModel?.responseLiveData?.observe(this) { listAPIResponse: ApiResponse -> consumeResponse(listAPIResponse) }
        }

        // Questions are stored in preferences under "DASHBOARD_CONCERN"; the stored list must
        // exist, as a null result throws here.
        queslist = PreferenceHelper(context).getConcernModelList("DASHBOARD_CONCERN")!!
        // Cleared first because Constant.questionList is shared state; without this, opening the
        // screen again would append a second copy of every question.
        Constant.questionList.clear()
        binding?.recycleQues?.layoutManager = context?.let {
            LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
        }
        if (queslist.size > 0) {

            for (i in 0 until queslist.size) {
                // Saved answers are reused only when the bulletin holds exactly one concern per
                // question, matched by index; for example 4 questions with 4 saved concerns take
                // the saved answers, while 4 questions with 3 saved concerns all fall back to
                // defaults.
                if (bulletinMainModel?.concern != null && bulletinMainModel?.concern?.size == queslist.size) {
                    val concernModel = BulletinConcernModel(queslist[i].question,  bulletinMainModel?.concern!![i].answer)
                    Constant.questionList.add(concernModel)
                } else {
                    // The default answer is the second entry (index 1) of the question's answer
                    // list, so each question needs at least two entries here.
                    val concernModel = BulletinConcernModel(queslist[i].question, queslist[i].answer?.get(1)!!)
                    Constant.questionList.add(concernModel)
                }
            }

            // The adapter gets the same list instance that onClick and onPause later assign to the
            // bulletin's concern.
            val questioneryAdapter = QuestioneryAdapter(context, Constant.questionList)
            binding?.recycleQues?.adapter = questioneryAdapter

        }

        initClicks()
        return binding!!.root
    }

    private fun initClicks() {
        binding?.btnFinalSubmit?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_final_submit -> {
                if (bulletinMainModel != null) {
                    // Attaches the current answers before both the local save and the request
                    // hash, so both see them.
                    bulletinMainModel?.concern = Constant.questionList
                    viewModel?.upsert(bulletinMainModel)
                    val reqHash = viewModel?.createRequestHash(bulletinMainModel)

                    // A post_id of 0 means the bulletin has no server id yet, so it is inserted;
                    // any other id is appended to the update URL, e.g. 57 gives BULLETIN_UPDATE
                    // followed by 57.
                    val url = if (bulletinMainModel?.post_id == 0) Urls.BULLETIN_INSERT else Urls.BULLETIN_UPDATE + bulletinMainModel!!.post_id
                    viewModel?.hitfinalSubmitApi(url, reqHash!!)
                }
            }
        }
    }

    private fun consumeResponse(apiResponse: ApiResponse) {

        // Logs the whole response as indented JSON to standard output before handling it.
        val gson = GsonBuilder().setPrettyPrinting().create()
        val prettyJson = gson.toJson(apiResponse)

        println("===================resp================================")
        println(prettyJson)
        when (apiResponse.status) {
            Status.LOADING -> {
                binding?.quesProgress?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding?.quesProgress?.visibility = View.GONE
                if (apiResponse.data != null) {
                    val gson = Gson()
                    val type = object : TypeToken<BulletinMainModel>() {}.type
                    val resultModel: BulletinMainModel? = gson.fromJson(apiResponse.data, type)
                    // Success requires a parsed body whose status equals 1; any other status only
                    // shows the returned message.
                    val flag = resultModel != null && resultModel.status == 1
                    if (flag) {
                        if (bulletinMainModel != null) {
                            bulletinMainModel?.apply {
                                if (resultModel != null) {
                                    // Copies the server-assigned post_id into the local bulletin
                                    // so the copy sent to the next screen carries it.
                                    bulletinMainModel!!.post_id = resultModel.post_id
                                }
                            }
                        }
                        // Starts the confirmation screen with the submit origin, the updated
                        // bulletin and the edit flag as extras.
                        val intent = Intent(requireActivity(), BulletinSubmittedActivity::class.java)
                        intent.putExtra("BULLETIN_COMING", "BULLETIN_FINALSUBMIT")
                        intent.putExtra("DATA", bulletinMainModel)
                        intent.putExtra("IsEdit", isEditing)
                        startActivity(intent)
                        // Ends the host activity once the confirmation screen has been started.
                        activity?.finish()
                        Toast.makeText(context, resultModel?.message.toString(), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, resultModel?.message.toString(), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            Status.ERROR -> {
                binding?.quesProgress?.visibility = View.GONE
                // Hides the progress indicator and shows the error's message.
                Toast.makeText(context, apiResponse.error?.message, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    override fun onPause() {
        super.onPause()

        // Saves the current answers into the bulletin each time the fragment pauses, so unsent
        // progress is kept locally.
        if (viewModel != null) {
            if (bulletinMainModel != null) {
                bulletinMainModel?.apply {
                    concern = Constant.questionList
                    viewModel?.upsert(bulletinMainModel)
                }
            }
        }

    }

    companion object {

        fun newInstance(data: BulletinMainModel?, isEditing: Boolean): BulletinQueryFragment {

            val fragment = BulletinQueryFragment()
            val bundle = Bundle()
            // Keys match what onAttach reads: "DATA" for the bulletin and "ISEDITING" for the edit
            // flag.
            bundle.putParcelable("DATA", data)
            bundle.putBoolean("ISEDITING", isEditing)

            fragment.arguments = bundle
            return fragment
        }
    }


}
