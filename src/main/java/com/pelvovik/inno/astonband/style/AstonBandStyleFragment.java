/*
 * Lets the user edit the text style of one caption and reports each change to a StyleListener.
 * Taps and bar drags update the fragment's own fields, recolor the toggle buttons and call the
 * listener. reset(WordInfoExt) goes the other way: it copies bold, italic, underline, capital,
 * alpha, line spacing and word kerning from the caption item into those fields and then onto the
 * views. reset may run before onCreateView, in which case the view steps are skipped. init then
 * applies the stored WordInfoExt again, so initView must run before init.
 */
package com.pelvovik.inno.astonband.style;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.pelvovik.R;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.ui.ExtSeekBar3;
import com.alvaza.models.caption.CaptionItem;

public class AstonBandStyleFragment extends BaseFragment {
    private TextView mBtnBold, mBtnItalic, mUnderline, mCapital;
    private ExtSeekBar3 mSeekBar, mBarLineSpacing, mBarWordKerning;
    private RadioButton mRbLeftAlign, mRbCenterAlign, mRbRightAlign;

    /**
     * Current on/off state of the four toggles; white text marks a toggle as on and style_text
     * marks it as off.
     */
    private boolean mIsBold = false, mIsItalic = false, mIsUnderline = false,
            mIsCapital = false;
    /**
     * Opacity in 0..1, one hundredth per step of the alpha bar.
     */
    private float mAlphaValue = 1.0f;
    /**
     * Range -1..1 through the bar mapping, or whatever value the caption item supplied.
     */
    private float mLineSpacing;
    /**
     * Kept at 0 or above by its bar, which ignores progress below 10, so a negative value can only
     * come from reset.
     */
    private float mWordKerning;
    private static final float LEFT_VALUE = 0.1f;
    private Drawable mDrawable;
    private StyleListener mListener;
    private WordInfoExt mWordInfoExt;

