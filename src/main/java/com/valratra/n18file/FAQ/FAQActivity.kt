/*
 * Screen that requests the FAQ list through DashboardViewModel and shows it in a RecyclerView.
 * onCreate sets up the toolbar, starts the request and observes faqLiveData, sending each
 * ApiResponse to consumeResponse. consumeResponse toggles the progress bar and list and, on
 * success, passes the JSON to setData. setData parses it into DataFAQ, appends the entries to
 * faqList and, on the first call, attaches a FAQAdapter built over that same list.
 */
package com.valratra.n18file.FAQ

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.valratra.n18file.R
import com.valratra.n18file.dashboard.viewmodel.DashboardViewModel
import com.valratra.n18file.databinding.ActivityFaqactivityBinding
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls

class FAQActivity : AppCompatActivity() {
    var Url: String? = null
    var apiUrl: String? = null
    var userViewModel: DashboardViewModel? = null

    private var rvAdapter: FAQAdapter? = null
    /**
     * Handed to FAQAdapter by reference; setData only appends to it, so repeated successes
     * accumulate entries.
     */
    private var faqList = ArrayList<DataFAQ.Datum>()
    var binding: ActivityFaqactivityBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faqactivity)
        setSupportActionBar(binding?.toolbar?.toolbar)
        binding?.toolbar?.toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = "FAQ"

        Url = Urls.FAQLIST
        userViewModel = ViewModelProviders.of(this).get(DashboardViewModel::class.java)
        // Full endpoint is the fixed API base followed by the Urls.FAQLIST path.
        apiUrl = "https://api.example/api/v1/" + Url
        apiUrl?.let { userViewModel?.hitFAQApi(it) }
        // The request is started before this observer is attached, and its results reach the
        // screen only through faqLiveData.
        val getRecords = Observer<ApiResponse> { consumeResponse(it) }
        userViewModel?.faqLiveData?.observe(this, getRecords)

    }

    private fun consumeResponse(apiResponse: ApiResponse) {
        Log.e("consumeResponse: ", Gson().toJson(apiResponse))
        when (apiResponse.status) {

            Status.LOADING -> {
                binding?.pbar?.visibility = View.VISIBLE
            }


            Status.SUCCESS -> {
                binding?.pbar?.visibility = View.GONE
                binding?.faqRecycle?.visibility = View.VISIBLE

                // SUCCESS is expected to carry a JSON body; the !! throws if data is null.
                setData(apiResponse.data!!)
            }

            Status.ERROR -> {

                binding?.pbar?.visibility = View.GONE
                binding?.faqRecycle?.visibility = View.VISIBLE

                // On ERROR the list stays visible with whatever it already holds, and the error
                // message is shown as a toast.
                Toast.makeText(this, apiResponse.error?.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setData(data: JsonElement) {
        val response = Gson().fromJson(data, DataFAQ::class.java)
        try {
            // If the response has no data array, !! throws, the catch logs it and the list is left
            // as it was, but the adapter is still created below.
            faqList.addAll(response.data!!)

        } catch (e: Exception) {
            Log.e("hgh", e.message.toString())
        }
        // Layout manager and adapter are set only once; later calls just extend faqList.
        if (rvAdapter == null) {
            binding?.faqRecycle?.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            rvAdapter = FAQAdapter(faqList, this)
            binding?.faqRecycle?.adapter = rvAdapter
        }

    }
}
