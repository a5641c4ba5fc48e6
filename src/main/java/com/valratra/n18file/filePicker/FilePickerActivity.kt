/*
 * Lets the user browse external storage in a bare ListView and returns the chosen file's absolute
 * path as the "path" extra with RESULT_OK. showDir records the directory in currentDir and swaps
 * in a new adapter. Tapping a directory calls showDir again, and back climbs to the parent until
 * the storage root is reached.
 */
package com.valratra.n18file.filePicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.io.File

class FilePickerActivity : AppCompatActivity() {

    private var currentDir: File? = null
    private var listView: ListView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listView = ListView(this)
        setContentView(listView)
        listView?.setOnItemClickListener { parent, _, position, _ ->
            val file = parent.getItemAtPosition(position) as File
            if (file.isDirectory) {
                showDir(file)
            } else {
                setResult(Activity.RESULT_OK, Intent().putExtra("path", file.absolutePath))
                finish()
            }
        }
        showDir(Environment.getExternalStorageDirectory())
    }

    private fun showDir(dir: File) {
        currentDir = dir
        title = dir.name
        // listFiles returns null for an unreadable directory, which becomes an empty list. Hidden
        // entries are dropped, and names sort case-insensitively, so "apple" comes before
        // "Banana".
        val files = dir.listFiles()?.filter { !it.isHidden }?.sortedBy { it.name.lowercase() } ?: emptyList()
        listView?.adapter = object : ArrayAdapter<File>(this, android.R.layout.simple_list_item_1, files) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                val file = getItem(position)!!
                view.text = if (file.isDirectory) file.name + "/" else file.name
                return view
            }
        }
    }

    override fun onBackPressed() {
        val parent = currentDir?.parentFile
        // At the storage root, or when there is no parent, the default back handling closes the
        // picker without setting a result.
        if (parent != null && currentDir != Environment.getExternalStorageDirectory()) showDir(parent) else super.onBackPressed()
    }
}
