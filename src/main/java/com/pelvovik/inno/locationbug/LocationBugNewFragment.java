/*
 * Runs a caption editor over the video: a text field plus a row of radio-button tabs, each tab
 * swapping its own child panel (bubble, animation, style, colour, translation, position) into one
 * container. Every panel listener edits the shared WordInfoExt mCurrentInfo through its
 * CaptionItem, records an undo step through the host's param handler, refreshes the caption and
 * saves a throttled draft. The host activity must implement VideoHandlerListener, and
 * setCurrentInfo chooses which caption and tab appear once the view is created or shown again.
 * startEdit creates a new caption when none exists and attaches a text watcher that copies typed
 * text into the caption. onBackPressed, which the save button, the IME back key and onPause all
 * reach, hides the keyboard and either keeps, restores the hint on, or deletes the caption.
 */
package com.pelvovik.inno.locationbug;

import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.Arrays;

import androidx.fragment.app.FragmentManager;

import com.mannan.translateapi.TranslateAPI;
import com.pelvovik.R;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.fragment.subtitle.SubtitleAnimFragment;
import com.pelvovik.fragment.subtitle.SubtitleFlowerFragment;
import com.pelvovik.fragment.subtitle.SubtitlePositionFragment;
import com.pelvovik.handler.edit.EditDragHandler;
import com.pelvovik.inno.helper.EditTextBackEvent;
import com.pelvovik.inno.helper.EditTextImeBackListener;
import com.pelvovik.inno.locationbug.locationlist.LocationBubbleFragment;
import com.pelvovik.inno.locationbug.style.LocationStyleFragment;
import com.pelvovik.inno.slug.color.SlugTextEditFragment;
import com.pelvovik.inno.slug.translate.TranslateFragment;
import com.pelvovik.listener.OnSubGlobalLayoutListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.flower.FlowerManager;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.Utils;
import com.alvaza.VirtualVideoView;
import com.alvaza.base.lib.utils.InputUtls;
import com.alvaza.models.Scene;
import com.alvaza.models.caption.CaptionItem;

/**
 * Implements EditTextImeBackListener so that the back key pressed while the subtitle field has
 * focus reaches onImeBack and closes the editor.
 */
public class LocationBugNewFragment extends BaseFragment implements EditTextImeBackListener {
    /**
     * Bundle keys that newInstance writes and onAttach reads back.
     */
    private static final String DATA_URL = "data_url";
    private static final String TYPE_URL = "type_url";
    private static final String TTF_URL = "ttf_url";
    private static final String MIN_VER = "param_min_ver";
    private static final String EDIT = "edit";
    /**
     * Default length in ms of a newly created caption, clipped in startEdit to the video end; e.g.
     * position 10000, duration 12000, theme tail 500 gives end = min(13000, 11500) = 11500.
     */
    private static final int DEFAULT_TIME = 3000;
    private SubtitleAnimFragment mAnimFragment;
    private LocationStyleFragment mStyleFragment;
    private SubtitleFlowerFragment mFlowerFragment;
    private LocationBubbleFragment mBubbleFragment;
    private SubtitlePositionFragment mPositionFragment;
    private String mTypeUrl, mDataUrl, mTtfUrl;
    private OnSubGlobalLayoutListener mGlobalLayoutListener;
    private View mBtnClear;
    private EditTextBackEvent mEtSubtitle;
    private View mLlWordEdit;
    private RelativeLayout mLlSubtitle;
    private BaseFragment mCurrentFragment;
    private RadioButton mRbAnim, mRbStyle, mRbKeyboard, mRbBubble, mRbColorText, mRbTypo;
    /**
     * Tab to show next; onShowMenu maps it to a tab id, and setCurrentInfo or the menu methods
     * overwrite it.
     */
    private MenuType mMenuType = MenuType.BUBBLE;
    /**
     * When false, the text watchers skip copying the field into the caption; watchers added by
     * earlier startEdit calls stay attached, so startEdit clears this flag around its own setText
     * calls.
     */
    private boolean mIsChangedByInputManager = true;
    private VideoHandlerListener mListener;
    /**
     * Supplied by setDragHandler; the position, back-press and empty-text paths call it without a
     * null check, so it must be set before those run.
     */
    private EditDragHandler mDragHandler;
    /**
     * Caption being edited, or null when there is none; startEdit creates one and the delete paths
     * reset it to null.
     */
    private WordInfoExt mCurrentInfo;
    private LinearLayout mLlText;
    private LinearLayout mLlLock;
    private CustomLoadingView mLoadingView;
    private View mTreeView;
    private final int MSG_PARAMS = 5703;
    /**
     * Only used to post mInputRunnable with a delay in showInput; onDestroy clears its queue and
     * nulls it.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    });

    private SlugTextEditFragment mColorFragment;
    private TranslateFragment mTranslateFragment;
    /**
     * Field text captured when the translation tab opens; changeLang translates this snapshot
     * rather than the live field.
     */
    String queryText = "";

