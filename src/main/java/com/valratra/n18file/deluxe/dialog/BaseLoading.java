/*
 * Builds a loading dialog from dialog_loading with an optional message and configurable cancel
 * behaviour. The Builder only stores settings until create(). create() then inflates a fresh view,
 * applies the message or hides it, and sets the cancel flags. Each create() call therefore yields
 * an independent dialog.
 */
package com.valratra.n18file.deluxe.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valratra.n18file.R;

/**
 * 加载对话框
 */
public class BaseLoading extends Dialog {
    public BaseLoading(@NonNull Context context) {
        super(context);
    }

    /**
     * Used by Builder.create() with my_dialog_style.
     */
    public BaseLoading(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context context;
        /**
         * Stays null unless setMessage is called; TextView shows a null text as empty.
         */
        private String message;
        /**
         * Defaults: message shown, and neither the back key nor an outside touch cancels the
         * dialog.
         */
        private boolean isShowMessage = true;
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean showMessage) {
            isShowMessage = showMessage;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            isCancelOutside = cancelOutside;
            return this;
        }

        @SuppressLint("InflateParams")
        public BaseLoading create() {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            BaseLoading dialog = new BaseLoading(context, R.style.my_dialog_style);

            TextView tipTextView = view.findViewById(R.id.tipTextView);

            // GONE removes the tip view from layout entirely, so no empty gap is left where the
            // text would be.
            if (isShowMessage) {
                tipTextView.setText(message);
            } else {
                tipTextView.setVisibility(View.GONE);
            }
            dialog.setContentView(view);
            // Order matters: setCanceledOnTouchOutside(true) also turns cancelable on in Dialog.
            // setCancelOutside(true) therefore lets back press cancel too, even when isCancelable
            // is false.
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);

            return dialog;
        }


    }
}
