/*
 * Loads, shows and saves the signed-in user's profile. On creation it asks EditProfileViewModel to
 * fetch the details for the user_id stored in PreferenceHelper, and setData fills the form from
 * the JSON that arrives through that view model's LiveData. The user can edit fields, pick a birth
 * date, and replace the picture from the gallery or the camera. Either image is loaded by Glide at
 * 300 by 300, shown, and kept as a Base64 JPEG in encodedImage. The update button builds an
 * OnUpdateDetailsPojo from the fields, gstin and encodedImage and passes it to
 * UpdateDetailsViewModel, whose response goes through setUpdatedData and renderSuccessResponse,
 * while isGallery carries the chosen picture source across the runtime permission round trip.
 */
package com.valratra.n18file.editProfile

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.valratra.n18file.R
import com.valratra.n18file.analytics.AnalyticsTrack
import com.valratra.n18file.databinding.DialogPopUpGalleryCameraBinding
import com.valratra.n18file.databinding.EditProfileActivityBinding
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.search.SearchActivity
import com.valratra.n18file.utils.GenericTextWatcher
import com.valratra.n18file.utils.PreferenceHelper

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

/**
 * The View.OnClickListener interface is used only for the date-of-birth field, registered at the
 * end of onCreate. Every other button gets its own lambda.
 */
class EditProfileActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Nullable, but assigned first thing in onCreate. Every later use forces it with !!, so all
     * callbacks depend on onCreate having run.
     */
    var binding: EditProfileActivityBinding? = null
    var userViewModel: EditProfileViewModel? = null
    /**
     * Starts at the current moment and afterwards holds the last picked birth date, so the picker
     * reopens on that date. It is never parsed from the dob text loaded from the server.
     */
    var cal = Calendar.getInstance()
    /**
     * Set by the source dialog before any permission check. checkForRuntimePermissions and
     * onRequestPermissionsResult read it to decide whether to resume the camera or the gallery.
     */
    var isGallery = false
    /**
     * Base64 JPEG of the last bitmap Glide delivered, or null until one arrives. setData also
     * fills it from the server's existing picture, so an update without a new photo still sends an
     * image.
     */
    var encodedImage: String? = null
    var userData: UserDetailsPojo? = null
    var dataModel: OnUpdateDetailsPojo? = null
    /**
     * Holds the PAN-checked value, or an empty string when the text fails the pattern. It is null
     * only while the gstin field has never changed. setData's setText on the field fires the
     * watcher, so loaded values pass the same check.
     */
    var gstin: String? = null
    /**
     * The last parsed update response. consumeUpdatedResponse reads its status right after
     * setUpdatedData assigns it.
     */
    var resultUpdate: OnUpdateDetailsMainPojo? = null
    private var preferenceHelper: PreferenceHelper? = null
    /**
     * Assigned only inside the update click. ViewModelProviders returns the same activity-scoped
     * instance on every click, which is what lets the hasObservers check below see an earlier
     * observer.
     */
    private lateinit var updateDetailsViewModel: UpdateDetailsViewModel

    /**
     * Rebuilt from scratch on each showOKCancelMessage call.
     */
    private var alertDialog: AlertDialog.Builder? = null
    var dialogBinding: DialogPopUpGalleryCameraBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.edit_profile_activity)
        // Runs the layout's binding expressions immediately instead of waiting for the next frame.
        binding!!.executePendingBindings()
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar)?.setTitleTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        title = getString(R.string.edit_profile)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The email field cannot be edited by the user. Its server-filled value is still checked
        // against the email pattern on update.
        binding?.emailAddress?.isEnabled = false
        invalidateOptionsMenu()
        preferenceHelper = PreferenceHelper(this)
        userViewModel = ViewModelProviders.of(this).get(
            EditProfileViewModel::class.java
        )
        // A stored user_id is required here: the read is forced non-null before it is passed as
        // the id for the profile request.
        if (userViewModel != null) {
            userViewModel!!.setpostId(PreferenceHelper(this).getString("user_id")!!)
        }
        // The request starts before the observer is attached. LiveData hands its latest value to
        // an observer when it becomes active, so an early result is still delivered.
        userViewModel?.EditProfileApi()
        userViewModel?.responseLiveData?.observe(
            this
        ) { apiResponse -> consumeResponse(apiResponse) }

        // This button and changePassword both open ResetPasswordActivity. This one's visibility is
        // decided later by user_type in setData.
        binding!!.resetPassword.setOnClickListener { v: View? ->
            val intent = Intent(this@EditProfileActivity,ResetPasswordActivity::class.java)
            startActivity(intent) }
        // An empty string stands for "no log stored", and decides whether the feedback button
        // shows at all.
        val filepath = preferenceHelper?.getString("log_path")?:""
        if (filepath.isNotEmpty()) {
            binding!!.btnFeedback.visibility = View.VISIBLE
        }
        else{
            binding!!.btnFeedback.visibility = View.GONE
        }
        binding!!.btnFeedback.setOnClickListener{view ->
            val logfile = File(filepath)
            // The content URI uses the authority packageName plus ".provider". The share chooser
            // opens only when the file exists; otherwise the click does nothing.
            val uri = FileProvider.getUriForFile(
                applicationContext,
                applicationContext.getApplicationContext().packageName + ".provider",
                File(filepath)
            )
            val intent = Intent(Intent.ACTION_SEND)
            // Lets the app chosen in the share sheet read the content URI without any storage
            // permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (logfile.exists()) {
                intent.type = "text/*"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
                intent.putExtra(Intent.EXTRA_TEXT, "Sharing File...")
                startActivity(Intent.createChooser(intent, "Share File"))
            }
        }
        binding!!.changePassword.setOnClickListener { v: View? ->
            val intent = Intent()
            intent.setClass(applicationContext, ResetPasswordActivity::class.java)
            startActivity(intent)
        }
        // Each form field is given a GenericTextWatcher built with another field first and a
        // second field after it. What it does with them is defined in GenericTextWatcher.
        binding!!.firstName.addTextChangedListener(
            GenericTextWatcher(
                binding!!.lastName,
                binding!!.firstName
            )
        )
        binding!!.lastName.addTextChangedListener(
            GenericTextWatcher(
                binding!!.dob,
                binding!!.lastName
            )
        )
        binding!!.dob.addTextChangedListener(
            GenericTextWatcher(
                binding!!.contactNumber,
                binding!!.lastName
            )
        )
        binding!!.contactNumber.addTextChangedListener(
            GenericTextWatcher(
                binding!!.emailAddress,
                binding!!.dob
            )
        )
        binding!!.emailAddress.addTextChangedListener(
            GenericTextWatcher(
                binding!!.address,
                binding!!.contactNumber
            )
        )
        // Re-runs the PAN check after every edit of the gstin field, including edits made by
        // setText.
        binding!!.gstin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (binding!!.gstin.text.toString() != null) {
                    val userPAN = binding!!.gstin.text.toString() // Get the string from the EditText
                    // Example: "ABCDE1234F" passes, so gstin takes the text and the error clears.
                    // "abcde1234f", "ABCD1234F" or an empty field fail, so gstin becomes "" and
                    // panLl shows the prompt.
                    if (checkForValidPAN(userPAN)) {

                        gstin =
                            binding!!.gstin.text.toString()
                        binding!!.panLl.error = null
                    } else {
                        gstin = ""
                        binding!!.panLl.error = getString(R.string.prompt_pan_no_verification)
                    }

                } else {
                    gstin = ""
                    binding!!.panLl.error = null
                }
            }
        })
        binding!!.language.addTextChangedListener(
            GenericTextWatcher(
                binding!!.gstin,
                binding!!.language
            )
        )

        binding!!.updateDetails.setOnClickListener { v: View? ->
            val isFirstTime =
                PreferenceHelper(this).getBoolean("isFirstTime")!!
            if (!isFirstTime) {
                PreferenceHelper(this).putBoolean(
                    "isFirstTime",
                    true
                )
            }
            var emailId = binding!!.emailAddress.text.toString()
            // An empty email skips this check. A non-empty but malformed one, such as "name@",
            // gets an error, takes focus, and is cleared to "". The mandatory check below then
            // fails, so nothing is sent.
            if (emailId.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
                binding!!.emailAddress.error = "Email Address is invalid"
                binding!!.emailAddress.requestFocus()
                emailId = ""
            }
            // The field order must match OnUpdateDetailsPojo's constructor. gstin is the checked
            // value, not the raw text, and encodedImage may still be null if no image has loaded.
            val pojo = OnUpdateDetailsPojo(
                binding!!.firstName.text.toString(),
                binding!!.lastName.text.toString(),
                binding!!.contactNumber.text.toString(),
                emailId,
                binding!!.dob.text.toString(),
                binding!!.address.text.toString(),
                gstin,
                binding!!.language.text.toString(),
                encodedImage
            )
            updateDetailsViewModel =
                ViewModelProviders.of(this).get(UpdateDetailsViewModel::class.java)
            // First name, last name, contact number and a valid email are mandatory. Date of
            // birth, address, gstin and language may be empty.
            if (binding!!.firstName.text!!.length > 0 && binding!!.lastName.text!!.length > 0 && binding!!.contactNumber.text!!.length > 0 && emailId.isNotBlank()) {
                updateDetailsViewModel.updateDetails(pojo)
                // Attaches the observer only on the first click, so repeated updates reuse it and
                // consumeUpdatedResponse runs once per emitted value. Observing after the call
                // still receives the result.
                if (!updateDetailsViewModel.responseLiveData.hasObservers()) {
                    updateDetailsViewModel.responseLiveData.observe(
                        this
                    ) { apiResponse -> consumeUpdatedResponse(apiResponse) }
                }
            } else {
                Toast.makeText(
                    this,
                    "Please Fill the mandatory details to update profile",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        binding!!.dob.setOnClickListener(this)
        // Opens the gallery-or-camera chooser. Permission handling starts from there.
        binding!!.changePicLayout.setOnClickListener { v: View? -> openAlertDialog() }
    }
    /**
     * Accepts exactly ten characters: five upper-case letters, four digits, then one upper-case
     * letter. matches() requires the whole string to fit, so surrounding spaces fail.
     */
    private fun checkForValidPAN(userPAN: String):Boolean {
        // Regular Expression to match user entered string with the expression
       return Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}").matcher(userPAN).matches()
    }

    /**
     * Closes this screen directly. The up arrow also comes here through onSupportNavigateUp.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The file given to the camera as EXTRA_OUTPUT. onActivityResult reads the photo from this
     * path instead of from the returned intent.
     */
    private var mCapturedPhotoFile: File? = null

    /**
     * Each option dismisses the dialog and records its source in isGallery before any permission
     * check, so the permission callback can resume the right action.
     */
    private fun openAlertDialog() {
        val dialog = Dialog(this)
        dialogBinding = DataBindingUtil.inflate(
            dialog.layoutInflater, R.layout.dialog_pop_up_gallery_camera, null, false
        )
        dialog.setContentView(dialogBinding!!.root)

        dialogBinding!!.textViewGallery.setOnClickListener {
            dialog.dismiss()
            isGallery = true
            // On Marshmallow and later, only storage is tested here. When it is missing,
            // checkForRuntimePermissions then asks for both camera and storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    //permission denied
                    val permissions = arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    )

                    checkForRuntimePermissions()
                } else {
                    //permission already granted
                    pickImageFromGallery()
                }
            } else {
                //system OS is < Marshmallow
                pickImageFromGallery()
            }
        }
        // The camera path always goes through checkForRuntimePermissions on Marshmallow and later,
        // which needs both permissions granted.
        dialogBinding!!.textViewCamera.setOnClickListener {
            dialog.dismiss()
            isGallery = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkForRuntimePermissions()
            } else {
                takePhotoFromCamera()
            }
        }
        dialog.show()
    }

    /**
     * Does nothing when no app handles ACTION_IMAGE_CAPTURE or when the temp file cannot be
     * created. Only an ActivityNotFoundException at launch produces the error toast.
     */
    private fun takePhotoFromCamera() {
        try {
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Ensure that there's a camera activity to handle the intent
            if (captureIntent.resolveActivity(packageManager) != null) {
                // Create the File where the photo should go
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    ex.printStackTrace()
                }
                // Continue only if the File was successfully created
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From Nougat on, the camera app gets a FileProvider content URI; below Nougat
                    // it gets a plain file URI. In both branches the file is remembered before
                    // launch.
                    if (photoFile != null) {
                        val photoURI = FileProvider.getUriForFile(
                            this@EditProfileActivity,
                            "com.valratra.n18file.provider",
                            photoFile
                        )
                        mCapturedPhotoFile = photoFile
                        // set the uri for the output file
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(captureIntent, REQUEST_CODE_CAPTURE_IMAGE)
                    }
                } else  // lower than N
                    if (photoFile != null) {
                        val photoURI = Uri.fromFile(photoFile)
                        mCapturedPhotoFile = photoFile
                        // set the uri for the output file
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(captureIntent, REQUEST_CODE_CAPTURE_IMAGE)
                    }
            }
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                this, resources
                    .getString(R.string.take_photo_error_response), Toast.LENGTH_LONG
            )
                .show()
        }
    }

    /**
     * The name is "JPEG_", a yyyyMMddHHmmss timestamp, an underscore, characters that
     * createTempFile adds to keep it unique, and ".jpg". It lives in the app's external Pictures
     * directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName, /* prefix */".jpg",  /* suffix */storageDir /* directory */
        )
    }

    /**
     * The chosen image comes back in onActivityResult under IMAGE_PICK_CODE, with its URI in
     * data.data.
     */
    private fun pickImageFromGallery() {
        //Intent to pick image
        val intent: Intent = Intent(Intent.ACTION_PICK)
        intent.setType("image/*")
        startActivityForResult(intent, IMAGE_PICK_CODE)
    }

    /**
     * Cancelled results and unknown request codes fall through both branches. A gallery result
     * loads from the returned URI; a camera result loads from mCapturedPhotoFile, and only if that
     * file exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var image: Uri? = null
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICK_CODE) {
            image = data?.data
            Glide.with(this)
                .asBitmap()
                    .load(image!!).placeholder(resources.getDrawable(R.drawable.placeholder_profile))
                    .into(object : CustomTarget<Bitmap?>(300, 300) {
                        // Empty on purpose, so the profile view keeps the last bitmap when Glide
                        // clears the target.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            // Runs asynchronously. An update pressed before this fires sends the
                            // previous encodedImage.
                            binding!!.profileImage.setImageBitmap(resource)
                            encodedImage = encodeImage(resource)
                        }

                    })
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAPTURE_IMAGE) {
            var filePath: String? = null
            if (mCapturedPhotoFile != null) {
                filePath = mCapturedPhotoFile!!.absolutePath
            }
            if (filePath != null) {
                val imgFile = File(filePath)
                if (imgFile.exists()) {
                    image = Uri.fromFile(imgFile)
                    Glide.with(this)
                        .asBitmap().placeholder(resources.getDrawable(R.drawable.placeholder_profile))
                        .load(image)
                        .into(object : CustomTarget<Bitmap?>(300, 300) {
                            override fun onLoadCleared(placeholder: Drawable?) {}
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                binding!!.profileImage.setImageBitmap(resource)
                                encodedImage = encodeImage(resource)
                            }

                        })
                }
            }
        }
    }

    /**
     * Compresses at JPEG quality 100 the bitmap Glide sized for the 300 by 300 target.
     * Base64.DEFAULT inserts line breaks in the encoded text.
     */
    private fun encodeImage(bm: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    }

    override fun onClick(v: View) {
        // The picker opens on cal's date and cannot go past the current time. The stored text adds
        // 1 to the zero-based month: year 1990, month index 2, day 5 gives "3/5/1990".
        if (v === binding!!.dob) {
            val datePicker = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                cal[Calendar.YEAR] = year
                cal[Calendar.MONTH] = monthOfYear
                cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                binding!!.dob.setText(
                    Editable.Factory.getInstance().newEditable(
                        (monthOfYear + 1)
                                .toString() + "/" + dayOfMonth + "/" + year
                    )
                )
            }
            val datePickerDialog = DatePickerDialog(
                this@EditProfileActivity, datePicker, cal[Calendar.YEAR],
                cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }
    }

    /**
     * Hides the profile entry, since this screen is already the profile editor.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        menu.findItem(R.id.action_profile)?.isVisible = false
        return true
    }

    /**
     * The search item opens SearchActivity. Unhandled items go to the default handling, which
     * includes the home button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_profile) {
            val intent = Intent(this@EditProfileActivity, EditProfileActivity::class.java)
            startActivity(intent)
            return true
        }
        if (id == R.id.action_search) {
            val intent = Intent(this@EditProfileActivity, SearchActivity::class.java)
            startActivity(intent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Resumes the chosen source right away when both permissions are held. Otherwise it asks for
     * both, and onRequestPermissionsResult takes over.
     */
    private fun checkForRuntimePermissions() {
        if (checkRuntimePermissions()) {
            if (!isGallery) {
                takePhotoFromCamera()
            } else {
                pickImageFromGallery()
            }
        } else {
            requestRuntimePermissions()
        }
    }

    /**
     * Returns true only when both CAMERA and READ_EXTERNAL_STORAGE are granted, even for a gallery
     * pick.
     */
    private fun checkRuntimePermissions(): Boolean {
        return (ContextCompat.checkSelfPermission(
            this@EditProfileActivity,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            this@EditProfileActivity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Request code 200 is the one onRequestPermissionsResult handles. The array order, camera then
     * storage, fixes grantResults index 0 as camera and index 1 as storage.
     */
    fun requestRuntimePermissions() {
        val requiredPermissions = arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        ActivityCompat.requestPermissions(this, requiredPermissions, 200)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Camera granted with the camera chosen takes a photo; storage granted with the
            // gallery chosen opens the picker. Any other outcome may show the rationale prompt.
            200 -> if (grantResults.isNotEmpty()) {
                val cameraResult = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val storageResult = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (cameraResult && !isGallery) {
                    takePhotoFromCamera()
                } else if (storageResult && isGallery) {
                    pickImageFromGallery()
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // True when the user has declined camera before without choosing not to be
                        // asked again. In that case the prompt lets them request again.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            showOKCancelMessage(
                                "Allow Camera Permission"
                            ) { dialog, which ->
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * OKAY asks again for both permissions under code 200, so the answer returns to
     * onRequestPermissionsResult. LATER only cancels the dialog.
     */
    private fun showOKCancelMessage(msg: String, okListener: DialogInterface.OnClickListener) {
        alertDialog = AlertDialog.Builder(this@EditProfileActivity)
        alertDialog?.setTitle("");
        alertDialog?.setMessage(msg)
        alertDialog?.setCancelable(true)
        alertDialog?.setPositiveButton("OKAY") { dialog, which ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    200
                )
            }
        };
        alertDialog?.setNegativeButton("LATER") { dialog, which ->
            dialog.cancel()
        }
        val alert = alertDialog?.create()
        alert!!.show()
        // The buttons are restyled after show(), because AlertDialog.getButton returns null until
        // the dialog has been created.
        val btnok: Button = alert.getButton(DialogInterface.BUTTON_POSITIVE)
        val btncancel: Button = alert.getButton(DialogInterface.BUTTON_NEGATIVE)
        btnok.setTextColor(resources.getColor(R.color.black))
        btnok.setBackgroundColor(resources.getColor(R.color.white))
        btncancel.setTextColor(resources.getColor(R.color.black))
        btncancel.setBackgroundColor(resources.getColor(R.color.white))
    }

    /**
     * Handles the initial profile load. Both the success and the error case hide the progress bar.
     */
    private fun consumeResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.SUCCESS -> {
                binding!!.progressBar.visibility = View.GONE
                if (apiResponse.data != null) {
                    setData(apiResponse.data!!)
                }
            }
            // LOADING does nothing in this observer, so the progress bar is only hidden here, never
            // shown.
            Status.ERROR -> { //Handle Error
                binding!!.progressBar.visibility = View.GONE
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show()
            }
            Status.LOADING -> {}
        }
    }

    /**
     * Status 1 counts as success: every field is filled, and setting the gstin text also runs its
     * PAN watcher. Any other status shows the server's message and leaves the form as it is.
     */
    fun setData(data: JsonElement) {
        val gson = Gson()
        userData = gson.fromJson(data, UserDetailsPojo::class.java)
        if (userData?.status == 1) {
            binding!!.firstName.setText(userData!!.first_name)
            binding!!.lastName.setText(userData!!.last_name)
            binding!!.dob.setText(userData!!.dob)
            binding!!.contactNumber.setText(userData!!.phone)
            binding!!.emailAddress.setText(userData!!.email)
            binding!!.address.setText(userData!!.address)
            binding!!.gstin.setText(userData!!.gstin)
            binding!!.language.setText(userData!!.default_language)
            // An existing picture is shown and also encoded into encodedImage. With no picture,
            // the placeholder is shown and encodedImage keeps whatever value it had.
            if (userData!!.profile_picture != null && userData!!.profile_picture!!.isNotEmpty()) {
                Glide.with(this)
                    .asBitmap()
                    .load(userData!!.profile_picture)
                    .placeholder(resources.getDrawable(R.drawable.placeholder_profile))
                    .into(object : CustomTarget<Bitmap?>(300, 300) {
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            binding!!.profileImage.setImageBitmap(resource)
                            encodedImage = encodeImage(resource)
                        }
                    })
            } else {
                binding!!.profileImage.setImageResource(R.drawable.placeholder_profile)
            }
            // Case-insensitive match, so "Approver" or "STRINGER" shows reset password. A null
            // user_type or any other value hides it.
            val userType = userData!!.user_type
            val showResetPassword = (userType != null && (userType.equals(
                "stringer",
                ignoreCase = true
            ) || userType.equals("approver", ignoreCase = true) || userType.equals(
                "contributor",
                ignoreCase = true
            )))
            if (showResetPassword) {
                binding!!.resetPassword.visibility = View.VISIBLE
            } else {
                binding!!.resetPassword.visibility = View.GONE
            }
            // Stores the loaded first name under user_name for other screens to read.
            preferenceHelper?.putString("user_name", userData!!.first_name)
        } else {
            Toast.makeText(this, userData?.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Unlike consumeResponse, LOADING here does show the progress bar, so the bar stays visible
     * while an update is in flight.
     */
    private fun consumeUpdatedResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.SUCCESS -> {
                binding!!.progressBar.visibility = View.GONE
                // setUpdatedData runs first. On status 1 it refreshes the fields, stores user_name
                // and contact_number, and finishes the activity. On status 1 the analytics event
                // and toast follow after that.
                setUpdatedData(apiResponse.data!!)
                if (resultUpdate?.status == 1) {
                    renderSuccessResponse(apiResponse.data)
                }
            }
            Status.ERROR -> {
                //Handle Error
                binding!!.progressBar.visibility = View.GONE
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show()
            }
            Status.LOADING -> binding!!.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Logs the response and sends the update_profile analytics event with "/" plus the stored
     * user_id, but only when a user_id is stored. The success toast follows either way.
     */
    private fun renderSuccessResponse(response: JsonElement?) {
        if (!response!!.isJsonNull) {
            Log.d("response=", response.toString())
            if (PreferenceHelper.get(this)
                    .getString("user_id") != null
            ) AnalyticsTrack.getInstance().setFirebaseEvent(
                this,
                this.resources.getString(R.string.update_profile_event),
                this.resources.getString(R.string.click_event_key),
                "/" + PreferenceHelper.get(this@EditProfileActivity)
                    .getString("user_id")
            )
            Toast.makeText(this, "User Details Updated Successfully", Toast.LENGTH_SHORT).show()
        } else {
            binding!!.progressBar.visibility = View.GONE
            Toast.makeText(this, "error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The response's user fields sit under node. Language is not written back, and the returned
     * picture is loaded straight into the view without re-encoding encodedImage.
     */
    fun setUpdatedData(data: JsonElement) {
        val gson = Gson()
        resultUpdate = gson.fromJson(data, OnUpdateDetailsMainPojo::class.java)
        if (resultUpdate?.status == 1) {
            binding!!.firstName.setText(resultUpdate?.node?.first_name)
            binding!!.lastName.setText(resultUpdate?.node?.last_name)
            binding!!.dob.setText(resultUpdate?.node?.dob)
            binding!!.contactNumber.setText(resultUpdate?.node?.phone)
            binding!!.emailAddress.setText(resultUpdate?.node?.email)
            binding!!.address.setText(resultUpdate?.node?.address)
            binding!!.gstin.setText(resultUpdate?.node?.gstin)
            Glide.with(this).load(resultUpdate?.node?.profile_picture)
                .into(binding!!.profileImage)
            preferenceHelper?.putString(
                "user_name",
                resultUpdate?.node?.first_name
            )
            preferenceHelper?.putString("contact_number", resultUpdate?.node?.phone)
            this.finish()
        } else {
            // A non-1 status keeps the activity open with the form unchanged, so the user can
            // correct and resend.
            Toast.makeText(this, resultUpdate?.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     * Permission requests use the literal 200 instead.
     */
    companion object {
        private const val IMAGE_PICK_CODE = 1000
        private const val PERMISSION_CODE = 1001
        private const val REQUEST_CODE_CAPTURE_IMAGE = 1888
    }
}
