/*
 * Edits one caption over a video editor, using a text field, a row of radio-button menus, and a
 * child area that shows one tool panel at a time (bubble/logo, animation, style, color,
 * translation). The host activity, cast to VideoHandlerListener in onAttach, supplies the editor,
 * the playback position and the parameter handler. The WordInfoExt in mCurrentInfo is shared state
 * that every panel listener and the text watcher change in place. Menu clicks pass through
 * onClickMenu, which gates most panels on the caption having real text; a menuX method then builds
 * its panel once, wires its listener and swaps it in through changeFragment. Each exit route (save
 * button, back, keyboard back, pause) ends in onBackPressed, which drops an unfilled new caption
 * or commits scene timing for a filled one.
 */
package com.pelvovik.inno.astonband;

import android.content.Context;
import android.graphics.Color;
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
import com.pelvovik.inno.astonband.astonbandlist.AstonBandBubbleFragment;
import com.pelvovik.inno.helper.EditTextBackEvent;
import com.pelvovik.inno.helper.EditTextImeBackListener;
import com.pelvovik.inno.locationbug.IconListener;
import com.pelvovik.inno.locationbug.style.LocationStyleFragment;
import com.pelvovik.inno.slug.color.SlugTextEditFragment;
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

/**
 * Implements EditTextImeBackListener so a back key pressed while mEtSubtitle has the keyboard runs
 * onImeBack, which drops a blank caption before the normal exit path.
 */
public class AstonBandFragment extends BaseFragment implements EditTextImeBackListener {

    /**
     * Host activity; the cast in onAttach throws ClassCastException if the activity does not
     * implement VideoHandlerListener.
     */
    private VideoHandlerListener mListener;

    private RadioButton mRbBubble;
    private RadioButton mRbAnim;
    private RadioButton mRbStyle;
    private RadioButton mRbKeyboard;
    private RadioButton mRbColorText;
    private RadioButton mRbTypo;


    private View mBtnClear;

    private LinearLayout mLlText;

    private EditTextBackEvent mEtSubtitle;
    private View mTreeView;

    /*组件*/
    private LocationStyleFragment mStyleFragment;
    private AstonBandBubbleFragment mBubbleFragment;
    private SubtitleAnimFragment mAnimFragment;
    private SlugTextEditFragment mColorFragment;
    private TranslateFragment mTranslateFragment;

    /**
     * Panel now on screen; changeFragment hides it before showing the next, so one panel is
     * visible at a time.
     */
    private BaseFragment mCurrentFragment;

    private EditDragHandler mDragHandler;

    private LinearLayout mLlLock;// 锁标志

    private RelativeLayout mLlSubtitle;// 字幕整体大小

    /*操作变量*/
    private MenuType mMenuType = MenuType.BUBBLE;
    /**
     * Caption being edited; null until setCurrentInfo passes an existing one or startEdit creates
     * one, and reset to null when clearEmptyText or onBackPressed discards it.
     */
    private WordInfoExt mCurrentInfo;

    /**
     * While false, the text watchers ignore field changes, so text that startEdit loads from the
     * caption is not written back into it; startEdit sets it true again once the field is filled.
     */
    private boolean mIsChangedByInputManager = true;

    /**
     * True for a caption passed in through setCurrentInfo, false for one made by startEdit;
     * onBackPressed keeps an emptied existing caption with its hint but deletes an empty new one.
     */
    private boolean mIsEdit = false;
    /**
     * Limits undo recording to one step per showing: onSaveStep records only the first change, and
     * onHiddenChanged clears the flag when the fragment is shown again.
     */
    private boolean mIsSaveStep = false;
    private boolean mKeyBoard = false;
    /**
     * Time of the last draft save; 0 makes the next onSaveDraft save at once.
     */
    private long mDraftTime = 0;

    /**
     * Read from the EDIT argument; when true, the translate menu reloads the caption text into the
     * field before taking the query.
     */
    private Boolean isEdit = false;

    private String mCurrentText = "";

    private CustomLoadingView  mLoadingView;

    private final int MSG_PARAMS = 5703;

