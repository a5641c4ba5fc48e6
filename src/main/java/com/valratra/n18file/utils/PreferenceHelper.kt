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

/**
 * Every write method commits synchronously on the calling thread, so the shared editor holds no
 * pending changes between calls.
 */
@SuppressLint("CommitPrefEdits")
class PreferenceHelper(appContext: Context?) {
    /**
     * Both stay null when built with a null context; then every getter returns null and every
     * write does nothing.
     */
    private var sp1: SharedPreferences? = null
    private var editor1: SharedPreferences.Editor? = null
    private val gson: Gson = Gson()
    val SHARED_PREFERENCE_NAME = "storeData"

    fun clearAll() {
        editor1?.clear()
        editor1?.commit()
    }

    fun isKeyAvailable(key: String): Boolean? {
        return sp1?.contains(key)
    }

    fun putBoolean(key: String, value: Boolean) {
        editor1?.putBoolean(key, value)
        editor1?.commit()
    }

    /**
     * A missing key reads as false here, while getDialogBoolean reads a missing key as true.
     */
    fun getBoolean(key: String): Boolean? {
        return sp1?.getBoolean(key, false)
    }

    fun putDialogBoolean(key: String, value: Boolean) {
        editor1?.putBoolean(key, value)
        editor1?.commit()
    }

    fun getDialogBoolean(key: String): Boolean? {
        return sp1?.getBoolean(key, true)
    }

    fun putString(key: String, value: String?) {
        editor1?.putString(key, value)
        editor1?.commit()
    }

    fun setLoginID(value: String?) {
        editor1?.putString("LOGINID", value)
        editor1?.commit()
    }

    /**
     * A missing key reads as an empty string, not null; null comes back only when sp1 is null.
     */
    fun getString(key: String): String? {
        return sp1?.getString(key, "")
    }

    fun getLoginID(): String? {
        return sp1?.getString("LOGINID", "")
    }

    /**
     * A null num writes nothing, so the key keeps its previous value.
     */
    fun putLong(key: String, num: Long?) {
        if (num != null) {
            editor1?.putLong(key, num)
        }
        editor1?.commit()
    }

    fun getLong(key: String): Long? {
        return sp1?.getLong(key, 0)
    }

    /**
     * The value must be non-null, or the !! throws. This always writes the fixed key "First".
     */
    fun setFirst(value: Boolean?) {
        editor1?.putBoolean("First", value!!)
        editor1?.commit()
    }

    fun getFirst(key: String): Boolean? {
        return sp1?.getBoolean(key, false)
    }


    /**
     * Unlike putLong, a null value here skips the commit as well.
     */
    fun putInteger(key: String, value: Int?) {
        if (value != null) {
            editor1?.putInt(key, value)
            editor1?.commit()
        }
    }

    fun getInteger(key: String): Int? {
        return sp1?.getInt(key, 0)
    }

    /**
     * Objects are stored as Gson JSON strings under the key; a null value leaves any stored JSON
     * untouched.
     */
    fun putFileStoryModel(key: String, value: PreviewDataModel?) {
        if (value != null) {
            val json = gson.toJson(value)
            editor1?.putString(key, json)
            editor1?.commit()
        }
    }


    /**
     * A missing key gives a null json string, which Gson turns into a null result rather than an
     * exception.
     */
    fun getFileStoryModel(key: String): PreviewDataModel? {
        val json = sp1?.getString(key, null)
        val type = object : TypeToken<PreviewDataModel?>() {}.type
        return gson.fromJson<PreviewDataModel>(json, type)
    }

    fun putAlertMsg(key: String, value: AppInfoModel?) {
        if (value != null) {
            val json = gson.toJson(value)
            editor1?.putString(key, json)
            editor1?.commit()
        }
    }

    fun getAlertMsg(key: String): AppInfoModel? {
        val json = sp1?.getString(key, null)
        val type = object : TypeToken<AppInfoModel?>() {}.type
        return gson.fromJson<AppInfoModel>(json, type)
    }

    fun putNewFileStoryModel(key: String, value: FIleStory?) {
        if (value != null) {
            val json = gson.toJson(value)
            editor1?.putString(key, json)
            editor1?.commit()
        }
    }

