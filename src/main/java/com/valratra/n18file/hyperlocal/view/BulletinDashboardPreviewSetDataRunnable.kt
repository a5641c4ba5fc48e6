/*
 * Runnable that loads text into a RichEditor with JavaScript enabled. Text containing both '<' and
 * '>' is set as HTML unchanged. Other text goes through Html.fromHtml, which drops markup and
 * resolves entities, and is then HTML-escaped, so "Tom & Jerry" is set as "Tom &amp; Jerry".
 */
package com.valratra.n18file.hyperlocal.view

import android.os.Build
import android.text.Html
import android.text.TextUtils
import jp.wasabeef.richeditor.RichEditor

class BulletinDashboardPreviewSetDataRunnable(private val richEditor: RichEditor, private val text: String) : Runnable {

    override fun run() {
        richEditor.settings.javaScriptEnabled =true
        if(text.contains("<",true) && text.contains(">",true)){
            richEditor.setHtml(text)
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                richEditor?.setHtml(TextUtils.htmlEncode(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()))
            } else {
                richEditor?.setHtml(TextUtils.htmlEncode(Html.fromHtml(text).toString()))
            }
        }

    }

}
