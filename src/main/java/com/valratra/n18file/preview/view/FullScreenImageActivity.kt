/*
 * Shows one image full screen from a URL passed in the intent extra "full_image_data", under a
 * white-titled toolbar with an up arrow. onCreate inflates the data-binding layout, installs the
 * toolbar as the action bar, then hands the URL to Glide to load into fullImg.
 */
package com.valratra.n18file.preview.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.valratra.n18file.R
import com.valratra.n18file.databinding.FullScreenImageActivityBinding

class FullScreenImageActivity : AppCompatActivity() {
    private var binding: FullScreenImageActivityBinding? = null

    private var imageUrl: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.full_screen_image_activity)

        setSupportActionBar(binding?.toolbar?.toolbar)
        binding?.toolbar?.toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        title = "File18"

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        if (intent != null && intent.hasExtra("full_image_data")) {
            imageUrl = intent.getStringExtra("full_image_data")
            // A missing, null or empty extra skips the Glide load, so the screen shows just the
            // toolbar and an empty image view.
            if (imageUrl != null && imageUrl!!.isNotEmpty()) {
                Glide.with(this)
                    .load(imageUrl)
                    .into(binding?.fullImg!!)
            }
        }


    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow goes through onBackPressed, so both exits end the activity the same way.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
