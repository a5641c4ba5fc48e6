/*
 * Edits one text field, passed in by Intent, in a rich-text editor and returns it as reduced HTML.
 * setValFrmIntent reads the field key ("page_title"), the starting content and the limits.
 * onCreate then attaches a text-change listener that either enforces a character limit or counts
 * words, depending on that key. setUpEditor wires the formatting toolbar, undo/redo, clear-all and
 * trash actions. The incoming Intent is kept in resultIntent and filled in onBackPressed, which
 * both back and done trigger, before the activity finishes with result code 10.
 */
package com.valratra.n18file.richtexteditor

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityEditorBinding
import java.nio.charset.StandardCharsets
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Entities
import org.jsoup.parser.Parser
import org.jsoup.safety.Cleaner
import org.jsoup.safety.Safelist

class EditorActivity : AppCompatActivity() {

    /**
     * Set by setContentView in onCreate; later code uses it through ?. or forces it with !!, so
     * those calls assume onCreate has run.
     */
    var binding: ActivityEditorBinding? = null
    var isChanged = false
    /**
     * Reset to false in onCreate and by clear-all. While it is false, going over the limit shows a
     * toast and trims the text; otherwise the overflow branch only drops focus.
     */
    var isCharacterLimitExceedFirst =false
    var typedText = ""
    /**
     * lateinit, assigned in setValFrmIntent before any listener can reach onBackPressed, which
     * fills it as the result.
     */
    lateinit var resultIntent:Intent
    var pageFrm: String? = null
    /**
     * Limit taken from the "total_keywords" extra. For the keys checked in the listener it is
     * compared against character lengths, not word counts.
     */
    var totalwords = 0
    var remainingWords = 0
    /**
     * Word count for the body-text key. The listener updates it and onBackPressed returns it as
     * "total_words".
     */
    var totalWordCount = 0;
    var minWordCount = 0
    /**
     * Snapshot of the HTML taken by clear-all. Undo restores it once.
     */
    var textBeforeClearText: String? =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_editor)
        isCharacterLimitExceedFirst =false
        typedText = ""
        setUpEditor()
        // The text-change listener below is attached only after this call has loaded the starting
        // content, so the initial counter text comes from setValFrmIntent.
        setValFrmIntent(intent)
        binding?.editor?.focusEditor()

        binding?.editor?.setOnTextChangeListener { text ->
            var typedLength = text.length
            if (text.isNotEmpty()) {
                textBeforeClearText = ""
            }
            // pageFrm is not null here because setValFrmIntent stores the toString of the extra,
            // which is "null" when the extra is missing.
            if (!pageFrm!!.isEmpty()) {
                // The title, excerpt and eng-headline keys are compared ignoring case. The
                // display-headline and caption keys are compared case-sensitively.
                if (pageFrm.equals(
                        resources.getString(R.string.txt_title),
                        true
                    ) || pageFrm.equals(resources.getString(R.string.txt_excerpt), true)
                    || pageFrm.equals(
                        resources.getString(R.string.txt_eng_headline),
                        true
                    ) || pageFrm.equals(resources.getString(R.string.txt_display_headline)) || pageFrm.equals(
                        resources.getString(
                            R.string.txt_caption
                        )
                    )
                ) {
                    binding?.tvLeftKeywords?.visibility = View.VISIBLE

                    // The title key counts only the visible text from Html.fromHtml. The other
                    // keys count htmlTextToPlainText output, which keeps the allowed tags, so
                    // "<b>hi</b>" counts 2 for a title but 9 elsewhere.
                    if (pageFrm.equals(resources.getString(R.string.txt_title),true)) {
                        // as it accept store text
                        typedText = Html.fromHtml(text).toString()
                        typedLength = typedText.length
                    } else {   // it only accept text
                        typedText = htmlTextToPlainText(text)
                        typedLength = typedText.length
                    }
                    // With a limit of 50 and 53 counted characters, this is -3 and the overflow
                    // branch runs.
                    var remainingCharacters = totalwords - typedLength
                    if (remainingCharacters < 0) {
                        if(!isCharacterLimitExceedFirst){
                            Toast.makeText(this, "Text limit exceeds", Toast.LENGTH_SHORT).show()
                            if  (typedLength>totalwords) {
                                // When the text ends in a closing bold tag, the overflow is cut
                                // from before the tag and the tag is put back. With 20 characters,
                                // a limit of 18 keeps substring(0, 14) + "</b>", which is 18
                                // characters. coerceAtLeast(0) stops the end index from going
                                // negative when the overflow is longer than the text before the
                                // tag.
                                if(typedText.takeLast(4)=="</b>"){
                                    var updatedstring = typedText.substring(0,(typedText.length-4-(typedLength-totalwords)).coerceAtLeast(0)) + "</b>"
                                    binding?.editor?.setHtml(updatedstring)
                                }else{
                                    // Cuts exactly the overflow, because typedLength is
                                    // typedText.length. With a limit of 100 and 103 typed, 3
                                    // characters go and 100 remain.
                                    var updatedstring = typedText.substring(0,typedText.length-(typedLength-totalwords))
                                    binding?.editor?.setHtml(updatedstring)
                                }
                            }

                            // Pins the counter at "0" instead of showing a negative remainder.
                            if (totalwords - typedLength < 0) {
                                binding?.tvLeftKeywords?.text = getString(R.string.lbl_keywords, "0")
                            }

                            // Dropping focus lets the focus listener in setUpEditor hide the
                            // toolbar and trash bar.
                            binding?.editor?.clearFocusEditor()
                            binding?.editor?.clearFocus()
                            // Leaves the listener early, so the tag handling below is skipped for
                            // this change.
                            return@setOnTextChangeListener
                        }else{
                            binding?.editor?.clearFocusEditor()
                            binding?.editor?.clearFocus()
                        }

                    } else {
                        // Within the limit the editor keeps focus and the counter shows the
                        // characters left.
                        binding?.editor?.requestFocus()
                        binding?.tvLeftKeywords?.text =
                            getString(
                                R.string.lbl_keywords,
                                (totalwords - typedLength).toString()
                            )
                    }
                } else if (pageFrm.equals(
                        resources.getString(R.string.txt_body_text),
                        true
                    )) {
                    binding?.tvLeftKeywords?.visibility = View.VISIBLE
                    //for show left words
                    //First get text withouth html tag
                    val plainText = Jsoup.parse(text).text()
                    //After that Split them space separated
                    val splitText: List<String?> = plainText.split(" ").filter { !it.isBlank() }
                    // Runs of spaces yield empty pieces that the filter drops: "Hello  big world"
                    // splits into "Hello", "", "big", "world" and counts 3.
                    totalWordCount = splitText.size
                    binding?.editor?.requestFocus()
                    binding?.tvLeftKeywords?.text =
                        getString(R.string.lbl_body_words_keywords, splitText.size.toString())
                }
            }

            // Uses exact equality with the tag key, which is a different resource from the
            // txt_addtags key checked elsewhere.
            if (!pageFrm.isNullOrEmpty() && (pageFrm == resources.getString(R.string.tag))) {       // For Get tags from page
                binding?.tvLeftKeywords?.visibility = View.VISIBLE
                var typedLength = 0
                // for get typed string length
                if (pageFrm.equals(resources.getString(R.string.tag), true)) {
                    typedText = Html.fromHtml(text).toString()
                    typedLength = typedText.length
                } else {
                    typedText = htmlTextToPlainText(text)
                    typedLength = typedText.length
                }

                if (totalwords - typedLength < 0) {
                    // Input stays disabled while over the limit. The next call that is within the
                    // limit turns it back on.
                    binding?.editor?.setInputEnabled(false)
                    showsnackbar(resources.getString(R.string.tag_field))
                    binding?.editor?.clearFocusEditor()
                    binding?.editor?.clearFocus()
                    // Tag text is the Html.fromHtml plain text, so it is simply cut to the first
                    // totalwords characters. For example, 34 characters with a limit of 30 keep
                    // the first 30.
                    var updated =typedText
                    if( updated.length >= totalwords){
                        updated = typedText.substring(0, totalwords)
                    }
                    binding?.editor?.setHtml(updated)
                    // Remaining is computed from the editor's HTML length after setHtml, not from
                    // typedLength.
                    binding?.tvLeftKeywords?.text =
                        getString(R.string.lbl_keywords, (totalwords - binding?.editor?.html?.length!!).toString())
                } else {
                    binding?.editor?.setInputEnabled(true)
                    binding?.editor?.requestFocus()
                    binding?.tvLeftKeywords?.text =
                        getString(
                            R.string.lbl_keywords,
                            (totalwords - typedLength).toString()
                        )
                }
            }
        }
    }

    fun showsnackbar(msg: String) {
        val snackbar: Snackbar = Snackbar.make(binding!!.root, msg, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    private fun setValFrmIntent(intent: Intent) {
        // The same Intent object is filled with the result in onBackPressed.
        resultIntent  = intent
        val b = intent.extras
        //key for geting values from intent
        pageFrm = b?.get("page_title").toString()
        val content = b?.get("page_content")

        // Focus is requested only when there is starting content.
        if (!content?.toString().isNullOrEmpty()) {
            binding?.editor?.focusEditor()
        }

        binding?.editor?.setHtml(content?.toString())

        if (pageFrm.equals(
                resources.getString(R.string.txt_addtags),
                true
            ) ) {       // For Get tags from page
            // The counter is hidden for the addtags, body-text, video-media-by and
            // red-flag-warning keys. The "total_keywords" branch below sets its text without
            // changing visibility, so it stays hidden for these keys. Without that extra it
            // becomes GONE instead.
            binding?.tvLeftKeywords?.visibility = View.INVISIBLE
        }

        if (pageFrm.equals(
                resources.getString(R.string.txt_body_text),
                true
            ) ) {
            binding?.tvLeftKeywords?.visibility = View.INVISIBLE
        }

        if (pageFrm.equals(
                resources.getString(R.string.txt_video_media_by),
                true
            ) ) {
            binding?.tvLeftKeywords?.visibility = View.INVISIBLE
        }

        if (pageFrm.equals(
                resources.getString(R.string.txt_red_flag_warning),
                true
            ) ) {
            binding?.tvLeftKeywords?.visibility = View.INVISIBLE
        }

        if (intent.hasExtra("total_keywords")) {
            totalwords = intent.getIntExtra("total_keywords", 0)
            // The starting remainder uses the raw HTML length, markup included. The listener uses
            // plain or cleaned text, so the two counts can differ for the same content. The !!
            // assumes the editor returns non-null HTML.
            remainingWords = totalwords - binding?.editor?.html?.length!!
            binding?.tvLeftKeywords?.text = getString(R.string.lbl_keywords, remainingWords.toString())
        } else {
            binding?.tvLeftKeywords?.visibility = View.GONE // for hide
        }

        if(intent.hasExtra("min_words")){
            // Passed back in the result only when greater than 0.
            minWordCount = intent.getIntExtra("min_words", 0)
        }
    }


    private fun setUpEditor() {

        binding?.editor?.isVerticalScrollBarEnabled = true

        // On focus the toolbar and trash bar appear, and on blur they hide. The key check below
        // can then override that.
        binding?.editor?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding?.tools?.visibility = View.VISIBLE
                binding?.llTrash?.visibility = View.VISIBLE
            } else {
                binding?.tools?.visibility = View.GONE
                binding?.llTrash?.visibility = View.GONE
            }

            // For the title, video-media-by, red-flag-warning and seo keys this runs on both focus
            // and blur, so the trash bar stays visible and the tools stay hidden. For videocontent
            // it runs only on focus.
            if (pageFrm.equals(
                    resources.getString(R.string.txt_title),
                    true
                ) || pageFrm.equals(
                    resources.getString(R.string.txt_video_media_by),
                    true
                ) || pageFrm.equals(
                    resources.getString(R.string.txt_red_flag_warning),
                    true
                ) || pageFrm.equals(resources.getString(R.string.txt_seo), true) || (pageFrm.equals(
                    resources.getString(R.string.txt_videocontent),
                    true
                ) && hasFocus)
            ) {
                binding?.tools?.visibility = View.GONE
                binding?.llTrash?.visibility = View.VISIBLE
                // The cast requires llTrash to sit in a RelativeLayout. Adding ALIGN_PARENT_BOTTOM
                // again on later focus changes leaves the rule as it is.
                val params = binding?.llTrash?.layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                binding?.llTrash?.layoutParams = params
            }
        }

        binding?.toolbarEditor?.actionRedo?.setOnClickListener { binding?.editor?.redo() }
        binding?.toolbarEditor?.actionUndo?.setOnClickListener {
            binding?.editor?.undo()
            // After a clear-all, the next undo reloads that snapshot over the editor's own undo.
            // Typing, restoring or onBackPressed empties it.
            if (textBeforeClearText?.isNotEmpty()!!) {
                binding?.editor?.setHtml(textBeforeClearText)
                textBeforeClearText = ""
            }
        }
        // Each format button toggles its own highlight through setBtnBackground on every click.
        // The highlight is not read back from the editor's state.
        binding?.includedTool?.actionBold?.setOnClickListener {
            setBtnBackground(binding?.includedTool?.actionBold!!)
            binding?.editor?.setBold()
        }
        binding?.includedTool?.actionItalic?.setOnClickListener {
            setBtnBackground(binding?.includedTool?.actionItalic!!)
            binding?.editor?.setItalic()
        }
        binding?.includedTool?.actionStrikethrough?.setOnClickListener {
            setBtnBackground(binding?.includedTool?.actionStrikethrough!!)
            binding?.editor?.setStrikeThrough()
        }
        binding?.includedTool?.actionTxtColor?.setOnClickListener {
            setBtnBackground(binding?.includedTool?.actionTxtColor!!)
            // The first click applies red because isChanged starts false. The next applies black,
            // and so on.
            binding?.editor?.setTextColor(if (isChanged) Color.BLACK else Color.RED)
            isChanged = !isChanged
        }
        binding?.includedTool?.actionUnderline?.setOnClickListener {
            setBtnBackground(binding?.includedTool?.actionUnderline!!)
            binding?.editor?.setUnderline()
        }
        binding?.includedTool?.actionIndent?.setOnClickListener {
            setBtnBackground(binding?.includedTool?.actionIndent!!)
            binding?.editor?.setIndent()
        }
        binding?.includedTool?.actionOutdent?.setOnClickListener {
            setBtnBackground(binding?.includedTool?.actionOutdent!!)
            binding?.editor?.setOutdent()
        }
        binding?.includedTool?.actionAlignLeft?.setOnClickListener {
            setBtnBackground(binding?.includedTool?.actionAlignLeft!!)
            binding?.editor?.setAlignLeft()
        }
        binding?.includedTool?.actionAlignCenter?.setOnClickListener {
            setBtnBackground(binding?.includedTool?.actionAlignCenter!!)
            binding?.editor?.setAlignCenter()
        }
        binding?.includedTool?.actionAlignRight?.setOnClickListener {
            setBtnBackground(binding?.includedTool?.actionAlignRight!!)
            binding?.editor?.setAlignRight()
        }
        binding?.includedTool?.actionInsertBullets?.setOnClickListener {
            setBtnBackground(binding?.includedTool?.actionInsertBullets!!)
            binding?.editor?.setBullets()
        }
        binding?.includedTool?.actionInsertNumbers?.setOnClickListener {
            setBtnBackground(binding?.includedTool?.actionInsertNumbers!!)
            binding?.editor?.setNumbers()
        }

        binding?.clearAllLayout?.setOnClickListener {
            // The snapshot is taken before clearing so undo can bring it back. The trash button
            // below clears without a snapshot.
            textBeforeClearText = binding?.editor?.html
            binding?.editor?.setHtml("")
            isCharacterLimitExceedFirst=false

            if (!pageFrm.isNullOrEmpty()) {
                when (pageFrm.equals(resources.getString(R.string.txt_title), true) || pageFrm.equals(
                    resources.getString(R.string.txt_excerpt),
                    true
                )) {
                    true -> {
                        binding?.tvLeftKeywords?.visibility = View.VISIBLE
                        // Shows the full limit as a bare number, not through the lbl_keywords
                        // format used by the listener.
                        binding?.tvLeftKeywords?.text = totalwords.toString()
                    }

                    else -> {
                        if (pageFrm.equals(resources.getString(R.string.txt_body_text), true)) {
                            binding?.tvLeftKeywords?.visibility = View.VISIBLE
                            binding?.tvLeftKeywords?.text = totalwords.toString()
                        } else {
                            if (pageFrm.equals(resources.getString(R.string.txt_addtags), true)) {       // For Get tags from page
                                binding?.tvLeftKeywords?.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }
        }

        binding?.btnTrash?.setOnClickListener {
            // Unlike clear-all, this takes no undo snapshot and leaves isCharacterLimitExceedFirst
            // unchanged.
            binding?.editor?.setHtml("")

            if (!pageFrm.isNullOrEmpty()) {
                when (pageFrm.equals(resources.getString(R.string.txt_title), true) || pageFrm.equals(
                    resources.getString(R.string.txt_excerpt),
                    true
                )) {
                    true -> {
                        binding?.tvLeftKeywords?.visibility = View.VISIBLE
                        binding?.tvLeftKeywords?.text = totalwords.toString()
                    }

                    else -> {
                        if (pageFrm.equals(resources.getString(R.string.txt_body_text), true)) {
                            binding?.tvLeftKeywords?.visibility = View.VISIBLE
                            binding?.tvLeftKeywords?.text = totalwords.toString()
                        } else {
                            if (pageFrm.equals(resources.getString(R.string.txt_addtags), true)) {       // For Get tags from page
                                binding?.tvLeftKeywords?.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }
        }

        // Back and done both go through onBackPressed, so either way the result is set before
        // finishing.
        binding?.toolbarEditor?.btnBack?.setOnClickListener {
            onBackPressed()

        }

        binding?.toolbarEditor?.tvDone?.setOnClickListener {
            onBackPressed()

        }
    }

    override fun onBackPressed() {
        var pageContent = ""
        // Discards any clear-all snapshot.
        textBeforeClearText=""
        val s= binding?.editor?.html

        if (!s.isNullOrEmpty()) {
            // pageContent holds htmlTextToPlainText output: HTML reduced to the allowed tags, with
            // line breaks as \r\n. Empty editor HTML returns "".
            pageContent = htmlTextToPlainText(s)
        }

        resultIntent.putExtra("page_title",pageFrm)

        if(pageFrm != null && pageFrm.equals(resources.getString(R.string.txt_body_text), true)){
            // A count of 0 means the listener never counted, for example when loaded content is
            // returned without typing, so the words are counted here with the same split rule.
            if(totalWordCount == 0){
                if (!s.isNullOrEmpty()) {
                    var text = Jsoup.parse(s).text()
                    val splitText: List<String?> = text.split(" ").filter { !it.isBlank() }
                    totalWordCount = splitText.size;
                }
            }
            resultIntent.putExtra("total_words",totalWordCount)
        }

        if(minWordCount > 0){
            resultIntent.putExtra("min_words",minWordCount)
        }

        resultIntent.putExtra("page_content",pageContent)
        // Finishes directly after setting the result, without calling super.onBackPressed.
        setResult(10,resultIntent)

        finish()
    }

    private fun setBtnBackground(btn: ImageButton) {

        // The tag toggles between the selected and not-selected labels. A button with no tag gives
        // toString "null", takes the else branch and is marked not-selected, so its first click
        // does not highlight it.
        if (btn.tag.toString() == resources.getString(R.string.lbl_notselected)) {
            btn.setBackgroundResource(R.color.bg_sel_editor_action)
            btn.tag = resources.getString(R.string.lbl_selected)
        } else {
            btn.tag = resources.getString(R.string.lbl_notselected)
            btn.setBackgroundResource(R.color.bg_editor_action)
        }
    }

    fun htmlTextToPlainText(htmlText: String): String {

        // first clean html

        var whitelist = Safelist.none()
        // Safelist.none allows no attributes, and addTags adds tags only. Every attribute is
        // therefore stripped, so a font tag with attributes comes out as a bare <font>.
        whitelist.addTags("br")
        whitelist.addTags("b")
        whitelist.addTags("i")
        whitelist.addTags("strike")
        whitelist.addTags("u")
        whitelist.addTags("font")

        // Without pretty printing, no newlines or indentation are added. Those would otherwise
        // count toward the length limits.
        var outputSettings = Document.OutputSettings()
        outputSettings.prettyPrint(false)
        outputSettings.escapeMode(Entities.EscapeMode.xhtml)
        outputSettings.charset(StandardCharsets.UTF_8)

        var cleaner = Cleaner(whitelist)
        var dirty: Document? = null
        var clean: Document? = null

        // Cleaner builds a new document from the body of the parsed input only, so head content is
        // dropped.
        dirty = Jsoup.parse(htmlText)
        clean = cleaner.clean(dirty)

        // second convert html to plain text

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            clean?.outputSettings(outputSettings)
        }

        // Takes the inner HTML of body, without the body tag itself.
        var value = clean!!.body().html()

        value = value.trim()
        // Entities become literal characters, so "&amp;" counts as one character.
        value =
            Parser.unescapeEntities(
                value,
                true
            )
        // Matches "<br>", "<br/>" and "<br />". "a<br>b" becomes "a\r\nb", so each line break
        // counts as two characters against a limit.
        value = value.replace(Regex("<br(?: ?/)?>"), "\r\n")
        return value
    }
}
