/*
 * A dialog built in code that shows a spinner next to a line of text, which setProgress updates
 * while it is shown. The constructor is private, so the dialog is created only through Builder,
 * which applies the cancel settings after construction.
 */
package com.pelvovik.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

    private final TextView mTvProgress;

    private LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp converted to pixels, used as the outer padding and as the gap between spinner and
        // text.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        mTvProgress = new TextView(context);
        mTvProgress.setPadding(padding, 0, 0, 0);
        layout.addView(mTvProgress);
        setContentView(layout);
    }

    public void setProgress(String text) {
        mTvProgress.setText(text);
    }

    public static class Builder {
        private final Context mContext;
        private boolean mCancelable = true;
        /**
         * Both flags default to true, so the dialog closes on back press and on an outside touch
         * unless the caller turns them off.
         */
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Each call builds a new dialog from the current settings, so one builder can produce
         * several dialogs.
         */
        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(mContext);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            return dialog;
        }
    }
}
