/*
 * Hosts the login menu and routes its taps: onBtnClick opens LoginActivity with the chosen
 * employee type, and onHyperlocalClick opens CreateBulletinActivity. It also holds the storage and
 * camera permission flow. requestRuntimePermissions asks for all three permissions under request
 * code 200, and onRequestPermissionsResult reads the answers. If storage is denied and no
 * rationale can be shown, it offers a Snackbar link to the app's system settings page. onCreate
 * binds this activity into the layout so the layout can call these public methods.
 */
package com.valratra.n18file.login.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityLoginMenuBinding
import com.valratra.n18file.hyperlocal.view.CreateBulletinActivity

class LoginMenuActivity : AppCompatActivity() {
    private val TAG = "LoginMenuActivity"
    /**
     * Null until onCreate inflates the layout through data binding.
     */
    var binding: ActivityLoginMenuBinding? = null

    /**
     * Recomputed on every read and true only when read storage, write storage and camera are all
     * granted, so a single missing grant makes it false.
     */
    private val checkRuntimePermissionsOld: Boolean
        get() = (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
                == PackageManager.PERMISSION_GRANTED)

    /**
     * Asks for all three permissions again even if only one of them is missing.
     */
    private fun checkForRuntimePermissions() {
        if (!checkRuntimePermissionsOld) {
            requestRuntimePermissions()
        }
    }

    /**
     * Request code 200 is the one onRequestPermissionsResult checks for. Below API 23 nothing is
     * requested, since permissions there are granted at install time.
     */
    fun requestRuntimePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                200
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are not handled here.
        if (requestCode != 200) {
            return
        }
        if (grantResults.isEmpty()) {
            // If user interaction was interrupted, the permission request is cancelled and you
            // receive empty arrays.
            return
        }
        // Indices follow the order of the array passed in requestPermissions: 0 is read storage, 1
        // is write storage and 2 is camera, which this method never reads.
        val readStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED

        val writeStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED
        // Only the two storage results decide whether to prompt, so a denied camera alone shows
        // nothing.
        if (!readStorage || !writeStorage) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Android returns false here once the user has chosen not to be asked again, so a
                // fresh request would show no dialog and only the settings page can grant access.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) && !shouldShowRequestPermissionRationale(
                        Manifest.permission.CAMERA
                    )
                ) {
                    val snackbar: Snackbar = Snackbar.make(
                        findViewById<View>(android.R.id.content),
                        resources.getString(R.string.prompt_to_allow_read_storage_permission),
                        Snackbar.LENGTH_LONG
                    )
                        .setAction(
                            "Settings"
                        ) { startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,Uri.parse("package:com.valratra.n18file"))) }

                    // The Snackbar's text view is raised to five lines so the long prompt string
                    // is not cut short.
                    val snackbarView: View = snackbar.getView()
                    val textView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
                    textView.setMaxLines(5)
                    snackbar.show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_menu)
        // Exposes this activity to the layout's activity variable so click bindings there can call
        // onBtnClick and onHyperlocalClick.
        binding?.activity = this
    }

    /**
     * The value reaches LoginActivity as the EMP_TYPE int extra.
     */
    fun onBtnClick(emp_type: Int) {
        var intent = Intent(this, LoginActivity::class.java);
        intent.putExtra("EMP_TYPE",emp_type);
        startActivity(intent)

    }

    fun onHyperlocalClick(isHyperlocal: Boolean) {
        var intent = Intent(this, CreateBulletinActivity::class.java);
        startActivity(intent)
    }


}
