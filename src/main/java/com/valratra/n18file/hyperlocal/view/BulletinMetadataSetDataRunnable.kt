/*
 * Runnable that loads text into a RichEditor with JavaScript enabled. The text is first read as
 * HTML, which drops tags and resolves entities, and is then HTML-escaped, so "<b>A & B</b>" is set
 * as "A &amp; B".
 */
package com.valratra.n18file.hyperlocal.view

import android.os.Build
import android.text.Html
import android.text.TextUtils
import jp.wasabeef.richeditor.RichEditor

class BulletinMetadataSetDataRunnable(private val richEditor: RichEditor, private val text: String) : Runnable {

    override fun run() {
        richEditor.settings.javaScriptEnabled =true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            richEditor?.setHtml(TextUtils.htmlEncode(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()))
        } else {
            richEditor?.setHtml(TextUtils.htmlEncode(Html.fromHtml(text).toString()))
        }

    }

}
