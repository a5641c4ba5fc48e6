package com.pelvovik.inno.logo

/**
 * Bundle keys shared by newInstance and onViewCreated.
 */
const val ARG_IS_EDIT_LOGO = "is_edit"
const val ARG_IS_EDIT_LOGO_GIF = "is_edit_gif"
