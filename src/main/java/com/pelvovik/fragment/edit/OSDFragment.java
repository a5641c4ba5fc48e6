/*
 * Lets the user place and style a single mask region (blur, pixel, or plain overlay) over the
 * video preview held in the host's container. On view creation it builds the model list from the
 * container size, wires the radio buttons and the strength bar, and adds an EditDragView to the
 * container. Drag changes are stored in the current MOInfo as fractions of the container size.
 * addOSD either builds a new MOInfo or rebuilds the one given through setCurrentInfo, after
 * removing its old mask. Playback-position callbacks show or hide the drag view, and onPause
 * commits the rectangle and the mask to the host.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.pelvovik.R;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.MOInfo;
import com.pelvovik.mvp.model.MOFragmentModel;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.edit.EditDragView;
import com.pelvovik.utils.Utils;
import com.alvaza.exception.InvalidArgumentException;

import java.util.ArrayList;
import java.util.List;

/**
 * 保密处理
 *
 */

public class OSDFragment extends Fragment implements PreviewPositionListener {
    private RadioGroup mGroupMosaic;
    private RadioButton mRbBlur, mRbPixel, mRbOsd;
    private ExtSeekBar2 mStrengthBar;
    /**
     * Picks the default style for a newly created info in addOSD: true uses model index 1, false
     * uses index 2.
     */
    private boolean mIsMosaic = true;
    private EditDragView mDragView;
    /**
     * Container size in pixels, used to convert between the drag view's pixel rectangle and the
     * fractional rectangle stored in MOInfo; refreshed in init and onHiddenChanged.
     */
    private int mLayoutWidth = 1024, mLayoutHeight = 1024;
    /**
     * Ids in the same order as model indices 0, 1 and 2; only its length is read, as an upper
     * bound for style indices.
     */
    private final int[] mRgRbIds = {
            R.id.rb_blur,
            R.id.rb_pixl,
            R.id.rb_osd,
    };
    private VideoHandlerListener mListener;
    /**
     * Info being edited; stays null until addOSD creates one, unless setCurrentInfo supplied one
     * beforehand.
     */
    private MOInfo mCurrentInfo;
    private List<MOFragmentModel.MOModel> mModelList = new ArrayList<>();
    /**
     * True when an existing info is being edited, which makes onPause keep its timeline range.
     */
    private boolean mEdit = false;
    /**
     * Last strength chosen for each style, as a fraction of the bar maximum, restored when
     * switching radio buttons.
     */
    private float mBlurValue = 0.5f, mPixelValue = 0.5f;

    public OSDFragment() {
        // Required empty public constructor
    }

    public static OSDFragment newInstance() {
        return new OSDFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement VideoHandlerListener, otherwise this cast throws
        // ClassCastException.
        mListener = (VideoHandlerListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_osd, container, false);
        FrameLayout layout = mListener.getContainer();
        // The click handler and addOSD assume indices 0, 1 and 2 of this list are the blur, pixel
        // and overlay models.
        mModelList = new MOFragmentModel(layout.getWidth(), layout.getHeight()).getData();

        mGroupMosaic = view.findViewById(R.id.rgMosaic);
        mRbBlur = view.findViewById(R.id.rb_blur);
        mRbPixel = view.findViewById(R.id.rb_pixl);
        mRbOsd = view.findViewById(R.id.rb_osd);
        mStrengthBar = view.findViewById(R.id.sbarStrength);
        initView();
        init();
        mListener.registerPositionListener(this);
        return view;
    }

    private void init() {
        // The drag view is created in code rather than inflated, and addOSD attaches it to the
        // host container.
        mDragView = new EditDragView(requireContext(), null);
        mDragView.setListener(new EditDragView.OnDragListener() {
            @Override
            public boolean onRectChange(RectF rectF, float angle) {
                // Pixel rectangle to fractions of the container; with a 1000x500 container, left
                // 250 and top 100 become 0.25 and 0.2.
                RectF pRect = new RectF(rectF.left / getWidth(), rectF.top / getHeight(),
                        rectF.right / getWidth(), rectF.bottom / getHeight());

                if (mCurrentInfo != null) {
                    mCurrentInfo.setShowRectF(pRect);
                    //更新
                    mCurrentInfo.getObject().quitEditCaptionMode(true);
                }
                return true;
            }

            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {

            }

            @Override
            public void onClick(boolean edit, float x, float y) {

            }

            @Override
            public void onDelete() {

            }

            @Override
            public void onEdit() {

            }

            @Override
            public void onAlign(int align) {

            }

            @Override
            public void onClickOther(int index) {

            }

            @Override
            public float getWidth() {
                // Reads the live container size on each call instead of the cached mLayoutWidth.
                return mListener.getContainer().getWidth();
            }

            @Override
            public float getHeight() {
                return mListener.getContainer().getHeight();
            }
        });
        mDragView.setCtrRotation(true);
        mDragView.setCtrDelete(false);
        mDragView.setCtrAlign(false);
        mDragView.setCtrEdit(false);
        mDragView.setControl(false);
        mDragView.setEnabledAngle(false);
        mDragView.setEnabledProportion(true);

        // Cached before addOSD because fixClipPx and the fraction conversions divide or multiply
        // by these values.
        mLayoutWidth = mListener.getContainer().getWidth();
        mLayoutHeight = mListener.getContainer().getHeight();
        addOSD();
    }

