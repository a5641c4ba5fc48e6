/*
 * Stores app settings and model objects in one private SharedPreferences file named "storeData".
 * All writes go through a single editor made at construction, and each write commits
 * synchronously. Primitives are stored directly and read back with fixed defaults. Models and
 * lists are turned into JSON with Gson on write and parsed back with a TypeToken on read. Callers
 * normally use the shared instance from the companion get, which is built once from the
 * application context; if the helper was built with a null context, every write does nothing and
 * every read returns null.
 */
package com.valratra.n18file.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valratra.n18file.config.ConfigResp
import com.valratra.n18file.hyperlocal.model.AppInfoModel
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryDataModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.DashboardConcernModel
import com.valratra.n18file.main.model.FIleStory
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.reportstory.model.UploadMediaModel

@SuppressLint("CommitPrefEdits")
class PreferenceHelper(appContext: Context?) {
    private var sharedPreferences: SharedPreferences? = null
    /**
     * One editor is shared by every writer, and commit() writes its pending changes at once, so a
     * put is stored by the time its method returns.
     */
    private var editor: SharedPreferences.Editor? = null
    private val gson: Gson = Gson()
    /**
     * The property is initialized before init runs because it is declared above the init block, so
     * init sees the file name.
     */
    val SHARED_PREFERENCE_NAME = "storeData"

    /**
     * Removes every key in the file, including the login ID and the config data.
     */
    fun clearAll() {
        editor?.clear()
        editor?.commit()
    }

    /**
     * Returns null rather than false when no preferences were opened.
     */
    fun isKeyAvailable(key: String): Boolean? {
        return sharedPreferences?.contains(key)
    }

    fun putBoolean(key: String, value: Boolean) {
        editor?.putBoolean(key, value)
        editor?.commit()
    }

    fun getBoolean(key: String): Boolean? {
        return sharedPreferences?.getBoolean(key, false)
    }

    fun putDialogBoolean(key: String, value: Boolean) {
        editor?.putBoolean(key, value)
        editor?.commit()
    }

    /**
     * Unlike getBoolean, a key that was never written reads as true, so the flag counts as on
     * until it is stored as false.
     */
    fun getDialogBoolean(key: String): Boolean? {
        return sharedPreferences?.getBoolean(key, true)
    }

    fun putString(key: String, value: String?) {
        editor?.putString(key, value)
        editor?.commit()
    }

    /**
     * Stored under the fixed key "LOGINID"; getLoginID reads it back and returns an empty string
     * while it is unset.
     */
    fun setLoginID(value: String?) {
        editor?.putString("LOGINID", value)
        editor?.commit()
    }

    /**
     * A missing key reads as an empty string, not null; null comes back only when
     * sharedPreferences is null.
     */
    fun getString(key: String): String? {
        return sharedPreferences?.getString(key, "")
    }

    fun getLoginID(): String? {
        return sharedPreferences?.getString("LOGINID", "")
    }

    fun putLong(key: String, num: Long?) {
        // A null num writes nothing, but the commit still runs.
        if (num != null) {
            editor?.putLong(key, num)
        }
        editor?.commit()
    }

    /**
     * An unset key reads as 0, so a stored 0 and a missing key look the same; getInteger behaves
     * the same way.
     */
    fun getLong(key: String): Long? {
        return sharedPreferences?.getLong(key, 0)
    }

    fun setFirst(value: Boolean?) {
        // value must not be null, because !! throws NullPointerException. The flag is stored under
        // "First", which getFirst reads when it is given that key.
        editor?.putBoolean("First", value!!)
        editor?.commit()
    }

    fun getFirst(key: String): Boolean? {
        return sharedPreferences?.getBoolean(key, false)
    }


    fun putInteger(key: String, value: Int?) {
        // A null value skips both the write and the commit.
        if (value != null) {
            editor?.putInt(key, value)
            editor?.commit()
        }
    }

    fun getInteger(key: String): Int? {
        return sharedPreferences?.getInt(key, 0)
    }

    fun putFileStoryModel(key: String, value: PreviewDataModel?) {
        // A null value leaves any earlier entry under the key in place instead of removing it.
        if (value != null) {
            val json = gson.toJson(value)
            editor?.putString(key, json)
            editor?.commit()
        }
    }


    fun getFileStoryModel(key: String): PreviewDataModel? {
        // A missing key gives a null string, and Gson's fromJson returns null for it.
        val json = sharedPreferences?.getString(key, null)
        val type = object : TypeToken<PreviewDataModel?>() {}.type
        return gson.fromJson<PreviewDataModel>(json, type)
    }

    fun putAlertMsg(key: String, value: AppInfoModel?) {
        if (value != null) {
            val json = gson.toJson(value)
            editor?.putString(key, json)
            editor?.commit()
        }
    }

