/*
 * Shows the login form for the user kind chosen by the EMP_TYPE intent extra, binds it to a
 * UserViewModel, and reacts to the login result. onCreate builds the view model, sets the label
 * and hint for that kind, pre-fills the saved email, and routes each value from the view model's
 * response LiveData into consumeResponse. consumeResponse switches the progress bar by status and
 * passes successful JSON to renderSuccessResponse. That method parses the JSON, stores tokens,
 * profile fields and decoded keys through PreferenceHelper, and opens the main screen for the
 * user's role in a new task. An actor on an IO coroutine scope, cancelled in onDestroy, appends
 * queued log lines to a file on external storage.
 */
package com.valratra.n18file.login.view

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.valratra.n18file.R
import com.valratra.n18file.analytics.AnalyticsTrack
import com.valratra.n18file.databinding.ActivityLoginBinding
import com.valratra.n18file.hyperlocal.main.HyperLocalMainActivity
import com.valratra.n18file.login.model.LoginResponseModel
import com.valratra.n18file.login.model.User
import com.valratra.n18file.login.viewmodel.UserViewModel
import com.valratra.n18file.login.viewmodel.factory.UserViewModelFactory
import com.valratra.n18file.main.view.MainActivity
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.utils.PreferenceHelper

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.text.Charsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.actor

class LoginActivity : AppCompatActivity() {
    lateinit var binding: ActivityLoginBinding
    /**
     * Holds the EMP_TYPE extra. 0, 1 and 2 each pick a label resource, and any other value falls
     * to the last branch. After login a contributor or approver role overwrites it with 2 before
     * it is stored and passed on.
     */
    var emp_type = 0
    private val TAG = "LoginActivity"
    /**
     * Coroutines started here run on the IO dispatcher and live until onDestroy cancels this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The actor takes queued messages one at a time, in the order they were sent, so appends to
     * the log file never overlap.
     */
    private val logMessageActor = scope.actor<LogMessage> {
        for (logMsg in channel) {
            saveLogInFile(logMsg.logToSave, logMsg.directory)
        }
    }

