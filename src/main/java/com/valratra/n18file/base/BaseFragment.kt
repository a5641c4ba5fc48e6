/*
 * An open Fragment base class that subclasses extend to share pageRedirect.
 */
package com.valratra.n18file.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    fun pageRedirect(pos: Int, frag: Fragment, tag: String) {

    }
}
