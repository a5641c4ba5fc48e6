/*
 * Bundles the filing choices in one object: news type, category, language, location, source,
 * channel and stream lists, states and fileto. It also carries the selected index or string for
 * each choice and a user location. It is Parcelable, so it can be placed in a Bundle or Intent.
 */
package com.valratra.n18file.main.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FIleStory(var news_type: News_type?,
                     var category: Category?,
                     var language: Language?,
                     var location: Location?,
                     var source: Source?,
                     var channel_list: List<String>?,
                     var stream_type:List<String>?,
                     var selectedLocation:Int,
                     var selectedlanguage:Int,
                     var selectedNews:Int,
                     var selectedCategory:Int,
                     var selectedSource:Int,
                     var selectedChannel:Int,
                     var selectedStream:Int,
                     var userLocation:String?,
                     var states: State_type?,
                     var fileto: Fileto_type?,
                     var selectedState: String,
                     var selectedFileto: String): Parcelable {
}
