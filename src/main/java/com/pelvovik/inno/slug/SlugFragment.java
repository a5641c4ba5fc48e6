/*
 * Edits a single text caption over a video: it creates a new caption item or takes one handed in
 * through setCurrentInfo, and lets the user change it through a row of radio-button menus. Each
 * menu swaps in a child panel whose callbacks change mCurrentInfo and then call refresh, which
 * redraws the caption and saves a throttled draft. Text typed into the edit box reaches the
 * caption through a TextWatcher that startEdit installs, and the translate panel sends queryText
 * to TranslateAPI and writes the result back into the box. Going back, the IME back key or pausing
 * runs onBackPressed, which deletes a new caption that is still empty or only the hint, or commits
 * it to the current scene. The host activity must implement VideoHandlerListener, because almost
 * every action goes through it.
 */
package com.pelvovik.inno.slug;

import android.content.Context;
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
import com.pelvovik.handler.edit.EditDragHandler;
import com.pelvovik.inno.helper.EditTextBackEvent;
import com.pelvovik.inno.helper.EditTextImeBackListener;
import com.pelvovik.inno.locationbug.IconListener;
import com.pelvovik.inno.locationbug.style.LocationStyleFragment;
import com.pelvovik.inno.slug.color.SlugTextEditFragment;
import com.pelvovik.inno.slug.sluglist.SlugBubbleFragment;
import com.pelvovik.inno.slug.translate.TranslateFragment;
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

public class SlugFragment extends BaseFragment implements EditTextImeBackListener {

    /**
     * The text last sent to translation. It is set from the edit box when the translate menu opens
     * and read by changeLang when a language is picked.
     */
    String queryText = "";

    /**
     * The panel to reopen in onShowMenu. Each menuX method sets it, and resetView and
     * restoreSelection change it.
     */
    private MenuType mMenuType = MenuType.BUBBLE;

    private LocationStyleFragment mStyleFragment;
    private SlugTextEditFragment mColorFragment;
    private SlugBubbleFragment mBubbleFragment;
    private TranslateFragment mTranslateFragment;

    private SubtitleAnimFragment mAnimFragment;
    private EditDragHandler mDragHandler;

    /**
     * The caption being edited. It is null until startEdit creates one or setCurrentInfo supplies
     * one, and it is set back to null when an empty new caption is deleted.
     */
    private WordInfoExt mCurrentInfo;

    private LinearLayout mLlText;
    private LinearLayout mLlLock;

    private View mTreeView;
    private RelativeLayout mLlSubtitle;
    private View mLlWordEdit;
    private EditTextBackEvent mEtSubtitle;
    private View mBtnClear;

    private VideoHandlerListener mListener;
    /**
     * While false, the TextWatcher ignores changes, so setting the box's text from code does not
     * write back into the caption. startEdit clears it around its own setText calls and then sets
     * it back to true.
     */
    private boolean mIsChangedByInputManager = true;

    private String mTypeUrl;
    private String mDataUrl;
    private String mTtfUrl;

    private RadioButton mRbBubble;

    private RadioButton mRbAnim;
    private RadioButton mRbStyle;
    private RadioButton mRbColorText;
    private RadioButton mRbKeyboard;
    private RadioButton mRbTypo;

    private int mMinVer;

    /**
     * True when mCurrentInfo existed before this session (set by setCurrentInfo). onBackPressed
     * then keeps an empty caption and shows the hint, instead of deleting it.
     */
    private boolean mIsEdit = false;
    /**
     * Limits undo steps to one per showing of this fragment. onSaveStep sets it and
     * onHiddenChanged(false) clears it.
     */
    private boolean mIsSaveStep = false;

    private boolean mKeyBoard = false;
    /**
     * Time of the last draft save, in milliseconds since the epoch. Setting it to 0 makes the next
     * onSaveDraft run at once.
     */
    private long mDraftTime = 0;
    private CustomLoadingView mLoadingView;

    /**
     * The EDIT argument read in onAttach. It is separate from mIsEdit, and onClickMenu uses it
     * only to decide how the translate menu gets its text.
     */
    private Boolean isEdit = false;

    private String mCurrentText = "";

    private TextWatcher mTextWatcher;

