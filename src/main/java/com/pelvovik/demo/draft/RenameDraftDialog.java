/*
 * Rename dialog shown as a DialogFragment. newInstance stores the current name in the arguments,
 * onCreate reads it back, and onViewCreated puts it into the text field and wires the buttons.
 * Confirm with non-empty text hides the keyboard and calls changeName, close calls cancel, and the
 * listener is responsible for dismissing.
 */
package com.pelvovik.demo.draft;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.pelvovik.R;
import com.alvaza.base.lib.utils.InputUtls;

public class RenameDraftDialog extends DialogFragment {

    /**
     * Arguments key for the name shown in the field when the dialog opens.
     */
    private static final String ARG_FILE_NAME = "param1";
    private String mFileName;
    private OnClickRenameListener mListener;
    private EditText mEtName;

    @Override
    public void onResume() {
        super.onResume();
        // The window is sized in onResume, when the dialog window exists; full width and a
        // transparent background leave the look to the layout.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static RenameDraftDialog newInstance(String fileName) {
        RenameDraftDialog fragment = new RenameDraftDialog();
        Bundle args = new Bundle();
        args.putString(ARG_FILE_NAME, fileName);
        fragment.setArguments(args);
        return fragment;
    }

    public RenameDraftDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFileName = getArguments().getString(ARG_FILE_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rename_draft_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEtName = view.findViewById(R.id.etName);
        Button btnSure = view.findViewById(R.id.btnSure);
        mEtName.setText(mFileName);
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
        view.findViewById(R.id.btnClose).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.cancel();
            }
        });
    }

    /**
     * Unlike the file name, the listener lives only in this field, so it must be set after
     * newInstance, and a recreated instance has none until it is set again.
     */
    public void setListener(OnClickRenameListener listener) {
        this.mListener = listener;
    }

    /**
     * Same callbacks as DraftRenameDialog.OnClickRenameListener but a separate type; DraftFragment
     * implements this one.
     */
    public interface OnClickRenameListener {
        void changeName(String name);

        void cancel();
    }
}
