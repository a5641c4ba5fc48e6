/*
 * Shows a survey list. On creation it asks DashboardViewModel to fetch the list endpoint and
 * observes serveyLiveData, which feeds consumeResponse. LOADING shows the progress bar, and ERROR
 * hides it and toasts the message. SUCCESS parses the JSON into ServeyData and passes it to
 * setData. setData appends the items to serveyList, switches between the list and the no-data
 * label, and creates ServeyAdapter once over that same list.
 */
package com.valratra.n18file.servey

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
import com.valratra.n18file.databinding.ActivityServeyBinding
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls

class ServeyActivity : AppCompatActivity() {

    var binding: ActivityServeyBinding? = null

    var userViewModel: DashboardViewModel? = null
    var Url: String?=null
    var apiUrl: String?=null

    /**
     * Owned here and handed by reference to ServeyAdapter; the code shown only adds to it and
     * never clears it.
     */
    private val serveyList=ArrayList<ServeyData.Datum>()

    private var rvAdapter:ServeyAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_servey)

        setSupportActionBar(binding?.toolbar?.toolbar)
        binding?.toolbar?.toolbar?.setTitleTextColor(ContextCompat.getColor(this,R.color.white))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = "Survey"

        // The endpoint path from Urls is prefixed with the fixed API base address before the
        // request is made.
        Url = Urls.SERVEYLIST
        userViewModel = ViewModelProviders.of(this).get(DashboardViewModel::class.java)
        apiUrl = "https://api.example/api/v1/" + Url
        // The fetch starts before the observer is attached; LiveData still delivers its latest
        // value once the observer becomes active.
        apiUrl?.let { userViewModel?.hitServeyApi(it) }
        userViewModel?.serveyLiveData?.observe(
            this,
            Observer { apiResponse: ApiResponse -> consumeResponse(apiResponse) })
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    private fun consumeResponse(apiResponse: ApiResponse) {
        Log.e("consumeResponse: ", Gson().toJson(apiResponse))
        when (apiResponse.status) {
            Status.LOADING -> {
                binding?.pbar?.visibility=View.VISIBLE
            }
            Status.SUCCESS -> {

                binding?.pbar?.visibility=View.GONE
                binding?.serveyRecycle?.visibility=View.VISIBLE
                // On SUCCESS the payload is expected to be present and is forced non-null before
                // parsing.
                setData(apiResponse.data!!)
            }
            Status.ERROR -> {
                binding?.pbar?.visibility=View.GONE
                Toast.makeText(this,apiResponse.error?.message,Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun setData(data: JsonElement) {

        val serveyData = Gson().fromJson(data, ServeyData::class.java)

        try{
            // If the parsed data list is null, the throw is caught and logged below, and the list
            // and label visibility stay as they were.
            serveyList.addAll(serveyData.data!!)
            if (serveyList.size>0){
                binding?.serveyRecycle?.visibility=View.VISIBLE
                binding?.tvNodata?.visibility=View.GONE
            }else{
                binding?.tvNodata?.visibility=View.VISIBLE
                binding?.serveyRecycle?.visibility=View.GONE
            }
        }catch (ex:Exception){
            Log.e("hgh",ex.message.toString())
        }

        // The layout manager and adapter are built only on the first call. For example, a second
        // SUCCESS appends more rows to serveyList but reuses the existing adapter.
        if (rvAdapter == null) {
            binding?.serveyRecycle?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            rvAdapter = ServeyAdapter(serveyList, this)
            binding?.serveyRecycle?.adapter = rvAdapter
        }

    }
}