    /**
     * Packs the URLs, min version and edit flag into arguments so they survive fragment
     * recreation; onAttach unpacks them.
     */
    public static LocationBugNewFragment newInstance(String typeUrl, String dataUrl, String ttfUrl, int minVer, boolean isEdit) {
        LocationBugNewFragment fragment = new LocationBugNewFragment();

        Bundle bundle = new Bundle();
        bundle.putString(TYPE_URL, typeUrl);
        bundle.putString(DATA_URL, dataUrl);
        bundle.putString(TTF_URL, ttfUrl);
        bundle.putInt(MIN_VER, minVer);
        bundle.putBoolean(EDIT, isEdit);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * True when the host passed an existing caption through setCurrentInfo, false once startEdit
     * builds a new one; onBackPressed uses it to keep an emptied caption with its hint instead of
     * deleting it.
     */
    private boolean mIsEdit = false;

    /**
     * Creates the bubble panel with the logo flags if needed, or forwards the flags to the
     * existing one; creating it does not show it, which happens later in menuBubble. Both
     * forwarded callbacks go to the IconListener set by setIconListener.
     */
    public void editClicked(Boolean isEditLogo, Boolean isEditLogoGif) {
        if (mBubbleFragment == null) {
            mBubbleFragment = LocationBubbleFragment.Companion.newInstance(isEditLogo, isEditLogoGif);
            mBubbleFragment.setListener(new LocationBubbleFragment.BubbleListener() {
                @Override
                public void replaceLogo(String url) {
                    listener.replaceLogo(url);
                }

                @Override
                public void onFileSelected(String filePath) {
                    listener.onFileSelected(filePath);
                }
            });
        } else {
            mBubbleFragment.editClicked(isEditLogo, isEditLogoGif);
        }
    }

    /**
     * Casting the context makes attaching to an activity that does not implement
     * VideoHandlerListener fail with ClassCastException; isEdit comes from the EDIT argument and
     * is separate from mIsEdit.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (VideoHandlerListener) context;
        if (getArguments() != null) {
            mTypeUrl = getArguments().getString(TYPE_URL);
            mDataUrl = getArguments().getString(DATA_URL);
            mTtfUrl = getArguments().getString(TTF_URL);
            isEdit = getArguments().getBoolean(EDIT);
        }
    }

    /**
     * initView must run before init, since init's tab switching touches the radio buttons and the
     * text field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_location_bug_new, container, false);
        initView();
        init();
        return mRoot;
    }

    /**
     * restoreSelection runs at once, but showing the saved tab is posted to the bubble button's
     * queue so the child fragment transaction happens after the view is attached.
     */
    private void init() {
        restoreSelection();
        mRbBubble.post(this::onShowMenu);
    }

    private void initView() {
        if (getActivity() != null)
            mTreeView = getActivity().findViewById(android.R.id.content);
        mLlSubtitle = $(R.id.ll_subtitle);
        mLlWordEdit = $(R.id.thelocation);
        mEtSubtitle = $(R.id.subtitle_et);
        mBtnClear = $(R.id.ivClear);
        // Clearing goes through the text watcher, which puts the hint text into the caption
        // because the field is then empty.
        mBtnClear.setOnClickListener(v -> {
            mEtSubtitle.setText("");
        });
        // Save simply runs the same commit-or-discard path as the back key.
        $(R.id.subtitle_save).setOnClickListener(view -> onBackPressed());
        mLoadingView = $(R.id.loading);
        mRbBubble = $(R.id.menu_bubble);
        mRbAnim = $(R.id.menu_anim);
        mRbStyle = $(R.id.menu_style);
        mRbColorText = $(R.id.menu_color_text);
        mRbKeyboard = $(R.id.menu_keyboard);
        mRbTypo = $(R.id.menu_typography);
        mRbBubble.setOnClickListener(v -> onClickMenu(R.id.menu_bubble));
        mRbAnim.setOnClickListener(v -> onClickMenu(R.id.menu_anim));
        mRbStyle.setOnClickListener(v -> onClickMenu(R.id.menu_style));
        mRbColorText.setOnClickListener(v -> onClickMenu(R.id.menu_color_text));
        mRbTypo.setOnClickListener(v -> onClickMenu(R.id.menu_typography));

        // Ignored while the keyboard is already up; startEdit runs first so a caption exists
        // before the keyboard tab is selected.
        mRbKeyboard.setOnClickListener(v -> {
            if (mShowKey) {
                return;
            }
            startEdit();
            onClickMenu(R.id.menu_keyboard);
        });
        mEtSubtitle.setOnEditTextImeBackListener(this);
    }

    /**
     * KEYBOARD has no branch here, so a menu type of KEYBOARD shows no panel.
     */
    private void onShowMenu() {
        if (this.mMenuType == MenuType.BUBBLE) {
            onClickMenu(R.id.menu_bubble);
        } else if (this.mMenuType == MenuType.ANIM) {
            onClickMenu(R.id.menu_anim);
        } else if (this.mMenuType == MenuType.STYLE) {
            onClickMenu(R.id.menu_style);
        } else if (this.mMenuType == MenuType.POSITION) {
            onClickMenu(R.id.menu_position);
        } else if (this.mMenuType == MenuType.COLOR) {
            onClickMenu(R.id.menu_color_text);
        } else if (this.mMenuType == MenuType.TRANSLATE) {
            onClickMenu(R.id.menu_typography);
        }
    }

    /**
     * Any open keyboard is hidden first. The bubble and keyboard tabs are always allowed; every
     * other tab needs a caption whose text is neither the hint nor blank, otherwise showErrorMsg
     * switches back to the bubble tab, e.g. text "   " trims to length 0 and is refused.
     */
    private void onClickMenu(int id) {
        if (mShowKey) {
            hideInput();
        }
        if (id == R.id.menu_bubble) {
            mRbBubble.setChecked(true);
            mRbAnim.setChecked(false);
            mRbStyle.setChecked(false);
            mRbKeyboard.setChecked(false);
            menuBubble();
        } else if (id == R.id.menu_keyboard) {
            showInput();
            mRbKeyboard.setChecked(true);
            mRbBubble.setChecked(false);
            mRbAnim.setChecked(false);
            mRbStyle.setChecked(false);
            // The keyboard tab has no panel of its own, so the bubble panel is shown beneath the
            // keyboard.
            resetView();
        } else {
            if (mCurrentInfo == null) {
                showErrorMsg();
            } else if (mCurrentInfo.getCaption() != null) {
                if (mCurrentInfo.getCaption().getText() != null) {
                    if (mCurrentInfo.getCaption().getText().equals(getString(R.string.sub_hint)) || mCurrentInfo.getCaption().getText().trim().length() == 0) {
                        showErrorMsg();
                    } else {
                        if (id == R.id.menu_anim) {
                            mRbAnim.setChecked(true);
                            mRbBubble.setChecked(false);
                            mRbStyle.setChecked(false);
                            mRbKeyboard.setChecked(false);
                            menuAnim();
                        } else if (id == R.id.menu_style) {
                            mRbStyle.setChecked(true);
                            mRbBubble.setChecked(false);
                            mRbAnim.setChecked(false);
                            mRbKeyboard.setChecked(false);
                            menuStyle();
                        } else if (id == R.id.menu_color_text) {
                            mRbColorText.setChecked(true);
                            mRbBubble.setChecked(false);
                            mRbAnim.setChecked(false);
                            mRbStyle.setChecked(false);
                            mRbKeyboard.setChecked(false);
                            mRbTypo.setChecked(false);
                            menuColor();
                        } else if (id == R.id.menu_typography) {
                            mRbTypo.setChecked(true);
                            mRbColorText.setChecked(false);
                            mRbBubble.setChecked(false);
                            mRbAnim.setChecked(false);
                            mRbStyle.setChecked(false);
                            mRbKeyboard.setChecked(false);
                            // With the EDIT argument set, the field is first reloaded from the
                            // caption through startEdit so the translation starts from the
                            // caption's current text.
                            if (isEdit) {
                                if (mCurrentInfo != null) {
                                    startEdit();
                                    mEtSubtitle.setText(mCurrentInfo.getCaption().getText());
                                    queryText = mEtSubtitle.getText().toString();
                                    menuTranslate(queryText);
                                }
                            } else {
                                queryText = mEtSubtitle.getText().toString();
                                menuTranslate(queryText);
                            }
                        } else if (id == R.id.menu_position) {
                            mRbBubble.setChecked(false);
                            mRbAnim.setChecked(false);
                            mRbStyle.setChecked(false);
                            mRbKeyboard.setChecked(false);
                            menuPosition();
                        }
                    }
                } else {
                    showErrorMsg();
                }
            } else {
                showErrorMsg();
            }
        }
    }

    /**
     * The panel is built once and reused; reset(mCurrentInfo) on every visit syncs its controls to
     * the current caption. Each callback records the session's undo step before changing the
     * CaptionItem and then refreshes, which also saves a draft.
     */
    private void menuStyle() {
        mMenuType = MenuType.STYLE;
        if (mStyleFragment == null) {
            mStyleFragment = LocationStyleFragment.newInstance();
            mStyleFragment.setListener(new LocationStyleFragment.StyleListener() {
                @Override
                public void onBold(boolean isBold) {
                    onSaveStep();
                    mCurrentInfo.getCaptionItem().setBold(isBold);
                    refresh();
                }

                @Override
                public void onItalic(boolean isItalic) {
                    onSaveStep();
                    mCurrentInfo.getCaptionItem().setItalic(isItalic);
                    refresh();
                }

                @Override
                public void onUnderline(boolean isUnderline) {
                    onSaveStep();
                    mCurrentInfo.getCaptionItem().setUnderline(isUnderline);
                    refresh();
                }

                // Does nothing when the caption has no text content, so no undo step is recorded
                // for a no-op.
                @Override
                public void onCapital(boolean isCapital) {
                    if (mCurrentInfo.getCaptionItem().getTextContent() != null) {
                        onSaveStep();
                        if (isCapital) {
                            mCurrentInfo.getCaptionItem().setTextContent(mCurrentInfo.getCaptionItem().getTextContent().toUpperCase());
                        } else {
                            mCurrentInfo.getCaptionItem().setTextContent(mCurrentInfo.getCaptionItem().getTextContent().toLowerCase());
                        }
                        refresh();
                    }
                }

                @Override
                public void onAlpha(float progress) {
                    onSaveStep();
                    mCurrentInfo.getCaptionItem().setAlpha(progress);
                    refresh();
                }


                @Override
                public void onAlign(int align, int verticalMode) {
                    onSaveStep();
                    mCurrentInfo.getCaptionItem().setAlignment(align, verticalMode);
                    refresh();
                }

                // Ends with refreshMeasuring rather than refresh, since spacing changes the
                // caption's measured size; no draft save is triggered here.
                @Override
                public void onSpacing(float kerning, float line) {
                    onSaveStep();
                    CaptionItem caption = mCurrentInfo.getCaptionItem();
                    caption.setLineSpacing(line);
                    caption.setWordKerning(kerning);
                    mCurrentInfo.refreshMeasuring();
                }

            });
        }
        mStyleFragment.reset(mCurrentInfo);
        changeFragment(mStyleFragment);
    }

    /**
     * Built with both logo flags false unless editClicked already created it with other flags.
     */
    private void menuBubble() {
        mMenuType = MenuType.BUBBLE;
        if (mBubbleFragment == null) {
            mBubbleFragment = LocationBubbleFragment.Companion.newInstance(false, false);
            mBubbleFragment.setListener(new LocationBubbleFragment.BubbleListener() {
                @Override
                public void replaceLogo(String url) {
                    listener.replaceLogo(url);
                }

                @Override
                public void onFileSelected(String filePath) {
                    listener.onFileSelected(filePath);
                }
            });
        }
        changeFragment(mBubbleFragment);
    }

    /**
     * Both callbacks replace the caption's shown rectangle and then give the drag handler the
     * current playback position so its overlay follows the new placement.
     */
    private void menuPosition() {
        mMenuType = MenuType.POSITION;
        if (mPositionFragment == null) {
            mPositionFragment = SubtitlePositionFragment.newInstance();
            mPositionFragment.setListener(new SubtitlePositionFragment.PositionListener() {
                @Override
                public void onChangePosition(int position) {
                    onSaveStep();
                    RectF rectF = mCurrentInfo.getShowRectF();
                    // The position panel computes a new rectangle from the current one and the
                    // chosen preset; onMove instead shifts the rectangle by the drag deltas.
                    mCurrentInfo.refreshShow(mPositionFragment.getFixCenter(rectF, position));
                    refresh();
                    mDragHandler.onGetPosition(mListener.getCurrentPosition());
                }

                @Override
                public void onMove(float dx, float dy) {
                    onSaveStep();
                    RectF rectF = mCurrentInfo.getShowRectF();
                    rectF.offset(dx, dy);
                    mCurrentInfo.refreshShow(rectF);
                    refresh();
                    mDragHandler.onGetPosition(mListener.getCurrentPosition());
                }
            });
        }
        changeFragment(mPositionFragment);
    }

    /**
     * previewAnim sets the animations, then plays a window chosen by from: 1 starts at the caption
     * start and covers the key animation, 2 ends 50 ms before the caption end and covers the out
     * animation, 3 spans the whole caption, anything else is zero length at the playhead. E.g.
     * caption 2000 to 6000, from 2, if Utils.s2ms returns 1000 for the out duration: end 5950,
     * start 4950.
     */
    private void menuAnim() {
        mMenuType = MenuType.ANIM;
        if (mAnimFragment == null) {
            mAnimFragment = SubtitleAnimFragment.newInstance(mTypeUrl, mDataUrl);
            mAnimFragment.setAnimListener(new SubtitleAnimFragment.AnimListener() {
                @Override
                public void previewAnim(int from, AnimInfo key, AnimInfo in, AnimInfo out) {
                    if (mCurrentInfo == null)
                        return;
                    onSaveStep();
                    mCurrentInfo.setAnim(key, in, out);
                    refresh();
                    int start = mListener.getCurrentPosition();
                    int end;
                    if (from == 1) {

                        start = mCurrentInfo.getStart();
                        if (key == null)
                            end = start - 50;
                        else {
                            end = start + Utils.s2ms(key.getAnimDuration());
                            end -= 50;
                        }

                    } else if (from == 2) {
                        end = mCurrentInfo.getEnd() - 50;
                        if (out == null)
                            start = mCurrentInfo.getStart() + 50;
                        else
                            start = end - Utils.s2ms(out.getAnimDuration());
                    } else if (from == 3) {
                        start = mCurrentInfo.getStart();
                        end = mCurrentInfo.getEnd() - 50;
                    } else {
                        end = start;
                    }
                    mListener.onPreview(-1, start, end);
                }

                // Changes the colour without recording an undo step and previews the whole caption
                // up to 50 ms before its end.
                @Override
                public void changKokColor(int color) {
                    mCurrentInfo.setKokColor(color);
                    refresh();
                    mListener.onPreview(-1, mCurrentInfo.getStart(), mCurrentInfo.getEnd() - 50);
                }

                @Override
                public void onVideoPause() {
                    mListener.onVideoPause();
                }

                @Override
                public VirtualVideoView getEditor() {
                    return mListener.getEditor();
                }

            });
        }
        mAnimFragment.setInfo(mCurrentInfo);
        changeFragment(mAnimFragment);
    }

    /**
     * A colour of 0 turns the outline or shadow off instead of applying it; any other value
     * enables the effect with the given settings.
     */
    private void menuColor() {
        mMenuType = MenuType.COLOR;
        if (mColorFragment == null) {
            mColorFragment = SlugTextEditFragment.newInstance(this.mTtfUrl);
            mColorFragment.setListener(new SlugTextEditFragment.StyleListener() {
                @Override
                public void onColor(int color) {
                    onSaveStep();
                    mCurrentInfo.getCaptionItem().setTextColor(color);
                    refresh();
                }

                @Override
                public void onStroke(int color, float width) {
                    onSaveStep();
                    if (color == 0) {
                        mCurrentInfo.getCaptionItem().setOutline(false);
                    } else {
                        mCurrentInfo.getCaptionItem().setOutline(true);
                        mCurrentInfo.getCaptionItem().setOutlineColor(color);
                        mCurrentInfo.getCaptionItem().setOutlineWidth(width);
                    }
                    refresh();
                }

                @Override
                public void onShadow(int color, float dx, float dy, float radius, float alpha) {
                    onSaveStep();
                    if (color == 0) {
                        mCurrentInfo.getCaptionItem().setShadow(false);
                    } else {
                        mCurrentInfo.getCaptionItem().setShadow(color, dx, dy, radius);
                        mCurrentInfo.getCaptionItem().setShadowAlpha(alpha);
                    }
                    refresh();
                }

                @Override
                public void onAlpha(float progress) {
                    onSaveStep();
                    mCurrentInfo.getCaptionItem().setAlpha(progress);
                    refresh();
                }
            });
        }
        mColorFragment.reset(mCurrentInfo);
        changeFragment(mColorFragment);
    }

    /**
     * Shows the translation panel; picking a language in it calls changeLang.
     */
    private void menuTranslate(String query) {
        mMenuType = MenuType.TRANSLATE;
        if (mTranslateFragment == null) {
            mTranslateFragment = TranslateFragment.newInstance();
            mTranslateFragment.setListener(new TranslateFragment.TranslateListener() {
                @Override
                public void onSelect(String languageId) {
                    changeLang(languageId);
                }
            });

        }
        changeFragment(mTranslateFragment);
    }

    /**
     * Translates the queryText snapshot from an auto-detected language into lang; the result is
     * written into the text field, from where an attached watcher copies it into the caption. An
     * empty snapshot or one equal to the hint shows a toast and clears the panel's selection.
     */
    private void changeLang(String lang) {
        if (!queryText.isEmpty() && !queryText.equalsIgnoreCase(getString(R.string.sub_hint))) {
            new TranslateAPI("auto", lang, queryText).setTranslateListener(new TranslateAPI.TranslateListener() {
                @Override
                public void onSuccess(String translatedText) {
                    mEtSubtitle.setText(translatedText);
                }

                @Override
                public void onFailure(String ErrorText) {
                    Toast.makeText(mContext, "" + ErrorText, Toast.LENGTH_SHORT).show();
                }
            });


        } else {
            Toast.makeText(mContext, "Please enter any text to perform translation", Toast.LENGTH_SHORT).show();
            if (mTranslateFragment != null) {
                mTranslateFragment.clearChk();
            }
        }

    }

    /**
     * Set from the EDIT argument; only the translation tab reads it.
     */
    private boolean isEdit;
    /**
     * Whether this fragment last asked for the keyboard to be shown; the keyboard tab and
     * onClickMenu check it.
     */
    private boolean mShowKey;
    private final Runnable mInputRunnable = new Runnable() {
        @Override
        public void run() {
            InputUtls.showInput(mEtSubtitle);
        }
    };

    /**
     * With no caption, builds one starting at the playhead, registers it with the param handler,
     * points the drag handler at its index, sets its timeline, and forces a draft save by zeroing
     * mDraftTime. With an existing caption, loads its text into the field and puts the cursor at
     * the end. Each call then attaches another text watcher.
     */
    private void startEdit() {

        if (mCurrentInfo == null) {
            mIsEdit = false;
            mCurrentInfo = new WordInfoExt();
            mCurrentInfo.setVirtualVideo(mListener.getEditorVideo(), mListener.getEditor());
            mCurrentInfo.setMode(16);
            int start = mListener.getCurrentPosition();

            // Clipping to duration minus the theme tail keeps a new caption from running into the
            // closing theme section.
            int end = Math.min(start + DEFAULT_TIME, mListener.getDuration() - mListener.getParamHandler().getThemeLast());
            mCurrentInfo.initDefault(getString(R.string.sub_hint));

            int index = mListener.getParamHandler().addWordNewInfo(mCurrentInfo, true);
            if (mDragHandler != null) {
                mDragHandler.edit(index, 3002);
            }

            // The timeline is set after registration and only then measured, so the caption is
            // measured with its final text and times.
            mCurrentInfo.setTimeline(start, end);
            if (mListener.isBind()) {
                mCurrentInfo.setFlower(FlowerManager.getInstance().getDefault());
            }
            mCurrentInfo.refreshMeasuring();
            mIsChangedByInputManager = false;
            // Done with the flag off so the watchers attached earlier do not overwrite the hint
            // text just set by initDefault.
            mEtSubtitle.setText(null);
            mKeyBoard = true;
            mDraftTime = 0;
            onSaveDraft();
        } else {
            mIsChangedByInputManager = false;
            String text = mCurrentInfo.getCaption().getText();
            mEtSubtitle.setText(text);
            if (!TextUtils.isEmpty(text))
                mEtSubtitle.setSelection(text.length());
        }
        mIsChangedByInputManager = true;
        controlKeyboardLayout();

        mEtSubtitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field makes the caption show the hint text. Non-empty text is capped at
                // getMaxLines() lines in the caption only, while the field keeps the full text.
                boolean isEmpty = s.length() <= 0;
                if (mCurrentInfo != null && mIsChangedByInputManager) {
                    if (isEmpty) {
                        mCurrentInfo.setText(mEtSubtitle.getHint().toString());
                    } else {
                        String text = s.toString();
                        int maxLines = mEtSubtitle.getMaxLines();
                        // The -1 limit keeps trailing empty strings, so a trailing newline counts
                        // as a line; with maxLines 2, "a\nb\nc" gives 3 lines and the caption gets
                        // "a\nb".
                        String[] lines = text.split("\n", -1);
                        if (maxLines > 0 && lines.length > maxLines) {
                            text = TextUtils.join("\n", Arrays.asList(lines).subList(0, maxLines));
                            mCurrentInfo.setText(text);
                        } else
                            mCurrentInfo.setText(text);
                    }
                    mCurrentInfo.refreshMeasuring();
                }

                // The clear button and draft save update even when the flag blocks copying into
                // the caption.
                mBtnClear.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
                onSaveDraft();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mIsChangedByInputManager) {
                    setInputHeight(true);
                }
            }
        });

        if (mKeyBoard) {
            mKeyBoard = false;
        }
    }

    /**
     * Unchecks the other tabs and routes through onShowMenu so the bubble panel is actually shown,
     * not just its button checked.
     */
    private void resetView() {
        mRbAnim.setChecked(false);
        mRbStyle.setChecked(false);
        mRbTypo.setChecked(false);
        mRbColorText.setChecked(false);
        mRbBubble.setChecked(true);
        mMenuType = MenuType.BUBBLE;
        onShowMenu();
    }

    /**
     * Falls back to the bubble tab before the toast, so a refused tab never stays checked.
     */
    private void showErrorMsg() {
        resetView();
        Toast.makeText(mContext, "Please enter text first", Toast.LENGTH_SHORT).show();
    }


    /**
     * Without a caption, forces the bubble tab and resets the panels; with one, only syncs the
     * panels to it and leaves the menu type chosen by setCurrentInfo.
     */
    private void restoreSelection() {
        if (mCurrentInfo == null) {
            mMenuType = MenuType.BUBBLE;
            if (mStyleFragment != null) {
                mStyleFragment.reset();
            }
            if (mFlowerFragment != null) {
                mFlowerFragment.setCheck(null);
            }
            if (mAnimFragment != null) {
                mAnimFragment.setInfo(null);
            }
            onClickMenu(R.id.menu_bubble);
        } else {
            if (mStyleFragment != null) {
                mStyleFragment.reset(mCurrentInfo);
            }
            if (mFlowerFragment != null) {
                mFlowerFragment.setCheck(mCurrentInfo.getFlower());
            }
            if (mAnimFragment != null) {
                mAnimFragment.setInfo(mCurrentInfo);
            }
        }

    }

    /**
     * Does nothing without a caption; otherwise redraws it and asks for a throttled draft save.
     */
    private void refresh() {
        if (mCurrentInfo != null) {
            mCurrentInfo.refresh(false);
            onSaveDraft();
        }
    }

    private long mDraftTime = 0;

    /**
     * Saves at most once per 3000 ms; e.g. a save at t=10000 blocks a call at 11500, and a call at
     * 13001 saves again. Changes in a blocked window are only stored by a later call.
     */
    private void onSaveDraft() {
        if (System.currentTimeMillis() - mDraftTime > 3000) {
            mDraftTime = System.currentTimeMillis();
            mListener.getParamHandler().onSaveDraft(3002);
        }
    }

    /**
     * Limits undo to one step per visible session, captured before its first edit; onHiddenChanged
     * clears it when the fragment is shown again.
     */
    private boolean mIsSaveStep = false;

    private void onSaveStep() {
        if (mIsSaveStep)
            return;
        mIsSaveStep = true;
        mListener.getParamHandler().onSaveStep(getString(R.string.prompt_cover), 3002);
    }

    private boolean mKeyBoard = false;

    /**
     * A null info leaves mIsEdit as it was; a non-null one marks the session as editing an
     * existing caption.
     */
    public void setCurrentInfo(WordInfoExt info, MenuType toLocation, boolean keyboard) {
        this.mCurrentInfo = info;
        this.mMenuType = toLocation;
        this.mKeyBoard = keyboard;
        if (info != null) {
            mIsEdit = true;
        }
    }

    public void setLlText(LinearLayout llText, LinearLayout llLock) {
        this.mLlText = llText;
        this.mLlLock = llLock;
    }

    public void setDragHandler(EditDragHandler handler) {
        this.mDragHandler = handler;
    }

    /**
     * Unlike onBackPressed, the IME back path deletes a blank or hint-only caption even when it
     * was an existing one, then commits as usual.
     */
    @Override
    public void onImeBack(EditTextBackEvent ctrlEnterEvent, String text) {
        clearEmptyText();
        onBackPressed();
    }

    /**
     * A caption whose trimmed text is blank or equals the hint is removed from the param handler,
     * its removal recorded as a step, its drawn objects released, the editor redrawn and the host
     * told, then the field is reset to null.
     */
    private void clearEmptyText() {
        if (mCurrentInfo != null) {
            String text = mCurrentInfo.getCaption().getText();
            if (mCurrentInfo.getCaption() != null && mCurrentInfo.getCaption().getText() != null)
                text = mCurrentInfo.getCaption().getText().trim();
            if (getString(R.string.sub_hint).equals(text) || TextUtils.isEmpty(text)) {
                mDragHandler.onSave();
                mListener.getParamHandler().deleteWordNewInfo(mCurrentInfo);
                mListener.getParamHandler().onDeleteStep();
                mCurrentInfo.getCaption().removeListLiteObject();
                mListener.getEditor().refresh();
                mListener.deleteEmptyText();
                mCurrentInfo = null;
            }
        }
    }

    /**
     * Leaving the screen is treated as pressing back, so the keyboard is hidden and the caption is
     * kept or discarded.
     */
    @Override
    public void onPause() {
        super.onPause();
        onBackPressed();
    }

    /**
     * Three outcomes: an existing caption left blank gets its hint content back and is kept; a new
     * caption that is blank or still the hint is deleted; a new caption with text, when the host
     * is bound, takes the current scene and the host's index times and triggers a host refresh. A
     * caption that survives is then selected in the host. Always returns -1.
     */
    @Override
    public int onBackPressed() {
        hideInput();
        boolean onRefresh = false;
        if (mCurrentInfo != null) {
            String text = mCurrentInfo.getCaption().getText();
            if (mCurrentInfo.getCaption() != null && mCurrentInfo.getCaption().getText() != null)
                text = mCurrentInfo.getCaption().getText().trim();
            if (mIsEdit) {
                if (TextUtils.isEmpty(text)) {
                    mCurrentInfo.getCaption().getCaptionItem().setHintContent(getString(R.string.sub_hint));
                    mCurrentInfo.refreshMeasuring();
                    mListener.getEditor().refresh();
                }
            } else if (getString(R.string.sub_hint).equals(text) || TextUtils.isEmpty(text)) {
                mDragHandler.onSave();
                mListener.getParamHandler().deleteWordNewInfo(mCurrentInfo);
                mListener.getParamHandler().onDeleteStep();
                mCurrentInfo.getCaption().removeListLiteObject();
                mListener.getEditor().refresh();
                mListener.deleteEmptyText();
                mCurrentInfo = null;
            } else {
                if (mListener.isBind()) {
                    Scene scene = mListener.getCurrentScene();
                    mCurrentInfo.setApplyScene(scene, true);
                    int[] index = mListener.getIndexTime();
                    // getIndexTime must return at least two entries: start and end of the caption.
                    mCurrentInfo.setTimeline(index[0], index[1]);
                    onRefresh = true;
                }
            }
        }
        removeInputListener();
        mListener.onSure(false);
        if (onRefresh) {
            mListener.onRefresh(true);
        }
        if (mCurrentInfo != null) {
            mListener.onSelectData(mCurrentInfo.getId());
        }
        mShowKey = false;
        return -1;
    }

    /**
     * Becoming visible starts a new undo session, then resyncs the panels and shows the stored
     * tab.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mIsSaveStep = false;
            restoreSelection();
            onShowMenu();
        }
    }

    /**
     * After this, mHandler is null, so showInput must not run once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mStyleFragment = null;
        mFlowerFragment = null;
        mBubbleFragment = null;
        mPositionFragment = null;
        mAnimFragment = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeInputListener();
    }

    /**
     * Requests the keyboard now and again 100 ms later; the later request re-shows it when a tab
     * switch right after, such as the bubble fallback in onClickMenu, calls hideInput. Removing
     * the pending runnable first keeps only one request queued.
     */
    public void showInput() {
        mHandler.removeCallbacks(mInputRunnable);
        mHandler.postDelayed(mInputRunnable, 100);
        InputUtls.showInput(mEtSubtitle);
        mShowKey = true;
    }

    private void hideInput() {
        InputUtls.hideKeyboard(mEtSubtitle);
        mShowKey = false;
    }

    private void setInputHeight(boolean bottomPadding) {
    }

    /**
     * valueOf(int) maps an ordinal to its constant and falls back to BUBBLE outside the range,
     * e.g. 0 gives KEYBOARD, while 7 or -1 give BUBBLE.
     */
    public enum MenuType {
        KEYBOARD,
        STYLE,
        BUBBLE,
        COLOR,
        POSITION,
        ANIM,
        TRANSLATE;

        public static MenuType valueOf(int value) {
            if (value >= 0 && value < MenuType.values().length) {
                return MenuType.values()[value];
            }

            return BUBBLE;
        }
    }

    private void controlKeyboardLayout() {
    }

    private void removeInputListener() {
    }

    /**
     * Hides the current panel, then adds the target into the container if it is not yet added,
     * otherwise just shows it; if target is already current, the hide and show are committed in
     * that order, so it ends up visible. commitAllowingStateLoss lets the switch go through even
     * after state has been saved.
     */
    private void changeFragment(BaseFragment target) {
        if (target == null) return;
        final FragmentManager fragmentManager = getChildFragmentManager();
        if (mCurrentFragment != null) {
            fragmentManager.beginTransaction().hide(mCurrentFragment).commitAllowingStateLoss();
        }
        if (!target.isAdded()) {
            fragmentManager.beginTransaction().remove(target).commitAllowingStateLoss();
            fragmentManager.beginTransaction().add(R.id.fragment, target).show(target).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().show(target).commitAllowingStateLoss();
        }
        mRoot.findViewById(R.id.fragment).setVisibility(View.VISIBLE);
        mCurrentFragment = target;
    }

    /**
     * Receives the bubble panel's logo callbacks; it stays null until setIconListener runs, so
     * those callbacks need it set first.
     */
    private IconListener listener;

    public void setIconListener(IconListener l) {
        this.listener = l;
    }


}
