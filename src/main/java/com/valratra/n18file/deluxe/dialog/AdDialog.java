/*
 * Shows a centered ad prompt built from dialog_ad whose confirm and close buttons only forward
 * clicks to an OnClickAdListener. Builder inflates the view and wires both buttons in its
 * constructor, and create() puts that view into a new AdDialog and sizes its window. The click
 * lambdas read mListener when the click happens, so setListener can be called before or after
 * create().
 */
package com.valratra.n18file.deluxe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.pelvovik.utils.BitmapUtils;
import com.valratra.n18file.R;

public class AdDialog extends Dialog {
    /**
     * Private, so instances come only from Builder.create(), which applies the window settings.
     */
    private AdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context mContext;
        private final View mView;
        private OnClickAdListener mListener;

        public Builder(Context context) {
            mContext = context;
            // Inflated with a null parent, so the root's own layout params are dropped and the
            // size comes from create() instead.
            mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_ad, null);
            initView();
        }

        private void initView() {
            // With no listener set, clicks do nothing; neither button dismisses the dialog by
            // itself.
            mView.findViewById(R.id.btnSure).setOnClickListener(v -> {
                if (mListener != null) mListener.onSure();
            });
            mView.findViewById(R.id.btnClose).setOnClickListener(v -> {
                if (mListener != null) mListener.onCancel();
            });
        }


        public Builder setListener(OnClickAdListener listener) {
            this.mListener = listener;
            return this;
        }

        public AdDialog create() {
            AdDialog dialog = new AdDialog(mContext, R.style.dialog_style);
            dialog.setContentView(mView);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // Width is 80% of BitmapUtils.SCREEN_WIDTH truncated to int, e.g. 1080 gives 864
                // and 1079 gives 863; height follows the content.
                window.setLayout((int) (BitmapUtils.SCREEN_WIDTH * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER_VERTICAL);
                window.setWindowAnimations(R.style.draft_rename_anim);
            }

            // Back press and outside touches are both ignored, so closing is left to the code that
            // holds the dialog, such as the listener's callbacks.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            return dialog;
        }


    }

    public interface OnClickAdListener {
        void onSure();

        void onCancel();
    }
}
