/*
 * Registers the device's Firebase Messaging token with a backend. setRegistrationId stores the
 * context, base URL and languages, joins the languages into a comma list, fetches the token, saves
 * it under push_notification_token and passes it on. sendRegistrationIdToBackend appends device,
 * token, language, user id and email query parameters to the URL and sends it through a Retrofit
 * ApiService built on first use. notificationRegisterResp then sets appRegistrationCalled when the
 * reply contains the saved token. updateRegistrationIdToBackend is a separate path that posts the
 * current token to Urls.UPDATE_TOKEN and only logs the reply.
 */
package com.valratra.n18file.fcm

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService
import com.valratra.n18file.network.ServerOverrideInterceptor
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.utils.PreferenceHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class FCMRegistration {

    private var regid: String? = null
    private var url: String? = null
    private var context: Context? = null
    private var requestInterface: ApiService? = null
    private var languageName: ArrayList<String>? = null
    private var sharedPreferences: PreferenceHelper? = null
    private var mCompositeDisposable: CompositeDisposable? = null
    /**
     * Holds the languages joined with commas; rebuilt on each setRegistrationId call.
     */
    private var langStringFromArray = ""
    private var userId = ""
    private var userEmailId = ""

    /**
     * Get Push Notification Token
     ***/
    fun setRegistrationId(context: Context, url: String?, languageName: ArrayList<String>?) {
        this.context = context
        this.url = url
        this.sharedPreferences = PreferenceHelper(context)
        this.languageName = languageName
        // Cleared first so repeated calls don't pile up entries. For example, ["en","hi"] builds
        // "en,hi," and the trim below turns it into "en,hi".
        langStringFromArray = ""
        if (languageName != null) {
            for (item in languageName.iterator()) {
                langStringFromArray += item + ","
            }
        }
        // An empty list leaves the string empty, so nothing is trimmed.
        if (langStringFromArray.isNotEmpty() && langStringFromArray.last() == ',')
            langStringFromArray = langStringFromArray.substring(0, langStringFromArray.length - 1)

        // The token arrives asynchronously. No failure listener is attached, so a failed fetch
        // neither saves nor sends anything.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token ->
                regid = token
                sharedPreferences?.putString("push_notification_token", regid)
                sendRegistrationIdToBackend(regid)
            }
    }

    /**
     * Register Push Notification Token
     ***/
    @SuppressLint("CheckResult")
    private fun sendRegistrationIdToBackend(regid: String?) {
        mCompositeDisposable = CompositeDisposable()
        sharedPreferences?.let {
            // Missing keys leave userId and userEmailId at their previous values, which start as
            // empty strings.
            if (it.isKeyAvailable("user_id") == true)
                it.getString("user_id")?.let { id -> userId = id }
            if (it.isKeyAvailable("email_address") == true)
                it.getString("email_address")?.let { email -> userEmailId = email }
        }
        val languageCount = languageName?.size!!
        var unreg = "0"
        // With no languages the request carries unreg=1 and an empty lang; otherwise it carries
        // unreg=0 and the joined list.
        if (languageCount < 1) {
            unreg = "1"
            langStringFromArray = ""
        }
        // Uses & when the URL already has a query string and ? otherwise. For example, "reg?x=1"
        // gets "&app=..." appended, while "reg" gets "?app=...".
        if (url != null && url!!.contains("?")) {
            // Only the user id and email go through Uri.encode; the token and language list are
            // inserted as they are.
            url += "&app=FILE18&deviceType=AndroidPhone&deviceToken=" + regid + "&t_uid=" + regid + "&v=2&version=4.0.8&lang=" +
                    langStringFromArray + "&unreg=" + unreg + "&user_id=" + Uri.encode(userId) + "&user_name=" + Uri.encode(userEmailId)
        } else {
            url += "?app=FILE18&deviceType=AndroidPhone&deviceToken=" + regid + "&t_uid=" + regid + "&v=2&version=4.0.8&lang=" +
                    langStringFromArray + "&unreg=" + unreg + "&user_id=" + Uri.encode(userId) + "&user_name=" + Uri.encode(userEmailId)
        }
        // An empty or null token sends nothing.
        if (!regid.isNullOrEmpty()) {
            // Built once and reused by later calls on this instance.
            if (requestInterface == null) requestInterface = Retrofit.Builder()
                .baseUrl("https://api.example/api/v1/")
                .client(OkHttpClient.Builder().addInterceptor(ServerOverrideInterceptor()).build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(ApiService::class.java)

            // The request runs on the io scheduler and its result is delivered on the main thread.
            // A reply goes to notificationRegisterResp and a failure goes to handleError.
            mCompositeDisposable?.add(
                requestInterface?.sendNotificationRegistarionId(
                    url!!
                )
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribeOn(Schedulers.io())
                    ?.subscribe(this::notificationRegisterResp, this::handleError)!!
            )
        }
    }

    /**
     * Update Push Notification Token
     **/
    fun updateRegistrationIdToBackend() {
        // Fetches the token afresh and does not depend on setRegistrationId having run.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { firebaseToken ->
            Log.wtf("!!!Token Update", firebaseToken)
            val parameters: HashMap<String, String> = HashMap()
            parameters["device_type"] = "android"
            parameters["device_token"] = firebaseToken
            mCompositeDisposable = CompositeDisposable()
            val apiService = ApiService.getApiService()
            if (firebaseToken.isNotEmpty()) {
                mCompositeDisposable?.add(apiService.updateNotificationRegistarionId(Urls.UPDATE_TOKEN, parameters)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { }
                    .subscribe({ result -> consumeResponse(ApiResponse.success(result)) }, { })
                )
            }
        }
    }

    /**
     * Handle Push Notification Token Updation response
     **/
    private fun consumeResponse(apiResponse: ApiResponse) {
        // Only SUCCESS with non-null data is logged; every other status is ignored.
        when (apiResponse.status) {
            Status.SUCCESS -> {
                if (apiResponse.data != null) {
                    Log.wtf("!!!TOKEN UPDATED RESPONSE:", apiResponse.data.toString())
                }
            }
            else -> {
            }
        }
    }

    /**
     * Handle Push Notification Token Registration response
     */
    fun notificationRegisterResp(respStr: String) {
        Log.e("Response", respStr)
        if (!TextUtils.isEmpty(respStr)) {
            if (sharedPreferences != null && context != null) {
                // Registration counts as done when the reply text contains the stored token. This
                // needs setRegistrationId to have set the preferences and context first.
                if (respStr.contains(sharedPreferences?.getString("push_notification_token")!!)
                ) {
                    sharedPreferences?.putBoolean(
                        "appRegistrationCalled",
                        true
                    )
                }
            }
        }
    }

    /**
     * Logs a fixed message without the throwable, and appRegistrationCalled stays unset.
     */
    fun handleError(error: Throwable) {
        Log.d("FCMRegistration Error->", "sendRegistrationIdToBackend()-handleError()")
    }
}