    public static AstonBandStyleFragment newInstance() {
        return new AstonBandStyleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_astonband_style, container, false);
        initView();
        init();
        return mRoot;
    }

    private void init() {
        // getDrawable can return null, so bounds are only set on a drawable that loaded, sized to
        // its minimum width and height.
        mDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.prompt_point_white, null);
        if (mDrawable != null) {
            mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        }
        // Applies any WordInfoExt given through reset before the view existed, now that the views
        // are bound.
        reset(mWordInfoExt);
    }

    private void initView() {
        mRbLeftAlign = $(R.id.iv_align_left);
        mRbCenterAlign = $(R.id.iv_align_center);
        mRbRightAlign = $(R.id.iv_align_right);
        // The three buttons are kept exclusive by hand: each click checks itself, clears the other
        // two, then sends the same index as align and gravity (0 left, 1 center, 2 right).
        mRbLeftAlign.setOnClickListener(v -> {
            mRbLeftAlign.setChecked(true);
            mRbCenterAlign.setChecked(false);
            mRbRightAlign.setChecked(false);
            if (mListener != null)
                mListener.onAlign(0, 0);
        });
        mRbCenterAlign.setOnClickListener(v -> {
            mRbLeftAlign.setChecked(false);
            mRbCenterAlign.setChecked(true);
            mRbRightAlign.setChecked(false);
            if (mListener != null)
                mListener.onAlign(1, 1);
        });
        mRbRightAlign.setOnClickListener(v -> {
            mRbLeftAlign.setChecked(false);
            mRbCenterAlign.setChecked(false);
            mRbRightAlign.setChecked(true);
            if (mListener != null)
                mListener.onAlign(2, 2);
        });
        mBtnBold = $(R.id.btn_bold);
        mBtnItalic = $(R.id.btn_italic);
        mUnderline = $(R.id.btn_underline);
        mCapital = $(R.id.btn_capital);
        // Each toggle flips its flag, recolors its text to match and then notifies the listener
        // with the new state.
        mBtnBold.setOnClickListener(v -> {
            mIsBold = !mIsBold;
            mBtnBold.setTextColor(ContextCompat.getColor(mContext, mIsBold ? R.color.white : R.color.style_text));
            if (mListener != null)
                mListener.onBold(mIsBold);
        });
        mBtnItalic.setOnClickListener(v -> {
            mIsItalic = !mIsItalic;
            mBtnItalic.setTextColor(ContextCompat.getColor(mContext, mIsItalic ? R.color.white : R.color.style_text));
            if (mListener != null)
                mListener.onItalic(mIsItalic);
        });
        mUnderline.setOnClickListener(v -> {
            mIsUnderline = !mIsUnderline;
            mUnderline.setTextColor(ContextCompat.getColor(mContext, mIsUnderline ? R.color.white : R.color.style_text));
            if (mListener != null)
                mListener.onUnderline(mIsUnderline);
        });
        mCapital.setOnClickListener(v -> {
            mIsCapital = !mIsCapital;
            mCapital.setTextColor(ContextCompat.getColor(mContext, mIsCapital ? R.color.white : R.color.style_text));
            if (mListener != null)
                mListener.onCapital(mIsCapital);
        });

        mSeekBar = $(R.id.seekbar);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags are reported, so setProgress from reset does not echo the loaded
                // alpha back to the listener; for example, progress 75 gives 0.75.
                if (fromUser) {
                    mAlphaValue = progress * 1.0f / 100;
                    if (mListener != null )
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
                // progress 0..10 maps to -1..0, progress 10..100 maps to 0..1
                if (progress > 10) {
                    // For example, progress 55 gives (55 - 10) / 90 = 0.5 and progress 5 gives (5
                    // - 10) / 10 = -0.5.
                    mLineSpacing = (progress * 1.0f - 10) / 90;
                } else {
                    mLineSpacing = (progress * 1.0f - 10) / 10;
                }
                // The field is updated even on programmatic changes, but the listener hears only
                // user drags; both values are always sent, so moving one bar resends the other's
                // value.
                if (fromUser && mListener != null)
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
                // Unlike line spacing, the lower part of this bar is cut off: progress below 10
                // leaves mWordKerning unchanged and reports nothing.
                if (progress < 10) {
                    return;
                }
                if (progress > 10) {
                    mWordKerning = (progress * 1.0f - 10) / 90;
                } else {
                    // Reached only at progress 10, giving 0.
                    mWordKerning = (progress * 1.0f - 10) / 10;
                }
                if (fromUser && mListener != null)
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

    private void resetUI() {
        // Before onCreateView the views are not bound, so only the fields keep the loaded values;
        // one bar stands in for all views because initView binds them in one pass.
        if (mBarLineSpacing == null) {
            return;
        }
        mBtnBold.setTextColor(ContextCompat.getColor(mContext, mIsBold ? R.color.white : R.color.style_text));
        mBtnItalic.setTextColor(ContextCompat.getColor(mContext, mIsItalic ? R.color.white : R.color.style_text));
        mUnderline.setTextColor(ContextCompat.getColor(mContext, mIsUnderline ? R.color.white : R.color.style_text));
        mCapital.setTextColor(ContextCompat.getColor(mContext, mIsCapital ? R.color.white : R.color.style_text));

        // Inverse of the bar mapping, truncated to int: 0.5 gives 0.5 * 90 + 10 = 55, -0.5 gives
        // -0.5 * 10 + 10 = 5, and 0.25 gives 32.5, stored as 32.
        if (mLineSpacing >= 0) {
            mBarLineSpacing.setProgress((int) (mLineSpacing * 90 + 10));
        } else {
            mBarLineSpacing.setProgress((int) (mLineSpacing * 10 + 10));
        }

        // A negative kerning lands below 10 on the bar, where the bar's own handler returns early,
        // so the loaded negative value stays in mWordKerning.
        if (mWordKerning >= 0) {
            mBarWordKerning.setProgress((int) (mWordKerning * 90 + 10));
        } else {
            mBarWordKerning.setProgress((int) (mWordKerning * 10 + 10));
        }
    }

    public void setListener(StyleListener listener) {
        this.mListener = listener;
    }

    public void reset() {
        // Resets against a freshly constructed WordInfoExt.
        reset(new WordInfoExt());
    }

    public void reset(WordInfoExt wordInfoExt) {
        // A null argument is stored and nothing else changes, so init's later reset(null) does
        // nothing and the views keep their layout defaults.
        if (wordInfoExt == null) {
            this.mWordInfoExt = wordInfoExt;
            return;
        }
        this.mWordInfoExt = wordInfoExt;
        CaptionItem captionItem = wordInfoExt.getCaption()
                .getCaptionItem();
        // Without a caption item the WordInfoExt is still kept, but the flags, values and views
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
        // The alpha bar is set here rather than in resetUI, and its progress is truncated, so
        // alpha 0.755 gives 75.
        if (mSeekBar != null) {
            mSeekBar.setProgress((int) (mAlphaValue * 100));
            mSeekBar.invalidate();
        }
        resetUI();
    }

    @Override
    public int onBackPressed() {
        return -1;
    }

    /**
     * Callbacks come only from user input; reset never fires them, since the toggles use click
     * listeners and the bars check fromUser.
     */
    public interface StyleListener {
        void onAlign(int align, int gravity);

        void onItalic(boolean isItalic);

        void onBold(boolean isBold);

        void onCapital(boolean isCapital);

        void onUnderline(boolean isUnderline);

        void onSpacing(float wordKerning, float lineSpacing);

        void onAlpha(float alpha);
    }
}