    fun getAlertMsg(key: String): AppInfoModel? {
        val json = sharedPreferences?.getString(key, null)
        val type = object : TypeToken<AppInfoModel?>() {}.type
        return gson.fromJson<AppInfoModel>(json, type)
    }

    fun putNewFileStoryModel(key: String, value: FIleStory?) {
        if (value != null) {
            val json = gson.toJson(value)
            editor?.putString(key, json)
            editor?.commit()
        }
    }

    fun getNewFileStoryModel(key: String): FIleStory? {
        val json = sharedPreferences?.getString(key, null)
        val type = object : TypeToken<FIleStory?>() {}.type
        return gson.fromJson<FIleStory>(json, type)
    }

    fun putPreviewModelList(key: String, value: ArrayList<UploadMediaModel>?) {
        if (value != null) {
            val json = gson.toJson(value)
            editor?.putString(key, json)
            editor?.commit()
        }
    }

    fun getPreviewModelList(key: String): ArrayList<UploadMediaModel>? {
        val json = sharedPreferences?.getString(key, null)
        // The TypeToken keeps the list's element type for Gson at runtime, which generic erasure
        // would otherwise lose.
        val type = object : TypeToken<ArrayList<UploadMediaModel>?>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * Accepts any List but reads back as an ArrayList, because Gson builds the type named in the
     * getter's TypeToken.
     */
    fun putConcernModelList(key: String, value: List<DashboardConcernModel>?) {
        if (value != null) {
            val json = gson.toJson(value)
            editor?.putString(key, json)
            editor?.commit()
        }
    }

    fun getConcernModelList(key: String): ArrayList<DashboardConcernModel>? {
        val json = sharedPreferences?.getString(key, null)
        val type = object : TypeToken<ArrayList<DashboardConcernModel>?>() {}.type
        return gson.fromJson(json, type)
    }

    fun putCategoriesModelList(
        key: String,
        value: List<BulletinCMSCategoryDataModel?>?
    ) {
        if (value != null) {
            val json = gson.toJson(value)
            editor?.putString(key, json)
            editor?.commit()
        }
    }

    fun getCategoriesModelList(key: String): ArrayList<BulletinCMSCategoryDataModel>? {
        val json = sharedPreferences?.getString(key, null)
        val type = object : TypeToken<ArrayList<BulletinCMSCategoryDataModel>?>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * Uses the fixed key "config_data", which the configData property reads.
     */
    fun saveConfigData(value: ConfigResp?) {
        if (value != null) {
            val json = gson.toJson(value)
            editor?.putString("config_data", json)
            editor?.commit()
        }
    }

    /**
     * The JSON is parsed again on every access, so each read returns a new object.
     */
    val configData: ConfigResp?
        get() {
            val json = sharedPreferences?.getString("config_data", null)
            val type = object : TypeToken<ConfigResp?>() {}.type
            return gson.fromJson<ConfigResp>(json, type)
        }

    fun putStringArrayList(key: String, value: ArrayList<String>?) {
        if (value != null) {
            val json = gson.toJson(value)
            editor?.putString(key, json)
            editor?.commit()
        }
    }

    fun getStringArrayList(key: String): ArrayList<String>? {
        val json = sharedPreferences?.getString(key, null)
        val type = object : TypeToken<ArrayList<String>?>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * Removes one key; after that, reads of it return each getter's default, or null for the JSON
     * getters.
     */
    fun clearData(key: String) {
        editor?.remove(key)
        editor?.commit()
    }

    fun getBulletinModel(key: String): BulletinMainModel? {
        val json = sharedPreferences?.getString(key, null)
        val type = object : TypeToken<BulletinMainModel?>() {}.type
        return gson.fromJson<BulletinMainModel>(json, type)
    }

    fun putBulletinModel(key: String, value: BulletinMainModel?) {
        if (value != null) {
            val json = gson.toJson(value)
            editor?.putString(key, json)
            editor?.commit()
        }
    }

    companion object {
        private var sPreferenceHelper: PreferenceHelper? = null

        /**
         * Creates one shared instance on the first call and keeps the application context, not the
         * caller's. Later calls ignore their context and return that first instance.
         */
        operator fun get(c: Context): PreferenceHelper {
            if (sPreferenceHelper == null) {
                sPreferenceHelper = PreferenceHelper(c.applicationContext)
            }
            return sPreferenceHelper as PreferenceHelper
        }
    }

    /**
     * Opens the file in private mode and makes the one editor that every writer uses; with a null
     * context, both stay null.
     */
    init {
        if (appContext != null) {
            sharedPreferences = appContext.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
            editor = sharedPreferences!!.edit()
        }
    }
}
