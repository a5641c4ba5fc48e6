@file:JvmName("AddProjectNameDialogKt")

package com.valratra.n18file.hyperlocal.viewinno

/**
 * Bundle key for the initial project name, written by newInstance and read in onCreate.
 */
internal const val ARG_PARAM1 = "param1"
