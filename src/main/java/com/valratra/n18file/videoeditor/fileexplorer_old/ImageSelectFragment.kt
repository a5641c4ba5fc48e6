package com.valratra.n18file.videoeditor.fileexplorer_old

import androidx.fragment.app.Fragment

/**
 * Holds the media list that GalleryFragment shows.
 */
class ImageSelectFragment : Fragment() {

    companion object {
        val imagesList = ArrayList<GalleryModel>()
    }
}