    /**
     * Pairs one line of log text with the file it should be appended to.
     */
    data class LogMessage(val logToSave: String, val directory: File)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this@LoginActivity, R.layout.activity_login)
        emp_type = intent.getIntExtra("EMP_TYPE", 0)
        /**
         * The factory receives this activity and a new User. ViewModelProvider keeps the same
         * UserViewModel instance across configuration changes of this activity.
         */
        val userViewModel = ViewModelProvider(this,
                UserViewModelFactory(
                    this,
                    User()
                )
            )[UserViewModel::class.java]
        userViewModel.setemployeeId(emp_type)
        /**
         * Tied to this activity's lifecycle, so results are only delivered while it is active.
         * Each emitted ApiResponse goes to consumeResponse.
         */
        userViewModel.responseLiveData.observe(
            this
        ) {
            consumeResponse(
                it
            )
        }
        binding.userViewModel = (userViewModel)
        if (intent != null) {
            if (emp_type == 0) {
               binding.tvLblEmp.setText(resources.getString(R.string.lbl_iam_freelancer))
                // Only type 0 sets the view model's freelancer flag. The other branches change
                // only the label and hint.
                userViewModel.isFreelancer = true
               binding.tlUserid.setHint("User Email Id")
            } else if (emp_type == 1) {
                binding.tvLblEmp.setText(resources.getString(R.string.lbl_iam_emp))
               binding.tlUserid.setHint("Employee Email Id")
            }
            else if (emp_type == 2) {
                binding.tvLblEmp.setText(resources.getString(R.string.lbl_iam_hyperlocal))
               binding.tlUserid.setHint("User Email Id")
            }
            else {
               binding.tvLblEmp.setText(resources.getString(R.string.tv_reporter_stringer))
               binding.tlUserid.setHint("User Email Id")
            }
        }
        /**
         * Pre-fills the email field from preferences. When the stored value is not empty, focus
         * moves to the password field, with the cursor at its start.
         */
        val loginEmail = PreferenceHelper(this).getString("email_address").toString()
        userViewModel.email.value = loginEmail

        if (loginEmail != "") {
           binding.etPassword.requestFocus()
           binding.etPassword.setSelection(0)
        }

       /**
        * Cancel behaves like the system back action and closes this screen.
        */
       binding.tvCancel.setOnClickListener {  super.onBackPressed()  }
    }

    override fun onDestroy() {
        // Cancelling the scope stops the actor and any coroutine still running in it, so no file
        // write continues after the activity is gone.
        scope.cancel()
        super.onDestroy()
    }
    private fun checkPermission(permission: String, requestCode: Int) {

        // Checking if permission is already granted or not.
        if (ContextCompat.checkSelfPermission(this, permission) ==
            PackageManager.PERMISSION_DENIED
        ) {
            // Requesting the permission
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permission),
                requestCode
            )
        } else {
            Toast.makeText(
                this,
                "Permission already granted",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * Opens the file in append mode, so earlier lines stay, and writes one line. An IOException is
     * logged rather than rethrown, so one failed write does not stop the actor's loop.
     */
    private suspend fun saveLogInFile(logToSave: String, directory: File) {
        withContext(Dispatchers.IO) {
            try {
                val fw: Writer = FileWriter(directory, true)
                val pw = PrintWriter(fw)
                pw.println(logToSave)
                pw.close()
            } catch (e: IOException) {
                Log.e("LogSystem", "Error writing to the log file", e)
            }
        }
    }

    private fun writeLogToFile(logToSave: String) {
        scope.launch {
            val directory = createLogFile()
            PreferenceHelper(applicationContext).putString("log_path", directory.toString())
            Log.e("TAG", "directory: $directory")
            logMessageActor.send(LogMessage(logToSave, directory))
        }
    }

    /**
     * Returns a path inside a folder under the external storage root and creates that folder if it
     * is missing. The file itself is created when FileWriter first opens it.
     */
    fun createLogFile(): File {
        val sourceloc = Environment.getExternalStorageDirectory().absolutePath
        val mediaStorage = File(sourceloc + File.separator  + "/file18")
        val logFile :File
        if (mediaStorage.exists()) {
            logFile =  File(mediaStorage, "log_file18.txt")
        } else {
            mediaStorage.mkdirs()
            logFile = File(mediaStorage, "log_file18.txt")
        }
        return logFile
    }
    /**
     * Joins the manufacturer and model with a space. For example, manufacturer A and model B give
     * "A B".
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return "$manufacturer $model"
    }

    private fun consumeResponse(apiResponse: ApiResponse) {
        val gson = Gson()
        val jsonResponse: String = gson.toJson(apiResponse)
        val sdf = SimpleDateFormat("dd/M/yyyy hh:mm:ss")
        val currentDate = sdf.format(Date())
        val deviceOsVersion = Build.VERSION.SDK_INT
        val deviceName = getDeviceName()
        val url = Urls.BULLETIN_LOGIN

        // LOADING shows the spinner, and SUCCESS and ERROR hide it. On SUCCESS the data is
        // asserted non-null with !!, so a SUCCESS without data throws a NullPointerException.
        when (apiResponse.status) {
            Status.LOADING -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding.progressBar.visibility = View.GONE
                renderSuccessResponse(apiResponse.data!!)
            }
            Status.ERROR -> {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(this, apiResponse.error?.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun renderSuccessResponse(response: JsonElement) {
        var loginResponse: LoginResponseModel
        println("==================login=================================")
        // A JSON null body hides the spinner and shows the generic error string. A non-null body
        // is parsed into LoginResponseModel.
        if (!response.isJsonNull) {
            val gson = Gson()
            loginResponse = gson.fromJson(response, LoginResponseModel::class.java)
            // Only status 1 counts as a successful login. Any other value, or a missing one, shows
            // the server's message instead.
            if (loginResponse.status != null && loginResponse.status == 1) {
                PreferenceHelper(this).putString("accesstoken", loginResponse.access_token)
                PreferenceHelper(this).putString("user_id", loginResponse.user_id)
                PreferenceHelper(this).putString("token_type", loginResponse.token_type)
                PreferenceHelper(this).putString("ht_user", loginResponse.ht_user)
                PreferenceHelper(this).putString("ht_pass", loginResponse.ht_pass)
                PreferenceHelper(this).putString(
                    "default_language",
                    loginResponse.default_language
                )
                PreferenceHelper(this).putString("full_name", loginResponse.username)
                PreferenceHelper(this).putBoolean("rememberuser", true)
                PreferenceHelper(this).putString("role", loginResponse.role)
                PreferenceHelper(this).putString("state", loginResponse.state)
                PreferenceHelper(this).putString("district", loginResponse.district)

                // The role takes precedence over the screen's type. For example, a launch with
                // EMP_TYPE 0 and role "approver" stores 2, sends 2, and opens
                // HyperLocalMainActivity.
                if (loginResponse.role == "contributor" || loginResponse.role == "approver") {
                    emp_type = 2
                }
                PreferenceHelper(this).putInteger("EMP_TYPE", emp_type)
                // Sends an analytics event whose value is built from role and user id. For
                // example, role "contributor" and id "42" give "/contributor/42". It is skipped
                // when either field is null.
                if(loginResponse.user_id!=null && loginResponse.role!=null)
                {
                    AnalyticsTrack.getInstance().setFirebaseEvent(
                        this,
                        resources?.getString(R.string.login_event),
                        resources?.getString(R.string.click_event_key),
                        "/${loginResponse.role}/${loginResponse.user_id}"
                    )
                }

                val mainIntent: Intent = if (loginResponse.role == "approver"
                    || loginResponse.role == "contributor"
                ) {
                    Intent(this, HyperLocalMainActivity::class.java)
                } else {
                    Intent(this, MainActivity::class.java)
                }
                mainIntent.putExtra("EMP_TYPE", emp_type)
                // Clearing the task removes this login screen from the back stack, so Back from
                // the main screen does not return here.
                mainIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(mainIntent)
                // finish only schedules the close of this activity, so the key handling below
                // still runs in this call.
                finish()

                // keys is base64 text of "key-secret-bucket"
                if (loginResponse.keys != null && loginResponse.keys != "") {
                    val decodedBytes: ByteArray =
                        Base64.decode(loginResponse.keys, Base64.DEFAULT)
                    val decodedString = decodedBytes.toString(Charsets.UTF_8)
                    // The pieces are taken by position. With three or more parts the first three
                    // are stored and any extra ones are ignored. With fewer than three, nothing is
                    // stored.
                    val keysarray: List<String> = decodedString.split("-")
                    if (keysarray.size > 2) {
                        PreferenceHelper(this).putString(
                            "aws_key",
                            keysarray[0]
                        )
                        PreferenceHelper(this).putString(
                            "aws_secret_key",
                            keysarray[1]
                        )
                        PreferenceHelper(this).putString(
                            "aws_bucket",
                            keysarray[2]
                        )
                    }
                }
            } else {
                // This is the failed-login branch. The progress bar was already hidden in
                // consumeResponse.
                Toast.makeText(this, loginResponse.message, Toast.LENGTH_SHORT).show()
            }
        } else {
            binding.progressBar.visibility = View.GONE
            Toast.makeText(
                this,
                resources.getString(R.string.errorString),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
