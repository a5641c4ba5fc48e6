package com.valratra.n18file.videoeditor.fileexplorer_old

/**
 * One media file of the older gallery: its path and whether it is selected.
 */
data class GalleryModel(var path: String, var isSelected: Boolean = false)
