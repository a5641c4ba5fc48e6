/*
 * Parcelable pair of a nullable permalink and cms_name, both required at construction.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Permalink(
    var permalink : String?,
    var cms_name : String?
): Parcelable
