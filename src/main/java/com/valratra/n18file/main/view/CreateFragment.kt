/*
 * Hosts a draft list as a child fragment and adds a button that opens CreateBulletinActivity.
 * onCreateView inflates the layout, reuses or adds the DraftFragment in the draft_view container,
 * then detaches and reattaches it. It also titles the action bar "Create" and wires the click. The
 * DraftListener callbacks below have empty bodies, so draft events change nothing on this screen.
 */
package com.valratra.n18file.main.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelvovik.api.IShortVideoInfo
import com.pelvovik.demo.draft.DraftFragment
import com.pelvovik.demo.draft.DraftListener
import com.valratra.n18file.R
import com.valratra.n18file.databinding.FragmentCreateBinding
import com.valratra.n18file.hyperlocal.view.CreateBulletinActivity
import com.valratra.n18file.utils.PreferenceHelper

class CreateFragment : Fragment(), DraftListener {
    private var binding: FragmentCreateBinding? = null
    private var preferenceHelper: PreferenceHelper? = null
    private lateinit var manager: FragmentManager


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create, container, false)

        manager = childFragmentManager
        // findFragmentById returns a child that the child manager restored after recreation, so a
        // second DraftFragment is not stacked on it. commitNow makes a newly added child present
        // before the detach below.
        val draftFragment = manager.findFragmentById(R.id.draft_view) ?: DraftFragment().also {
            childFragmentManager.beginTransaction()
                .add(R.id.draft_view, it)
                .commitNow()
        }
        // Detaching and then attaching makes the child tear down and rebuild its view. The detach
        // runs at once, while the attach is only queued, so it always runs after the detach.
        manager.beginTransaction().detach(draftFragment).commitNowAllowingStateLoss()
        manager.beginTransaction().attach(draftFragment).commitAllowingStateLoss()
        preferenceHelper = PreferenceHelper(context)
        // This throws if the fragment has no host or if the host isn't an AppCompatActivity.
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
        if (actionBar != null) {
            actionBar.title = "Create"
        }

        binding!!.imageClick.setOnClickListener {
            val intent =
                Intent(requireActivity(), CreateBulletinActivity::class.java)
            startActivity(intent)
        }

        return binding!!.root
    }

    companion object {
        fun newInstance() = CreateFragment()
    }

    override fun onMultiple(multiple: Boolean) {

    }

    override fun onBackupList(list: java.util.ArrayList<IShortVideoInfo>?) {

    }

    override fun onExport(path: String?) {

    }

    override fun onRefresh() {

    }


}
