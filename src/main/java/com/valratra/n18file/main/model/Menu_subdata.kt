/*
 * Parcelable title and rss_url pair; VideoTutorialAdapter shows the title and passes both on tap.
 */
package com.valratra.n18file.main.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Menu_subdata(var title: String? = null,
                        var rss_url: String? = null): Parcelable {

}
