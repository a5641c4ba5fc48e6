/*
 * Concrete binding for list_album_stories. A static table gives each named view id a slot from 1
 * to 45 in a 46-entry array that mapBindings fills, with the root CardView in slot 0, and the
 * private constructor reads those slots into the parent's fields. The layout declares no
 * variables, observed fields or includes, so the dirty mask carries one bit. invalidateAll sets
 * that bit and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether the mask is nonzero, with every mask access holding this object's monitor.
 */
package com.valratra.n18file.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListAlbumStoriesBindingImpl extends ListAlbumStoriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every slot holds a plain view.
        sIncludes = null;
        // Slots run in this table's order: edit and delete controls, the images, the five text
        // groups, then the closing controls. The constructor below reads them back by these
        // numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valratra.n18file.R.id.serialno, 1);
        sViewsWithIds.put(com.valratra.n18file.R.id.edit, 2);
        sViewsWithIds.put(com.valratra.n18file.R.id.edit_button, 3);
        sViewsWithIds.put(com.valratra.n18file.R.id.edit_icon, 4);
        sViewsWithIds.put(com.valratra.n18file.R.id.delete, 5);
        sViewsWithIds.put(com.valratra.n18file.R.id.btn_delete, 6);
        sViewsWithIds.put(com.valratra.n18file.R.id.deleteicon, 7);
        sViewsWithIds.put(com.valratra.n18file.R.id.album_icon, 8);
        sViewsWithIds.put(com.valratra.n18file.R.id.image_icon, 9);
        sViewsWithIds.put(com.valratra.n18file.R.id.upload_cardview, 10);
        sViewsWithIds.put(com.valratra.n18file.R.id.uploadimage, 11);
        // The title group uses container 12, input 13, text 14, add views 15 and 16, and divider
        // 17. The attribution, alt text and caption groups repeat this six-slot pattern starting
        // at 18, 24 and 30.
        sViewsWithIds.put(com.valratra.n18file.R.id.title, 12);
        sViewsWithIds.put(com.valratra.n18file.R.id.et_album_title, 13);
        sViewsWithIds.put(com.valratra.n18file.R.id.tv_title, 14);
        sViewsWithIds.put(com.valratra.n18file.R.id.add_title, 15);
        sViewsWithIds.put(com.valratra.n18file.R.id.add_title1, 16);
        sViewsWithIds.put(com.valratra.n18file.R.id.view_title, 17);
        sViewsWithIds.put(com.valratra.n18file.R.id.attribution, 18);
        sViewsWithIds.put(com.valratra.n18file.R.id.et_album_attribution, 19);
        sViewsWithIds.put(com.valratra.n18file.R.id.tv_attribution, 20);
        sViewsWithIds.put(com.valratra.n18file.R.id.add_attribution, 21);
        sViewsWithIds.put(com.valratra.n18file.R.id.add_attribution1, 22);
        sViewsWithIds.put(com.valratra.n18file.R.id.view_attribution, 23);
        sViewsWithIds.put(com.valratra.n18file.R.id.alttext, 24);
        sViewsWithIds.put(com.valratra.n18file.R.id.et_album_alttext, 25);
        sViewsWithIds.put(com.valratra.n18file.R.id.tv_alttext, 26);
        sViewsWithIds.put(com.valratra.n18file.R.id.add_text, 27);
        sViewsWithIds.put(com.valratra.n18file.R.id.add_text1, 28);
        sViewsWithIds.put(com.valratra.n18file.R.id.view_alt, 29);
        sViewsWithIds.put(com.valratra.n18file.R.id.caption, 30);
        sViewsWithIds.put(com.valratra.n18file.R.id.et_album_caption, 31);
        sViewsWithIds.put(com.valratra.n18file.R.id.tv_caption, 32);
        sViewsWithIds.put(com.valratra.n18file.R.id.add_caption, 33);
        sViewsWithIds.put(com.valratra.n18file.R.id.add_caption1, 34);
        sViewsWithIds.put(com.valratra.n18file.R.id.view_caption, 35);
        // The description group stops at five slots, 36 to 40, with no divider, so the following
        // ids start at 41.
        sViewsWithIds.put(com.valratra.n18file.R.id.description, 36);
        sViewsWithIds.put(com.valratra.n18file.R.id.et_album_description, 37);
        sViewsWithIds.put(com.valratra.n18file.R.id.tv_description, 38);
        sViewsWithIds.put(com.valratra.n18file.R.id.add_description, 39);
        sViewsWithIds.put(com.valratra.n18file.R.id.add_description1, 40);
        sViewsWithIds.put(com.valratra.n18file.R.id.card_icon, 41);
        sViewsWithIds.put(com.valratra.n18file.R.id.info_edittxt, 42);
        sViewsWithIds.put(com.valratra.n18file.R.id.save_btn, 43);
        sViewsWithIds.put(com.valratra.n18file.R.id.addmore_btn, 44);
        sViewsWithIds.put(com.valratra.n18file.R.id.open_meta_btn, 45);
    }

    public ListAlbumStoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 46 is the highest slot, 45, plus one; adding an id to the table requires
        // raising this size to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ListAlbumStoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's name-sorted parameters rather than slot order:
        // addAttribution comes from slot 21, addAttribution1 from 22, and albumcard, the root,
        // from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[41]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[17]
            );
        // albumcard already holds slot 0, so no separate root field is kept. Its tag is cleared
        // before setRootTag attaches this binding to root.
        this.albumcard.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag listed in the map at the end of the class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending; there is no nested binding to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variables are never read; the result is true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to apply; clearing the mask is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
