package com.valratra.n18file.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityFileStoryBinding

class FileStoryFragment : Fragment() {
    private var binding: ActivityFileStoryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_file_story, container, false)
        binding?.toolbar?.root?.visibility = View.GONE
        (activity as AppCompatActivity?)?.supportActionBar?.title = getString(R.string.home)
        return binding?.root
    }

    companion object {
        fun newInstance(): FileStoryFragment {
            return FileStoryFragment()
        }
    }
}
