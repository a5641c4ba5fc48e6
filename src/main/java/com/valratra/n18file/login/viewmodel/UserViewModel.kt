/*
 * Checks the login form, keeps the last logged-in email in preferences and sends the login
 * request. The result is published to responseLiveData. The view writes email and password through
 * LiveData and must call setemployeeId before a valid submit, because onLoginClick force-unwraps
 * employeeId. On a submit with a different user, stored submissions are wiped on a background
 * thread before the request goes out. Requests are held in a CompositeDisposable that onCleared
 * clears.
 */
package com.valratra.n18file.login.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valratra.n18file.R
import com.valratra.n18file.login.model.User
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService
import com.valratra.n18file.network.Urls
import com.valratra.n18file.network.Utils
import com.valratra.n18file.preview.data.SubmittedPreviewDatabase
import com.valratra.n18file.utils.PreferenceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync

/**
 * The context is used for toasts, PreferenceHelper, the connectivity check and the submissions
 * database.
 */
class UserViewModel(val context: Context, val user: User) : ViewModel() {

    /**
     * Observers receive loading first, then either success or error for each login request.
     */
    val responseLiveData = MutableLiveData<ApiResponse>()
    private val networkService: ApiService = ApiService.getApiService()
    private val compositeDisposable = CompositeDisposable()
    var email: MutableLiveData<String> = MutableLiveData()
    var password: MutableLiveData<String> = MutableLiveData()
    private var employeeId: Int? = null
    /**
     * When true, onLoginClick also requires a valid email format, not just a non-empty user ID.
     */
    var isFreelancer: Boolean = false

    fun getemployeeId(): Int? {
        return employeeId
    }

    fun setemployeeId(employeeId: Int) {
        this.employeeId = employeeId
    }

    /**
     * Checks run in order (empty ID, freelancer email format, password, connectivity) and show
     * only the first failure as a toast, so at most one message appears per click.
     */
    fun onLoginClick() {
        user.email = email.value
        user.password = password.value
        user.employee = employeeId
        if (user.email.isNullOrEmpty()) {
            Toast.makeText(context, "Enter valid userID", Toast.LENGTH_SHORT).show()
        } else if (isFreelancer && !user.isValidEmail()) {
            Toast.makeText(context, "Invalid Email", Toast.LENGTH_SHORT).show()
        } else if (!user.isValidPassword()) {
            Toast.makeText(context, "Password should not be blank", Toast.LENGTH_SHORT).show()
        } else {
            if (Utils.checkInternetConnection(context)) {
                var preferenceHelper = PreferenceHelper(context)
                if (preferenceHelper.isKeyAvailable("email_address")!! && preferenceHelper.getString(
                        "email_address"
                    ) != null
                ) {
                    var previousUserName = preferenceHelper.getString("email_address")
                    if (previousUserName.toString().isNotEmpty()) {
                        // A different user is logging in: drop the previous user's stored submissions
                        if (!user.email.equals(previousUserName.toString(), true)) {
                            // doAsync moves the table clearing off the main thread. The login
                            // request below does not wait for it.
                            doAsync {
                                SubmittedPreviewDatabase.getInstance(context)?.clearAllTables()
                            }
                        }
                    }
                }
                // The stored email is overwritten before the login result is known, so a failed
                // attempt still becomes the previous user.
                PreferenceHelper(context).putString("email_address", user.email)
                // Email and password are trimmed only for the request; the stored and compared
                // email keeps its spaces.
                hitLoginApi(user.email!!.trim(), user.password!!.trim(), employeeId!!)
            } else {
                Toast.makeText(context, context.resources.getString(R.string.noInternetString), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun hitLoginApi(email: String, password: String, employee: Int) {
        // Work runs on the io scheduler and results are set on the main thread, so
        // responseLiveData.value is assigned safely from there.
        compositeDisposable.add(
            networkService
                .login(Urls.BULLETIN_LOGIN, email, password, employee)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseLiveData.value = ApiResponse.loading() }
                .subscribe(
                    { t -> responseLiveData.value = ApiResponse.success(t) },
                    { throwable -> responseLiveData.value = ApiResponse.error(throwable) }
                )
        )
    }

    override fun onCleared() {
        // Clearing disposes of any request still in flight, so its result never reaches
        // responseLiveData after the ViewModel is gone.
        compositeDisposable.clear()
        super.onCleared()
    }

}
