/*
 * Builds a vertical list of text rows, one per SelectOption, each with its icon on the left, and
 * reports the index of a tapped row to OnSelectListener. The constructor is private, so the dialog
 * is created only through Builder. The click handler only calls the listener and does not dismiss
 * the dialog itself.
 */
package com.pelvovik.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SelectDialog extends Dialog {

    private SelectDialog(Context context, List<SelectOption> options, OnSelectListener listener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < options.size(); i++) {
            SelectOption option = options.get(i);
            TextView item = new TextView(context);
            item.setText(option.mText);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padding, padding, padding, padding);
            item.setCompoundDrawablePadding(padding);
            // A drawable with empty bounds is drawn with no size by setCompoundDrawables, so it
            // gets its intrinsic size here; a drawable that already has bounds keeps them, and the
            // caller's Drawable object is the one changed.
            if (option.mIcon != null && option.mIcon.getBounds().isEmpty()) {
                option.mIcon.setBounds(0, 0, option.mIcon.getIntrinsicWidth(), option.mIcon.getIntrinsicHeight());
            }
            // A null icon leaves the row as plain text.
            item.setCompoundDrawables(option.mIcon, null, null, null);
            // Copied into an effectively final local so each lambda captures its own row's index,
            // e.g. 0 for the first option.
            int which = i;
            item.setOnClickListener(v -> {
                // Without a listener the rows still react to taps but do nothing.
                if (listener != null) {
                    listener.onSelect(which);
                }
            });
            layout.addView(item);
        }
        setContentView(layout);
    }

    public static class SelectOption {
        private final String mText;
        private final Drawable mIcon;

        public SelectOption(String text, Drawable icon) {
            mText = text;
            mIcon = icon;
        }
    }

    public interface OnSelectListener {
        void onSelect(int which);
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Starts empty, so a builder without setOption yields a dialog with no rows; setOption
         * stores the caller's list itself, not a copy.
         */
        private List<SelectOption> mOptions = new ArrayList<>();
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private OnSelectListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setOption(List<SelectOption> options) {
            mOptions = options;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setListener(OnSelectListener listener) {
            mListener = listener;
            return this;
        }

        public SelectDialog create() {
            // Options and listener are read at this point, so setters called afterwards do not
            // change a dialog already built.
            SelectDialog dialog = new SelectDialog(mContext, mOptions, mListener);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            return dialog;
        }
    }
}
