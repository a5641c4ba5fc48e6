/*
 * Holds a question and an optional list of answers, and is Parcelable so it can be passed between
 * Android components.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DashboardConcernModel(
    val answer: List<String>? = null,
    val question: String
) : Parcelable
