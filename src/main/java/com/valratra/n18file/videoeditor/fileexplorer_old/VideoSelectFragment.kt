package com.valratra.n18file.videoeditor.fileexplorer_old

import androidx.fragment.app.Fragment

/**
 * Holds the media list that GalleryFragment shows.
 */
class VideoSelectFragment : Fragment() {

    companion object {
        val videosList = ArrayList<GalleryModel>()
    }
}
