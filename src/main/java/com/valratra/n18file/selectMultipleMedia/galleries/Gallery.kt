/*
 * Lets the user pick images or videos from the device's media store in a three-column grid and
 * returns the chosen file paths. onCreate reads the title, the selection limit and the mode from
 * the intent, loads the paths newest first and builds the grid. Each tap toggles a path in the
 * selected list. finishWithResult returns that list, either when the limit is reached or from the
 * Done menu item.
 */
package com.valratra.n18file.selectMultipleMedia.galleries

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valratra.n18file.R
import java.io.File

class Gallery : AppCompatActivity() {

    private val paths = ArrayList<String>()
    private val selected = ArrayList<String>()
    private var maxSelection = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        maxSelection = intent.getIntExtra("maxSelection", 0)
        // Mode 3 lists videos; any other value, including the default 1 when the extra is absent,
        // lists images.
        val uri = if (intent.getIntExtra("mode", 1) == 3) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null,
            MediaStore.MediaColumns.DATE_MODIFIED + " DESC")?.use {
            while (it.moveToNext()) {
                val path = it.getString(0)
                // Rows with a null path, or whose file no longer exists, are skipped, so the grid
                // shows only existing files.
                if (path != null && File(path).exists()) paths.add(path)
            }
        }
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val imageView = ImageView(parent.context)
                // Width over three gives square cells that fill a row, e.g. a 1080 px wide screen
                // gives 360 px cells.
                val size = parent.resources.displayMetrics.widthPixels / 3
                imageView.layoutParams = ViewGroup.LayoutParams(size, size)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                return object : RecyclerView.ViewHolder(imageView) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val path = paths[position]
                val imageView = holder.itemView as ImageView
                Glide.with(imageView).load(File(path)).placeholder(R.drawable.small_placeholder).into(imageView)
                imageView.alpha = if (selected.contains(path)) 0.5f else 1f
                imageView.setOnClickListener {
                    // remove returns false when the path was not selected, so the same tap selects
                    // an unselected path and unselects a selected one.
                    if (!selected.remove(path)) selected.add(path)
                    // A limit of 0 means no limit. Otherwise the tap that reaches the limit
                    // returns at once, e.g. with a limit of 2 the second pick closes the screen.
                    if (maxSelection > 0 && selected.size >= maxSelection) finishWithResult() else notifyItemChanged(holder.adapterPosition)
                }
            }

            override fun getItemCount(): Int = paths.size
        }
        setContentView(recyclerView)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The string resource id doubles as the menu item id that onOptionsItemSelected matches.
        menu.add(Menu.NONE, R.string.done, Menu.NONE, R.string.done).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.string.done) {
            finishWithResult()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun finishWithResult() {
        // With nothing selected the result is cancelled, still with the empty list attached.
        setResult(if (selected.isEmpty()) Activity.RESULT_CANCELED else Activity.RESULT_OK,
            Intent().putStringArrayListExtra("result", selected))
        finish()
    }
}
