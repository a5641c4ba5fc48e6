/*
 * Links MainActivity's drawer to its toolbar, using the open and close strings as the toggle's
 * accessibility descriptions.
 */
package com.valratra.n18file.main.view

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.valratra.n18file.R

class MainActivityDrawerToggle(
    activity: MainActivity,
    layout: DrawerLayout,
    toolbar: Toolbar
) :
    ActionBarDrawerToggle(activity, layout, toolbar, R.string.open, R.string.close)
