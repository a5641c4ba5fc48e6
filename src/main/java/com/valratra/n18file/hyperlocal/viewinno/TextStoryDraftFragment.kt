/*
 * Shows saved text-story drafts from BulletinPreviewViewModel in a RecyclerView and handles the
 * adapter's edit, delete and rename taps. The observer on getAllTextStory pushes each emitted list
 * into the adapter and shows tvNoDraft when the list is null or empty. Edit hands the draft to the
 * host activity, while delete and rename go through the view model.
 */
package com.valratra.n18file.hyperlocal.viewinno

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valratra.n18file.R
import com.valratra.n18file.databinding.FragmentTextStoryDraftBinding
import com.valratra.n18file.hyperlocal.adapter.TextStoryDraftAdapter
import com.valratra.n18file.hyperlocal.data.HyperlocalFragmentsCallBack
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.utils.PreferenceHelper

class TextStoryDraftFragment : Fragment(), TextStoryDraftAdapter.CallBack {
    private var binding: FragmentTextStoryDraftBinding? = null
    private var viewModel: BulletinPreviewViewModel? = null
    private var adapter: TextStoryDraftAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_text_story_draft, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it lives as long as the fragment and not
        // as long as its host activity.
        viewModel = ViewModelProvider(this).get(BulletinPreviewViewModel::class.java)
        adapter = TextStoryDraftAdapter(requireContext())
        adapter?.setCallBack(this)
        binding?.rvTextStory?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvTextStory?.adapter = adapter
        // viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        viewModel?.getAllTextStory()?.observe(viewLifecycleOwner) { stories ->
            adapter?.addItems(stories ?: emptyList())
            binding?.tvNoDraft?.visibility = if (stories.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onClickEdit(dataModel: BulletinMainModel) {
        (activity as? HyperlocalFragmentsCallBack)?.callMataDataPage(
            "", dataModel, PreferenceHelper(requireContext()).getStringArrayList("BULLETIN_SET_AS"),
            false, dataModel.post_id, true
        )
    }

    override fun onClickDelete(dataModel: BulletinMainModel) {
        viewModel?.delete(dataModel)
    }

    override fun onClickRename(dataModel: BulletinMainModel) {
        // A null project name is passed to the dialog as an empty string.
        val dialog = AddProjectNameDialog.newInstance(dataModel.project_name ?: "")
        dialog.setCallBack(object : AddProjectNameDialog.CallBack {
            override fun onClickCloseBtn() {}
            override fun onClickConfirmBtn(name: String) {
                // The name is set on the draft before update, so the stored record carries it.
                dataModel.project_name = name
                viewModel?.update(dataModel)
            }
        })
        // Shown on childFragmentManager so that the dialog belongs to this fragment.
        dialog.show(childFragmentManager, "AddProjectNameDialog")
    }

    companion object {
        @JvmStatic
        fun newInstance() = TextStoryDraftFragment()
    }
}
