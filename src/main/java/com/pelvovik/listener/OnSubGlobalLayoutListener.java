/*
 * Watches the root view's global layouts to tell on phones whether the soft keyboard is open, and
 * moves the text editing views to match. Each layout compares the root view's height with the
 * visible window frame. When more than 200 px are hidden, the word edit area is shown, the confirm
 * button is hidden, the scroll view is raised once to mCurrentY, and the listener gets onChange
 * and onShow. Otherwise the button returns, the listener gets onHide, the editor may be hidden,
 * and the scroll view goes back to mDefaultY. Nothing happens when the UI config reports a pad.
 */
package com.pelvovik.listener;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.pelvovik.R;
import com.pelvovik.api.SdkEntry;

/**
 * 监听RootView的GlobalLayout事件
 */
public class OnSubGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View mSureBtn; //完成按钮
    private final View mRoot; //根视图
    private final View mScrollToView; //输入框位置
    private final View mLlWordEdit; //文字编辑区域
    private final Rect mRectVisible = new Rect();  //当前可见区域
    private Rect mRootRect = new Rect(); //根视图的大小
    private boolean mInputOpenEd; //是否输入弹起
    /**
     * When true, every keyboard-hide layout and resetUI set the word edit area to GONE.
     */
    private boolean mHideWordEditor = true;//隐藏输入框
    private KeyboardListener mListener;
    private int mCurrentY = 0; //当前y坐标
    private boolean mIsNoSetY = false; //禁止设置Y坐标
    private int mMenuBarHeight; //主菜单bar的高度
    private int mEditParentHeight;// 文本编辑bar布局的高度
    private int mDefaultY;

    public OnSubGlobalLayoutListener(View root, View scrollToView, View llWordEdit,View sureBtn) {
        this.mRoot = root;
        this.mScrollToView = scrollToView;
        mRoot.getGlobalVisibleRect(mRootRect);

        this.mLlWordEdit = llWordEdit;
        mInputOpenEd = false;

        this.mEditParentHeight = root.getResources().getDimensionPixelSize(R.dimen.input_edit_parent_height);
        // Both heights start from the same dimension resource; setMenuBarHeight and setEditHeight
        // replace them.
        this.mMenuBarHeight = root.getResources().getDimensionPixelSize(R.dimen.input_edit_parent_height);
        // Places scrollToView so its bottom meets the root's bottom in global coordinates: a root
        // rect bottom of 1920 and a view height of 200 give 1720.
        this.mDefaultY = mRootRect.bottom - scrollToView.getHeight();
        this.mSureBtn = sureBtn;
    }


    @SuppressLint("InlinedApi")
    @Override
    public void onGlobalLayout() {
        mRoot.getWindowVisibleDisplayFrame(mRectVisible);
        int bottom = this.mRoot.getRootView().getHeight();
        // Amount of the root view hidden by the visible window frame: a root height of 2340 with a
        // visible frame 1400 tall gives 940, above the 200 px threshold, so the keyboard counts as
        // open.
        int height = bottom - mRectVisible.height();

        if(!SdkEntry.getSdkService().getUIConfig().isPad()) {
            if (height > 200) {// if more than 200 px of the root view are hidden,
                // then the keyboard is open

                this.mLlWordEdit.setVisibility(View.VISIBLE);// 显示输入框

                int[] location = new int[2];
                mLlWordEdit.getLocationInWindow(location);
                // Target Y sits above both bars at the top of the keyboard: with the numbers above
                // and both bars 150 px, 2340 - 940 - 150 - 150 = 1100.
                mCurrentY = bottom - height - mEditParentHeight - mMenuBarHeight;
                if (mSureBtn != null) {
                    mSureBtn.setVisibility(View.GONE);
                }
                if (mScrollToView != null) {
                    // mInputOpenEd makes the move and onChange happen once per keyboard opening,
                    // although layouts keep arriving; onShow below still fires on every such
                    // layout.
                    if (location[1] > mCurrentY && !mInputOpenEd) {// 输入框最底部小于输入框本身的位置
                        this.mInputOpenEd = true;
                        if (!mIsNoSetY) {// 不禁止自动设置Y坐标的话,则让弹出来的输入框显示在上方
                            mScrollToView.setY(mCurrentY);
                        }

                        if (mListener != null)  //输入框的位置发生改变，回调
                        {
                            mListener.onChange();
                        }
                    }
                }

                if (mListener != null) {
                    mListener.onShow();
                }
            } else {// 输入法界面消失的情况

                if (mSureBtn != null) {
                    mSureBtn.setVisibility(View.VISIBLE);
                }

                if (mListener != null) {
                    mListener.onHide();
                }

                if (mHideWordEditor) {
                    this.mLlWordEdit.setVisibility(View.GONE);
                }

                if (mScrollToView != null) {
                    // Only a view raised during the opening is returned to mDefaultY; with
                    // setNoSetY(true) this branch never clears mInputOpenEd.
                    if (mInputOpenEd && !mIsNoSetY) {
                        mScrollToView.setY(mDefaultY);
                        mInputOpenEd = false;
                    }
                }
            }
        }
    }

    public int getDefaultY() {
        return mDefaultY;
    }

    /**
     * 设置默认的Y坐标
     */
    public void setDefaultY(int defaultY) {
        this.mDefaultY = defaultY;
    }

    public void resetUI() {
        // Does nothing while mDefaultY is 0 or less.
        if (mDefaultY > 0) {
            if (mSureBtn != null) {
                mSureBtn.setVisibility(View.VISIBLE);
            }

            if (mHideWordEditor) {
                this.mLlWordEdit.setVisibility(View.GONE);
            }

            if (mScrollToView != null) {
                if (!mIsNoSetY) {
                    mScrollToView.setY(mDefaultY);
                    mInputOpenEd = false;
                }
            }
        }
    }

    /**
     * 禁止自动设置Y坐标
     *
     * @param isForbid
     */
    public void setNoSetY(boolean isForbid) {
        this.mIsNoSetY = isForbid;
    }

    /**
     * True from a keyboard-open layout that found the edit area below mCurrentY until a hide
     * layout or resetUI clears it.
     */
    public boolean isShowInput() {
        return mInputOpenEd;
    }

    public void setMenuBarHeight(int height) {
        this.mMenuBarHeight = height;
    }

    public void setEditHeight(int height) {
        this.mEditParentHeight = height;
    }

    /**
     * 设置是否隐藏文本编辑输入框
     * @param hideWordEditor
     */
    public void setHideWordEditor(boolean hideWordEditor){
        this.mHideWordEditor =hideWordEditor;
    }
    /**
     * 设置键盘事件监听
     *
     * @param listener
     */
    public void setListener(KeyboardListener listener) {
        this.mListener = listener;
    }

    public int getCurrentY() {
        return mCurrentY;
    }
}