    public enum MenuType {
        KEYBOARD, STYLE, BUBBLE, COLOR, POSITION, ANIM, TRANSLATE;

        /**
         * Any out-of-range index falls back to BUBBLE. For example, 9 or -1 give BUBBLE, and 0
         * gives KEYBOARD.
         */
        public static MenuType valueOf(int index) {
            if (index < 0 || index >= MenuType.values().length) {
                return BUBBLE;
            }
            return MenuType.values()[index];
        }
    }

    /**
     * Stores the arguments in the bundle under the key constants declared below, and onAttach
     * reads them back.
     */
    public static SlugFragment newInstance(String vip, String url, String ttf, int ver, boolean isEdit) {
        SlugFragment fragment = new SlugFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_URL, vip);
        args.putString(DATA_URL, url);
        args.putString(TTF_URL, ttf);
        args.putInt(MIN_VER, ver);
        args.putBoolean(EDIT, isEdit);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // VideoHandlerListener.
        mListener = (VideoHandlerListener) context;
        Bundle args = getArguments();
        if (args != null) {
            mTypeUrl = args.getString(TYPE_URL);
            mDataUrl = args.getString(DATA_URL);
            mTtfUrl = args.getString(TTF_URL);
            mMinVer = args.getInt(MIN_VER);
            isEdit = args.getBoolean(EDIT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_slug, container, false);
        initView();
        init();
        return mRoot;
    }

    /**
     * restoreSelection may already open the bubble menu. The posted onShowMenu runs after the view
     * is attached, so it opens whichever menu mMenuType names at that point.
     */
    private void init() {
        restoreSelection();
        mRbBubble.post(() -> {
            onShowMenu();
        });
    }

