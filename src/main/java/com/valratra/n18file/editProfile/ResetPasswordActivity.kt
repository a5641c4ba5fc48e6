/*
 * Shows a reset-password form, checks the current, new and confirm fields, and sends them through
 * EditProfileViewModel.ResetPasswordApi. The activity observes the view model's responseLiveData
 * and shows the progress bar while loading. An error shows as a toast. On success the JSON body is
 * parsed into ResetPasswordResponsePojo, and its message appears in a dialog. A status of 1 in
 * that response closes the screen when OKAY is tapped; any other status only dismisses the dialog,
 * so the user can try again.
 */
package com.valratra.n18file.editProfile

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ResetPasswordActivityBinding
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.utils.PreferenceHelper

class ResetPasswordActivity : AppCompatActivity() {
    var binding: ResetPasswordActivityBinding? = null
    private var preferenceHelper: PreferenceHelper? = null
    var userViewModel: EditProfileViewModel? = null
    private var alertDialog: AlertDialog.Builder? = null
    var userData : ResetPasswordResponsePojo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.reset_password_activity)
        binding!!.executePendingBindings()
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val myToolbarView = findViewById<Toolbar>(R.id.toolbar)
        if (myToolbarView != null) {
            myToolbarView.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        }
        title = getString(R.string.reset_password)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        this.invalidateOptionsMenu()
        preferenceHelper =
            PreferenceHelper(this)



        // ViewModelProviders keeps one view model for this activity, and the observer follows this
        // activity's lifecycle.
        userViewModel = ViewModelProviders.of(this).get(EditProfileViewModel::class.java)
        userViewModel?.responseLiveData?.observe(this, Observer { this.consumeResponse(it) })


        binding?.resetPassword?.setOnClickListener{
            validate()
        }

        binding?.txtCancel?.setOnClickListener{
            finish()
        }


    }



    /**
     * Checks run in order and stop at the first failing field, setting the error text on that
     * field only. For example, a current password "abc" with the new password "abcdefg" marks
     * newPass, because it has 7 characters, and sends no request.
     */
    fun validate(){
        var data = ResetPasswordPojo()

        if(binding?.oldPass?.text?.toString() != ""){
            data.password = binding?.oldPass?.text.toString()
        }else{
            binding?.oldPass?.error = "Please enter Current Password."
            return
        }

        // The new password must be at least 8 characters: "abcdefgh" passes and "abcdefg" fails.
        if(binding?.newPass?.text?.toString() != "" && binding?.newPass?.text?.toString()?.length!! >= 8){
            data.new_password = binding?.newPass?.text.toString()
        }else{
            binding?.newPass?.error = "Please enter minimum 8 character password."
            return
        }

        // The confirmation must match the new password exactly, so it cannot be empty once the new
        // password check has passed.
        if(binding?.cnfPass?.text?.toString() == binding?.newPass?.text?.toString()){
            data.cnf_new_password = binding?.cnfPass?.text.toString()
        }else{
            binding?.cnfPass?.error = "Password not matched."
            return
        }

        if(data.password != "" && data.new_password != "" && data.cnf_new_password != ""){
            userViewModel?.ResetPasswordApi(data)
        }




    }

    override fun onBackPressed() {
        finish()
    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * state 1 finishes the activity on OKAY. Any other value only dismisses the dialog.
     */
    private fun showOKCancelMessage(msg: String, state : Int) {
        alertDialog =  AlertDialog.Builder(this)
        alertDialog!!.setTitle("")
        alertDialog!!.setMessage(msg)
        alertDialog!!.setCancelable(true)
        alertDialog!!.setPositiveButton("OKAY") { dialog, which ->
            if(state == 1){
                finish()
            }else {
                dialog!!.dismiss()
            }
        }
        val alert = alertDialog!!.create()
        alert.show()
        // The button is styled after show(), once the dialog has created it.
        val okButton: Button =
            alert.getButton(DialogInterface.BUTTON_POSITIVE)
        okButton.setTextColor(resources.getColor(R.color.black))
        okButton.setBackgroundColor(resources.getColor(R.color.white))
    }


    private fun consumeResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.LOADING -> binding?.progressBar?.visibility = View.VISIBLE
            Status.SUCCESS -> {
                binding?.progressBar?.visibility = View.GONE
                apiResponse.data?.let { setData(it) }
            }
            Status.ERROR -> {
                // The toast shows the error's toString() text.
                Toast.makeText(this,apiResponse.error.toString(),Toast.LENGTH_SHORT).show()
                binding?.progressBar?.visibility = View.GONE
            }
        }
    }

    /**
     * The message and status from the parsed response decide the dialog text and whether OKAY
     * closes the screen. For example, a status of 1 with message "Done" shows "Done", then
     * finishes the activity.
     */
    fun setData(data: JsonElement) {
        userData = Gson().fromJson(data, ResetPasswordResponsePojo::class.java)
        userData?.let {
            var msg = (userData!!.message!!)
            val state = (userData!!.status!!)
            msg?.let { showOKCancelMessage(it, state) }
        }
    }
}
