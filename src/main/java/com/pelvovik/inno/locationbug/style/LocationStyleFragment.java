/*
 * Drives a caption style panel and reports each change through a StyleListener. The panel has
 * alignment buttons, bold, italic, underline and capital toggles, an alpha bar, and line-spacing
 * and kerning bars. Toggle and spacing values live in fields shared by the click handlers, reset
 * and resetUI. reset loads them from a WordInfoExt's caption item and pushes them to the controls.
 * It may run before the view exists, because onCreateView binds the views and init then calls
 * reset again with the stored WordInfoExt.
 */
package com.pelvovik.inno.locationbug.style;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.pelvovik.R;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.ui.ExtSeekBar3;
import com.alvaza.models.caption.CaptionItem;

public class LocationStyleFragment extends BaseFragment {
    private ExtSeekBar3 mSeekBar;
    private RadioButton mRbLeftAlign, mRbCenterAlign, mRbRightAlign;
    private ExtSeekBar3 mBarLineSpacing, mBarWordKerning;//间距
    private TextView mBtnBold, mBtnItalic, mUnderline, mCapital;

    private StyleListener mListener;
    /**
     * Current toggle states; each click flips one, and reset overwrites all four from the caption
     * item.
     */
    private boolean mIsBold = false, mIsItalic = false, mIsUnderline = false, mIsCapital = false;

    private float mAlphaValue = 1.0f;

    private WordInfoExt mWordInfoExt;
    /**
     * Kept in the units the caption item returns and the listener receives; on both bars, progress
     * 10 stands for 0.
     */
    private float mLineSpacing, mWordKerning;