    private void initView() {
        mRbBlur.setOnClickListener(mOsdClickListener);
        mRbPixel.setOnClickListener(mOsdClickListener);
        mRbOsd.setOnClickListener(mOsdClickListener);

        mStrengthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private boolean isFromUser = false;
            // Starts at -1, so the first update happens as soon as progress is more than 5 steps
            // away from it.
            private int lastProgress = -1;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                isFromUser = fromUser;
                if (fromUser) {
                    // Adding 0.f forces float division; progress 50 with max 100 gives 0.5.
                    float value = progress / (mStrengthBar.getMax() + 0.f);
                    if (mCurrentInfo != null) {
                        // Throttles re-rendering: with a last applied progress of 20, progress 24
                        // is skipped and 26 is applied; onStopTrackingTouch applies the final
                        // value.
                        if (Math.abs(lastProgress - progress) > 5) {
                            lastProgress = progress;
                            mCurrentInfo.setValue(value);
                            mCurrentInfo.getObject().quitEditCaptionMode(true);
                        }
                    }
                    // The per-style value is kept on every user move, even when the throttle
                    // skipped the info update.
                    if (mRbBlur.isChecked()) {
                        mBlurValue = value;
                    } else if (mRbPixel.isChecked()) {
                        mPixelValue = value;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Applies the exact final position that the throttle in onProgressChanged may have
                // skipped.
                if (isFromUser && mCurrentInfo != null) {
                    mCurrentInfo.setValue(seekBar.getProgress() / (mStrengthBar.getMax() + 0.f));
                    mCurrentInfo.getObject().quitEditCaptionMode(true);
                }
            }
        });
    }

    private final View.OnClickListener mOsdClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Playback is paused while the style is swapped and restarted at the end only if it
            // was playing before.
            boolean isPlaying = mListener.getEditor().isPlaying();
            mListener.onVideoPause();

            //先删除
            mCurrentInfo.getObject().remove();

            if (id == R.id.rb_blur) {
                // Restores the bar to the blur strength saved earlier, e.g. 0.5 with max 100 gives
                // progress 50.
                mStrengthBar.setProgress((int) (mBlurValue * mStrengthBar.getMax()));
                mStrengthBar.setVisibility(View.VISIBLE);
                mCurrentInfo.setValue(mBlurValue);
                mCurrentInfo.setName(getString(R.string.osd_rb_blur));
                // Index 0 of the model list is used as the blur model.
                onItemMosaicChecked(mModelList.get(0));
            } else if (id == R.id.rb_pixl) {
                mStrengthBar.setProgress((int) (mPixelValue * mStrengthBar.getMax()));
                mStrengthBar.setVisibility(View.VISIBLE);
                mCurrentInfo.setValue(mPixelValue);
                mCurrentInfo.setName(getString(R.string.osd_rb_pixl));
                mCurrentInfo.setmType(9);
                onItemMosaicChecked(mModelList.get(1));
            } else if (id == R.id.rb_osd) {
                mStrengthBar.setVisibility(View.INVISIBLE);
                mCurrentInfo.setName(getString(R.string.osd_rb_osd));
                mCurrentInfo.setmType(999);
                // The overlay style uses no strength value, so the bar is hidden and the info
                // value is left unchanged.
                onItemMosaicChecked(mModelList.get(2));
            }
            // Re-renders the object with the new type, name and value.
            mCurrentInfo.getObject().quitEditCaptionMode(true);
            if (isPlaying) {
                mListener.onVideoStart();
            }
        }
    };

    private void addOSD() {
        // The drag view is added on every call; endOSD later removes all container children.
        mListener.getContainer().addView(mDragView);

        // A null info means a new mask; otherwise the existing one is rebuilt for editing.
        if (mCurrentInfo == null) {
            mEdit = false;
            mCurrentInfo = new MOInfo();
            try {
                mCurrentInfo.getObject().setVirtualVideo(mListener.getEditorVideo(), mListener.getEditor());
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
            mCurrentInfo.setId(Utils.getRandomId());
            // A new info initially spans from 0 to the duration minus the theme tail; onPause
            // narrows it unless editing.
            mCurrentInfo.setTimelineRange(0, mListener.getDuration() - mListener.getParamHandler().getThemeLast(), false);

            MOFragmentModel.MOModel moModel;
            if (mIsMosaic) {
                moModel = mModelList.get(1);
                // Hidden here only temporarily; resetGroupRB shows the bar again for any style
                // other than the overlay.
                mStrengthBar.setVisibility(View.INVISIBLE);
                mCurrentInfo.setName(getString(R.string.osd_rb_pixl));
                mCurrentInfo.setmType(9);
            } else {
                moModel = mModelList.get(2);
                mCurrentInfo.setName(getString(R.string.osd_rb_osd));
                mCurrentInfo.setmType(999);
            }
            // Style ids are enum ordinals of the model type; getStyleIndex and getMOModel match on
            // the same ordinal.
            mCurrentInfo.setStyleId(moModel.getType().ordinal());
        } else {
            mEdit = true;
            //先删除
            mCurrentInfo.getObject().remove();
            // The old mask is taken out of the param handler so that endOSD can add the rebuilt
            // copy without a duplicate.
            mListener.getParamHandler().deleteMask(mCurrentInfo);

            // Replaced by a copy, which is then re-attached to the editor below.
            mCurrentInfo = new MOInfo(mCurrentInfo);

            try {
                mCurrentInfo.getObject().setVirtualVideo(mListener.getEditorVideo(), mListener.getEditor());
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }
        // Radio state is synced later on the group's message queue; the drag view is positioned
        // right away.
        resetGroupRB(mCurrentInfo.getStyleId());
        setCommonStyleImp(getMOModel(mCurrentInfo.getStyleId()), mCurrentInfo);
        mCurrentInfo.getObject().quitEditCaptionMode(true);

        //刷新
        mListener.getEditor().refresh();
    }

    /**
     * Commits the edit: converts the pixel rectangle back to fractions with the cached size, hides
     * the drag view, clears the container, and registers the mask.
     */
    private void endOSD() {
        RectF rectF = mDragView.getShowRect();
        mCurrentInfo.setShowRectF(new RectF(rectF.left / mLayoutWidth, rectF.top / mLayoutHeight,
                rectF.right / mLayoutWidth, rectF.bottom / mLayoutHeight));
        //刷新
        mCurrentInfo.getObject().quitEditCaptionMode(true);
        mDragView.setVisibility(View.GONE);
        // Removes every child of the container, not only the drag view.
        mListener.getContainer().removeAllViews();
        mListener.getParamHandler().addMask(mCurrentInfo);
    }

    private void resetGroupRB(final int type) {
        // Runs posted on the group's queue; clearCheck first so the final check reflects only the
        // matched style.
        mGroupMosaic.post(new Runnable() {
            @Override
            public void run() {
                final int len = mRgRbIds.length;
                mGroupMosaic.clearCheck();
                // An id matching no model gives -1, leaving nothing checked, so the bar is then
                // shown because the checked id differs from the overlay id.
                int index = getStyleIndex(type);
                if (index >= 0 && index < len) {
                    if (index == 0) {
                        mRbBlur.setChecked(true);
                        mGroupMosaic.check(R.id.rb_blur);
                        mStrengthBar.setProgress((int) (mBlurValue * mStrengthBar.getMax()));
                    } else if (index == 1) {
                        mRbPixel.setChecked(true);
                        mGroupMosaic.check(R.id.rb_pixl);
                        mStrengthBar.setProgress((int) (mPixelValue * mStrengthBar.getMax()));
                    } else if (index == 2) {
                        mGroupMosaic.check(R.id.rb_osd);
                        mRbOsd.setChecked(true);
                    }
                }
                if (mGroupMosaic.getCheckedRadioButtonId() != R.id.rb_osd){
                    mStrengthBar.setVisibility(View.VISIBLE);
                }else {
                    mStrengthBar.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Linear search by type ordinal; returns -1 when no model matches.
     */
    private int getStyleIndex(int type) {
        int index = -1;
        final int len = mModelList.size();
        for (int i = 0; i < len; i++) {
            if (type == mModelList.get(i).getType().ordinal()) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Switches the info to the model's style, keeping the current on-screen rectangle as fractions
     * before re-positioning the drag view.
     */
    private void onItemMosaicChecked(MOFragmentModel.MOModel moModel) {
        if (mCurrentInfo != null && moModel != null) {
            mCurrentInfo.setStyleId(moModel.getType().ordinal());
            RectF rectF = mDragView.getShowRect();
            // An empty rectangle, as before the drag view has a size, leaves the stored fractions
            // unchanged.
            if (!rectF.isEmpty()) {
                mCurrentInfo.setShowRectF(new RectF(rectF.left / mLayoutWidth, rectF.top / mLayoutHeight,
                        rectF.right / mLayoutWidth, rectF.bottom / mLayoutHeight));
            }
            setCommonStyleImp(getMOModel(mCurrentInfo.getStyleId()), mCurrentInfo);
        }
    }

    /**
     * Without a stored rectangle, the model's default rectangle sets both type and area on the
     * object; otherwise only the type changes. Either way the copy is scaled to pixels for the
     * drag view.
     */
    private void setCommonStyleImp(MOFragmentModel.MOModel moModel, MOInfo moInfo) {
        RectF pRect = moInfo.getShowRectF();
        RectF rectF;
        //设置默认位置
        if (pRect.isEmpty()) {
            rectF = new RectF(moModel.getRectF());
            try {
                moInfo.getObject().setMORectF(moModel.getType(), moModel.getRectF());
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        } else {
            try {
                moInfo.getObject().setMOType(moModel.getType());
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
            rectF = new RectF(pRect);
        }
        fixClipPx(rectF);
        mDragView.setData(rectF, 0);
        mDragView.setVisibility(View.VISIBLE);
    }

    /**
     * Scales fractions to pixels in place; left 0.25 with a width of 1000 becomes 250.
     */
    private void fixClipPx(RectF pRect) {
        pRect.left *= mLayoutWidth;
        pRect.top *= mLayoutHeight;
        pRect.right *= mLayoutWidth;
        pRect.bottom *= mLayoutHeight;
    }

    private MOFragmentModel.MOModel getMOModel(int type) {
        MOFragmentModel.MOModel result = null;
        final int len = mModelList.size();
        for (int i = 0; i < len; i++) {
            MOFragmentModel.MOModel model = mModelList.get(i);
            if (model.getType().ordinal() == type) {
                result = model;
                break;
            }
        }
        // Falls back to the first model when no ordinal matches; an empty list makes get(0) throw.
        if (result == null) {
            result = mModelList.get(0);
        }
        return result;
    }

    /**
     * Takes effect only if set before addOSD creates a new info.
     */
    public void setMosaic(boolean mosaic) {
        mIsMosaic = mosaic;
    }

    /**
     * A non-null info set before the view is created makes addOSD take the edit path.
     */
    public void setCurrentInfo(MOInfo moInfo) {
        mCurrentInfo = moInfo;
    }

    @Override
    public void onGetPosition(int position) {
        if (mCurrentInfo != null && mDragView != null) {
            // The drag view is visible only while the position lies within the info's start and
            // end, both inclusive.
            if (mCurrentInfo.getStart() <= position && mCurrentInfo.getEnd() >= position) {
                if (mDragView.getVisibility() != View.VISIBLE) {
                    mDragView.setVisibility(View.VISIBLE);
                }
            } else {
                if (mDragView.getVisibility() == View.VISIBLE) {
                    mDragView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the size is refreshed and the saved value is pulled
        // into that style's strength before addOSD rebuilds the info.
        if (!hidden) {
            mLayoutWidth = mListener.getContainer().getWidth();
            mLayoutHeight = mListener.getContainer().getHeight();
            if (mCurrentInfo != null) {
                int index = getStyleIndex(mCurrentInfo.getStyleId());
                if (index >= 0 && index < mRgRbIds.length) {
                    if (index == 0) {
                        mBlurValue = mCurrentInfo.getValue();
                    } else if (index == 1) {
                        mPixelValue = mCurrentInfo.getValue();
                    }
                }
            }
            addOSD();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // For a new info, the range starts one unit before the current position (at least 0) and
        // lasts 3000 units, capped at the duration minus the theme tail; position 5000, duration
        // 6000 and theme 500 give 4999 to 5500.
        if (mCurrentInfo != null && !mEdit) {
            int start = Math.max(mListener.getCurrentPosition() - 1, 0);
            int end = Math.min(start + 3000, mListener.getDuration() - mListener.getParamHandler().getThemeLast());
            mCurrentInfo.setTimelineRange(start, end, false);
        }
        // Commits the rectangle and mask, then confirms with the host and selects the info by id;
        // mCurrentInfo is dereferenced here without a null check.
        endOSD();
        mListener.onSure(true);
        mListener.onSelectData(mCurrentInfo.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        mListener.unregisterPositionListener(this);
    }
}
