/*
 * Shows a retry screen for a missing network connection. On a retry click it checks connectivity.
 * With a connection, it replaces whatever is in the container view with a new CreateFragment
 * tagged "CreateFragment". Without one, it shows a no-internet toast. The action bar gets the same
 * "Create" title that CreateFragment sets, so the title does not change across the swap.
 */
package com.valratra.n18file.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valratra.n18file.R
import com.valratra.n18file.databinding.FragmentNetworkErrorBinding
import com.valratra.n18file.network.Utils
import com.valratra.n18file.utils.PreferenceHelper

class NetworkErrorFragment : Fragment() {

    private var binding: FragmentNetworkErrorBinding? = null
    private var preferenceHelper: PreferenceHelper? = null
    private lateinit var manager : FragmentManager


    companion object {
        fun newInstance() = NetworkErrorFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_network_error, container, false)
        preferenceHelper = PreferenceHelper(context)
        // This throws if the fragment has no host or if the host isn't an AppCompatActivity.
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
        if(actionBar != null){
            actionBar.title = "Create"
        }

        //button listener
        binding!!.tryBtn.setOnClickListener {
            // R.id.container is the activity's, so this fragment's own manager swaps it for
            // the create tab.
            if(Utils.checkInternetConnection(requireContext())){
                // manager is assigned only here, so reading it before a retry that found a
                // connection would throw UninitializedPropertyAccessException.
                manager = parentFragmentManager
                // commit only queues the replace, so the swap happens after this click handler
                // returns.
                manager.beginTransaction().replace(R.id.container, CreateFragment(), "CreateFragment").commit()
            }else{
                Toast.makeText(requireContext(),resources.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show()
            }

        }
        return binding!!.root

    }


}