    public static LocationStyleFragment newInstance() {
        return new LocationStyleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_location_style, container, false);
        initView();
        init();
        return mRoot;
    }

    private Drawable mDrawable;

    private void init() {
        mDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.prompt_point_white, null);
        if (mDrawable != null) {
            mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        }
        reset(mWordInfoExt);
    }

    private void initView() {
        mRbLeftAlign = $(R.id.iv_align_left);
        mRbCenterAlign = $(R.id.iv_align_center);
        mRbRightAlign = $(R.id.iv_align_right);
        // The three buttons are kept exclusive by hand. Each click checks itself and unchecks the
        // other two, then reports the same code as align and gravity: 0 for left, 1 for center, 2
        // for right.
        mRbLeftAlign.setOnClickListener(v -> {
            mRbLeftAlign.setChecked(true);
            mRbCenterAlign.setChecked(false);
            mRbRightAlign.setChecked(false);
            if (mListener != null) {
                mListener.onAlign(0, 0);
            }
        });
        mRbCenterAlign.setOnClickListener(v -> {
            mRbLeftAlign.setChecked(false);
            mRbCenterAlign.setChecked(true);
            mRbRightAlign.setChecked(false);
            if (mListener != null) {
                mListener.onAlign(1, 1);
            }
        });
        mRbRightAlign.setOnClickListener(v -> {
            mRbLeftAlign.setChecked(false);
            mRbCenterAlign.setChecked(false);
            mRbRightAlign.setChecked(true);
            if (mListener != null) {
                mListener.onAlign(2, 2);
            }
        });
        mBtnBold = $(R.id.btn_bold);
        mBtnItalic = $(R.id.btn_italic);
        mUnderline = $(R.id.btn_underline);
        mCapital = $(R.id.btn_capital);
        mBtnBold.setOnClickListener(v -> {
            mIsBold = !mIsBold;
            // White marks an active toggle and style_text an inactive one; resetUI applies the
            // same rule after a reset.
            mBtnBold.setTextColor(ContextCompat.getColor(mContext, mIsBold ? R.color.white : R.color.style_text));
            if (mListener != null) {
                mListener.onBold(mIsBold);
            }
        });

        mBtnItalic.setOnClickListener(v -> {
            mIsItalic = !mIsItalic;
            mBtnItalic.setTextColor(ContextCompat.getColor(mContext, mIsItalic ? R.color.white : R.color.style_text));
            if (mListener != null) {
                mListener.onItalic(mIsItalic);
            }
        });
        mUnderline.setOnClickListener(v -> {
            mIsUnderline = !mIsUnderline;
            mUnderline.setTextColor(ContextCompat.getColor(mContext, mIsUnderline ? R.color.white : R.color.style_text));
            if (mListener != null) {
                mListener.onUnderline(mIsUnderline);
            }
        });
        mCapital.setOnClickListener(v -> {
            mIsCapital = !mIsCapital;
            mCapital.setTextColor(ContextCompat.getColor(mContext, mIsCapital ? R.color.white : R.color.style_text));
            if (mListener != null) {
                mListener.onCapital(mIsCapital);
            }
        });
        mSeekBar = $(R.id.seekbar);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags report alpha, as progress divided by 100, so 75 gives 0.75.
                // Programmatic setProgress from reset neither changes mAlphaValue nor notifies.
                if (!fromUser) return;
                mAlphaValue = progress / 100f;
                if (mListener != null) {
                    mListener.onAlpha(mAlphaValue);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBarLineSpacing = $(R.id.bar_line_spacing);
        mBarLineSpacing.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps piecewise around progress 10. Above it each step is 1/90, so 100 gives 1.0
                // and 55 gives 0.5. At or below it each step is 1/10, so 0 gives -1.0 and 5 gives
                // -0.5. The field updates before the fromUser check, so progress set by resetUI
                // keeps it in step, but only drags reach the listener.
                if (progress > 10) {
                    mLineSpacing = (progress - 10) / 90f;
                } else {
                    mLineSpacing = (progress - 10) / 10f;
                }
                if (!fromUser) return;
                mListener.onSpacing(mWordKerning, mLineSpacing);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mBarWordKerning = $(R.id.bar_wordKerning);
        mBarWordKerning.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress below 10 returns before any update, so this bar never sets a negative
                // kerning. A negative value shown by resetUI leaves mWordKerning untouched. Both
                // spacing bars report the pair together, so each sends the other bar's last value.
                if (progress < 10) return;
                if (progress > 10) {
                    mWordKerning = (progress - 10) / 90f;
                } else {
                    mWordKerning = (progress - 10) / 10f;
                }
                if (!fromUser) return;
                mListener.onSpacing(mWordKerning, mLineSpacing);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Returns while the views are still unbound; mBarLineSpacing is the test because initView
     * assigns it after the toggle buttons.
     */
    private void resetUI() {
        if (mBarLineSpacing == null) return;
        mBtnBold.setTextColor(ContextCompat.getColor(mContext, mIsBold ? R.color.white : R.color.style_text));
        mBtnItalic.setTextColor(ContextCompat.getColor(mContext, mIsItalic ? R.color.white : R.color.style_text));
        mUnderline.setTextColor(ContextCompat.getColor(mContext, mIsUnderline ? R.color.white : R.color.style_text));
        mCapital.setTextColor(ContextCompat.getColor(mContext, mIsCapital ? R.color.white : R.color.style_text));
        // Inverse of the bar mapping: 0.5 gives 0.5*90+10 = 55 and -0.5 gives -0.5*10+10 = 5. The
        // int cast truncates, so 0.333 gives 39, which reads back as 29/90, about 0.322.
        if (mLineSpacing >= 0) {
            mBarLineSpacing.setProgress((int) (mLineSpacing * 90 + 10));
        } else {
            mBarLineSpacing.setProgress((int) (mLineSpacing * 10 + 10));
        }

        if (mWordKerning >= 0) {
            mBarWordKerning.setProgress((int) (mWordKerning * 90 + 10));
        } else {
            mBarWordKerning.setProgress((int) (mWordKerning * 10 + 10));
        }
    }

    public void setListener(StyleListener listener) {
        this.mListener = listener;
    }

    public interface StyleListener {
        void onAlpha(float alpha);

        void onBold(boolean isBold);

        void onItalic(boolean isItalic);

        void onUnderline(boolean isUnderline);

        void onCapital(boolean isCapital);

        void onAlign(int align, int gravity);

        void onSpacing(float wordKerning, float lineSpacing);
    }

    @Override
    public int onBackPressed() {
        return -1;
    }

    public void reset() {
        reset(new WordInfoExt());
    }

    /**
     * A null WordInfoExt is stored and nothing else changes, so the previous flags and controls
     * stay as they were; init later passes the stored value back in here.
     */
    public void reset(WordInfoExt wordInfoExt) {
        if (wordInfoExt == null) {
            mWordInfoExt = wordInfoExt;
            return;
        }
        mWordInfoExt = wordInfoExt;
        CaptionItem captionItem = wordInfoExt.getCaption().getCaptionItem();
        // Without a caption item the WordInfoExt is still kept, but flags, values and controls
        // keep their previous state.
        if (captionItem == null) {
            return;
        }
        mIsBold = captionItem.isBold();
        mIsItalic = captionItem.isItalic();
        mIsUnderline = captionItem.isUnderline();
        // Capital has no flag of its own on the caption: it is on when the text is all capitals.
        mIsCapital = captionItem.getTextContent() != null && captionItem.getTextContent().equals(captionItem.getTextContent().toUpperCase());
        mAlphaValue = captionItem.getAlpha();
        mLineSpacing = captionItem.getLineSpacing();
        mWordKerning = captionItem.getWordKerning();

        // The alpha bar is set here rather than in resetUI and is skipped before onCreateView; the
        // later reset from init sets it then. Alpha 0.75 becomes progress 75.
        if (mSeekBar != null) {
            mSeekBar.setProgress((int) (mAlphaValue * 100));
            mSeekBar.invalidate();
        }

        resetUI();
    }
}