    private SubtitleAnimFragment.AnimListener mAnimListener = new SubtitleAnimFragment.AnimListener() {

        @Override
        public void previewAnim(int index, AnimInfo in, AnimInfo out, AnimInfo loop) {
            if (mCurrentInfo == null)
                return;
            onSaveStep();
            mCurrentInfo.setAnim(in, out, loop);
            refresh();

            int st = 0;
            int et = 0;
            st = mListener.getCurrentPosition();
            et = st;

            if (index == 1) {
                st = mCurrentInfo.getStart();
                if (in == null) {
                    // With no in-animation, the end is put before the start.
                    et = st - 50;
                } else {
                    et = st + Utils.s2ms(in.getAnimDuration());
                    et -= 50;
                }
            } else if (index == 2) {
                et = mCurrentInfo.getEnd() - 50;
                if (out == null) {
                    st = mCurrentInfo.getStart() + 50;
                } else {
                    st = et - Utils.s2ms(out.getAnimDuration());
                }
            } else if (index == 3) {
                st = mCurrentInfo.getStart();
                et = mCurrentInfo.getEnd() - 50;
            }
            mListener.onPreview(-1, st, et);
        }

        @Override
        public void changKokColor(int color) {
            // Skips onSaveStep, so a colour change here adds no undo step of its own.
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
    };

    private void initView() {
        // mTreeView is taken from the activity's content root and is null if the fragment is not
        // attached yet.
        if (getActivity() != null)
            mTreeView = getActivity().findViewById(android.R.id.content);
        mLlSubtitle = $(R.id.ll_subtitle);
        mLlWordEdit = $(R.id.thelocation);
        mEtSubtitle = $(R.id.subtitle_et);
        mBtnClear = $(R.id.ivClear);
        mBtnClear.setOnClickListener((view) -> {
            mEtSubtitle.setText("");
        });

        // The save button takes the same path as going back: it commits or discards the caption
        // and closes the keyboard.
        $(R.id.subtitle_save).setOnClickListener((view) -> {
            onBackPressed();
        });

        mLoadingView = $(R.id.loading);

        mRbBubble = $(R.id.menu_bubble);
        mRbAnim = $(R.id.menu_anim);
        mRbStyle = $(R.id.menu_style);
        mRbColorText = $(R.id.menu_color_text);
        mRbKeyboard = $(R.id.menu_keyboard);
        mRbTypo = $(R.id.menu_typography);

        mRbBubble.setOnClickListener((view) -> {
            onClickMenu(R.id.menu_bubble);
        });
        mRbAnim.setOnClickListener((view) -> {
            onClickMenu(R.id.menu_anim);
        });
        mRbStyle.setOnClickListener((view) -> {
            onClickMenu(R.id.menu_style);
        });
        mRbColorText.setOnClickListener((view) -> {
            onClickMenu(R.id.menu_color_text);
        });
        mRbTypo.setOnClickListener((view) -> {
            onClickMenu(R.id.menu_typography);
        });
        // Tapping the keyboard button while the keyboard is already up does nothing. Otherwise
        // startEdit makes sure a caption exists before the keyboard opens.
        mRbKeyboard.setOnClickListener((view) -> {
            if (!mShowKey) {
                startEdit();
                onClickMenu(R.id.menu_keyboard);
            }
        });


        mEtSubtitle.setOnEditTextImeBackListener(this);
    }

    /**
     * Maps mMenuType to a button id. KEYBOARD has no branch, so it opens nothing. POSITION passes
     * an id that onClickMenu only runs through its text check.
     */
    private void onShowMenu() {
        if (mMenuType == MenuType.BUBBLE) {
            onClickMenu(R.id.menu_bubble);
        } else if (mMenuType == MenuType.ANIM) {
            onClickMenu(R.id.menu_anim);
        } else if (mMenuType == MenuType.STYLE) {
            onClickMenu(R.id.menu_style);
        } else if (mMenuType == MenuType.POSITION) {
            onClickMenu(R.id.menu_position);
        } else if (mMenuType == MenuType.COLOR) {
            onClickMenu(R.id.menu_color_text);
        } else if (mMenuType == MenuType.TRANSLATE) {
            onClickMenu(R.id.menu_typography);
        }
    }

    /**
     * Tracks whether showInput was the last keyboard request. onClickMenu checks it to close the
     * keyboard before switching panels.
     */
    private boolean mShowKey = false;

    /**
     * Checks only the chosen radio button and opens its panel. Bubble and keyboard always open.
     * Every other menu first requires the caption text to be non-null, not the hint string and not
     * blank. If that fails, showErrorMsg falls back to the bubble menu.
     */
    private void onClickMenu(int id) {

        if (mShowKey) {
            hideInput();
        }
        if (id == R.id.menu_bubble) {
            mRbBubble.setChecked(true);
            mRbAnim.setChecked(false);
            mRbStyle.setChecked(false);
            mRbColorText.setChecked(false);
            mRbKeyboard.setChecked(false);
            mRbTypo.setChecked(false);
            menuBubble();
        } else  if (id==R.id.menu_keyboard){
            showInput();
            mRbKeyboard.setChecked(true);
            mRbBubble.setChecked(false);
            mRbColorText.setChecked(false);
            mRbAnim.setChecked(false);
            mRbStyle.setChecked(false);
            mRbTypo.setChecked(false);
            // After opening the keyboard, resetView checks the bubble button and opens the bubble
            // panel, so the keyboard button does not stay checked.
            resetView();
        } else {
            if (mCurrentInfo == null) {
                showErrorMsg();
            } else if (mCurrentInfo.getCaption() == null) {
                showErrorMsg();
            } else if (mCurrentInfo.getCaption().getText() == null) {
                showErrorMsg();
            } else if (mCurrentInfo.getCaption().getText().equals(getString(R.string.sub_hint))) {
                showErrorMsg();
            } else if (mCurrentInfo.getCaption().getText().trim().length() == 0) {
                showErrorMsg();
            } else {
                if (id == R.id.menu_anim) {
                    mRbAnim.setChecked(true);
                    mRbBubble.setChecked(false);
                    mRbStyle.setChecked(false);
                    mRbColorText.setChecked(false);
                    mRbKeyboard.setChecked(false);
                    mRbTypo.setChecked(false);
                    menuAnim();
                } else if (id == R.id.menu_style) {
                    mRbStyle.setChecked(true);
                    mRbBubble.setChecked(false);
                    mRbAnim.setChecked(false);
                    mRbColorText.setChecked(false);
                    mRbKeyboard.setChecked(false);
                    mRbTypo.setChecked(false);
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
                    // With the EDIT argument set, startEdit runs first and the caption's text is
                    // copied into the box, so queryText matches the caption and not stale box
                    // text.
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
                }
            }
        }
    }

    /**
     * The panel and its listener are created once and reused. Each opening calls reset so the
     * panel shows the current caption's values.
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

                @Override
                public void onCapital(boolean isCapital) {
                    // A null text content means there is nothing to change case on, so no undo
                    // step is recorded.
                    if (mCurrentInfo.getCaptionItem().getTextContent() == null) {
                        return;
                    }

                    onSaveStep();

                    if (isCapital) {
                        mCurrentInfo.getCaptionItem().setTextContent(mCurrentInfo.getCaptionItem().getTextContent().toUpperCase());
                    } else {
                        mCurrentInfo.getCaptionItem().setTextContent(mCurrentInfo.getCaptionItem().getTextContent().toLowerCase());
                    }

                    refresh();
                }

                @Override
                public void onAlpha(float alpha) {
                    onSaveStep();
                    mCurrentInfo.getCaptionItem().setAlpha(alpha);
                    refresh();
                }

                @Override
                public void onAlign(int ver, int hor) {
                    onSaveStep();
                    mCurrentInfo.getCaptionItem().setAlignment(ver, hor);
                    refresh();
                }

                @Override
                public void onSpacing(float wordKerning, float lineSpacing) {
                    onSaveStep();
                    CaptionItem captionObject = mCurrentInfo.getCaptionItem();
                    captionObject.setLineSpacing(lineSpacing);
                    captionObject.setWordKerning(wordKerning);
                    // Only measures again, without refresh, so spacing changes trigger no draft
                    // save.
                    mCurrentInfo.refreshMeasuring();
                }
            });
        }

        mStyleFragment.reset(mCurrentInfo);
        changeFragment(mStyleFragment);
    }

    private void menuBubble() {
        mMenuType = MenuType.BUBBLE;
        if (mBubbleFragment == null) {

            // Both flags are false here. editClicked is the other place that can create this
            // panel, with flags from its caller.
            mBubbleFragment = SlugBubbleFragment.Companion.newInstance(false, false);
            mBubbleFragment.setListener(new SlugBubbleFragment.BubbleListener() {
                @Override
                public void replaceLogo(String logo) {
                    // Forwards to the IconListener from setIconListener, which must be set before
                    // the panel calls back.
                    listener.replaceLogo(logo);
                }

                @Override
                public void onFileSelected(String filePath) {
                    listener.onFileSelected(filePath);
                }
            });
        }
        changeFragment(mBubbleFragment);
    }


    private void menuColor() {
        mMenuType = MenuType.COLOR;
        if (mColorFragment == null) {
            mColorFragment = SlugTextEditFragment.newInstance(mTtfUrl);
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
                    // A colour value of 0 turns the outline off, and the width is then ignored.
                    // The shadow callback below treats 0 the same way.
                    if (color == 0)
                        mCurrentInfo.getCaptionItem().setOutline(false);
                    else {
                        mCurrentInfo.getCaptionItem().setOutline(true);
                        mCurrentInfo.getCaptionItem().setOutlineColor(color);
                        mCurrentInfo.getCaptionItem().setOutlineWidth(width);
                    }
                    refresh();
                }

                @Override
                public void onShadow(int color, float x, float y, float blur, float alpha) {
                    onSaveStep();
                    if (color == 0)
                        mCurrentInfo.getCaptionItem().setShadow(false);
                    else {
                        mCurrentInfo.getCaptionItem().setShadow(color, x, y, blur);
                        mCurrentInfo.getCaptionItem().setShadowAlpha(alpha);
                    }
                    refresh();
                }

                @Override
                public void onAlpha(float alpha) {
                    onSaveStep();
                    mCurrentInfo.getCaptionItem().setAlpha(alpha);
                    refresh();
                }
            });
        }
        mColorFragment.reset(mCurrentInfo);
        changeFragment(mColorFragment);
    }

    /**
     * The queryText parameter hides the field but is not used here; changeLang reads the field
     * when a language is picked.
     */
    private void menuTranslate(String queryText) {
        mMenuType = MenuType.TRANSLATE;
        if (mTranslateFragment == null) {
            mTranslateFragment = TranslateFragment.newInstance();
            mTranslateFragment.setListener(new TranslateFragment.TranslateListener() {

                @Override
                public void onSelect(String lang) {
                    changeLang(lang);
                }


            });

        }

        changeFragment(mTranslateFragment);
    }

    /**
     * Translates only when queryText is non-empty and is not the hint, ignoring case. The source
     * language is passed as "auto", and a success replaces the box's text, which the TextWatcher
     * then copies into the caption. Otherwise a toast is shown and the panel's choice is cleared.
     */
    private void changeLang(String lang) {
        if (!queryText.isEmpty() && !queryText.equalsIgnoreCase(getString(R.string.sub_hint))) {
            new TranslateAPI(
                    "auto",
                    lang,
                    queryText).setTranslateListener(new TranslateAPI.TranslateListener() {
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
     * The panel is created with the type and data URLs from the arguments and gets the current
     * caption each time it opens.
     */
    private void menuAnim() {
        mMenuType = MenuType.ANIM;
        if (mAnimFragment == null) {
            mAnimFragment = SubtitleAnimFragment.newInstance(mTypeUrl, mDataUrl);
            mAnimFragment.setAnimListener(mAnimListener);
        }
        mAnimFragment.setInfo(mCurrentInfo);
        changeFragment(mAnimFragment);
    }

    /**
     * Returns to the bubble menu. onShowMenu then calls onClickMenu for the bubble, which checks
     * the bubble button again and shows its panel.
     */
    private void resetView() {

        mRbTypo.setChecked(false);
        mRbColorText.setChecked(false);
        mRbAnim.setChecked(false);
        mRbStyle.setChecked(false);
        mRbBubble.setChecked(true);
        mMenuType = MenuType.BUBBLE;
        onShowMenu();
    }

    private void showErrorMsg() {

        resetView();

        Toast.makeText(mContext, "Please enter text first", Toast.LENGTH_SHORT).show();
    }

    /**
     * With no caption yet, it creates one, adds it to the param handler, gives it the default hint
     * text and a timeline, and saves a draft at once. The end time is the smaller of position plus
     * DEFAULT_TIME and duration minus the theme's last part. For example, position 5000, duration
     * 7000 and theme last 1000 give min(8000, 6000) = 6000. With an existing caption it loads that
     * caption's text into the box and puts the cursor at the end.
     */
    private void startEdit() {
        if (mCurrentInfo == null) {
            mIsEdit = false;
            mCurrentInfo = new WordInfoExt();
            mCurrentInfo.setVirtualVideo(mListener.getEditorVideo(), mListener.getEditor());
            mCurrentInfo.setMode(17);
            int time = mListener.getCurrentPosition();
            int et = Math.min(time + DEFAULT_TIME, mListener.getDuration() - mListener.getParamHandler().getThemeLast());
            mCurrentInfo.initDefault(getString(R.string.sub_hint));
            int id = mListener.getParamHandler().addWordNewInfo(mCurrentInfo, true);
            if (mDragHandler != null)
                mDragHandler.edit(id, 3002);
            mCurrentInfo.setTimeline(time, et);
            if (mListener.isBind()) {
                mCurrentInfo.setFlower(FlowerManager.getInstance().getDefault());
            }
            mCurrentInfo.refreshMeasuring();
            // Any watcher left from an earlier call is still attached, so it must ignore the
            // setText below.
            mIsChangedByInputManager = false;
            mEtSubtitle.setText(null);
            mCurrentText = "";
            mKeyBoard = true;

            // Resetting the throttle makes this first draft save happen right away.
            mDraftTime = 0;
            onSaveDraft();
        } else {
            mIsChangedByInputManager = false;
            String txt = mCurrentInfo.getCaption().getText();
            mEtSubtitle.setText(txt);
            mCurrentText = txt;
            if (!TextUtils.isEmpty(txt)) {
                mEtSubtitle.setSelection(txt.length());
            }
        }
        mIsChangedByInputManager = true;
        controlKeyboardLayout();

        // Removing the previous watcher first means repeated startEdit calls never leave two
        // watchers writing to the same caption.
        if (mTextWatcher != null)
            mEtSubtitle.removeTextChangedListener(mTextWatcher);
        mTextWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (mIsChangedByInputManager)
                    setInputHeight(true);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box puts the hint text into the caption so it stays visible. Non-empty
                // text with more than getMaxLines() lines keeps only that many lines.
                // mCurrentText is only updated for non-empty input.
                boolean isEmpty = s.length() <= 0;
                if (mCurrentInfo != null && mIsChangedByInputManager) {
                    if (isEmpty) {
                        mCurrentInfo.setText(mEtSubtitle.getHint().toString());
                    } else {
                        String str = s.toString();
                        int max = mEtSubtitle.getMaxLines();
                        // The -1 limit keeps trailing empty strings, so "a\n" counts as two lines.
                        // With a maximum of 2, "a\nb\nc" is cut to "a\nb".
                        String[] lines = str.split("\n", -1);
                        if (max > 0 && lines.length > max)
                            mCurrentInfo.setText(TextUtils.join("\n", Arrays.asList(lines).subList(0, max)));
                        else {
                            mCurrentInfo.setText(str);
                        }
                        mCurrentText = mCurrentInfo.getText();
                    }
                    mCurrentInfo.refreshMeasuring();
                }
                // Runs even when the watcher is ignoring input, so any change can save a draft,
                // subject to the throttle.
                onSaveDraft();
            }
        };
        mEtSubtitle.addTextChangedListener(mTextWatcher);
        if (mKeyBoard) {
            mKeyBoard = false;
        }
    }

    /**
     * With no caption, it sets mMenuType to STYLE but then opens the bubble menu, and menuBubble
     * sets the type to BUBBLE. With a caption, it only refreshes the panels that already exist to
     * show it.
     */
    private void restoreSelection() {
        if (mCurrentInfo == null) {
            mMenuType = MenuType.STYLE;
            if (mStyleFragment != null) {
                mStyleFragment.reset();
            }
            if (mAnimFragment != null)
                mAnimFragment.setInfo(null);

            onClickMenu(R.id.menu_bubble);
        } else {
            if (mStyleFragment != null) {
                mStyleFragment.reset(mCurrentInfo);
            }
            if (mAnimFragment != null)
                mAnimFragment.setInfo(mCurrentInfo);
        }
    }

    /**
     * Does nothing without a caption. Otherwise it redraws the caption and asks for a draft save.
     */
    private void refresh() {
        if (mCurrentInfo != null) {
            mCurrentInfo.refresh(false);
            onSaveDraft();
        }
    }

    /**
     * Saves at most once every 3000 ms. For example, calls at 10000, 12000 and 13001 save at 10000
     * and 13001 only.
     */
    private void onSaveDraft() {
        if (System.currentTimeMillis() - mDraftTime > 3000) {
            mDraftTime = System.currentTimeMillis();
            mListener.getParamHandler().onSaveDraft(3002);
        }
    }

    /**
     * Records one undo step before the first change after the fragment is shown. Later changes in
     * the same showing add no more steps.
     */
    private void onSaveStep() {
        if (mIsSaveStep)
            return;
        mIsSaveStep = true;
        mListener.getParamHandler().onSaveStep(getString(com.pelvovik.R.string.prompt_cover), 3002);
    }

    static final private int DEFAULT_TIME = 3000;
    private static final String TYPE_URL = "type_url";
    private static final String DATA_URL = "data_url";
    private static final String TTF_URL = "ttf_url";
    private static final String MIN_VER = "param_min_ver";
    private static final String EDIT = "edit";

    /**
     * Call this before the fragment is shown. A non-null info marks the session as editing an
     * existing caption, while null leaves mIsEdit as it was.
     */
    public void setCurrentInfo(WordInfoExt info, MenuType menuType, boolean isShow) {
        mCurrentInfo = info;
        mMenuType = menuType;
        mKeyBoard = isShow;
        if (mCurrentInfo != null) {
            mIsEdit = true;
        }
    }

    public void setLlText(LinearLayout mLlText, LinearLayout mLlLock) {
        this.mLlText = mLlText;
        this.mLlLock = mLlLock;
    }

    public void setDragHandler(EditDragHandler handler) {
        this.mDragHandler = handler;
    }

    @Override
    public void onImeBack(EditTextBackEvent ctrl, String text) {
        clearEmptyText();
        onBackPressed();
    }

    /**
     * Treats text that is only the hint, or blank after trimming, as empty. Unlike onBackPressed,
     * it deletes such a caption even when mIsEdit is true, and it also calls deleteEmptyText on
     * the host.
     */
    private void clearEmptyText() {
        if (mCurrentInfo != null) {
            String text = mCurrentInfo.getCaption().getText();
            if (mCurrentInfo.getCaption() != null && mCurrentInfo.getCaption().getText() != null) {
                text = mCurrentInfo.getCaption().getText().trim();
            }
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


    @Override
    public void onPause() {
        // Every pause commits or discards the caption exactly as going back does.
        super.onPause();
        this.onBackPressed();
    }

    @Override
    public int onBackPressed() {
        hideInput();
        boolean isNew = false;
        if (mCurrentInfo != null) {
            String text = mCurrentInfo.getCaption().getText();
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
                mCurrentInfo = null;
            } else if (mListener.isBind()) {
                Scene scene = mListener.getCurrentScene();
                mCurrentInfo.setApplyScene(scene, true);
                int[] idx = mListener.getIndexTime();
                mCurrentInfo.setTimeline(idx[0], idx[1]);
                isNew = true;
            }
        }
        removeInputListener();
        mListener.onSure(false);
        if (isNew)
            mListener.onRefresh(true);
        // The caption is selected again only if it survived the checks above.
        if (mCurrentInfo != null)
            mListener.onSelectData(mCurrentInfo.getId());
        mShowKey = false;
        return -1;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // A new showing allows one more undo step and reopens the menu that was last in use.
        if (!hidden) {
            mIsSaveStep = false;
            restoreSelection();
            onShowMenu();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending keyboard runnable so it cannot run after destruction. The panel
        // references are dropped so new ones are created next time.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mStyleFragment = null;

        mColorFragment = null;
        mBubbleFragment = null;
        mAnimFragment = null;

        mTranslateFragment = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeInputListener();
    }

    private void controlKeyboardLayout() {
        removeInputListener();
    }

    private void removeInputListener() {
    }

    private void setInputHeight(boolean isShow) {
    }

    private final int MSG_PARAMS = 5703;
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * Opens the keyboard after a 100 ms delay. Removing the callback first means quick repeated
     * taps leave only one pending request.
     */
    public void showInput() {
        mHandler.removeCallbacks(mInputRunnable);
        mHandler.postDelayed(mInputRunnable, 100);
        mShowKey = true;
    }

    private void hideInput() {
        InputUtls.hideKeyboard(mEtSubtitle);
        mShowKey = false;
    }

    private BaseFragment mCurrentFragment;

    /**
     * Hides the panel shown now, adds the new panel to the container if it is not added yet, and
     * shows it. All commits allow state loss, so they do not throw after the host's state is
     * saved. mCurrentFragment records which panel to hide on the next switch.
     */
    private void changeFragment(BaseFragment fragment) {
        if (fragment == null)
            return;
        FragmentManager mFragmentManager = getChildFragmentManager();
        if (mCurrentFragment != null)
            mFragmentManager.beginTransaction().hide(mCurrentFragment).commitAllowingStateLoss();
        if (!fragment.isAdded()) {
            mFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            mFragmentManager.beginTransaction()
                    .add(R.id.fragment, fragment).show(fragment).commitAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
        mRoot.findViewById(R.id.fragment).setVisibility(View.VISIBLE);
        mCurrentFragment = fragment;

    }

    private IconListener listener;

    private final Runnable mInputRunnable = new Runnable() {
        @Override
        public void run() {
            InputUtls.showInput(mEtSubtitle);
        }
    };

    public void setIconListener(IconListener listener) {
        this.listener = listener;
    }

    /**
     * If the bubble panel does not exist yet, it is created with these flags but not shown.
     * Otherwise the flags are passed to the existing panel.
     */
    public void editClicked(Boolean isEditLogo, Boolean isEditLogoGif) {
        if (mBubbleFragment == null) {
            mBubbleFragment = SlugBubbleFragment.Companion.newInstance(isEditLogo, isEditLogoGif);
            mBubbleFragment.setListener(new SlugBubbleFragment.BubbleListener() {
                @Override
                public void replaceLogo(String logo) {
                    listener.replaceLogo(logo);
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
}
