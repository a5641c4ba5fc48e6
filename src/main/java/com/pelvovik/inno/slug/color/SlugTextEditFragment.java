/*
 * Edits a caption's text style: text color and alpha, stroke (outline) color and width, and shadow
 * color, radius, distance, angle and alpha. Three radio tabs set mMenuType, which decides where
 * picks from the shared color list and drags on the shared seek bar go; the shadow tab shows four
 * bars of its own. Every slider value is kept as a fraction, progress / 100, and each user change
 * is passed to StyleListener. reset(WordInfoExt) loads values from the caption item, but before
 * the view exists it only stores the data, and init() applies it once onCreateView has run.
 */
package com.pelvovik.inno.slug.color;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.R;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.ui.ExtSeekBar2;
import com.alvaza.models.caption.CaptionItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class SlugTextEditFragment extends BaseFragment implements ColorAdapter.ColorListener {
    /**
     * Bundle key under which newInstance stores the ttf string in the fragment arguments.
     */
    private static final String PARAM_TTF_URL = "param_ttf_url";
    private static final float LEFT_VALUE = 0.1f;

    private RadioButton mRbText;
    private RadioButton mRbStroke;
    private RadioButton mRbShadow;
    private RecyclerView recyclerView;
    private ColorAdapter adapter;
    private LinearLayout mLlSeekBar;
    private TextView mTvSeekBarValue;
    private ExtSeekBar2 mSeekBar;

    private LinearLayout mLlShadow;
    private TextView mTvRadius;
    private ExtSeekBar2 mBarRadius;
    private TextView mTvDistance;
    private ExtSeekBar2 mBarDistance;
    private TextView mTvAngle;
    private ExtSeekBar2 mBarAngle;
    private TextView mTvAlpha;
    private ExtSeekBar2 mBarAlpha;

    /**
     * Starts as TEXT to match init(), which checks the text radio button first.
     */
    private MenuType mMenuType = MenuType.TEXT;
    /**
     * Text alpha as a fraction; the default 1.0 shows as 100% on the shared bar until reset loads
     * the caption's alpha.
     */
    private float mAlphaValue = 1.0f;
    /**
     * Id of the active tab. switchUI ignores a repeat of this id, and reset sets it to 0 to force
     * a full refresh.
     */
    private int mCurrentId;

    /**
     * Outline width as a fraction; a user drag to 0 stores 0.0001f instead.
     */
    private float mStrokeValue;

    /**
     * 阴影颜色
     */
    private int mShadowColor;
    /**
     * 阴影半径
     */
    private float mShadowRadius;
    /**
     * 阴影距离
     */
    private float mShadowDistance;
    /**
     * 阴影角度
     */
    private float mShadowAngle;

    /**
     * 阴影透明度
     */
    private float mShadowAlpha;
    private int mStrokeColor;
    private int mTextColor;
    private StyleListener mListener;
    /**
     * Holds data given to reset before the view existed; init() passes it back into reset once the
     * radio buttons are bound.
     */
    private WordInfoExt mWordInfoExt;
    private Drawable mDrawable;

    public void setListener(com.pelvovik.inno.slug.color.SlugTextEditFragment.StyleListener listener) {
        mListener = listener;
    }

    private enum MenuType {
        TEXT, STROKE, SHADOW, LABEL, ALIGN, SPACING
    }

    /**
     * Hex color strings handed to ColorAdapter in initView; a tap on one reaches onColorSelect as
     * an int.
     */
    private ArrayList<String> colorArr = new ArrayList<>(
            Arrays.asList("#ffffff", "#cccccc", "#999999", "#666666", "#000000",
                    "#ffcdd2", "#ff8a80", "#fe5252", "#fe0000", "#ff1838", "#b61c1c",
                    "#ffd9c6", "#ffb18b", "#fa864b", "#ff7101", "#ab4a37",
                    "#f9f3c3", "#fff589", "#ffde00", "#ffbf17", "#ab7433",
                    "#ffd9e8", "#ffaac1", "#ff619c", "#fb00ff", "#fe287e", "#8f1e4a",
                    "#e7e2ff", "#c5c4fe", "#85808e", "#9055ff", "#42369a",
                    "#b7dcf6", "#8fc2f4", "#479df4", "#047afe", "#0024ff", "#2d5094",
                    "#c0f1f5", "#96e6ed", "#61dce4", "#00cce5", "#016f88",
                    "#d3f1e9", "#b6f5cb", "#69f0ae", "#00e676", "#00ff55", "#19893f",
                    "#e9eac8", "#c3cf47", "#899523", "#517933", "#3c5c37",
                    "#dad0ce", "#b3a6a0", "#88776d", "#6b5a50", "#4a4138",
                    "#efd2cc", "#d37971", "#a64f58", "#f0c195", "#dd9775", "#bb7d56",
                    "#e9d8a4", "#edc654", "#c9a562", "#c0c37e",
                    "#899b73", "#4f6f58", "#70a19d", "#009488", "#277f73",
                    "#90c2cd", "#70bec2", "#177e9d", "#a4bdd3", "#6b8fc1", "#465773",
                    "#ceb7c9", "#a9a3a8", "#7e526d"));

    /**
     * @param ttf 可用ttf
     */
    public static com.pelvovik.inno.slug.color.SlugTextEditFragment newInstance(String ttf) {
        // Arguments are kept by the framework when the fragment is recreated, so the ttf string
        // survives.
        com.pelvovik.inno.slug.color.SlugTextEditFragment fragment = new com.pelvovik.inno.slug.color.SlugTextEditFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_TTF_URL, ttf);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRoot comes from BaseFragment and the $ lookups in initView search it, so inflation must
        // come first.
        mRoot = inflater.inflate(R.layout.fragment_slug_text_edit, container, false);
        initView();
        // init runs after initView because reset only applies data once mRbText is non-null.
        init();
        return mRoot;
    }


    private void init() {
        mRbText.setChecked(true);
        mRbShadow.setChecked(false);
        mRbStroke.setChecked(false);
        mCurrentId = R.id.rb_text;
        // If no data was stored, reset just stores null again and the views keep their layout
        // defaults.
        reset(mWordInfoExt);
    }


    private void initView() {

        mRbText = $(R.id.rb_text);
        mRbStroke = $(R.id.rb_stroke);
        mRbShadow = $(R.id.rb_shadow);

        recyclerView = $(R.id.rv_colors);
        adapter = new ColorAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setColorListener(this);


        // requireContext is safe here because onCreateView runs while the fragment is attached.
        adapter.addItems(colorArr, requireContext());

        mRbText.setOnClickListener(v -> {
            switchUI(R.id.rb_text);
        });
        mRbStroke.setOnClickListener(v -> {
            switchUI(R.id.rb_stroke);
        });
        mRbShadow.setOnClickListener(v -> {
            switchUI(R.id.rb_shadow);
        });

        mLlSeekBar = $(R.id.ll_seekbar);
        mTvSeekBarValue = $(R.id.tv_bar_value);
        mSeekBar = $(R.id.seekbar);
        mSeekBar.setHidePrompt();
        // This one bar is shared by text alpha and stroke width; mMenuType decides which field a
        // drag writes to.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows every change, including setProgress calls from switchUI, but
                // only user drags update fields and notify the listener, so loading values never
                // echoes back.
                mTvSeekBarValue.setText(String.format(Locale.CHINA, "%d%%", progress));
                if (fromUser) {
                    // Progress 45 becomes 0.45.
                    float v = progress / 100f;
                    if (mMenuType == MenuType.STROKE) {
                        mStrokeValue = v;
                        // A stroke drag to 0 sends 0.0001 rather than 0; any other value is sent
                        // as is.
                        mStrokeValue = mStrokeValue == 0 ? 0.0001f : mStrokeValue;
                        if (mListener != null) {
                            mListener.onStroke(mStrokeColor, mStrokeValue);
                        }
                    } else if (mMenuType == MenuType.TEXT) {
                        mAlphaValue = v;
                        if (mListener != null) {
                            mListener.onAlpha(mAlphaValue);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mLlShadow = $(R.id.ll_shadow);
        mTvRadius = $(R.id.tv_radius);
        mBarRadius = $(R.id.bar_radius);
        mBarRadius.setHidePrompt();
        mBarRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTvRadius.setText(String.format(Locale.CHINA, "%d%%", progress));
                if (fromUser) {
                    // Each shadow bar sends all five current shadow values, so the listener always
                    // gets the complete shadow state, not just the changed part.
                    mShadowRadius = progress / 100f;
                    mListener.onShadow(mShadowColor, mShadowRadius, mShadowDistance, mShadowAngle, mShadowAlpha);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        mTvDistance = $(R.id.tv_distance);
        mBarDistance = $(R.id.bar_distance);
        mBarDistance.setHidePrompt();
        mBarDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTvDistance.setText(String.format(Locale.CHINA, "%d%%", progress));
                if (fromUser) {
                    mShadowDistance = progress / 100f;
                    mListener.onShadow(mShadowColor, mShadowRadius, mShadowDistance, mShadowAngle, mShadowAlpha);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mTvAngle = $(R.id.tv_angle);
        mBarAngle = $(R.id.bar_angle);
        mBarAngle.setHidePrompt();
        mBarAngle.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Angle uses the same progress / 100 scale and percent label as the other
                    // shadow bars.
                    mShadowAngle = progress / 100f;
                    mListener.onShadow(mShadowColor, mShadowRadius, mShadowDistance, mShadowAngle, mShadowAlpha);
                }

                mTvAngle.setText(String.format(Locale.CHINA, "%d%%", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mTvAlpha = $(R.id.tv_alpha);
        mBarAlpha = $(R.id.bar_alpha);
        mBarAlpha.setHidePrompt();
        mBarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mShadowAlpha = progress / 100f;
                    mListener.onShadow(mShadowColor, mShadowRadius, mShadowDistance, mShadowAngle, mShadowAlpha);
                }
                mTvAlpha.setText(String.format(Locale.CHINA, "%d%%", progress));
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
     * Switches the visible panel and the radio buttons to match the given tab id and sets mMenuType,
     * which steers both the shared seek bar and color selection.
     */
    private void switchUI(int id) {
        // A tap on the already active tab does nothing; reset gets past this by clearing
        // mCurrentId first.
        if (mCurrentId == id) {
            return;
        }
        mCurrentId = id;
        // Both panels are hidden first, then one is shown: text and stroke share the single seek
        // bar, and shadow shows only its own panel.
        mLlSeekBar.setVisibility(View.GONE);
        mLlShadow.setVisibility(View.GONE);

        if (id == R.id.rb_text) {
            mMenuType = MenuType.TEXT;
            mRbText.setChecked(true);
            mRbStroke.setChecked(false);
            mRbShadow.setChecked(false);
            mLlSeekBar.setVisibility(View.VISIBLE);
            // Restores the bar from the field of the new mode, so alpha 0.8 shows as 80. The int
            // cast truncates, so 0.999 shows as 99.
            mSeekBar.setProgress((int) (mAlphaValue * 100));
            mSeekBar.invalidate();
        } else if (id == R.id.rb_stroke) {
            mMenuType = MenuType.STROKE;
            mRbStroke.setChecked(true);
            mRbText.setChecked(false);
            mRbShadow.setChecked(false);
            mLlSeekBar.setVisibility(View.VISIBLE);
            // A stored width of 0.0001 truncates to 0 on the bar.
            mSeekBar.setProgress((int) (mStrokeValue * 100));
            mSeekBar.invalidate();
        } else if (id == R.id.rb_shadow) {
            mMenuType = MenuType.SHADOW;
            mRbShadow.setChecked(true);
            mRbText.setChecked(false);
            mRbStroke.setChecked(false);
            mLlShadow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the four shadow fields into their bars and labels. The labels are set directly
     * because SeekBar does not call the listener when the progress is already that value.
     */
    private void resetUI() {
        mBarRadius.setProgress((int) (mShadowRadius * 100));
        mTvRadius.setText(String.format(Locale.CHINA, "%d%%", (int) (mShadowRadius * 100)));

        mBarDistance.setProgress((int) (mShadowDistance * 100));
        mTvDistance.setText(String.format(Locale.CHINA, "%d%%", (int) (mShadowDistance * 100)));

        mBarAngle.setProgress((int) (mShadowAngle * 100));
        mTvAngle.setText(String.format(Locale.CHINA, "%d%%", (int) (mShadowAngle * 100)));

        mBarAlpha.setProgress((int) (mShadowAlpha * 100));
        mTvAlpha.setText(String.format(Locale.CHINA, "%d%%", (int) (mShadowAlpha * 100)));

    }

    /**
     * Loads from a new WordInfoExt, so the controls take whatever its caption item holds by
     * default.
     */
    public void reset() {
        reset(new WordInfoExt());
    }

    public void reset(WordInfoExt data) {
        // Before onCreateView the data is only stored; a null is stored too, replacing any earlier
        // data.
        if (data == null || mRbText == null) {
            this.mWordInfoExt = data;
            return;
        }
        CaptionItem captionItem = data.getCaption().getCaptionItem();
        // A missing caption item leaves every field and control as it was.
        if (captionItem == null) return;
        mAlphaValue = captionItem.getAlpha();
        mShadowColor = captionItem.getShadowColor();
        mShadowRadius = captionItem.getShadowRadius();
        mShadowDistance = captionItem.getShadowDistance();
        mShadowAngle = captionItem.getShadowAngle();
        mShadowAlpha = captionItem.getShadowAlpha();

        mStrokeColor = captionItem.getOutlineColor();
        mStrokeValue = captionItem.getOutlineWidth();

        mTextColor = captionItem.getTextColor();


        // Clearing the id makes switchUI redraw the text tab with the new alpha even when text was
        // already selected.
        mCurrentId = 0;
        mRbText.setChecked(true);
        switchUI(R.id.rb_text);
        // Runs after switchUI so the shadow bars match the new values while their panel stays
        // hidden.
        resetUI();
    }


    @Override
    public int onBackPressed() {
        return -1;
    }

    /**
     * The selected color goes to whichever part mMenuType marks: text color, stroke color or shadow
     * color.
     */
    @Override
    public void onColorSelect(int color) {
        // Only the three tab modes react. Stroke color is sent with the current width, and shadow
        // color with the current radius, distance, angle and alpha.
        if (mMenuType == MenuType.TEXT) {
            mTextColor = color;
            if (mListener != null) {
                mListener.onColor(mTextColor);
            }
        } else if (mMenuType == MenuType.STROKE) {
            mStrokeColor = color;
            if (mListener != null) {
                mListener.onStroke(color, mStrokeValue);
            }
        } else if (mMenuType == MenuType.SHADOW) {
            mShadowColor = color;
            if (mListener != null) {
                mListener.onShadow(color, mShadowRadius, mShadowDistance, mShadowAngle, mShadowAlpha);
            }
        }
    }

    /**
     * Receives style changes. Float values are slider fractions (progress / 100), and colors are
     * the int values the color list passes to onColorSelect.
     */
    public interface StyleListener {

        void onColor(int color);

        void onAlpha(float alpha);

        void onStroke(int color, float value);

        void onShadow(int color, float radius, float distance, float angle, float alpha);

    }

}