    /**
     * Packs the paths and flags into the arguments bundle so they survive fragment recreation;
     * onAttach reads them back into the fields below.
     */
    public static AstonBandFragment newInstance(String typePath, String assetsPath, String ttfPath, int minVer, boolean edit) {
        AstonBandFragment fragment = new AstonBandFragment();

        Bundle localBundle = new Bundle();
        localBundle.putString(TYPE_URL, typePath);
        localBundle.putString(DATA_URL, assetsPath);
        localBundle.putString(TTF_URL, ttfPath);
        localBundle.putInt(MIN_VER, minVer);
        localBundle.putBoolean(EDIT, edit);
        fragment.setArguments(localBundle);
        return fragment;
    }

    private String mTypeUrl;
    private String mDataUrl;
    private String mTtfUrl;
    private int mMinVer;
    private static final String TYPE_URL = "type_url";
    private static final String DATA_URL = "data_url";
    private static final String TTF_URL = "ttf_url";
    private static final String MIN_VER = "param_min_ver";

    private static final String EDIT = "edit";


    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });
    /**
     * 3000 ms serves both as the default caption length in startEdit and as the minimum gap
     * between draft saves in onSaveDraft.
     */
    private static final int DEFAULT_TIME = 3000;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (VideoHandlerListener) context;

        // Arguments are read here so they are set before onCreateView opens any panel: the type
        // and data paths go to the animation panel, the ttf path to the color panel.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTypeUrl = bundle.getString(TYPE_URL);
            mDataUrl = bundle.getString(DATA_URL);
            mTtfUrl = bundle.getString(TTF_URL);
            mMinVer = bundle.getInt(MIN_VER);
            isEdit = bundle.getBoolean(EDIT);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_astonband, container, false);
        // initView must run first, since init clicks menus that use the radio-button fields it
        // assigns.
        initView();
        init();
        return mRoot;
    }

    private void init() {
        // With no caption, restoreSelection opens the bubble panel, which sets mMenuType to
        // BUBBLE; the posted onShowMenu then reopens whatever mMenuType names, for example COLOR
        // after setCurrentInfo(info, COLOR, false).
        restoreSelection();
        mRbBubble.post(() -> onShowMenu());
    }

    private void initView() {
        if (getActivity() != null)
            mTreeView = getActivity().findViewById(android.R.id.content);

        mLlSubtitle = $(R.id.ll_subtitle);

        mLlWordEdit = $(R.id.thelocation);

        mEtSubtitle = $(R.id.subtitle_et);
        mBtnClear = $(R.id.ivClear);
        // Clearing the field fires any attached watcher, which puts the hint text into the caption
        // instead of an empty string.
        mBtnClear.setOnClickListener(v -> mEtSubtitle.setText(""));
        // The save button takes the same exit path as the back key.
        $(R.id.subtitle_save).setOnClickListener(v -> onBackPressed());

        mLoadingView = $(R.id.loading);


        mRbBubble = $(R.id.menu_bubble);
        mRbAnim = $(R.id.menu_anim);
        mRbStyle = $(R.id.menu_style);
        mRbKeyboard = $(R.id.menu_keyboard);
        mRbColorText = $(R.id.menu_color_text);
        mRbTypo = $(R.id.menu_typography);

        mRbBubble.setOnClickListener(v -> onClickMenu(R.id.menu_bubble));
        mRbAnim.setOnClickListener(v -> onClickMenu(R.id.menu_anim));
        mRbStyle.setOnClickListener(v -> onClickMenu(R.id.menu_style));
        mRbColorText.setOnClickListener(v -> onClickMenu(R.id.menu_color_text));
        mRbTypo.setOnClickListener(v -> onClickMenu(R.id.menu_typography));


        // Only acts while the keyboard is hidden; startEdit runs first so a caption exists before
        // the field is opened for typing.
        mRbKeyboard.setOnClickListener(v -> {
            if (!mShowKey) {
                startEdit();
                onClickMenu(R.id.menu_keyboard);
            }
        });

        mEtSubtitle.setOnEditTextImeBackListener(this);
    }

    /**
     * Maps mMenuType back to its menu id and reopens that panel; KEYBOARD has no branch, so it
     * opens nothing.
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
     * Snapshot of the field text taken when the translate menu opens; changeLang translates this
     * value, not the live field.
     */
    String queryText = "";

    /**
     * Hides the keyboard first if it is up. Bubble and keyboard open without checks; the other
     * menus need a caption whose text is non-null, not blank and not the hint, so text "   " trims
     * to length 0 and falls to showErrorMsg, which returns to the bubble panel.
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
            // resetView's nested click on the bubble menu calls hideInput because mShowKey is now
            // true, but hideInput does not cancel the runnable posted by showInput, so the
            // keyboard still opens 100 ms later with the bubble panel below it.
            showInput();
            mRbKeyboard.setChecked(true);
            mRbBubble.setChecked(false);
            mRbAnim.setChecked(false);
            mRbStyle.setChecked(false);
            resetView();
        } else {
            if (mCurrentInfo == null) {
                showErrorMsg();
            } else {
                if (mCurrentInfo.getCaption() != null) {
                    if (mCurrentInfo.getCaption().getText() != null) {
                        // A caption still showing the hint string counts as empty, the same as
                        // blank text.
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
                                if (isEdit) {
                                    if (mCurrentInfo != null) {
                                        // startEdit finds mCurrentInfo set, so it only loads the
                                        // caption text into the field; setting the same text again
                                        // passes through the watcher unchanged before queryText is
                                        // taken.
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
                    } else {
                        showErrorMsg();
                    }
                } else {
                    showErrorMsg();
                }
            }
        }

    }

    /**
     * The panel is built once; its listener reads mCurrentInfo at call time, so it follows
     * whichever caption is current, and reset(mCurrentInfo) syncs the panel controls on every
     * opening.
     */
    private void menuStyle() {
        mMenuType = MenuType.STYLE;
        if (mStyleFragment == null) {
            mStyleFragment = LocationStyleFragment.newInstance();
            mStyleFragment.setListener(new LocationStyleFragment.StyleListener() {
                @Override
                public void onBold(boolean bold) {
                    onSaveStep();
                    mCurrentInfo.getCaptionItem().setBold(bold);
                    refresh();
                }

                @Override
                public void onItalic(boolean italic) {
                    onSaveStep();
                    mCurrentInfo.getCaptionItem().setItalic(italic);
                    refresh();
                }

                @Override
                public void onUnderline(boolean underline) {
                    onSaveStep();
                    mCurrentInfo.getCaptionItem().setUnderline(underline);
                    refresh();
                }

                @Override
                public void onCapital(boolean capital) {
                    // Rewrites the stored text in place, so the first casing is lost: "Hello"
                    // becomes "HELLO" and then "hello", not "Hello". Both case methods use the
                    // default locale.
                    if (mCurrentInfo.getCaptionItem().getTextContent() == null) {
                        return;
                    }
                    onSaveStep();
                    if (capital) {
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
                public void onAlign(int h, int v) {
                    onSaveStep();
                    mCurrentInfo.getCaptionItem().setAlignment(h, v);
                    refresh();
                }

                @Override
                public void onSpacing(float wordSpace, float lineSpace) {
                    onSaveStep();
                    // Spacing changes the text size, so it re-measures the caption; this path
                    // makes no refresh call and no draft save.
                    CaptionItem captionItem = mCurrentInfo.getCaptionItem();
                    captionItem.setLineSpacing(lineSpace);
                    captionItem.setWordKerning(wordSpace);
                    mCurrentInfo.refreshMeasuring();
                }
            });
        }
        mStyleFragment.reset(mCurrentInfo);
        changeFragment(mStyleFragment);
    }

    /**
     * Bubble panel events are passed to the IconListener from setIconListener, read at call time,
     * so it must be set before the user picks a file.
     */
    private void menuBubble() {
        mMenuType = MenuType.BUBBLE;
        if (mBubbleFragment == null) {
            // Built with both flags false; editClicked may build it first with other flags, and
            // then this branch is skipped.
            mBubbleFragment = AstonBandBubbleFragment.Companion.newInstance(false, false);
            mBubbleFragment.setListener(new AstonBandBubbleFragment.BubbleListener() {


                @Override
                public void replaceLogo(String fileName) {
                    listener.replaceLogo(fileName);
                }

                @Override
                public void onFileSelected(String fileName) {
                    listener.onFileSelected(fileName);
                }

            });
        }
        changeFragment(mBubbleFragment);
    }

    private void menuAnim() {
        mMenuType = MenuType.ANIM;
        if (mAnimFragment == null) {
            mAnimFragment = SubtitleAnimFragment.newInstance(mTypeUrl,  mDataUrl);
            mAnimFragment.setAnimListener(new SubtitleAnimFragment.AnimListener() {
                @Override
                public void previewAnim(int mode, AnimInfo in, AnimInfo out, AnimInfo loop) {
                    if (mCurrentInfo == null) {
                        return;
                    }
                    onSaveStep();
                    mCurrentInfo.setAnim(in, out, loop);
                    refresh();
                    int start = mListener.getCurrentPosition();
                    int end = start;
                    if (mode == 1) {
                        start = mCurrentInfo.getStart();
                        if (in == null) {
                            end = start - 50;
                        } else {
                            end = start + Utils.s2ms(in.getAnimDuration());
                            end -= 50;
                        }
                    } else if (mode == 2) {
                        end = mCurrentInfo.getEnd() - 50;
                        if (out == null) {
                            start = mCurrentInfo.getStart() + 50;
                        } else {
                            start = end - Utils.s2ms(out.getAnimDuration());
                        }
                    } else if (mode == 3) {
                        start = mCurrentInfo.getStart();
                        end = mCurrentInfo.getEnd() - 50;
                    }
                    mListener.onPreview(-1, start, end);
                }

                @Override
                public void changKokColor(int color) {
                    // Unlike the other edits, this records no undo step before changing the color;
                    // it then previews the whole caption, ending 50 ms before its end.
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

        // setInfo runs on every opening so the panel shows the current caption's animations,
        // including after the caption changes.
        mAnimFragment.setInfo(mCurrentInfo);
        changeFragment(mAnimFragment);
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
                public void onStroke(int color, float size) {
                    onSaveStep();
                    // A transparent color means outline off, and the size is then ignored;
                    // onShadow below treats a transparent color the same way.
                    if (color == Color.TRANSPARENT) {
                        mCurrentInfo.getCaptionItem().setOutline(false);
                    } else {
                        mCurrentInfo.getCaptionItem().setOutline(true);

                        mCurrentInfo.getCaptionItem().setOutlineColor(color);
                        mCurrentInfo.getCaptionItem().setOutlineWidth(size);
                    }
                    refresh();
                }

                @Override
                public void onShadow(int color, float radius, float dx, float dy, float alpha) {
                    onSaveStep();
                    if (color == Color.TRANSPARENT) {
                        mCurrentInfo.getCaptionItem().setShadow(false);
                    } else {
                        mCurrentInfo.getCaptionItem().setShadow(color, radius, dx, dy);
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
     * The panel is built once; choosing a language in it calls changeLang, which works on
     * queryText.
     */
    private void menuTranslate(String query) {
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
     * Translates queryText from auto-detected source to lang only when it is non-empty and not the
     * hint (compared ignoring case). On success the result goes into the field, where the text
     * watcher copies it into the caption; on failure the error text is toasted.
     */
    private void changeLang(String lang) {
        if (!queryText.isEmpty() && !queryText.equalsIgnoreCase(getString(R.string.sub_hint))) {
            new TranslateAPI(
                    "auto",   //Source Language
                    lang,    //Target Language
                    queryText)     //Query Text
                    .setTranslateListener(new TranslateAPI.TranslateListener() {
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
            // On empty input the panel is sent clearChk after the toast.
            if (mTranslateFragment != null)
                mTranslateFragment.clearChk();
        }
    }


    /**
     * Unchecks the tool menus, selects bubble and reopens the bubble panel through onShowMenu,
     * leaving mMenuType BUBBLE.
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


    private void showErrorMsg() {
        resetView();
        Toast.makeText(mContext, "Please enter text first", Toast.LENGTH_SHORT).show();
    }

    /**
     * Either creates a new caption or loads the existing one into the field, then attaches a text
     * watcher. A new caption starts at the playback position and lasts up to DEFAULT_TIME, cut off
     * where the theme's tail begins: position 10000, duration 12000 and theme last 1000 give end =
     * min(13000, 11000) = 11000.
     */
    private void startEdit() {
        if (mCurrentInfo == null) {
            mIsEdit = false;
            mCurrentInfo = new WordInfoExt();
            mCurrentInfo.setVirtualVideo(mListener.getEditorVideo(), mListener.getEditor());
            mCurrentInfo.setMode(18);
            int start = mListener.getCurrentPosition();
            int end = Math.min(start + DEFAULT_TIME, mListener.getDuration() - mListener.getParamHandler().getThemeLast());
            mCurrentInfo.initDefault(getString(R.string.sub_hint));
            // Registers the caption with the parameter handler and gives the returned id to the
            // drag handler, which is optional here.
            int id = mListener.getParamHandler().addWordNewInfo(mCurrentInfo, true);
            if (mDragHandler != null) {
                mDragHandler.edit(id, 3002);
            }
            mCurrentInfo.setTimeline(start, end);
            if (mListener.isBind()) {
                mCurrentInfo.setFlower(FlowerManager.getInstance().getDefault());
            }
            mCurrentInfo.refreshMeasuring();

            // Keeps watchers attached by earlier startEdit calls from writing the cleared field
            // into the new caption.
            mIsChangedByInputManager = false;
            mEtSubtitle.setText(null);
            mCurrentText = "";
            mKeyBoard = true;
            // With mDraftTime at 0, this onSaveDraft saves immediately instead of waiting out the
            // 3000 ms gap.
            mDraftTime = 0;
            onSaveDraft();
        } else {
            mIsChangedByInputManager = false;
            String sb = mCurrentInfo.getCaption().getText();
            mEtSubtitle.setText(sb);
            mCurrentText = sb;
            if (!TextUtils.isEmpty(sb)) {
                // Puts the cursor after the loaded text so typing continues at the end.
                mEtSubtitle.setSelection(sb.length());
            }
        }
        mIsChangedByInputManager = true;


        controlKeyboardLayout();
        //输入框文字修改监听
        mEtSubtitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isEmpty = s.length() <= 0;
                if (mCurrentInfo != null && mIsChangedByInputManager) {
                    if (isEmpty) {
                        // An empty field puts the hint into the caption so it still renders a
                        // placeholder; mCurrentText keeps its previous value in this case.
                        mCurrentInfo.setText(mEtSubtitle.getHint().toString());
                    } else {
                        String txt = s.toString();
                        // Caps the caption at the field's maxLines: with max 2, "a\nb\nc" becomes
                        // "a\nb". The -1 limit keeps trailing empty parts, so "a\n" counts as two
                        // lines.
                        int max = mEtSubtitle.getMaxLines();
                        String[] lines = txt.split("\n", -1);
                        if (max > 0 && lines.length > max) {
                            mCurrentInfo.setText(TextUtils.join("\n", Arrays.asList(lines).subList(0, max)));
                        } else {
                            mCurrentInfo.setText(txt);
                        }
                        mCurrentText = mCurrentInfo.getText();

                    }
                    mCurrentInfo.refreshMeasuring();
                }
                // Runs for every change, even when the flag is false, but onSaveDraft saves at
                // most once per 3000 ms.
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
     * With no caption, clears the style and animation panels and opens the bubble panel, which
     * replaces the STYLE set here with BUBBLE; with a caption, only re-syncs panels that already
     * exist.
     */
    private void restoreSelection() {
        if (mCurrentInfo == null) {
            mMenuType = MenuType.STYLE;
            if (mStyleFragment != null) {
                mStyleFragment.reset();
            }
            if (mAnimFragment != null) {
                mAnimFragment.setInfo(null);
            }
            onClickMenu(R.id.menu_bubble);
        } else {
            if (mStyleFragment != null) {
                mStyleFragment.reset(mCurrentInfo);
            }
            if (mAnimFragment != null) {
                mAnimFragment.setInfo(mCurrentInfo);
            }
        }
    }

    /**
     * Re-renders the caption after a change, then asks for a draft save; does nothing while there
     * is no caption.
     */
    private void refresh() {
        if (mCurrentInfo != null) {
            mCurrentInfo.refresh(false);
            onSaveDraft();
        }
    }

    /**
     * Throttles draft saves to one per 3000 ms: with the last save at t, calls at t+1000 are
     * skipped and a call at t+3001 saves.
     */
    private void onSaveDraft() {
        if (System.currentTimeMillis() - mDraftTime > DEFAULT_TIME) {
            mDraftTime = System.currentTimeMillis();
            mListener.getParamHandler().onSaveDraft(3002);
        }
    }

    /**
     * Called before each change is applied, so the single recorded step is taken while the caption
     * still holds its earlier values.
     */
    private void onSaveStep() {
        if (mIsSaveStep) {
            return;
        }
        mIsSaveStep = true;
        mListener.getParamHandler().onSaveStep(getString(R.string.prompt_cover), 3002);
    }

    public enum MenuType {
        KEYBOARD, STYLE, BUBBLE, COLOR, POSITION, ANIM, TRANSLATE;

        /**
         * Maps an ordinal back to a constant, with BUBBLE for anything out of range: 1 gives
         * STYLE, 7 or -1 gives BUBBLE. It overloads the enum's built-in valueOf(String).
         */
        public static MenuType valueOf(int v) {
            if (v >= 0 && v < MenuType.values().length) {
                return MenuType.values()[v];
            } else {
                return BUBBLE;
            }
        }
    }

    /**
     * Call before the fragment is shown; a non-null caption marks it as an existing one, so
     * onBackPressed keeps it with a hint rather than deleting it when emptied.
     */
    public void setCurrentInfo(WordInfoExt currentInfo, MenuType menuType, boolean keyBoard) {
        mCurrentInfo = currentInfo;
        mMenuType = menuType;
        mKeyBoard = keyBoard;
        if (mCurrentInfo != null) {
            mIsEdit = true;
        }
    }

    public void setLlText(LinearLayout llText, LinearLayout llLock) {
        mLlText = llText;
        mLlLock = llLock;
    }

    /**
     * startEdit checks for null, but clearEmptyText and onBackPressed call onSave on it without a
     * check, so it must be set before a caption can be discarded.
     */
    public void setDragHandler(EditDragHandler dragHandler) {
        mDragHandler = dragHandler;
    }


    @Override
    public void onImeBack(EditTextBackEvent ctrl, String text) {
        // clearEmptyText runs first; if it discards the caption, onBackPressed sees null and skips
        // its own caption handling.
        clearEmptyText();
        onBackPressed();
    }

    /**
     * Deletes a caption whose trimmed text is empty or the hint, whether new or existing, unlike
     * onBackPressed, which keeps an existing one. The drag handler saves, the handler deletes the
     * data and records a delete step, the caption's objects are removed, the editor redraws and
     * the host is told before the field is nulled.
     */
    private void clearEmptyText() {
        //没字要删除
        if (mCurrentInfo != null) {
            String hintText = mCurrentInfo.getCaption().getText();
            if (mCurrentInfo.getCaption() != null && mCurrentInfo.getCaption().getText() != null) {
                hintText = mCurrentInfo.getCaption().getText().trim();
            }
            if (getString(R.string.sub_hint).equals(hintText) || TextUtils.isEmpty(hintText)) {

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
        // Going to the background runs the same commit-or-discard logic as pressing back.
        super.onPause();
        onBackPressed();
    }

    /**
     * Always returns -1. An existing caption left empty gets the hint back and stays. A new
     * caption that is blank or the hint is deleted. A new filled caption, when the host is bound,
     * is applied to the current scene with the timeline from getIndexTime, and refresh makes the
     * host redraw.
     */
    @Override
    public int onBackPressed() {
        hideInput();
        boolean refresh = false;

        if (mCurrentInfo != null) {
            String text = mCurrentInfo.getCaption().getText();
            if (mIsEdit) {
                if (TextUtils.isEmpty(text)) {
                    mCurrentInfo.getCaption().getCaptionItem().setHintContent(getString(R.string.sub_hint));
                    mCurrentInfo.refreshMeasuring();
                    mListener.getEditor().refresh();
                }
            } else {
                if (getString(R.string.sub_hint).equals(text) || TextUtils.isEmpty(text)) {
                    mDragHandler.onSave();
                    mListener.getParamHandler().deleteWordNewInfo(mCurrentInfo);
                    mListener.getParamHandler().onDeleteStep();
                    mCurrentInfo.getCaption().removeListLiteObject();
                    mListener.getEditor().refresh();
                    mCurrentInfo = null;
                } else {
                    if (mListener.isBind()) {
                        Scene scene = mListener.getCurrentScene();
                        mCurrentInfo.setApplyScene(scene, true);
                        int[] times = mListener.getIndexTime();
                        mCurrentInfo.setTimeline(times[0], times[1]);
                        refresh = true;
                    }
                }
            }
        }
        removeInputListener();

        // onSure(false) is called on every exit, and the remaining caption, if any, is then
        // selected by id.
        mListener.onSure(false);
        if (refresh) {
            mListener.onRefresh(true);
        }
        if (mCurrentInfo != null) {
            mListener.onSelectData(mCurrentInfo.getId());
        }

        mShowKey = false;
        return -1;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each re-showing clears the undo guard so the next edit records a fresh step, then
        // re-syncs and reopens the remembered panel.
        if (!hidden) {
            mIsSaveStep = false;
            restoreSelection();
            onShowMenu();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops a keyboard-show runnable still pending, so it cannot run after the fragment is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mStyleFragment = null;
        mBubbleFragment = null;
        mAnimFragment = null;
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

    private boolean mShowKey = false;


    /**
     * Shows the keyboard 100 ms later; removing the pending runnable first means quick repeated
     * calls end in one show.
     */
    public void showInput() {
        mHandler.removeCallbacks(mInputRunnable);
        mHandler.postDelayed(mInputRunnable, 100);
        mShowKey = true;
    }

    /**
     * Does not cancel a show already posted by showInput.
     */
    private void hideInput() {
        InputUtls.hideKeyboard(mEtSubtitle);
        mShowKey = false;
    }

    private final Runnable mInputRunnable = new Runnable() {
        @Override
        public void run() {
            InputUtls.showInput(mEtSubtitle);
        }
    };

    private void setInputHeight(boolean isHeight) {
    }

    private View mLlWordEdit;


    public void setIconListener(IconListener listener) {
        this.listener = listener;
    }

    private IconListener listener;

    /**
     * If the bubble panel does not exist yet, builds it with these flags, and menuBubble later
     * reuses it; otherwise passes the flags to the existing panel.
     */
    public void editClicked(Boolean isEditLogo, Boolean isEditLogoGif) {
        if (mBubbleFragment == null) {
            mBubbleFragment = AstonBandBubbleFragment.Companion.newInstance(isEditLogo, isEditLogoGif);
            mBubbleFragment.setListener(new AstonBandBubbleFragment.BubbleListener() {


                @Override
                public void replaceLogo(String fileName) {
                    listener.replaceLogo(fileName);
                }

                @Override
                public void onFileSelected(String fileName) {
                    listener.onFileSelected(fileName);
                }


            });
        } else {
            mBubbleFragment.editClicked(isEditLogo, isEditLogoGif);
        }
    }


    /**
     * Panels stay added and are only hidden, so each keeps its state between switches; a panel not
     * yet added goes into the R.id.fragment container. commitAllowingStateLoss avoids an
     * IllegalStateException after the state is saved, but such a transaction is not restored if
     * the activity is recreated.
     */
    private void changeFragment(BaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        if (mCurrentFragment != null) {
            fragmentManager.beginTransaction()
                    .hide(mCurrentFragment).commitAllowingStateLoss();
        }
        if (!fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragmentManager.beginTransaction().add(R.id.fragment, fragment).show(fragment).commitAllowingStateLoss();

        } else {
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
        mRoot.findViewById(R.id.fragment).setVisibility(View.VISIBLE);
        mCurrentFragment = fragment;
    }
}
