/*
 * Reads url, title and dimension extras from the launching intent and shows them through a
 * DashboardMyDeskFragment placed in frameLayout. A toolbar with a white title and an up arrow sits
 * above it. Each field starts as "" and is overwritten only by a non-empty extra, so a missing or
 * empty extra reaches the fragment as "" rather than null. Up navigation behaves like the back
 * button.
 */
package com.valratra.n18file.main.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.valratra.n18file.R
import com.valratra.n18file.dashboard.view.DashboardMyDeskFragment
import com.valratra.n18file.databinding.ActivityInternalWebViewBinding

class InternalWebViewActivity : AppCompatActivity() {

    var url : String? = ""
    var heading : String? = ""
    var dimension : String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityInternalWebViewBinding>(
            this,
            R.layout.activity_internal_web_view
        )

        setSupportActionBar(binding.toolbar?.toolbar)
        binding.toolbar?.toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        if (intent != null) {
            if (!intent.getStringExtra("url").isNullOrEmpty()) {
                url = intent.getStringExtra("url")
            }
            if (!intent.getStringExtra("title").isNullOrEmpty()) {
                heading = intent.getStringExtra("title")
                // The activity title changes only when a non-empty title extra is present;
                // otherwise the default title stays.
                setTitle(heading)
            }
            if (!intent.getStringExtra("dimension").isNullOrEmpty()) {
                dimension = intent.getStringExtra("dimension")
            }

            // heading!! cannot throw, because heading starts as "" and is only ever assigned a
            // non-empty string.
            val fragment : Fragment = DashboardMyDeskFragment.newInstance(url, heading!!, dimension)
            supportFragmentManager.beginTransaction().replace(R.id.frameLayout,fragment).commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        super.onBackPressed()
        return true
    }
}
