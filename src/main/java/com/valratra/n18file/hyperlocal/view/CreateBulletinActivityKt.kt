package com.valratra.n18file.hyperlocal.view

/**
 * Intent extra key for the creation time passed to the next activity.
 */
const val ARG_CREATE_TIME = "time"
