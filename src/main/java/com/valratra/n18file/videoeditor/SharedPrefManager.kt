/*
 * Stores the current project name in the default shared preferences under one key and reads it
 * back, with an empty-string fallback when the key is unset.
 */
package com.valratra.n18file.videoeditor

import android.content.Context

class SharedPrefManager(context:Context) {

    private val PROJECT_NAME = "name"

    private val preference =
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)

    fun setProjectName(name:String){
        val editor = preference.edit()
        editor.run {
            putString(PROJECT_NAME, name)
            apply()
        }
    }

    fun getProjectName():String {
        return preference.getString(PROJECT_NAME, "") ?: ""
    }
}
