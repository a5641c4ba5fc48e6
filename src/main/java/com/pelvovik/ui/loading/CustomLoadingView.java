/*
 * Centres a spinner and an error text and shows one at a time: loadError swaps the spinner for the
 * message, and a tap on the message asks the listener's reloadLoading whether to switch back to
 * the spinner.
 */
package com.pelvovik.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading spinner that turns into an error message; a tap on the message retries when the
 * listener agrees.
 */
public class CustomLoadingView extends FrameLayout {

    public interface OnCustomLoadingListener {
        boolean reloadLoading();

        void onCancel();
    }

    private final ProgressBar mProgressBar;
    private final TextView mTvError;
    private OnCustomLoadingListener mListener;

    public CustomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTvError = new TextView(context);
        // Starts hidden, so a new view shows only the spinner.
        mTvError.setVisibility(GONE);
        addView(mTvError, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTvError.setOnClickListener(v -> {
            // The view returns to loading only when a listener is set and returns true; otherwise
            // the message stays.
            if (mListener != null && mListener.reloadLoading()) {
                mTvError.setVisibility(GONE);
                mProgressBar.setVisibility(VISIBLE);
            }
        });
    }

    public void setListener(OnCustomLoadingListener listener) {
        mListener = listener;
    }

    public void loadError(String msg) {
        // Retry is on by default.
        loadError(msg, true);
    }

    public void loadError(String msg, boolean retry) {
        mProgressBar.setVisibility(GONE);
        mTvError.setText(msg);
        // With retry false the text is made non-clickable, so taps no longer reach the reload
        // handler.
        mTvError.setClickable(retry);
        mTvError.setVisibility(VISIBLE);
    }
}
