/*
 * Shows a paged chat list in a RecyclerView driven by ChatListViewModel. The adapter receives each
 * PagedList the view model emits, while a separate observer of the load state toggles the progress
 * bar, error text and no-data text. Pull-to-refresh invalidates the current data source so that a
 * fresh paged list is built, then re-attaches the adapter and observers. Row actions come back
 * through ChatDataInterface and open either the story preview or the chat room, with the
 * PreviewDataModel passed as an extra.
 */
package com.valratra.n18file.chatbox

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.R
import com.valratra.n18file.base.BaseFragment
import com.valratra.n18file.chatroom.ChatRoomActivity
import com.valratra.n18file.databinding.FragmentChatRoomBinding
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.view.ReportStoryPreviewActivity

class ChatListFragment : BaseFragment(), ChatDataInterface {

    private lateinit var viewModel: ChatListViewModel
    private lateinit var chatListAdapter: ChatListAdapter
    var binding: FragmentChatRoomBinding? = null
    private var refreshed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_chat_room,
            container, false
        )

        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.chat_page)

        // Scoped to this fragment, so the paged list and its data source outlive configuration
        // changes but not the fragment itself.
        viewModel = ViewModelProviders.of(this).get(ChatListViewModel::class.java)
        initAdapter()
        initState()

        binding?.swipeRefresh?.setOnRefreshListener {
            refreshed = true
            // Invalidating makes the factory create a new data source, which LivePagedListBuilder
            // turns into a new PagedList on newsList; getState's switchMap then follows the new
            // source.
            viewModel.newsList.value?.dataSource?.invalidate()
            initAdapter()
            initState()
        }

        return binding?.root
    }


    private fun initAdapter() {
        // The lambda is handed to the adapter as its retry action and forwards to the view model.
        chatListAdapter = ChatListAdapter { viewModel.retry() }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL,false)
        binding?.recyclerView?.adapter = chatListAdapter
        // Registers this fragment as the ChatDataInterface callback target.
        chatListAdapter.setContext(activity, this@ChatListFragment)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; submitList
        // hands each new PagedList to the adapter.
        viewModel.newsList.observe(viewLifecycleOwner,{
            chatListAdapter.submitList(it)
        })
    }

    private fun initState() {
        binding?.txtError?.setOnClickListener { viewModel.retry() }
        // Full-screen progress and error views apply only while the list is empty; once rows
        // exist, the state goes to the adapter instead. For example, ERROR with no rows shows
        // txtError, while ERROR with 5 rows hides it and passes ERROR to setState.
        viewModel.getState().observe(viewLifecycleOwner,{ newLoadItem->
            binding?.progressBar?.visibility =
                if (viewModel.listIsEmpty() && newLoadItem == State.LOADING) View.VISIBLE else View.GONE
            binding?.txtError?.visibility =
                if (viewModel.listIsEmpty() && newLoadItem == State.ERROR) View.VISIBLE else View.GONE
            // Shown only when the list loaded zero items and loading finished, so an empty list
            // that is still LOADING shows the spinner instead.
            if (viewModel.newsList.value?.size == 0 && newLoadItem == State.DONE) {
                binding?.tvNodata?.visibility = View.VISIBLE
            } else {
                binding?.tvNodata?.visibility = View.GONE
            }
            if (!viewModel.listIsEmpty()) {
                // A null state falls back to DONE.
                chatListAdapter.setState(newLoadItem ?: State.DONE)
            }
        })
        // Clears the refresh spinner once the observers are attached again after a
        // pull-to-refresh.
        if (binding?.swipeRefresh?.isRefreshing!!){
            binding?.swipeRefresh?.isRefreshing= false
        }
    }

    override fun uploadNewFragment(data: PreviewDataModel) {
        val intent = Intent(activity, ReportStoryPreviewActivity::class.java)
        intent.putExtra("DASHBOARD_DB", data)
        startActivity(intent)
    }

    override fun openChatlist(node: PreviewDataModel) {
        val intent = Intent(activity, ChatRoomActivity::class.java)
        intent.putExtra("POST ID", node.post_id)
        intent.putExtra("POST TITLE",node.title.toString())
        // Sends the post id and title as separate extras and the whole model under DASHBOARD_DB.
        intent.putExtra("DASHBOARD_DB", node)
        startActivity(intent)
    }

    companion object {
        fun newInstance(): ChatListFragment {
            return ChatListFragment()
        }
    }
}
