/*
 * Loads a string into a rich editor with JavaScript enabled, passing markup through unchanged and
 * escaping plain text first.
 */
package com.valratra.n18file.hyperlocal.view

import android.text.Html
import android.text.TextUtils
import jp.wasabeef.richeditor.RichEditor

internal class HtmlSetterRunnable(
    private val richEditor: RichEditor,
    private val activity: BulletinSubmittedActivity,
    private val html: String
) : Runnable {
    override fun run() {
        richEditor.settings.javaScriptEnabled = true
        // Both branches apply the same rule, so comingFrom does not change what is shown.
        if(activity.comingFrom == "BULLETIN_FINALSUBMIT"){
            // Text containing both < and > anywhere counts as HTML and is set as is.
            if (html.contains("<", true) && html.contains(">", true)) {
                richEditor.setHtml(html)
            } else {
                // Plain text is parsed as HTML, which decodes entities, and then re-escaped: "Tom
                // & Jerry" becomes "Tom &amp; Jerry", so the editor shows it literally.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    richEditor?.setHtml(
                        TextUtils.htmlEncode(Html.fromHtml(
                            html,
                            Html.FROM_HTML_MODE_LEGACY
                        ).toString())
                    )
                } else {
                    // Before API 24 the one-argument fromHtml gives the same decode-then-escape
                    // result.
                    richEditor?.setHtml(
                        TextUtils.htmlEncode(Html.fromHtml(html).toString())
                    )
                }
            }
        }else{
            if (html.contains("<", true) && html.contains(">", true)) {
                richEditor.setHtml(html)
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    richEditor?.setHtml(
                        TextUtils.htmlEncode(Html.fromHtml(
                            html,
                            Html.FROM_HTML_MODE_LEGACY
                        ).toString())
                    )
                } else {
                    richEditor?.setHtml(
                        TextUtils.htmlEncode(Html.fromHtml(html).toString())
                    )
                }
            }
        }

    }

}
