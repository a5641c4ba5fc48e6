/*
 * Edits a set of colour adjustments (brightness, contrast, saturation, sharpen, temperature, tint,
 * vignette, highlight, shadow, graininess, light sensation, fade) and pushes them into the preview
 * through a host that implements VideoHandlerListener. The host's edit mode decides what owns the
 * parameters: the current scene's first media in mode 1, a timed effect held in a FilterInfo in
 * mode 7, or a picture-in-picture media given through setPIP in mode 5. Buttons pick the live
 * parameter, seek bars write its value into float fields through setFeaturesValue, and
 * onConfigChange copies those fields into the shared IMediaParamImp and rebuilds the media's
 * filter list. A held compare button swaps in a blank set until release, and onBackPressed commits
 * the result and ends the session.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvovik.R;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.FilterInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.ExtFilterSeekBar;
import com.pelvovik.utils.IMediaParamImp;
import com.pelvovik.utils.Utils;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.VisualFilterConfig;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The host activity supplies the scene, position, parameter handler and commit callbacks. The
 * fields below hold one editing session, which onBackPressed ends by nulling mMediaParamImp and
 * mFilterInfo.
 */
public class ToningFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Window in milliseconds, compared against System.currentTimeMillis, within which a second tap
     * on the already selected button resets that parameter.
     */
    private static final int TIMEOUT = 400;
    private VideoHandlerListener mListener;
    /**
     * Formats the bar fraction with two decimals, so 0.3 shows as 0.30.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private TextView mTvProgress;
    /**
     * mRange is one bar shared by every parameter except brightness, contrast and saturation,
     * which each have their own bar. The parameter mRange edits follows mStatus.
     */
    private ExtFilterSeekBar mRange, mRangeBright, mRangeContrast, mRangeSaturation;
    private RadioButton mBtnBrightness, mBtnContrast, mBtnSaturation, mBtnSharpen, mBtnTemperature, mBtnVignette;
    private RadioButton mBtnTone, mBtnHighlight, mBtnShadow, mBtnGraininess, mBtnLightSensation, mBtnFade;
    /**
     * Marker icons, one per parameter, that adjustUI shows while the matching value is set and
     * away from neutral.
     */
    private ImageView mIvBrightness, mIvContrast, mIvSaturation, mIvSharpen, mIvTemperature, mIvVignette, mIvTint;
    private ImageView mIvHighlight, mIvShadow, mIvGraininess, mIvLightSensation, mIvFade;

    /**
     * NaN marks a parameter as unset. It is written into the media parameters as NaN, and adjustUI
     * and the bar positioning treat it as the neutral state.
     */
    private float mBrightness = Float.NaN, mContrast = Float.NaN, mSaturation = Float.NaN, mSharpen = Float.NaN,
            mTemperature = Float.NaN, mVignette = Float.NaN, mTint = Float.NaN;
    private float mHighlight = Float.NaN,mShadow = Float.NaN,mGraininess = Float.NaN,mLightSensation = Float.NaN,mFade = Float.NaN;
    /**
     * -1 when no vignette is applied. fixVignette sets a fixed id for any vignette strength in (0,
     * 1].
     */
    private int vignetteId = -1;
    /**
     * The parameter that the shared bar and setFeaturesValue currently address. reset means none
     * is selected, and statueValue uses it to force onClick past its double-tap branch.
     */
    private MenuStatue mStatus = MenuStatue.reset;
    /**
     * Snapshot of the parameters, taken by onDiffBegin and restored by onDiffEnd.
     */
    private IMediaParamImp mTemporary = null;
    /**
     * Target media in mode 5. While it is null, mode-5 changes are not applied, and the first drag
     * records a step through onSaveStep.
     */
    private MediaObject mPIPObject;
    /**
     * Time of the last accepted button tap, used with TIMEOUT to detect a double tap.
     */
    private long mLastTime = 0;
    private Scene mScene = null;
    /**
     * Timed effect edited in mode 7. It stays null until setFilterInfo supplies one or init
     * creates a new one, and onBackPressed clears it again.
     */
    private FilterInfo mFilterInfo;
    /**
     * Parameter object that all edits are written into. It is the object handed to the media's
     * VideoOb tag in modes 1 and 5, or to the FilterInfo in mode 7.
     */
    private IMediaParamImp mMediaParamImp = null;
    /**
     * Set on the first drag of any bar in this session. It gates the one-time onSaveStep call and
     * the updateFilter call in onBackPressed.
     */
    private boolean mIsChange = false;
    /**
     * True while a newly created FilterInfo is not yet registered. onSaveConfig registers it on
     * the first change and clears the flag.
     */
    private boolean mIsAdd = false;
    /**
     * Per-bar flags so that a drag calls onClick for its parameter only once, at the start of the
     * gesture. Each flag is cleared in onStopTrackingTouch.
     */
    private boolean seekBarBrightSelected = false;
    private boolean seekBarContraSelected = false;
    private boolean seekBarSaturSelected = false;

    private boolean isFirstSeek = true;
    /**
     * Remembers a pending registration across a compare press, because onDiffBegin clears mIsAdd.
     */
    private boolean mDiffIsAdd = false;
    /**
     * Passed to effectEdited: true when an existing FilterInfo is being edited, false for a new
     * one.
     */
    private boolean isEdit = false;

    public static ToningFragment newInstance() {
        return new ToningFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement VideoHandlerListener. Any other context fails this cast with a
        // ClassCastException.
        mListener = (VideoHandlerListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_toning, container, false);
        // Confirm runs the same commit path as back and pause.
        $(R.id.btnSure).setOnClickListener(v -> {
            onBackPressed();
        });
        ((TextView) $(R.id.tvTitle)).setText(R.string.edit_menu_new_adjust);


        // Views must be bound before init, because init reads and positions the bars.
        initView();
        init();
        isFirstSeek = true;
        // Reports false with id -1 to the host at creation. Later, the bar listeners report the
        // real FilterInfo id once one exists.
        mListener.effectEdited(false,-1);
        return mRoot;
    }

    /**
     * Binds mMediaParamImp to the target of the current edit mode, loads its values into the
     * fields and bars, and refreshes the markers. It runs at creation and again each time the
     * fragment is shown, so both flags start cleared for the new session.
     */
    private void init() {
        mIsAdd = false;
        mIsChange = false;
        // Mode 1 edits the current scene and is the only mode that shows the apply-to-all
        // checkbox.
        if (mListener.getParamHandler().getEditMode() == 1) {
            initScene();
            $(R.id.line).setVisibility(View.VISIBLE);
            $(R.id.cbToningAll).setVisibility(View.VISIBLE);
        } else if (mListener.getParamHandler().getEditMode() == 7) {
            $(R.id.line).setVisibility(View.GONE);
            $(R.id.cbToningAll).setVisibility(View.GONE);
            if (mFilterInfo == null) {
                isEdit = false;
                mMediaParamImp = new IMediaParamImp();
                mFilterInfo = new FilterInfo(mMediaParamImp, mListener.getCurrentPosition(), mListener.getCurrentPosition() + 3000);
                mIsAdd = true;
            } else {
                // An existing FilterInfo is edited in place through its own parameter object.
                isEdit = true;
                mMediaParamImp = mFilterInfo.getMediaParamImp();
            }
        } else if (mListener.getParamHandler().getEditMode() == 5) {
            initPIP();
            $(R.id.line).setVisibility(View.GONE);
            $(R.id.cbToningAll).setVisibility(View.GONE);
        }
        // With a null parameter object, the fields keep their current values and only the three
        // dedicated bars are positioned.
        initValue(mMediaParamImp);


        // Hidden whatever parameter was last selected, so each session starts without the shared
        // bar on screen.
        mRange.setVisibility(View.INVISIBLE);
        adjustUI();


    }

    /**
     * Binds every view, attaches the four bar listeners, the compare button and the button clicks,
     * then lays out the button row.
     */
    private void initView() {
        mTvProgress = $(R.id.tv_progress);
        mRange = $(R.id.sbar_range);
        mRangeBright = $(R.id.sbar_range_bright);
        mRangeContrast = $(R.id.sbar_range_contrast);
        mRangeSaturation = $(R.id.sbar_range_saturation);
        mIvBrightness = $(R.id.iv_brightness);
        mIvContrast = $(R.id.iv_contrast);
        mIvSaturation = $(R.id.iv_saturation);
        mIvSharpen = $(R.id.iv_sharpen);
        mIvTemperature = $(R.id.iv_temperature);
        mIvVignette = $(R.id.iv_vignette);
        mIvTint = $(R.id.iv_tint);

        mIvHighlight = $(R.id.iv_hightlight);
        mIvShadow = $(R.id.iv_shadow);
        mIvGraininess = $(R.id.iv_graininess);
        mIvLightSensation = $(R.id.iv_light_sensation);
        mIvFade = $(R.id.iv_fade);


        mBtnBrightness = $(R.id.btn_brightness);
        mBtnContrast = $(R.id.btn_contrast);
        mBtnSaturation = $(R.id.btn_saturation);
        mBtnSharpen = $(R.id.btn_sharpen);
        mBtnTemperature = $(R.id.btn_temperature);
        mBtnVignette = $(R.id.btn_vignette);
        mBtnTone = $(R.id.btn_tint);

        mBtnHighlight = $(R.id.btn_hightlight);
        mBtnShadow = $(R.id.btn_shadow);
        mBtnGraininess = $(R.id.btn_graininess);
        mBtnLightSensation = $(R.id.btn_light_sensation);
        mBtnFade = $(R.id.btn_fade);


        // Listener for the shared bar. The parameter it writes is whichever one mStatus names at
        // that moment.
        mRange.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Listener-local state: value is the last fraction read from the bar and textId is its
            // label. Both persist between callbacks, so a programmatic progress change redraws the
            // last user value.
            float value = 0;
            int textId = R.string.filter_config_brightness;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change parameters. The setProgress calls from onClick and
                // initValue only refresh the label.
                if (fromUser) {
                    // Fraction of the bar in [0, 1]. For example, progress 30 of max 100 gives
                    // 0.30, which setFeaturesValue then maps to the selected parameter's range.
                    value = progress * 1.0f / seekBar.getMax();
                    textId = setFeaturesValue(value);
                    // Every drag step pushes the new value into the media immediately.
                    onConfigChange();
                }
                // The label shows the raw bar fraction, not the mapped value. Brightness at
                // progress 75 of 100 shows 0.75 while mBrightness is 0.5.
                mTvProgress.setText(String.format("%s", getText(textId).toString() + decimalFormat.format(value)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The first drag of the session records a step through the param handler: always
                // in mode 1, and in mode 5 only while no PIP is set.
                if (!mIsChange) {
                    mIsChange = true;
                    if (mListener.getParamHandler().getEditMode() == 1)
                        mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_toning), 1);
                    else if (mListener.getParamHandler().getEditMode() == 5 && mPIPObject == null)
                        mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_toning), 5);
                }
                // Marks the bar as user-changed, since the value is about to leave its default.
                mRange.setChangedByHand(true);
                // Stores the current position into the selected parameter's field before any
                // movement, without calling onConfigChange.
                textId = setFeaturesValue(seekBar.getProgress() * 1.0f / seekBar.getMax());
                mTvProgress.setVisibility(View.VISIBLE);
                mTvProgress.setText(String.format("%s", getText(textId).toString() + decimalFormat.format(value)));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Re-reads the final position so the field matches where the thumb stopped. The
                // last onProgressChanged already applied it to the media.
                value = seekBar.getProgress() * 1.0f / seekBar.getMax();
                textId = setFeaturesValue(value);
                mTvProgress.setVisibility(View.INVISIBLE);
            }
        });

        // Brightness bar. Unlike the shared bar, it reselects the current effect in the host and
        // switches mStatus to brightness when a drag starts.
        mRangeBright.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            float value = 0;
            int textId = R.string.filter_config_brightness;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Runs on every progress change, programmatic ones included, so positioning the
                // bar also reselects the effect in the host.
                if(mFilterInfo != null){
                    mListener.onSelectData(mFilterInfo.getId());
                    mListener.effectEdited(isEdit,mFilterInfo.getId());
                }

                if (fromUser) {
                    value = progress * 1.0f / seekBar.getMax();
                    textId = setFeaturesValue(value);
                    onConfigChange();
                }
                mTvProgress.setText(String.format("%s", getText(textId).toString() + decimalFormat.format(value)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // onClick(mBtnBrightness) makes brightness the selected parameter before
                // setFeaturesValue below reads mStatus. Without it, the drag would write into
                // whichever parameter was selected last.
                if(!seekBarBrightSelected){
                    onClick(mBtnBrightness);
                    seekBarBrightSelected = true;
                }
                if (!mIsChange) {
                    mIsChange = true;
                    if (mListener.getParamHandler().getEditMode() == 1)
                        mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_toning), 1);
                    else if (mListener.getParamHandler().getEditMode() == 5 && mPIPObject == null)
                        mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_toning), 5);
                }
                mRangeBright.setChangedByHand(true);
                textId = setFeaturesValue(seekBar.getProgress() * 1.0f / seekBar.getMax());
                mTvProgress.setVisibility(View.VISIBLE);
                mTvProgress.setText(String.format("%s", getText(textId).toString() + decimalFormat.format(value)));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                value = seekBar.getProgress() * 1.0f / seekBar.getMax();
                textId = setFeaturesValue(value);
                mTvProgress.setVisibility(View.INVISIBLE);
                // Lets the next drag run the selection again.
                seekBarBrightSelected = false;
            }
        });

        // Contrast bar. It follows the same flow as the brightness bar, with contrast as the
        // selected parameter.
        mRangeContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            float value = 0;
            int textId = R.string.filter_config_brightness;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if(mFilterInfo != null){
                    mListener.onSelectData(mFilterInfo.getId());
                    mListener.effectEdited(isEdit,mFilterInfo.getId());
                }

                if (fromUser) {
                    value = progress * 1.0f / seekBar.getMax();
                    textId = setFeaturesValue(value);
                    onConfigChange();
                }
                mTvProgress.setText(String.format("%s", getText(textId).toString() + decimalFormat.format(value)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if(!seekBarContraSelected){
                    onClick(mBtnContrast);
                    seekBarContraSelected = true;
                }

                if (!mIsChange) {
                    mIsChange = true;
                    if (mListener.getParamHandler().getEditMode() == 1)
                        mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_toning), 1);
                    else if (mListener.getParamHandler().getEditMode() == 5 && mPIPObject == null)
                        mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_toning), 5);
                }
                mRangeContrast.setChangedByHand(true);
                textId = setFeaturesValue(seekBar.getProgress() * 1.0f / seekBar.getMax());
                mTvProgress.setVisibility(View.VISIBLE);
                mTvProgress.setText(String.format("%s", getText(textId).toString() + decimalFormat.format(value)));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                value = seekBar.getProgress() * 1.0f / seekBar.getMax();
                textId = setFeaturesValue(value);
                mTvProgress.setVisibility(View.INVISIBLE);
                seekBarContraSelected = false;
            }
        });

        // Saturation bar. It follows the same flow as the brightness bar, with saturation as the
        // selected parameter.
        mRangeSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            float value = 0;
            int textId = R.string.filter_config_brightness;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if(mFilterInfo != null){
                    mListener.onSelectData(mFilterInfo.getId());
                    mListener.effectEdited(isEdit,mFilterInfo.getId());
                }
                if (fromUser) {
                    value = progress * 1.0f / seekBar.getMax();
                    textId = setFeaturesValue(value);
                    onConfigChange();
                }
                mTvProgress.setText(String.format("%s", getText(textId).toString() + decimalFormat.format(value)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if(!seekBarSaturSelected){
                    onClick(mBtnSaturation);
                    seekBarSaturSelected = true;
                }
                if (!mIsChange) {
                    mIsChange = true;
                    if (mListener.getParamHandler().getEditMode() == 1)
                        mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_toning), 1);
                    else if (mListener.getParamHandler().getEditMode() == 5 && mPIPObject == null)
                        mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_toning), 5);
                }
                mRangeSaturation.setChangedByHand(true);
                textId = setFeaturesValue(seekBar.getProgress() * 1.0f / seekBar.getMax());
                mTvProgress.setVisibility(View.VISIBLE);
                mTvProgress.setText(String.format("%s", getText(textId).toString() + decimalFormat.format(value)));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                value = seekBar.getProgress() * 1.0f / seekBar.getMax();
                textId = setFeaturesValue(value);
                mTvProgress.setVisibility(View.INVISIBLE);
                seekBarSaturSelected = false;
            }
        });

        // Hold-to-compare: pressing shows the media with every adjustment cleared, and releasing
        // or cancelling restores them.
        $(R.id.btnDiff).setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                onDiffBegin();
                mTvProgress.setVisibility(View.VISIBLE);
                mTvProgress.setText(getText(R.string.toning_diff_msg));
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                onDiffEnd();
                mTvProgress.setVisibility(View.INVISIBLE);
            }
            // Consuming the down event keeps the gesture on this view, so the matching up or
            // cancel arrives and onDiffEnd runs.
            return true;
        });


        // All parameter buttons route through onClick, which handles both selection and the
        // double-tap reset.
        mBtnBrightness.setOnClickListener(this);
        mBtnContrast.setOnClickListener(this);
        mBtnSaturation.setOnClickListener(this);
        mBtnSharpen.setOnClickListener(this);
        mBtnTemperature.setOnClickListener(this);
        mBtnVignette.setOnClickListener(this);
        mBtnTone.setOnClickListener(this);

        mBtnHighlight.setOnClickListener(this);
        mBtnShadow.setOnClickListener(this);
        mBtnGraininess.setOnClickListener(this);
        mBtnLightSensation.setOnClickListener(this);
        mBtnFade.setOnClickListener(this);

        $(R.id.btnReset).setOnClickListener(this);
        menuEdit();
    }

    /**
     * Spaces the twelve buttons and their twelve marker icons. The first item of each row gets a
     * left margin of twice the 8dp unit. The others get the gap that Utils.increaseDistance
     * computes from the count, a 50dp width, that margin and the 8dp unit.
     */
    private void menuEdit(){
        int length = 12;
        int screenWidth = CoreUtils.dip2px(getContext(), 50);
        int viewWidth = CoreUtils.dip2px(getContext(), 8);
        // Shifting left by one doubles the value, giving 16dp in pixels.
        int marginLeft = (viewWidth << 1);
        int result = Utils.increaseDistance(length,screenWidth,marginLeft,viewWidth);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) $(R.id.btn_brightness).getLayoutParams();
        params1.setMargins(marginLeft,0,0,0);
        $(R.id.btn_brightness).setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) $(R.id.btn_contrast).getLayoutParams();
        params2.setMargins(result,0,0,0);
        $(R.id.btn_contrast).setLayoutParams(params2);


        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) $(R.id.btn_saturation).getLayoutParams();
        params3.setMargins(result,0,0,0);
        $(R.id.btn_saturation).setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) $(R.id.btn_sharpen).getLayoutParams();
        params4.setMargins(result,0,0,0);
        $(R.id.btn_sharpen).setLayoutParams(params4);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) $(R.id.btn_temperature).getLayoutParams();
        params5.setMargins(result,0,0,0);
        $(R.id.btn_temperature).setLayoutParams(params5);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) $(R.id.btn_tint).getLayoutParams();
        params6.setMargins(result,0,0,0);
        $(R.id.btn_tint).setLayoutParams(params6);


        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) $(R.id.btn_vignette).getLayoutParams();
        params7.setMargins(result,0,0,0);
        $(R.id.btn_vignette).setLayoutParams(params7);

        LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) $(R.id.btn_hightlight).getLayoutParams();
        params8.setMargins(result,0,0,0);
        $(R.id.btn_hightlight).setLayoutParams(params8);

        LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams) $(R.id.btn_shadow).getLayoutParams();
        params9.setMargins(result,0,0,0);
        $(R.id.btn_shadow).setLayoutParams(params9);

        LinearLayout.LayoutParams params10 = (LinearLayout.LayoutParams) $(R.id.btn_graininess).getLayoutParams();
        params10.setMargins(result,0,0,0);
        $(R.id.btn_graininess).setLayoutParams(params10);

        LinearLayout.LayoutParams params11 = (LinearLayout.LayoutParams) $(R.id.btn_light_sensation).getLayoutParams();
        params11.setMargins(result,0,0,0);
        $(R.id.btn_light_sensation).setLayoutParams(params11);

        LinearLayout.LayoutParams params12 = (LinearLayout.LayoutParams) $(R.id.btn_fade).getLayoutParams();
        params12.setMargins(result,0,0,0);
        $(R.id.btn_fade).setLayoutParams(params12);

        // The icon row gets the same margins as the button row, in the same order.
        LinearLayout.LayoutParams picParams1 = (LinearLayout.LayoutParams) $(R.id.iv_brightness).getLayoutParams();
        picParams1.setMargins(marginLeft,0,0,0);
        $(R.id.iv_brightness).setLayoutParams(picParams1);

        LinearLayout.LayoutParams picParams2 = (LinearLayout.LayoutParams) $(R.id.iv_contrast).getLayoutParams();
        picParams2.setMargins(result,0,0,0);
        $(R.id.iv_contrast).setLayoutParams(picParams2);


        LinearLayout.LayoutParams picParams3 = (LinearLayout.LayoutParams) $(R.id.iv_saturation).getLayoutParams();
        picParams3.setMargins(result,0,0,0);
        $(R.id.iv_saturation).setLayoutParams(picParams3);

        LinearLayout.LayoutParams picParams4 = (LinearLayout.LayoutParams) $(R.id.iv_sharpen).getLayoutParams();
        picParams4.setMargins(result,0,0,0);
        $(R.id.iv_sharpen).setLayoutParams(picParams4);

        LinearLayout.LayoutParams picParams5 = (LinearLayout.LayoutParams) $(R.id.iv_temperature).getLayoutParams();
        picParams5.setMargins(result,0,0,0);
        $(R.id.iv_temperature).setLayoutParams(picParams5);

        LinearLayout.LayoutParams picParams6 = (LinearLayout.LayoutParams) $(R.id.iv_tint).getLayoutParams();
        picParams6.setMargins(result,0,0,0);
        $(R.id.iv_tint).setLayoutParams(picParams6);


        LinearLayout.LayoutParams picParams7 = (LinearLayout.LayoutParams) $(R.id.iv_vignette).getLayoutParams();
        picParams7.setMargins(result,0,0,0);
        $(R.id.iv_vignette).setLayoutParams(picParams7);

        LinearLayout.LayoutParams picParams8 = (LinearLayout.LayoutParams) $(R.id.iv_hightlight).getLayoutParams();
        picParams8.setMargins(result,0,0,0);
        $(R.id.iv_hightlight).setLayoutParams(picParams8);

        LinearLayout.LayoutParams picParams9 = (LinearLayout.LayoutParams) $(R.id.iv_shadow).getLayoutParams();
        picParams9.setMargins(result,0,0,0);
        $(R.id.iv_shadow).setLayoutParams(picParams9);

        LinearLayout.LayoutParams picParams10 = (LinearLayout.LayoutParams) $(R.id.iv_graininess).getLayoutParams();
        picParams10.setMargins(result,0,0,0);
        $(R.id.iv_graininess).setLayoutParams(picParams10);

        LinearLayout.LayoutParams picParams11 = (LinearLayout.LayoutParams) $(R.id.iv_light_sensation).getLayoutParams();
        picParams11.setMargins(result,0,0,0);
        $(R.id.iv_light_sensation).setLayoutParams(picParams11);

        LinearLayout.LayoutParams picParams12 = (LinearLayout.LayoutParams) $(R.id.iv_fade).getLayoutParams();
        picParams12.setMargins(result,0,0,0);
        $(R.id.iv_fade).setLayoutParams(picParams12);


    }

    /**
     * Maps a bar fraction v in [0, 1] into the selected parameter's range, stores it in that field
     * and returns the label resource. Brightness, temperature, tint and light sensation use 2v-1
     * in [-1, 1]; contrast uses 4v in [0, 4]; saturation uses 2v in [0, 2]; the rest use v itself.
     * It does not apply the change, so callers follow with onConfigChange. With no selection,
     * nothing is stored and the brightness label is returned.
     */
    private int setFeaturesValue(float value) {
        if (mStatus == MenuStatue.brightness) {
            // For example, v 0.25 gives -0.5 and v 0.5 gives the neutral 0.
            mBrightness = 2 * value - 1;
            return R.string.filter_config_brightness;
        } else if (mStatus == MenuStatue.contrast) {
            // Neutral 1 sits at a quarter of the bar: v 0.25 gives 1.0.
            mContrast = value * 4;
            return R.string.filter_config_contrast;
        } else if (mStatus == MenuStatue.saturation) {
            // Neutral 1 sits at the middle of the bar: v 0.5 gives 1.0.
            mSaturation = 2 * value;
            return R.string.filter_config_saturation;
        } else if (mStatus == MenuStatue.sharpen) {
            mSharpen = value;
            return R.string.filter_config_sharpness;
        } else if (mStatus == MenuStatue.temperature) {
            mTemperature = 2 * value - 1;
            return R.string.filter_config_temperature;
        } else if (mStatus == MenuStatue.tint) {
            mTint = 2 * value - 1;
            return R.string.filter_config_tone;
        } else if (mStatus == MenuStatue.vignette) {
            // Vignette also needs its id updated, so it goes through fixVignette.
            fixVignette(value);
            return R.string.filter_config_vignette;
        }
        else if (mStatus == MenuStatue.highlight) {
            mHighlight = value ;
            return R.string.filter_config_highlight;
        }
        else if (mStatus == MenuStatue.shadow) {
            mShadow = value;
            return R.string.text_style_shadow;
        }
        else if (mStatus == MenuStatue.graininess) {
            mGraininess = value;
            return R.string.filter_config_graininess;
        }
        else if (mStatus == MenuStatue.lightSensation) {
            mLightSensation = 2 * value - 1;
            return R.string.filter_config_light_sensation;
        }
        else if (mStatus == MenuStatue.fade) {
            mFade = value;
            return R.string.filter_config_fade;
        }
        else
            return R.string.filter_config_brightness;
    }

    /**
     * Stores the strength and picks the vignette id. Any strength in (0, 1] selects the fixed id,
     * while 0, values outside that range and NaN give -1, because NaN fails both comparisons.
     */
    private void fixVignette(float vignette) {
        mVignette = vignette;
        if (vignette > 0 && vignette <= 1)
            vignetteId = 65553;
        else
            vignetteId = -1;
    }

    @Override
    public void onClick(View v) {
        // Every parameter button follows one pattern. If it is already selected and its value is
        // set and not neutral, a tap more than TIMEOUT after the last accepted tap only restamps
        // the time. A tap within TIMEOUT resets the parameter to NaN, applies it and shows a
        // toast. The button then becomes the selection, and its bar moves to the stored value.
        int id = v.getId();
        if (id == R.id.btnReset) {
            onReset();
        } else if (id == R.id.btn_brightness) {
            // Worked example: selecting at 0 ms sets the time, a tap at 1000 ms only records the
            // new time, and a tap at 1200 ms comes 200 ms later and resets brightness.
            if (mStatus == MenuStatue.brightness) {
                // There is nothing to reset when the value is unset or already neutral, so the
                // repeat tap is ignored and the time is not updated.
                if (Float.isNaN(mBrightness) || mBrightness == 0) {
                    return;
                }
                if (System.currentTimeMillis() - mLastTime >= TIMEOUT) {
                    mLastTime = System.currentTimeMillis();
                    return;
                }
                mBrightness = Float.NaN;
                onConfigChange();
                Toast.makeText(getContext(), getString(R.string.toning_reset) + getString(R.string.filter_config_brightness),
                        Toast.LENGTH_SHORT).show();
            }
            // Reached both on first selection and after a reset. The bar is then positioned from
            // the current value.
            mLastTime = System.currentTimeMillis();
            mStatus = MenuStatue.brightness;
            mRangeBright.setDefaultValue(50);
            // Inverse of 2v-1: brightness -0.5 with max 100 gives 100 * 0.5 / 2 = 25. A NaN
            // brightness makes value NaN, which the next check handles.
            float value = (float) mRangeBright.getMax() * (mBrightness - (-1f)) / 2; // 由  中间算起
            if (Float.isNaN(value)) {
                // Unset brightness shows at the middle, which maps back to the neutral 0, and the
                // bar is marked as not user-changed.
                value = mRangeBright.getMax() / 2.0f;
                mRangeBright.setChangedByHand(false);
            } else {
                mRangeBright.setChangedByHand(true);
            }
            // The progress change is programmatic, so the listener only redraws its label and
            // reselects the effect without changing the parameter.
            mRangeBright.setProgress((int) value);
        } else if (id == R.id.btn_contrast) {
            if (mStatus == MenuStatue.contrast) {
                // Contrast's neutral value is 1, not 0.
                if (Float.isNaN(mContrast) || mContrast == 1.0) {
                    return;
                }
                if (System.currentTimeMillis() - mLastTime >= TIMEOUT) {
                    mLastTime = System.currentTimeMillis();
                    return;
                }
                mContrast = Float.NaN;
                onConfigChange();
                Toast.makeText(getContext(), getString(R.string.toning_reset) + getString(R.string.filter_config_contrast),
                        Toast.LENGTH_SHORT).show();

            }

            mLastTime = System.currentTimeMillis();
            mStatus = MenuStatue.contrast;
            mRangeContrast.setDefaultValue(25);
            if (Float.isNaN(mContrast)) {
                mRangeContrast.setChangedByHand(false);
                // Unset contrast sits at a quarter of the bar, where 4v gives the neutral 1.
                mRangeContrast.setProgress((int) (mRange.getMax() * 1.0f / 4));
            }
             else {
                mRangeContrast.setChangedByHand(true);
                // Inverse of 4v: contrast 2 with max 100 gives 50.
                mRangeContrast.setProgress((int) (mRange.getMax() * mContrast / 4));
            }
        } else if (id == R.id.btn_saturation) {
            if (mStatus == MenuStatue.saturation) {
                // Saturation's neutral value is also 1.
                if (Float.isNaN(mSaturation) || mSaturation == 1.0) {
                    return;
                }
                if (System.currentTimeMillis() - mLastTime >= TIMEOUT) {
                    mLastTime = System.currentTimeMillis();
                    return;
                }
                mSaturation = Float.NaN;
                onConfigChange();
                Toast.makeText(getContext(), getString(R.string.toning_reset) + getString(R.string.filter_config_saturation),
                        Toast.LENGTH_SHORT).show();
            }
            mLastTime = System.currentTimeMillis();
            mStatus = MenuStatue.saturation;
            mRangeSaturation.setDefaultValue(50);
            if (Float.isNaN(mSaturation)) {
                mRangeSaturation.setChangedByHand(false);
                mRangeSaturation.setProgress((int) (mRangeSaturation.getMax() / 2.0f));
            }
             else {
                mRangeSaturation.setChangedByHand(true);
                // Inverse of 2v: saturation 1.5 with max 100 gives 75.
                mRangeSaturation.setProgress((int) (mRangeSaturation.getMax() * mSaturation / 2));
            }
        } else if (id == R.id.btn_sharpen) {
            if (mStatus == MenuStatue.sharpen) {
                if (Float.isNaN(mSharpen) || mSharpen == 0) {
                    return;
                }
                if (System.currentTimeMillis() - mLastTime >= TIMEOUT) {
                    mLastTime = System.currentTimeMillis();
                    return;
                }
                mSharpen = Float.NaN;
                onConfigChange();
                Toast.makeText(getContext(), getString(R.string.toning_reset) + getString(R.string.filter_config_sharpness),
                        Toast.LENGTH_SHORT).show();
            }
            mLastTime = System.currentTimeMillis();
            mStatus = MenuStatue.sharpen;
            // Sharpen counts from the start of the bar rather than from the middle.
            mRange.setDefaultValue(0);
            mRange.setChangedByHand(!Float.isNaN(mSharpen));
            // Casting NaN to int gives 0 in Java, so an unset sharpen puts the thumb at the start
            // of the bar.
            mRange.setProgress((int) (mRange.getMax() * mSharpen));
        } else if (id == R.id.btn_temperature) {
            if (mStatus == MenuStatue.temperature) {
                if (Float.isNaN(mTemperature) || mTemperature == 0) {
                    return;
                }
                if (System.currentTimeMillis() - mLastTime >= TIMEOUT) {
                    mLastTime = System.currentTimeMillis();
                    return;
                }
                mTemperature = Float.NaN;
                onConfigChange();
                Toast.makeText(getContext(), getString(R.string.toning_reset) + getString(R.string.filter_config_temperature),
                        Toast.LENGTH_SHORT).show();
            }
            mLastTime = System.currentTimeMillis();
            mStatus = MenuStatue.temperature;
            mRange.setDefaultValue(50);
            // Same centred mapping as brightness: temperature 0.5 with max 100 gives 75.
            float value = (float) mRange.getMax() * (mTemperature - (-1f)) / 2; // 由  中间算起
            if (Float.isNaN(value)) {
                value = mRange.getMax() / 2.0f;
                mRange.setChangedByHand(false);
            } else
                mRange.setChangedByHand(true);
            mRange.setProgress((int) value);
        } else if (id == R.id.btn_tint) {
            if (mStatus == MenuStatue.tint) {
                if (Float.isNaN(mTint) || mTint == 0) {
                    return;
                }
                if (System.currentTimeMillis() - mLastTime >= TIMEOUT) {
                    mLastTime = System.currentTimeMillis();
                    return;
                }
                mTint = Float.NaN;
                onConfigChange();
                Toast.makeText(getContext(), getString(R.string.toning_reset) + getString(R.string.filter_config_tone),
                        Toast.LENGTH_SHORT).show();
            }
            mLastTime = System.currentTimeMillis();
            mStatus = MenuStatue.tint;
            mRange.setDefaultValue(50);
            // Same centred mapping: tint -1 gives 0, and tint 1 gives the bar's max.
            float value = (float) mRange.getMax() * (mTint - (-1f)) / 2; // 由  中间算起
            if (Float.isNaN(value)) {
                value = mRange.getMax() / 2.0f;
                mRange.setChangedByHand(false);
            } else
                mRange.setChangedByHand(true);
            mRange.setProgress((int) value);
        } else if (id == R.id.btn_vignette) {

            if (mStatus == MenuStatue.vignette) {
                if (Float.isNaN(mVignette) || mVignette == 0) {
                    return;
                }
                if (System.currentTimeMillis() - mLastTime >= TIMEOUT) {
                    mLastTime = System.currentTimeMillis();
                    return;
                }
                // A vignette reset clears its id as well, so onSaveConfig writes -1 with the NaN
                // strength.
                vignetteId = -1;
                mVignette = Float.NaN;
                onConfigChange();
                Toast.makeText(getContext(), getString(R.string.toning_reset) + getString(R.string.filter_config_vignette),
                        Toast.LENGTH_SHORT).show();
            }
            mLastTime = System.currentTimeMillis();
            mStatus = MenuStatue.vignette;
            mRange.setDefaultValue(0);
            // Marked user-changed only while a vignette id is set.
            mRange.setChangedByHand(-1 != vignetteId);
            // A NaN strength casts to 0, placing the thumb at the start.
            mRange.setProgress((int) (mRange.getMax() * mVignette));


        } else if (id == R.id.btn_shadow) {
            if (mStatus == MenuStatue.shadow) {
                if (Float.isNaN(mShadow) || mShadow == 0) {
                    return;
                }
                if (System.currentTimeMillis() - mLastTime >= TIMEOUT) {
                    mLastTime = System.currentTimeMillis();
                    return;
                }
                mShadow = Float.NaN;
                onConfigChange();
                Toast.makeText(getContext(), getString(R.string.toning_reset) + getString(R.string.text_style_shadow),
                        Toast.LENGTH_SHORT).show();
            }
            mLastTime = System.currentTimeMillis();
            mStatus = MenuStatue.shadow;
            mRange.setDefaultValue(0);
            mRange.setChangedByHand(!Float.isNaN(mShadow));
            // Shadow, highlight, graininess and fade use the plain v mapping, so the thumb lands
            // at strength times max, or at 0 when unset.
            mRange.setProgress((int) (mRange.getMax() * mShadow));
        } else if (id == R.id.btn_hightlight) {
            if (mStatus == MenuStatue.highlight) {
                if (Float.isNaN(mHighlight) || mHighlight == 0) {
                    return;
                }
                if (System.currentTimeMillis() - mLastTime >= TIMEOUT) {
                    mLastTime = System.currentTimeMillis();
                    return;
                }
                mHighlight = Float.NaN;
                onConfigChange();
                Toast.makeText(getContext(), getString(R.string.toning_reset) + getString(R.string.filter_config_highlight),
                        Toast.LENGTH_SHORT).show();
            }
            mLastTime = System.currentTimeMillis();
            mStatus = MenuStatue.highlight;
            mRange.setDefaultValue(0);
            mRange.setChangedByHand(!Float.isNaN(mHighlight));
            mRange.setProgress((int) (mRange.getMax() * mHighlight));
        } else if (id == R.id.btn_graininess) {
            if (mStatus == MenuStatue.graininess) {
                if (Float.isNaN(mGraininess) || mGraininess == 0) {
                    return;
                }
                if (System.currentTimeMillis() - mLastTime >= TIMEOUT) {
                    mLastTime = System.currentTimeMillis();
                    return;
                }
                mGraininess = Float.NaN;
                onConfigChange();
                Toast.makeText(getContext(), getString(R.string.toning_reset) + getString(R.string.filter_config_graininess),
                        Toast.LENGTH_SHORT).show();
            }
            mLastTime = System.currentTimeMillis();
            mStatus = MenuStatue.graininess;
            mRange.setDefaultValue(0);
            mRange.setChangedByHand(!Float.isNaN(mGraininess));
            mRange.setProgress((int) (mRange.getMax() * mGraininess));
        } else if (id == R.id.btn_light_sensation) {
            if (mStatus == MenuStatue.lightSensation) {
                if (Float.isNaN(mLightSensation) || mLightSensation == 0) {
                    return;
                }
                if (System.currentTimeMillis() - mLastTime >= TIMEOUT) {
                    mLastTime = System.currentTimeMillis();
                    return;
                }
                mLightSensation = Float.NaN;
                onConfigChange();
                Toast.makeText(getContext(), getString(R.string.toning_reset) + getString(R.string.filter_config_light_sensation),
                        Toast.LENGTH_SHORT).show();
            }
            mLastTime = System.currentTimeMillis();
            mStatus = MenuStatue.lightSensation;
            mRange.setDefaultValue(50);
            // Light sensation uses the same centred 2v-1 mapping as brightness.
            float value = (float) mRange.getMax() * (mLightSensation - (-1f)) / 2; // 由  中间算起
            if (Float.isNaN(value)) {
                value = mRange.getMax() / 2.0f;
                mRange.setChangedByHand(false);
            } else {
                mRange.setChangedByHand(true);
            }
            mRange.setProgress((int) value);
        } else if (id == R.id.btn_fade) {
            if (mStatus == MenuStatue.fade) {
                if (Float.isNaN(mFade) || mFade == 0) {
                    return;
                }
                if (System.currentTimeMillis() - mLastTime >= TIMEOUT) {
                    mLastTime = System.currentTimeMillis();
                    return;
                }
                mFade = Float.NaN;
                onConfigChange();
                Toast.makeText(getContext(), getString(R.string.toning_reset) + getString(R.string.filter_config_fade),
                        Toast.LENGTH_SHORT).show();
            }
            mLastTime = System.currentTimeMillis();
            mStatus = MenuStatue.fade;
            mRange.setDefaultValue(0);
            mRange.setChangedByHand(!Float.isNaN(mFade));
            mRange.setProgress((int) (mRange.getMax() * mFade));
        }
    }

    /**
     * Clears every parameter to NaN, re-applies the current selection so its bar returns to the
     * neutral position, then applies the blank set to the media.
     */
    private void onReset() {
        mBrightness = Float.NaN;
        mContrast = Float.NaN;
        mSaturation = Float.NaN;
        mSharpen = Float.NaN;
        mVignette = Float.NaN;
        mTemperature = Float.NaN;
        mTint = Float.NaN;
        mHighlight = Float.NaN;
        mShadow = Float.NaN;
        mGraininess = Float.NaN;
        mLightSensation = Float.NaN;
        mFade = Float.NaN;
        vignetteId = -1;
        statueValue();
        onConfigChange();
    }

    /**
     * Applies the fields to the target of the current edit mode, then refreshes the markers. Every
     * value change, reset and compare step passes through here.
     */
    private void onConfigChange() {
        if (mListener.getParamHandler().getEditMode() == 1) {
            // The scene is looked up lazily, for example after switchScene cleared it.
            if (mScene == null) {
                initScene();
            }
            onSaveConfig();
            // Only the scene's first media receives the filters.
            changeFilter(mScene.getAllMedia().get(0));
            Utils.backgroundBlur(mScene);
        } else if (mListener.getParamHandler().getEditMode() == 7) {
            onSaveConfig();
            // Mode 7 changes no media directly here; the host is notified through
            // onChangeEffectFilter after the values are saved.
            mListener.onChangeEffectFilter();
        } else if (mListener.getParamHandler().getEditMode() == 5) {
            // Without a PIP target, nothing is saved and the markers are not refreshed either.
            if(mPIPObject==null){
                return;
            }
            onSaveConfig();
            changeFilter(mPIPObject);
        }
        adjustUI();
    }

    /**
     * Registers a pending new FilterInfo first, once, then writes every field, NaN included, into
     * mMediaParamImp. With no parameter object, the values stay only in the fields.
     */
    private void onSaveConfig() {
        if (mIsAdd) {
            // Cleared before addFilterInfo so the effect is added only once, even when more
            // changes follow.
            mIsAdd = false;
            mListener.getParamHandler().addFilterInfo(mFilterInfo);
        }
        if (mMediaParamImp != null) {
            mMediaParamImp.setBrightness(mBrightness);
            mMediaParamImp.setContrast(mContrast);
            mMediaParamImp.setSaturation(mSaturation);
            mMediaParamImp.setSharpen(mSharpen);
            mMediaParamImp.setTemperature(mTemperature);
            mMediaParamImp.setTintValue(mTint);

            mMediaParamImp.setHighlightsValue(mHighlight);
            mMediaParamImp.setShadowsValue(mShadow);
            mMediaParamImp.setGraininess(mGraininess);
            mMediaParamImp.setLightSensation(mLightSensation);
            mMediaParamImp.setFade(mFade);

            mMediaParamImp.setVignette(mVignette);
            // The id is written together with the strength, so both come from the same fixVignette
            // or reset step.
            mMediaParamImp.setVignetteId(vignetteId);
        }
    }

    /**
     * Binds mMediaParamImp to the parameters stored on the current scene's first media, creating
     * and attaching a VideoOb or a parameter object when either is missing, so later calls find
     * them on the tag. Expects the scene to hold at least one media; get(0) on an empty list
     * throws IndexOutOfBoundsException.
     */
    private void initScene() {
        mScene = mListener.getCurrentScene();
        Object tag = mScene.getAllMedia().get(0).getTag();
        if (tag instanceof VideoOb) {
            VideoOb videoOb = (VideoOb) tag;
            // Reusing the stored object means initValue loads this scene's earlier adjustments.
            mMediaParamImp = videoOb.getMediaParamImp();
            if (mMediaParamImp == null) {
                mMediaParamImp = new IMediaParamImp();
                videoOb.setMediaParamImp(mMediaParamImp);
            }
        } else {
            mMediaParamImp = new IMediaParamImp();
            VideoOb videoOb = new VideoOb(mScene.getAllMedia().get(0));
            videoOb.setMediaParamImp(mMediaParamImp);
            mScene.getAllMedia().get(0).setTag(videoOb);
        }
    }

    /**
     * Does the same as initScene for the picture-in-picture media. With no PIP, it returns and
     * mMediaParamImp keeps its previous object.
     */
    private void initPIP() {
        if (mPIPObject == null) {
            return;
        }
        Object tag = mPIPObject.getTag();
        if (tag instanceof VideoOb) {
            VideoOb videoOb = (VideoOb) tag;
            mMediaParamImp = videoOb.getMediaParamImp();
            if (mMediaParamImp == null) {
                mMediaParamImp = new IMediaParamImp();
                videoOb.setMediaParamImp(mMediaParamImp);
            }
        } else {
            mMediaParamImp = new IMediaParamImp();
            VideoOb videoOb = new VideoOb(mPIPObject);
            videoOb.setMediaParamImp(mMediaParamImp);
            mPIPObject.setTag(videoOb);
        }
    }


    /**
     * Loads all parameters from the given object into the fields, then positions the three
     * dedicated bars. onClick positions the shared bar later, when a parameter is picked. A null
     * object keeps the current field values.
     */
    private void initValue(IMediaParamImp mediaParamImp) {

        if (mediaParamImp != null) {
            mBrightness = mediaParamImp.getBrightness();
            mContrast = mediaParamImp.getContrast();
            mSaturation = mediaParamImp.getSaturation();
            mSharpen = mediaParamImp.getSharpen();
            mVignette = mediaParamImp.getVignette();
            mTemperature = mediaParamImp.getTemperature();
            mTint = mediaParamImp.getTintValue();
            vignetteId = mediaParamImp.getVignetteId();

            mHighlight = mediaParamImp.getHighlightsValue();
            mShadow = mediaParamImp.getShadowsValue();
            mGraininess = mediaParamImp.getGraininess();
            mLightSensation = mediaParamImp.getLightSensation();
            mFade = mediaParamImp.getFade();
        }
        mRangeBright.setDefaultValue(50);
        // Same centred mapping as in onClick: brightness 0 puts the thumb in the middle, and NaN
        // falls back to the middle.
        float value = (float) mRangeBright.getMax() * (mBrightness - (-1f)) / 2; // 由  中间算起
        if (Float.isNaN(value)) {
            value = mRangeBright.getMax() / 2.0f;
            mRangeBright.setChangedByHand(false);
        } else {
            mRangeBright.setChangedByHand(true);
        }
        mRangeBright.setProgress((int) value);

        mRangeContrast.setDefaultValue(25);
        // Unset contrast goes to a quarter of the bar; a set contrast goes to max * c / 4.
        if (Float.isNaN(mContrast)){
            mRangeContrast.setProgress((int) (mRange.getMax() * 1.0f / 4));
        }
        else{
            mRangeContrast.setProgress((int) (mRange.getMax() * mContrast / 4));
        }

        mRangeSaturation.setDefaultValue(50);
        // Unset saturation goes to the middle, where 2v gives the neutral 1.
        if (Float.isNaN(mSaturation)){
            mRangeSaturation.setChangedByHand(false);
            mRangeSaturation.setProgress((int) (mRangeSaturation.getMax() / 2.0f));
        }
        else{
            mRangeSaturation.setChangedByHand(true);
            mRangeSaturation.setProgress((int) (mRangeSaturation.getMax() * mSaturation / 2));
        }



    }

    /**
     * Shows each parameter's marker only when the value is set and differs from neutral: 1 for
     * contrast and saturation, 0 for the rest. A NaN field always hides its marker.
     */
    private void adjustUI() {
        if (!Float.isNaN(mBrightness) && mBrightness != 0)
            mIvBrightness.setVisibility(View.VISIBLE);
        else
            mIvBrightness.setVisibility(View.INVISIBLE);
        if (!Float.isNaN(mContrast) && mContrast != 1)
            mIvContrast.setVisibility(View.VISIBLE);
        else
            mIvContrast.setVisibility(View.INVISIBLE);
        if (!Float.isNaN(mSaturation) && mSaturation != 1)
            mIvSaturation.setVisibility(View.VISIBLE);
        else
            mIvSaturation.setVisibility(View.INVISIBLE);
        if (!Float.isNaN(mSharpen) && mSharpen != 0)
            mIvSharpen.setVisibility(View.VISIBLE);
        else
            mIvSharpen.setVisibility(View.INVISIBLE);
        if (!Float.isNaN(mTemperature) && mTemperature != 0)
            mIvTemperature.setVisibility(View.VISIBLE);
        else
            mIvTemperature.setVisibility(View.INVISIBLE);
        if (!Float.isNaN(mVignette) && mVignette != 0)
            mIvVignette.setVisibility(View.VISIBLE);
        else
            mIvVignette.setVisibility(View.INVISIBLE);
        if (!Float.isNaN(mTint) && mTint != 0)
            mIvTint.setVisibility(View.VISIBLE);
        else
            mIvTint.setVisibility(View.INVISIBLE);

        if (!Float.isNaN(mHighlight) && mHighlight != 0)
            mIvHighlight.setVisibility(View.VISIBLE);
        else
            mIvHighlight.setVisibility(View.INVISIBLE);

        if (!Float.isNaN(mShadow) && mShadow != 0)
            mIvShadow.setVisibility(View.VISIBLE);
        else
            mIvShadow.setVisibility(View.INVISIBLE);

        if (!Float.isNaN(mGraininess) && mGraininess != 0)
            mIvGraininess.setVisibility(View.VISIBLE);
        else
            mIvGraininess.setVisibility(View.INVISIBLE);

        if (!Float.isNaN(mLightSensation) && mLightSensation != 0)
            mIvLightSensation.setVisibility(View.VISIBLE);
        else
            mIvLightSensation.setVisibility(View.INVISIBLE);

        if (!Float.isNaN(mFade) && mFade != 0)
            mIvFade.setVisibility(View.VISIBLE);
        else
            mIvFade.setVisibility(View.INVISIBLE);

    }

    /**
     * Re-applies the current selection after the values changed underneath it. mStatus is set to
     * reset first, so onClick skips its double-tap branch and goes straight to repositioning the
     * bar from the new value; then the radio button is checked. With nothing selected, it does
     * nothing.
     */
    private void statueValue() {
        if (mStatus == MenuStatue.brightness) {
            // Without this step, onClick would see the same status and could treat the call as a
            // repeat tap, resetting the value.
            mStatus = MenuStatue.reset;
            onClick(mBtnBrightness);
            mBtnBrightness.setChecked(true);
        } else if (mStatus == MenuStatue.contrast) {
            mStatus = MenuStatue.reset;
            onClick(mBtnContrast);
            mBtnContrast.setChecked(true);
        } else if (mStatus == MenuStatue.saturation) {
            mStatus = MenuStatue.reset;
            onClick(mBtnSaturation);
            mBtnSaturation.setChecked(true);
        } else if (mStatus == MenuStatue.sharpen) {
            mStatus = MenuStatue.reset;
            onClick(mBtnSharpen);
            mBtnSharpen.setChecked(true);
        } else if (mStatus == MenuStatue.temperature) {
            mStatus = MenuStatue.reset;
            onClick(mBtnTemperature);
            mBtnTemperature.setChecked(true);
        } else if (mStatus == MenuStatue.tint) {
            mStatus = MenuStatue.reset;
            onClick(mBtnTone);
            mBtnTone.setChecked(true);
        } else if (mStatus == MenuStatue.vignette) {
            mStatus = MenuStatue.reset;
            onClick(mBtnVignette);
            mBtnVignette.setChecked(true);
        } else if (mStatus == MenuStatue.highlight) {
            mStatus = MenuStatue.reset;
            onClick(mBtnHighlight);
            mBtnHighlight.setChecked(true);
        } else if (mStatus == MenuStatue.shadow) {
            mStatus = MenuStatue.reset;
            onClick(mBtnShadow);
            mBtnShadow.setChecked(true);
        } else if (mStatus == MenuStatue.graininess) {
            mStatus = MenuStatue.reset;
            onClick(mBtnGraininess);
            mBtnGraininess.setChecked(true);
        } else if (mStatus == MenuStatue.lightSensation) {
            mStatus = MenuStatue.reset;
            onClick(mBtnLightSensation);
            mBtnLightSensation.setChecked(true);
        } else if (mStatus == MenuStatue.fade) {
            mStatus = MenuStatue.reset;
            onClick(mBtnFade);
            mBtnFade.setChecked(true);
        }
    }

    /**
     * Rebuilds a media's filter list from mMediaParamImp, not from parameters stored on that
     * media. Skin beauty, face adjustment and chroma key filters already on it are appended after
     * the adjustment filters. A null media is ignored.
     */
    private void changeFilter(MediaObject object) {

        if (object == null) {
            return;
        }

        List<VisualFilterConfig> params = Utils.getFilterList(mMediaParamImp);

        try {
            List<VisualFilterConfig> temp = object.getFilterList();
            if (temp != null) {
                for (VisualFilterConfig filterConfig : temp) {
                    // keep beauty, face adjustment and chroma key filters already on the media
                    if (filterConfig instanceof VisualFilterConfig.SkinBeauty || filterConfig instanceof VisualFilterConfig.FaceAdjustment
                            || filterConfig instanceof VisualFilterConfig.ChromaKey)
                        params.add(filterConfig);
                }
            }
            // Replaces the whole list. If the list is rejected, only the stack trace is printed.
            object.changeFilterList(params);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the compare view: snapshots the parameters, clears them and applies the blank set.
     * Without a parameter object it does nothing, leaving mTemporary as it was for onDiffEnd.
     */
    public void onDiffBegin() {
        if (mMediaParamImp != null) {
            mTemporary = mMediaParamImp.copy();
            // A pending new effect stays unregistered while the compare button is held.
            mDiffIsAdd = mDiffIsAdd || mIsAdd;
            mIsAdd = false;
            // onReset applies through onConfigChange, which does not register the effect while
            // mIsAdd is cleared.
            onReset();
        }
    }

    /**
     * Ends the compare view by restoring the snapshot into the fields, re-selecting the current
     * control and applying the values. If mTemporary is null, the fields stay as onReset left
     * them.
     */
    public void onDiffEnd() {
        initValue(mTemporary);
        statueValue();
        // mIsAdd is restored only after this apply, so the next real change registers the pending
        // effect, not the compare.
        onConfigChange();
        if (mDiffIsAdd) {
            mDiffIsAdd = false;
            mIsAdd = true;
        }
    }

    /**
     * Reloads the parameters when the host moves to another scene. Only mode 1 follows scene
     * switches.
     */
    @Override
    public void switchScene() {
        if (mListener.getParamHandler().getEditMode() == 1) {
            // Clears the cached scene so initScene reads the new current one.
            mScene = null;
            if (mListener != null) {
                initScene();
                initValue(mMediaParamImp);
                adjustUI();
                statueValue();
            }
        }
    }

    /**
     * Sets the mode-5 target. A null PIP only clears the reference and keeps the loaded
     * parameters. Before the views exist (mRange null), loading waits for init in onCreateView.
     */
    public void setPIP(MediaObject PIPObject) {
        if (PIPObject == null) {
            mPIPObject = null;
            return;
        } else
            mPIPObject = PIPObject;
        if (mRange != null) {
            initPIP();
            initValue(mMediaParamImp);
        }
    }

    /**
     * init picks this up in mode 7 to edit an existing effect, and onBackPressed clears it at the
     * end of the session.
     */
    public void setFilterInfo(FilterInfo info) {
        mFilterInfo = info;
    }

    public FilterInfo getCurrentInfo() {
        return mFilterInfo;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, a new session starts with init.
        if (!hidden)
            init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen commits the session like the confirm button does.
        onBackPressed();
    }

    @Override
    public int onBackPressed() {
        // Apply-to-all is considered only when the checkbox is visible, which init allows in mode
        // 1 only, and only while the session holds parameters: a confirm clears them, so a pause
        // after it (the effects panel switching to mosaic) has nothing left to apply.
        if ($(R.id.cbToningAll).getVisibility() == View.VISIBLE) {
            // Copies the session's parameters to every scene and rebuilds each scene's first media
            // filters from them.
            if (mMediaParamImp != null && ((CheckBox) $(R.id.cbToningAll)).isChecked()) {
                List<Scene> scenes = mListener.getSceneList();
                for (int i = 0; i < scenes.size(); i++) {
                    Scene scene = scenes.get(i);
                    // Each scene's first media is the target, as in mode-1 editing.
                    Object tag = scene.getAllMedia().get(0).getTag();
                    if (tag instanceof VideoOb) {
                        VideoOb videoOb = (VideoOb) tag;
                        // Each scene gets its own copy, so a later edit to one scene's parameters
                        // does not change the others.
                        videoOb.setMediaParamImp(mMediaParamImp.copy());
                    } else {
                        VideoOb videoOb = new VideoOb(scene.getAllMedia().get(0));
                        videoOb.setMediaParamImp(mMediaParamImp.copy());
                        scene.getAllMedia().get(0).setTag(videoOb);
                    }
                    // The filters come from mMediaParamImp, which holds the same values as the
                    // copy just stored.
                    changeFilter(scene.getAllMedia().get(0));
                }
            }
        }
        // The effect is updated only if a bar was dragged in this session.
        if (mFilterInfo != null && mIsChange) {
            mFilterInfo.setMediaParamImp(mMediaParamImp);
            mListener.getParamHandler().updateFilter(mFilterInfo);
        }
        // The host is notified with false after any commits above.
        mListener.onSure(false);
        // Ends the session. The next init binds fresh parameters, and in mode 7 creates a new
        // effect unless setFilterInfo is called first.
        mMediaParamImp = null;
        mFilterInfo = null;
        return -1;
    }


    /**
     * Names the selected parameter. reset means none, and statueValue sets it before re-applying a
     * selection.
     */
    enum MenuStatue {reset, brightness, contrast, saturation, sharpen, temperature, tint, vignette, highlight, shadow, graininess, lightSensation, fade}
}
