/*
 * Builds a centred rename dialog whose text field and confirm and close buttons report to an
 * OnClickRenameListener. The Builder inflates the layout when it is constructed, so setName and
 * setListener can be called in any order before create. create wraps that view in a
 * DraftRenameDialog sized to 80% of the screen width. Neither button dismisses the dialog itself;
 * the listener decides.
 */
package com.pelvovik.demo.draft;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelvovik.R;
import com.pelvovik.utils.BitmapUtils;
import com.alvaza.base.lib.utils.InputUtls;

/*
 * 重命名草稿箱弹出框
 * */
public class DraftRenameDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.create.
     */
    private DraftRenameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private EditText mEtName;
        private final Context mContext;
        private final View mView;
        private OnClickRenameListener mListener;

        public Builder(Context context) {
            this.mContext = context;
            mView = LayoutInflater.from(context).inflate(R.layout.dialog_draft_rename, null);
            initView();
        }

        private void initView() {
            mEtName = mView.findViewById(R.id.etName);
            Button btnSure = mView.findViewById(R.id.btnSure);
            // Empty text is ignored: the keyboard stays open and no callback runs.
            btnSure.setOnClickListener(v -> {
                String name = mEtName.getText().toString();
                if(TextUtils.isEmpty(name)) {
                    return;
                }
                InputUtls.hideKeyboard(mEtName);
                if (mListener != null) {
                    mListener.changeName(name);
                }
            });
            mView.findViewById(R.id.btnClose).setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.cancel();
                }
            });
        }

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
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                // For example, if BitmapUtils.SCREEN_WIDTH is 1080 pixels, the dialog is 864
                // pixels wide.
                double width = BitmapUtils.SCREEN_WIDTH * 0.8;
                dialogWindow.setLayout((int) width,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
                dialogWindow.setWindowAnimations(R.style.vemultitrack_rename_anim);
            }
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            return dialog;
        }
    }

    /**
     * Callbacks for the two buttons; changeName only ever receives non-empty text.
     */
    public interface OnClickRenameListener {
        void changeName(String name);

        void cancel();
    }
}
