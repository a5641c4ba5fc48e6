/*
 * A LinearLayoutManager subclass that adds no behaviour and passes its three arguments straight to
 * the parent.
 */
package com.valratra.n18file.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class CentreLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