    fun getNewFileStoryModel(key: String): FIleStory? {
        val json = sp1?.getString(key, null)
        val type = object : TypeToken<FIleStory?>() {}.type
        return gson.fromJson<FIleStory>(json, type)
    }

    fun putPreviewModelList(key: String, value: ArrayList<UploadMediaModel>?) {
        if (value != null) {
            val json = gson.toJson(value)
            editor1?.putString(key, json)
            editor1?.commit()
        }
    }

    /**
     * The TypeToken keeps the element type, so the list comes back as UploadMediaModel objects,
     * not maps.
     */
    fun getPreviewModelList(key: String): ArrayList<UploadMediaModel>? {
        val json = sp1?.getString(key, null)
        val type = object : TypeToken<ArrayList<UploadMediaModel>?>() {}.type
        return gson.fromJson(json, type)
    }

    fun putConcernModelList(key: String, value: List<DashboardConcernModel>?) {
        if (value != null) {
            val json = gson.toJson(value)
            editor1?.putString(key, json)
            editor1?.commit()
        }
    }

    fun getConcernModelList(key: String): ArrayList<DashboardConcernModel>? {
        val json = sp1?.getString(key, null)
        val type = object : TypeToken<ArrayList<DashboardConcernModel>?>() {}.type
        return gson.fromJson(json, type)
    }

    fun putCategoriesModelList(
        key: String,
        value: List<BulletinCMSCategoryDataModel?>?
    ) {
        if (value != null) {
            val json = gson.toJson(value)
            editor1?.putString(key, json)
            editor1?.commit()
        }
    }

    fun getCategoriesModelList(key: String): ArrayList<BulletinCMSCategoryDataModel>? {
        val json = sp1?.getString(key, null)
        val type = object : TypeToken<ArrayList<BulletinCMSCategoryDataModel>?>() {}.type
        return gson.fromJson(json, type)
    }

    fun saveConfigData(value: ConfigResp?) {
        if (value != null) {
            val json = gson.toJson(value)
            editor1?.putString("config_data", json)
            editor1?.commit()
        }
    }

    val configData: ConfigResp?
        get() {
            val json = sp1?.getString("config_data", null)
            val type = object : TypeToken<ConfigResp?>() {}.type
            return gson.fromJson<ConfigResp>(json, type)
        }

    fun putStringArrayList(key: String, value: ArrayList<String>?) {
        if (value != null) {
            val json = gson.toJson(value)
            editor1?.putString(key, json)
            editor1?.commit()
        }
    }

    fun getStringArrayList(key: String): ArrayList<String>? {
        val json = sp1?.getString(key, null)
        val type = object : TypeToken<ArrayList<String>?>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * This removes only this key; clearAll wipes every key in the file.
     */
    fun clearData(key: String) {
        editor1?.remove(key)
        editor1?.commit()
    }

    fun getBulletinModel(key: String): BulletinMainModel? {
        val json = sp1?.getString(key, null)
        val type = object : TypeToken<BulletinMainModel?>() {}.type
        return gson.fromJson<BulletinMainModel>(json, type)
    }

    fun putBulletinModel(key: String, value: BulletinMainModel?) {
        if (value != null) {
            val json = gson.toJson(value)
            editor1?.putString(key, json)
            editor1?.commit()
        }
    }

    companion object {
        private var sPreferenceHelper: PreferenceHelper? = null

        /**
         * The first call creates the instance, and later calls ignore c. The application context
         * is stored, so no Activity is held.
         */
        operator fun get(c: Context): PreferenceHelper {
            if (sPreferenceHelper == null) {
                sPreferenceHelper = PreferenceHelper(c.applicationContext)
            }
            return sPreferenceHelper as PreferenceHelper
        }
    }

    /**
     * This must stay after SHARED_PREFERENCE_NAME, because Kotlin runs initializers in source
     * order and moving it earlier would read a null name.
     */
    init {
        if (appContext != null) {
            sp1 = appContext.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
            editor1 = sp1!!.edit()
        }
    }
}
