/*
 * Parcelable pair of a nullable title and a nullable list of option strings.
 */
package com.valratra.n18file.main.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Fileto_type(var title: String? = null,
         var options: List<String>? = null): Parcelable
