/*
 * Prompts for a new draft name in a centered dialog built from dialog_draft_rename. The Builder
 * finds the EditText during construction, so setName can prefill it straight away. The confirm
 * button hands the current text to changeName only when it is non-empty. The close button calls
 * cancel. Neither button dismisses the dialog, so the listener is expected to do that.
 */
package com.valratra.n18file.deluxe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.pelvovik.utils.BitmapUtils;
import com.valratra.n18file.R;

/**
 * 草稿重命名
 */
public class DraftRenameDialog extends Dialog {
    /**
     * Private; instances come only from Builder.create().
     */
    private DraftRenameDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        private final Context mContext;
        private final View mView;
        private OnClickRenameListener mListener;
        /**
         * Assigned in initView during construction, which is what lets setName be called right
         * after new Builder(...).
         */
        private EditText mEtName;

        public Builder(Context context) {
            mContext = context;
            mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_draft_rename, null);
            initView();
        }

        private void initView() {
            mEtName = mView.findViewById(R.id.etName);
            Button btnSure = mView.findViewById(R.id.btnSure);
            btnSure.setOnClickListener(v -> {
                // The text is read at click time. An empty field returns silently with no
                // callback, but whitespace such as " " has length 1 and passes TextUtils.isEmpty.
                String name = mEtName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    //不能为空
                    return;
                }

                // The dialog stays open after this call.
                if (mListener != null) mListener.changeName(name);
            });
            mView.findViewById(R.id.btnClose).setOnClickListener(v -> {
                if (mListener != null) mListener.cancel();
            });
        }

        /**
         * Writes straight into the inflated EditText; calling it after the user types replaces
         * their input.
         */
        public Builder setName(String name) {
            mEtName.setText(name);
            return this;
        }


        public Builder setListener(OnClickRenameListener listener) {
            this.mListener = listener;
            return this;
        }

        public DraftRenameDialog create() {
            DraftRenameDialog dialog = new DraftRenameDialog(mContext, R.style.dialog_style);
            dialog.setContentView(mView);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // Same sizing as the ad dialog: 80% of BitmapUtils.SCREEN_WIDTH, e.g. 1080 gives
                // 864.
                window.setLayout((int) (BitmapUtils.SCREEN_WIDTH * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER_VERTICAL);
                window.setWindowAnimations(R.style.draft_rename_anim);
            }

            // Back press or an outside tap dismisses the dialog without calling the listener's
            // cancel(), which only the close button triggers.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            return dialog;
        }


    }

    public interface OnClickRenameListener {
        void changeName(String name);

        void cancel();
    }
}
