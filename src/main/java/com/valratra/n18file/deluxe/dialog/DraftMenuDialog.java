/*
 * Shows a full-width menu at the bottom of the screen with export, edit, delete and rename actions
 * taken from dialog_draft. Builder inflates the view once and binds each button to the matching
 * OnClickMenuListener method. create() wraps that view in a cancelable dialog and styles its
 * window. Clicks only call the listener; dismissing after an action is up to the caller.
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

import com.valratra.n18file.R;

/**
 * 菜单
 */
public class DraftMenuDialog extends Dialog {

    /**
     * Private, so only Builder.create() constructs it with the window setup below.
     */
    private DraftMenuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        private final Context mContext;
        private final View mView;
        private OnClickMenuListener mListener;

        public Builder(Context context) {
            mContext = context;
            mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_draft, null);
            initView();
        }

        private void initView() {
            // Each button maps one-to-one to a listener method. mListener is read at click time,
            // so a null listener makes the click a no-op.
            mView.findViewById(R.id.btn_export).setOnClickListener(v -> {
                if (mListener != null) mListener.onExport();
            });
            mView.findViewById(R.id.btn_edit).setOnClickListener(v -> {
                if (mListener != null) mListener.onEdit();
            });
            mView.findViewById(R.id.btn_delete).setOnClickListener(v -> {
                if (mListener != null) mListener.onDelete();
            });
            mView.findViewById(R.id.btn_rename).setOnClickListener(v -> {
                if (mListener != null) mListener.onRename();
            });
        }

        /**
         * Works before or after create(), since the dialog shares this Builder's view and its
         * click lambdas.
         */
        public Builder setListener(OnClickMenuListener listener) {
            this.mListener = listener;
            return this;
        }

        public DraftMenuDialog create() {
            DraftMenuDialog dialog = new DraftMenuDialog(mContext, R.style.dialog_style);
            dialog.setContentView(mView);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // Spans the full width with content height, anchored to the bottom edge and
                // animated with draft_menu_anim.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.draft_menu_anim);
            }

            // Unlike the ad dialog, an outside tap or the back key dismisses this one without
            // calling any listener method.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            return dialog;
        }
    }

    /**
     * One callback per menu button; none of them receives the dialog, so the caller keeps its own
     * reference to dismiss it.
     */
    public interface OnClickMenuListener {
        void onExport();

        void onEdit();

        void onDelete();

        void onRename();
    }
}
