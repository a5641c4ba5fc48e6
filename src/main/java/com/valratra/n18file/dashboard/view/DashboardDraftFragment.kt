/*
 * Shows draft posts from a local database in a vertical list, with an optional horizontal row of
 * filter chips built from the "Filter" argument. onCreateView observes the view model's full data
 * set and copies it into the shared node list that the post adapter displays. Once applyFilter
 * runs, the filter flag makes that observer ignore later emissions, and a filtered LiveData
 * refills the same node list instead. Deleting a row removes it from the database on a background
 * task and from node at once. Both adapters get this fragment as their listener and call back
 * through the DatabaseTableUpdate methods.
 */
package com.valratra.n18file.dashboard.view

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valratra.n18file.R
import com.valratra.n18file.base.BaseFragment
import com.valratra.n18file.dashboard.adapter.DashboardFilterListAdapter
import com.valratra.n18file.dashboard.adapter.DashboardPostListAdapter
import com.valratra.n18file.dashboard.model.filter.ApplyFilterModel
import com.valratra.n18file.dashboard.model.filter.PostFilterModel
import com.valratra.n18file.databinding.FragmentUnderDraftBinding
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.preview.data.SubmittedPreviewDao
import com.valratra.n18file.preview.data.SubmittedPreviewDatabase
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.viewmodel.PreviewViewModel
import com.valratra.n18file.utils.DatabaseTableUpdate

class DashboardDraftFragment : BaseFragment(), DatabaseTableUpdate {
    var previewViewModel: PreviewViewModel? = null
    var binding: FragmentUnderDraftBinding? = null
    private var submittedPreviewDao: SubmittedPreviewDao? = null
    var adapter: DashboardPostListAdapter? = null
    private var filterData: ArrayList<PostFilterModel>? = null
    var adapterFilter: DashboardFilterListAdapter? = null
    /**
     * Keeps all three filter fields across calls, so choosing a category keeps any earlier news
     * type and language choices.
     */
    var filterModel: ApplyFilterModel = ApplyFilterModel()
    /**
     * When true, the full-data observer in onCreateView returns early so the filtered list is not
     * overwritten.
     */
    var filter = false
    var apiUrl: String? = ""
    /**
     * One list instance shared with the post adapter; it is cleared and refilled in place so
     * notifyDataSetChanged and notifyItemRemoved match what is shown.
     */
    var node: ArrayList<PreviewDataModel>? = ArrayList()
    /**
     * Holds the current filter query so its observers can be removed before a new query is
     * observed.
     */
    private var filterLiveData: LiveData<*>? = null
   companion object{
       fun newInstance(url:String?,filterData: ArrayList<PostFilterModel>): DashboardDraftFragment{
            val fragment = DashboardDraftFragment()
           var b=  Bundle()
           // The same Bundle object is set as arguments before the URL is added, so the URL still
           // ends up in arguments.
           b.putParcelableArrayList("Filter",filterData)
           fragment.arguments=b
           b.putString("URL",url)
            return fragment
       }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView, so filterData is ready when the filter row is built.
        if(arguments != null && !arguments!!.isEmpty){
            filterData = arguments!!.getParcelableArrayList("Filter")
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_under_draft, container, false)

        if (context != null) {
            submittedPreviewDao = SubmittedPreviewDatabase.getInstance(requireContext())!!.submittedPreviewDao()
        }
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding?.recyclDashData?.layoutManager = linearLayoutManager

        // Without filter data the filter row is hidden, so no chip can call applyFilter.
        if(filterData!=null){
            binding?.recyclDashFilter?.layoutManager = context?.let { LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL,false) }
            adapterFilter = DashboardFilterListAdapter(requireActivity(), filterData)
            adapterFilter!!.setListener(this)
            binding?.recyclDashFilter?.adapter = adapterFilter
        }else{
            binding?.recyclDashFilter?.visibility = View.GONE
        }

        previewViewModel = ViewModelProvider(this).get(PreviewViewModel::class.java)
        filter = false
        previewViewModel?.getAllData()?.observe(viewLifecycleOwner, { nodes ->
            if (filter) return@observe
            // An empty result leaves node and any earlier adapter unchanged, shows the no-data
            // label and also hides the filter row.
            if (nodes.size > 0) {
                node?.clear()
                node?.addAll(nodes)
                // A new adapter is built on every non-empty emission, each wrapping the same node
                // list.
                adapter = DashboardPostListAdapter(
                    "DRAFT",
                    requireActivity(),
                    node
                )
                adapter?.setListener(this)
                binding?.recyclDashData?.adapter = adapter
                binding?.tvNodata?.visibility = View.GONE
            }else{
                binding?.tvNodata?.visibility = View.VISIBLE
                binding?.recyclDashFilter?.visibility = View.GONE
            }
        })

        return binding?.root
    }
    override fun applyFilter(pos: Int, url: String) {
        // The tapped chip's title picks which field the url value fills, matched
        // case-insensitively; for example, a chip titled "category" sets filterModel.category.
        // Other titles change no field but still rerun the query.
        if (filterData?.get(pos)?.title.equals("Type of News", ignoreCase = true)) {
            filterModel.news_type = url
        } else if (filterData?.get(pos)?.title.equals("Category", ignoreCase = true)) {
            filterModel.category = url
        } else if (filterData?.get(pos)?.title.equals("Language", ignoreCase = true)) {
            filterModel.language = url
        }
        filter = true
        // "All" becomes an empty string, so choosing All for Category sends an empty category to
        // getFilterData.
        if (filterModel.news_type == "All") filterModel.news_type = ""
        if (filterModel.category == "All") filterModel.category = ""
        if (filterModel.language == "All") filterModel.language = ""
        node?.clear()
        // Removing the previous query's observers stops an older filter from refilling node after
        // the new one.
        filterLiveData?.removeObservers(viewLifecycleOwner)
        previewViewModel?.getFilterData(filterModel.news_type, filterModel.category, filterModel.language)
            ?.also { filterLiveData = it }
            ?.observe(viewLifecycleOwner, {
                node?.clear()
                node?.addAll(it)
                // This only repaints if an adapter was already created by a non-empty full-data
                // emission.
                adapter?.notifyDataSetChanged()
            })
    }
    fun deletePost(post: PreviewDataModel, pos:Int) {
        // The database delete runs on a background thread, while the row is removed from node and
        // the adapter at once without waiting for it.
        DeletePostAsyncTask(submittedPreviewDao!!, post).execute()
        node?.removeAt(pos)
        adapter?.notifyItemRemoved(pos)
    }
    /**
     * Holds the DAO and the row so doInBackground can delete it off the main thread.
     */
    private class DeletePostAsyncTask(submittedPreviewDao: SubmittedPreviewDao, data: PreviewDataModel) :
        AsyncTask<Unit, Unit, Unit>() {
        val submittedPreviewDao: SubmittedPreviewDao = submittedPreviewDao
        val data: PreviewDataModel = data
        override fun doInBackground(vararg params: Unit?) {
            submittedPreviewDao.delete(data)
        }
    }

    override fun deleteRecord(pos: Int, post: PreviewDataModel?) {
        // A null post is ignored.
        post?.let { deletePost(it, pos) }
    }
    override fun onDeleteClick(post_id: String?) {
        TODO("Not yet implemented")
    }
    override fun deleteBulletinRecord(pos: Int, post: BulletinMainModel?) {
        TODO("Not yet implemented")
    }

}
