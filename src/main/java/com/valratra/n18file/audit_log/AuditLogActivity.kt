/*
 * Shows a paged audit log for one post. The post id comes from the launching intent, page 1 is
 * requested through DashboardViewModel, and each page of AuditlogInfo.Datum rows is appended to a
 * list that AuditLogAdapter shares. Responses arrive through auditlogLiveData and go to
 * consumeResponse, which handles the progress bar and errors, then to setData, which fills the
 * summary counts and grows the list. Scrolling near the end requests the next page while pageNo
 * does not exceed pageCount. Pull to refresh sets refreshed, so the next non-empty response clears
 * the list and counting starts again from page 1.
 */
package com.valratra.n18file.audit_log

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.valratra.n18file.R
import com.valratra.n18file.dashboard.viewmodel.DashboardViewModel
import com.valratra.n18file.databinding.ActivityAuditLogBinding
import com.valratra.n18file.editProfile.EditProfileActivity
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.search.SearchActivity
import com.valratra.n18file.utils.EndlessRecyclerViewScrollListener

class AuditLogActivity : AppCompatActivity() {

    var userViewModel: DashboardViewModel? = null
    private var mAuditlogAdapter: AuditLogAdapter? = null
    internal var binding: ActivityAuditLogBinding? = null
    /**
     * The adapter holds this same list, so rows are added here and then announced to it with
     * notify calls.
     */
    private var mAuditLogInfos: ArrayList<AuditlogInfo.Datum> = ArrayList()
    /**
     * This is the next page to request. setData raises it after each non-empty page, so once page
     * 1 loads it is 2.
     */
    internal var pageNo = 1
    /**
     * This is the total number of pages from the last non-empty response. onLoadMore stops
     * requesting once pageNo exceeds it.
     */
    internal var pageCount = 1
    var postId: Int = 0
    var url: String? = null
    var apiUrl: String? = null
    /**
     * This is the list size before the latest append, used as the start position for
     * notifyItemRangeInserted.
     */
    private var oldRange: Int = 1
    /**
     * Pull to refresh sets this flag, and setData clears it together with the list on the next
     * non-empty response.
     */
    private var refreshed = false
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audit_log)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        title = getString(R.string.view_audit_log)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Without a BULLETIN_ID extra, postId stays 0, and that 0 is still sent as post_id.
        if (intent.hasExtra("BULLETIN_ID")) {

            postId = intent.getIntExtra("BULLETIN_ID", 0)
        }
        val context: Context = this@AuditLogActivity


        url = Urls.AUDITLOG
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.rvAuditlog?.layoutManager = layoutManager
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            // The listener's page argument is ignored; the request uses pageNo, which only
            // advances when setData appends a page.
            override fun onLoadMore(page: Int, totalItemsCount: Int) {

                // Example: with pageCount 3, pageNo is 3 after two pages, so page 3 is requested.
                // After that pageNo is 4, and later scrolls send nothing.
                if (pageNo <= pageCount) {
                    apiUrl = "https://api.example/api/v1/" + url + "page=" + pageNo+"&page_size=30&post_id="+postId

                    if (apiUrl != null)
                        userViewModel?.hitAuditlogApi(apiUrl!!)
                }

            }

            override fun OnRecyclerScrolledForSwipeToRefresh(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                val firstItem = (recyclerView!!.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                // Swipe refresh is on only while the first row is fully visible.
                binding?.swipeRefresh?.isEnabled = firstItem == 0
            }

            override fun getFooterViewType(defaultNoFooterViewType: Int): Int {
                return RecyclerView.NO_POSITION
            }
        }
        mAuditLogInfos.clear()
        userViewModel = ViewModelProviders.of(this).get(DashboardViewModel::class.java)

        // The first request is made before the observer is attached. LiveData gives a newly active
        // observer its latest value, so an early result still reaches consumeResponse.
        apiUrl = "https://api.example/api/v1/" + url + "page=1"+"&page_size=30&post_id="+postId

        if (apiUrl != null)
            userViewModel?.hitAuditlogApi(apiUrl!!)
        userViewModel?.auditlogLiveData?.observe(this, Observer { apiResponse ->

            consumeResponse(apiResponse!!)
        })
        // A refresh asks for page 1 again but leaves the held rows alone; they are cleared in
        // setData only when the new rows arrive.
        binding?.swipeRefresh?.setOnRefreshListener {
            refreshed = true
            apiUrl = "https://api.example/api/v1/" + url + "page=1"+"&page_size=30&post_id="+postId
            if (apiUrl != null)
                userViewModel?.hitAuditlogApi(apiUrl!!)


        }
        binding?.rvAuditlog?.addOnScrollListener(scrollListener)
        // The adapter wraps mAuditLogInfos directly, so rows that setData adds later show up once
        // they are notified.
        mAuditlogAdapter = AuditLogAdapter(mAuditLogInfos!!, context)
        binding?.rvAuditlog?.adapter = mAuditlogAdapter

    }




    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        val id = item.itemId


        if (id == R.id.action_profile) {
            startActivity(
                Intent(
                    this,
                    EditProfileActivity::class.java
                )
            )
            return true
        }
        if (id == R.id.action_search) {
            startActivity(
                Intent(
                    this,
                    SearchActivity::class.java
                )
            )
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {

        // The toolbar's up arrow behaves the same as the back button.
        onBackPressed()
        return true
    }

    private fun consumeResponse(apiResponse: ApiResponse) {

        Log.e("consumeResponse: ", Gson().toJson(apiResponse))
        // Handling the response obtained from API based on the status
        when (apiResponse.status) {

            // The central progress bar appears only when the swipe refresh spinner is not already
            // showing, so two indicators never show together.
            Status.LOADING -> if (binding!!.swipeRefresh.isRefreshing) {
                binding?.pbar?.visibility = View.GONE

            } else {
                binding?.pbar?.visibility = View.VISIBLE

            }


            Status.SUCCESS -> {
                binding?.pbar?.visibility = View.GONE
                binding?.rvAuditlog?.visibility = View.VISIBLE
                binding?.swipeRefresh?.visibility = View.VISIBLE
                setData(apiResponse.data!!)

                scrollListener.resetState()
            }// API GET AUDITLOG request serviced


            // On error the existing rows stay visible, the refresh spinner stops and the error
            // message appears as a toast. pageNo does not advance, so the next scroll asks for the
            // same page again.
            Status.ERROR -> {
                binding?.pbar?.visibility = View.GONE
                binding?.rvAuditlog?.visibility = View.VISIBLE
                binding?.swipeRefresh?.visibility = View.VISIBLE
                if (binding!!.swipeRefresh.isRefreshing) {
                    binding?.swipeRefresh?.isRefreshing = false
                }
                Toast.makeText(this, apiResponse.error?.message, Toast.LENGTH_LONG).show()

            }
            else -> {
            }
        }


    }

    private fun setData(data: JsonElement) {
        // the received data is parsed into an AuditlogInfo object
        var auditlogInfo: AuditlogInfo = Gson().fromJson(data, AuditlogInfo::class.java)

        // The three counts and the post id in tvFilename are updated from every response, even one
        // without rows.
        binding?.tvSubmissionValue?.text =
            ": " + auditlogInfo.submissionCountI
        binding?.tvModificationValue?.text =
            ": " + auditlogInfo.modifyCountI
        binding?.tvRejectionValue?.text =
            ": " + auditlogInfo.rejectCountI
        binding?.tvFilename?.text = postId.toString()





        // The adapter is normally created in onCreate; this branch rebuilds the layout manager and
        // adapter only when it is missing.
        if (mAuditlogAdapter == null) {
            binding?.rvAuditlog?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            mAuditlogAdapter = AuditLogAdapter(mAuditLogInfos!!, this)
            binding?.rvAuditlog?.adapter = mAuditlogAdapter

        }
        // A missing or empty data array counts as zero rows.
        val size = auditlogInfo.data?.size ?: 0
        if (size > 0) {
            binding?.tvNodata?.visibility = View.GONE
            binding?.rvAuditlog?.visibility = View.VISIBLE
            binding?.swipeRefresh?.visibility = View.VISIBLE
            // pageCount has to be present whenever rows are present, because the !! throws if it
            // is null.
            pageCount = auditlogInfo.pageCount!!
            // Clearing happens before the append, so the refreshed page 1 replaces the old rows
            // instead of being added after them. pageNo is set to 1 here and then raised to 2
            // below.
            if (refreshed) {
                // a pull to refresh starts the list over from the first page
                refreshed = false
                pageNo = 1
                mAuditLogInfos.clear()
                mAuditlogAdapter?.notifyDataSetChanged()
            }
            if (binding!!.swipeRefresh.isRefreshing) {
                binding?.swipeRefresh?.isRefreshing = false
            }
            if (mAuditLogInfos == null) {
                mAuditLogInfos = ArrayList()
            }
            // Example: with 30 rows held and 30 new rows, oldRange is 30, the list grows to 60 and
            // notifyItemRangeInserted(30, 30) is called.
            pageNo += 1

            oldRange = mAuditLogInfos!!.size
            mAuditLogInfos!!.addAll(auditlogInfo.data!!)
            if (mAuditlogAdapter == null) {
                mAuditlogAdapter = AuditLogAdapter(mAuditLogInfos!!, this)
                binding?.rvAuditlog?.adapter = mAuditlogAdapter
                binding?.rvAuditlog?.scrollToPosition(0)

            } else {

                mAuditlogAdapter?.notifyItemRangeInserted(oldRange, auditlogInfo.data!!.size)
            }


        } else {
            // With no rows, the no-data view replaces the list and the refresh layout. pageNo,
            // pageCount, refreshed and the held rows are left as they were.
            binding?.tvNodata?.visibility = View.VISIBLE
            binding?.rvAuditlog?.visibility = View.GONE
            binding?.swipeRefresh?.visibility = View.GONE
            binding?.swipeRefresh?.isRefreshing = false
        }

    }
}
