/*
 * Dialog and toast helpers. One static slot holds a loading dialog; cancelLoadingDialog dismisses
 * it and clears the slot, so a second call does nothing. createAlertDialog builds a two-button
 * alert but does not show it. The caller shows it, and the button colors are applied at that
 * moment. showAutoHideDialog joins an optional title and a message into a toast.
 */
package com.pelvovik.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

public class SysAlertDialog {

    private static Dialog sLoadingDialog;

    public static void cancelLoadingDialog() {
        if (sLoadingDialog != null) {
            sLoadingDialog.dismiss();
            sLoadingDialog = null;
        }
    }

    /**
     * negativeColor and positiveColor are color resource ids that ContextCompat.getColor resolves,
     * not ARGB values.
     */
    public static Dialog createAlertDialog(Context context, String title, String message,
                                           String negativeText, int negativeColor, DialogInterface.OnClickListener negativeListener,
                                           String positiveText, int positiveColor, DialogInterface.OnClickListener positiveListener,
                                           boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener)
                .setCancelable(cancelable)
                .setOnCancelListener(cancelListener)
                .create();
        // AlertDialog creates its buttons only when the dialog is shown, so the coloring waits for
        // the show callback.
        dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, negativeColor));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, positiveColor));
        });
        return dialog;
    }

    /**
     * Shows the message (after the title, when one is given) for duration, Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG; it hides by itself.
     */
    public static void showAutoHideDialog(Context context, int titleId, int messageId, int duration) {
        String message = context.getString(messageId);
        // A titleId of 0 means no title, so only the message shows; otherwise the title and the
        // message appear on two lines.
        Toast.makeText(context, titleId == 0 ? message : context.getString(titleId) + "\n" + message, duration).show();
    }
}
