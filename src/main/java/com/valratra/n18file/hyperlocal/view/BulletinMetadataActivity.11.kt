package com.valratra.n18file.hyperlocal.view

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.valratra.n18file.databinding.ActivityBulletinMetadataBinding
import com.valratra.n18file.hyperlocal.adapter.HyperlocalMediaAdapter
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.AddProjectNameDialog
import com.valratra.n18file.hyperlocal.viewinno.AlbumAdapter
import com.valratra.n18file.utils.Constant
import java.util.ArrayList
import java.util.HashMap

class BulletinMetadataActivity : AppCompatActivity(), View.OnTouchListener,
    HyperlocalMediaAdapter.OnCrossImgClickListener, CompoundButton.OnCheckedChangeListener,
    AddProjectNameDialog.CallBack, AlbumAdapter.CallBack{
    private var binding : ActivityBulletinMetadataBinding? = null

    private var dataModel: BulletinMainModel? = null

    private var isCategorySelected:Boolean = false

    private var selectedCat: ArrayList<Int>? = null

    fun showsnackbar(msg: String){
        Snackbar.make(binding?.rootView!!, msg, Snackbar.LENGTH_LONG).show()
    }


    //region: Create a List of selected categories and sub categories
    fun createCatList() {
        selectedCat = ArrayList()
        for (i in Constant.parentItems.indices) {
            val model: HashMap<String, String> = Constant.parentItems.get(i)
            // Matches only lowercase "true"; a missing key gives null, which counts as unchecked.
            if (model["is_checked"].equals("true", ignoreCase = false)) {
                // Never reset to false here, so it stays set from earlier calls.
                isCategorySelected = true
                if (selectedCat != null) {
                    // Throws if category_id is absent or not numeric.
                    selectedCat!!.add(model["category_id"]!!.toInt())
                }
            }
            // Children are scanned even when the parent is unchecked, and childItems[i] must line
            // up with parentItems[i].
            for (j in 0 until Constant.childItems.get(i).size) {
                val subCatModel: Map<String, String?> = Constant.childItems.get(i)[j]
                if (subCatModel["is_checked"]
                        .equals("true", ignoreCase = false)
                ) {
                    isCategorySelected = true
                    // A checked entry named "NULL" still marks a category as selected, but its id
                    // is not added.
                    if (subCatModel["sub_category_name"] != "NULL") {
                        if (selectedCat != null) {
                            selectedCat!!.add(
                                subCatModel["sub_id"]!!.toInt()
                            )
                        }
                    }
                }
            }
        }
        dataModel?.cat = selectedCat
    }
    //endregion


    //region: Post data to ui thread for latest details in ui
    fun setData(data: BulletinMainModel) {
        val activity = this
        // Runs at once when already on the UI thread, otherwise it is posted.
        runOnUiThread {
            applyData(activity, data)
        }
    }
}
//endregion
