/*
 * Builds the story-filing form at run time from the home page response. onCreateView starts
 * observing and then requests the data. On success the JSON is parsed into a FIleStory, and
 * showOptions adds a labelled spinner for each non-empty option list. The button copies every
 * spinner's current choice into the story and opens ReportStoryActivity with it.
 */
package com.valratra.n18file.main.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityFileStoryBinding
import com.valratra.n18file.main.model.FIleStory
import com.valratra.n18file.main.viewmodel.FileStoryViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.reportstory.fragment.ReportStoryActivity

class FileStoryFragment : Fragment() {
    private var binding: ActivityFileStoryBinding? = null
    private var fileStoryViewModel: FileStoryViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_file_story, container, false)
        binding?.toolbar?.root?.visibility = View.GONE
        (activity as AppCompatActivity?)?.supportActionBar?.title = getString(R.string.home)
        fileStoryViewModel = ViewModelProvider(this).get(FileStoryViewModel::class.java)
        // Tying the observer to the view's lifecycle stops callbacks once the view is destroyed.
        fileStoryViewModel?.responseLiveData?.observe(viewLifecycleOwner) { consumeResponse(it) }
        fileStoryViewModel?.hitHomePageApi()
        return binding?.root
    }

    private fun consumeResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.SUCCESS -> showOptions(Gson().fromJson(apiResponse.data, FIleStory::class.java))
            Status.ERROR -> Toast.makeText(context, apiResponse.error?.message, Toast.LENGTH_LONG).show()
            else -> return
        }
    }

    private fun showOptions(story: FIleStory) {
        val context = requireContext()
        val form = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Deferred setters, one per spinner shown. They read a selection only when the button is
        // pressed, so changes made on screen are captured.
        val choices = ArrayList<() -> Unit>()
        fun offer(title: String?, options: List<String>?, choose: (Int) -> Unit) {
            // A null or empty list adds nothing, so its setter never runs and that story field
            // keeps its previous value.
            if (options.isNullOrEmpty()) return
            val spinner = Spinner(context)
            spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, options)
            form.addView(TextView(context).apply { text = title })
            form.addView(spinner)
            // Passes the spinner's index on. Most setters store the index, while the state and
            // fileto setters look up the option string.
            choices.add { choose(spinner.selectedItemPosition) }
        }
        // Reset so that a hidden state or fileto spinner leaves an empty string rather than the
        // value parsed from the response.
        story.selectedState = ""
        story.selectedFileto = ""
        offer(story.location?.title, story.location?.options) { story.selectedLocation = it }
        offer(story.news_type?.title, story.news_type?.options) { story.selectedNews = it }
        offer(story.category?.title, story.category?.options) { story.selectedCategory = it }
        offer(story.language?.title, story.language?.options) { story.selectedlanguage = it }
        offer(story.source?.title, story.source?.options) { story.selectedSource = it }
        offer(getString(R.string.channel), story.channel_list) { story.selectedChannel = it }
        offer(getString(R.string.stream), story.stream_type) { story.selectedStream = it }
        // The !! is reached only after offer has found this list non-empty, so it holds whenever
        // the setter runs.
        offer(story.states?.title, story.states?.options) { story.selectedState = story.states!!.options!![it] }
        offer(story.fileto?.title, story.fileto?.options) { story.selectedFileto = story.fileto!!.options!![it] }
        form.addView(Button(context).apply {
            text = getString(R.string.next)
            setOnClickListener {
                // Applies every deferred setter before sending the story. For example, picking the
                // third location sets selectedLocation to 2.
                choices.forEach { it() }
                startActivity(Intent(context, ReportStoryActivity::class.java).putExtra("FILE_STORY", story))
            }
        })
        // Replacing the children keeps a repeated success from stacking a second form.
        binding?.container?.removeAllViews()
        binding?.container?.addView(form)
    }

    companion object {
        fun newInstance(): FileStoryFragment {
            return FileStoryFragment()
        }
    }
}
