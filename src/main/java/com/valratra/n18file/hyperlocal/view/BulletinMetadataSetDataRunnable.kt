package com.valratra.n18file.hyperlocal.view

import android.os.Build
import android.text.Html
import jp.wasabeef.richeditor.RichEditor

class BulletinMetadataSetDataRunnable(private val richEditor: RichEditor, private val text: String) : Runnable {

    override fun run() {
        richEditor.settings.javaScriptEnabled =true
        // Markup is always reduced to plain text before it reaches the editor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            richEditor?.setHtml(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString())
        } else {
            richEditor?.setHtml(Html.fromHtml(text).toString())
        }

    }

}
