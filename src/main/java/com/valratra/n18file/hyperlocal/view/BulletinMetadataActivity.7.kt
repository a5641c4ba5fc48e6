package com.valratra.n18file.hyperlocal.view

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityBulletinMetadataBinding
import com.valratra.n18file.hyperlocal.adapter.CategoriesExpandableListAdapter
import com.valratra.n18file.hyperlocal.adapter.HyperlocalMediaAdapter
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryDataModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.AddProjectNameDialog
import com.valratra.n18file.hyperlocal.viewinno.AlbumAdapter
import com.valratra.n18file.richtexteditor.EditorActivity
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.widget.NoScrollExListView

// Builds the category and sub-category lists for the expandable view, marks the
// selected entries, and opens the rich text editor screens for each metadata field.
class BulletinMetadataActivity : AppCompatActivity(), View.OnTouchListener, HyperlocalMediaAdapter.OnCrossImgClickListener,
    CompoundButton.OnCheckedChangeListener, AddProjectNameDialog.CallBack, AlbumAdapter.CallBack {
    private var myCategoriesExpandableListAdapter: CategoriesExpandableListAdapter? = null
    private var parentItems: ArrayList<HashMap<String, String>>? = null
    private var childItems: ArrayList<ArrayList<HashMap<String, String>>>? = null
    private var arCategory: ArrayList<BulletinCMSCategoryDataModel>? = null
    internal var dataModel: BulletinMainModel? = null
    private var binding: ActivityBulletinMetadataBinding? = null
    private var isDigitalStory = false

    //Category section: expandable list with parent child hierarchy
    private fun setupReferences(catList:ArrayList<BulletinCMSCategoryDataModel>?) {
        parentItems = ArrayList()
        childItems = ArrayList()
        // A null or empty list leaves both lists empty and does not set or change the adapter.
        if (catList != null && catList.size > 0) {
            for (model in catList) {
                val child = ArrayList<HashMap<String, String>>()
                val parent = HashMap<String, String>()
                parent["category_name"] = model.name
                parent["category_id"] = model.term_id.toString()

                // The state is matched against the slug with hyphens turned into spaces, ignoring
                // case, so slug "north-zone" matches "North Zone". A null dataModel or state never
                // matches.
                if (dataModel?.state.equals(model.slug.replace("-"," "), true)) {
                    parent["is_checked"] = "true"
                    // This also sets model.selected, so the is_checked assignment further down
                    // copies "true" back instead of replacing it with "false".
                    model.selected = "true"
                }
                run {
                    if (model.children != null && model.children?.size!! > 0) {
                        for (m in model.children!!) {
                            val count = HashMap<String, String>()
                            // The district is matched against each child slug in the same way, and
                            // the match is stored on the child too, so the next check keeps it.
                            if (dataModel?.district.equals(m.slug.replace("-"," "), true)) {
                                count["is_checked"] = "true"
                                m.selected = "true"
                            }
                            count["sub_category_name"] = m.name
                            count["sub_id"] = m.term_id.toString()

                            // The adapter receives is_checked as the strings "true" or "false". A
                            // null selection becomes "false".
                            if (m.selected == null) {
                                count["is_checked"] = "false"
                            } else {
                                count["is_checked"] = m.selected!!
                            }

                            m.selected.equals("true", true)

                            child.add(count)
                        }

                        if (model.selected == null) {
                            parent["is_checked"] = "false"
                        } else {
                            parent["is_checked"] = model.selected!!
                        }
                        childItems?.add(child)
                    } else {
                        // A category with no children still gets one placeholder child named
                        // "NULL". This keeps one child list per parent, so childItems[i] always
                        // belongs to parentItems[i].
                        val count = HashMap<String, String>()
                        count["sub_category_name"] = "NULL"
                        count["is_checked"] = "false"
                        child.add(count)

                        if (model.selected == null) {
                            parent["is_checked"] = "false"
                        } else {
                            parent["is_checked"] = model.selected!!
                        }
                        childItems?.add(child)
                    }
                }
                parentItems?.add(parent)
            }

            // These are the same list instances the adapter holds, so later changes to them are
            // visible through Constant as well.
            Constant.parentItems = parentItems
            Constant.childItems = childItems
            myCategoriesExpandableListAdapter = CategoriesExpandableListAdapter(this, parentItems, childItems, true)
            findViewById<NoScrollExListView>(R.id.lvCategory).setAdapter(myCategoriesExpandableListAdapter)
            // Groups are expanded by their position in catList. This matches the adapter's group
            // index because parents were added in catList order. Groups that only hold the
            // placeholder stay collapsed.
            val size = catList.size
            var j =0
            while (j<size) {
                if (catList[j].children != null && catList[j].children?.size!! > 0) {
                    findViewById<NoScrollExListView>(R.id.lvCategory).expandGroup(j)
                }
                j++
            }
        }
    }

    /**
     * selectCat holds term ids. A matching category or sub-category is set to "true", but nothing
     * here clears an earlier selection, so selections only accumulate before the lists are
     * rebuilt.
     */
    private fun showCatSeletion(selectCat:ArrayList<Int>) {
        for (item in selectCat){
            if(arCategory != null && arCategory?.size!! > 0){
                for(i in arCategory?.indices!!){
                    val model = arCategory!![i]
                    val isChecked = item
                    if(isChecked == model.term_id){
                        model.selected = "true"
                    }

                    if(model.children != null && model.children?.size!! > 0){
                        for(j in  model.children?.indices!!){
                            val subItem = model.children!![j]
                            val isSubChecked = item
                            if(isSubChecked == subItem.term_id){
                                subItem.selected = "true"
                                model.children?.set(j,subItem)
                            }
                        }
                    }
                    arCategory?.set(i,model)
                }

            }

        }
        // Rebuilding re-runs the state and district matching on top of the selections made above.
        // A null arCategory only resets the lists to empty.
        setupReferences(arCategory)

    }

    /**
     * Editors open on ACTION_UP only. Returning false leaves the event unconsumed, so the view
     * still handles the touch normally.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_UP -> {
                when (v?.id) {
                     R.id.bulletin_title_rich_editor -> {
                            //RichTextEditor
                         val intent = Intent(this, EditorActivity::class.java)
                         intent.putExtra("page_title", resources.getString(R.string.txt_title))
                         intent.putExtra("page_eng_headline", resources.getString(R.string.txt_title))
                         // If an EditorActivity is already in the task, it is brought to the front
                         // and given this intent instead of stacking another copy.
                         intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                         intent.putExtra("page_content", binding?.reportStoryRichTitleEditorSections?.bulletinTitleRichEditor?.html)
                         // Title, English headline and display headline pass a limit of 200.
                         // Excerpt passes 350, caption 80 and YouTube tags 500.
                         intent.putExtra("total_keywords", 200)
                         // Every field uses request code 10, so a result cannot be matched to its
                         // field by the request code alone.
                         startActivityForResult(intent, 10)
                     }
                    R.id.headline_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.putExtra("page_title", resources.getString(R.string.txt_eng_headline))
                        intent.putExtra("page_eng_headline", resources.getString(R.string.txt_eng_headline))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("page_content", binding?.reportStoryRichEditorSections?.headlineRichEditor?.html)
                        intent.putExtra("total_keywords", 200)
                        startActivityForResult(intent, 10)
                    }
                    R.id.displayheadline_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.putExtra("page_title", resources.getString(R.string.txt_display_headline))
                        intent.putExtra("page_eng_headline", resources.getString(R.string.txt_display_headline))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("page_content", binding?.reportStoryRichDisplayEditorSections?.displayheadlineRichEditor?.html)
                        intent.putExtra("total_keywords", 200)
                        startActivityForResult(intent, 10)
                    }
                    R.id.excerptData_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.putExtra("page_title", resources.getString(R.string.txt_excerpt))
                        intent.putExtra("page_eng_headline", resources.getString(R.string.txt_excerpt))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("page_content", binding?.excerptDataRichEditorSections?.excerptDataRichEditor?.html)
                        intent.putExtra("total_keywords", 350)
                        startActivityForResult(intent, 10)
                    }
                    R.id.seoKeywords_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.putExtra("page_title", resources.getString(R.string.txt_seo))
                        intent.putExtra("page_eng_headline", resources.getString(R.string.txt_seo))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("page_content", binding?.seokeywordsRichEditorSections?.seoKeywordsRichEditor?.html)
                        // The SEO keyword, hashtag and video content editors are started without a
                        // total_keywords extra.
                        startActivityForResult(intent, 10)
                    }
                    R.id.hashtag_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.putExtra("page_title", resources.getString(R.string.hashtag))
                        intent.putExtra("page_eng_headline", resources.getString(R.string.hashtag))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("page_content", binding?.hashtagRichEditorSections?.hashtagRichEditor?.html)
                        startActivityForResult(intent, 10)
                    }
                    R.id.yttag_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.putExtra("page_title", resources.getString(R.string.tag))
                        intent.putExtra("page_eng_headline", resources.getString(R.string.tag))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        // YouTube tags are passed as the editor's plain text, while every other
                        // field passes its HTML.
                        intent.putExtra("page_content", binding?.yttagRichEditorSections?.yttagRichEditor?.text)
                        intent.putExtra("total_keywords", 500)
                        startActivityForResult(intent, 10)
                    }
                    R.id.videocontent_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.putExtra("page_title", resources.getString(R.string.txt_videocontent))
                        intent.putExtra("page_eng_headline", resources.getString(R.string.txt_videocontent))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("page_content", binding?.videocontentRichEditorSections?.videocontentRichEditor?.html)
                        startActivityForResult(intent, 10)
                    }
                    R.id.caption_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.putExtra("page_title", resources.getString(R.string.txt_caption))
                        intent.putExtra("page_eng_headline", resources.getString(R.string.txt_caption))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("page_content", binding?.reportStoryCaptionEditorSections?.captionRichEditor?.html)
                        intent.putExtra("total_keywords", 80)
                        startActivityForResult(intent, 10)
                    }
                    R.id.video_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        // This is the only editor whose page_title and page_eng_headline come from
                        // different strings.
                        intent.putExtra("page_eng_headline", resources.getString(R.string.txt_videodetail))
                        intent.putExtra("page_title", resources.getString(R.string.txt_body_text))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("page_content", binding?.videodetailRichEditorSections?.videoRichEditor?.html)
                        // Digital stories get a body limit of 250. Other stories pass 0.
                        if (isDigitalStory) {
                            intent.putExtra("total_keywords", 250)
                        } else {
                            intent.putExtra("total_keywords", 0)
                        }
                        startActivityForResult(intent, 10)
                    }
                }
            }
        }
        return false
    }

}
