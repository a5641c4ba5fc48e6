/*
 * Shows the locally stored drafts in a pull-to-refresh list and runs the draft actions: preview,
 * edit, rename, delete, backup and export. initData reloads SdkEntry.getDraftList into
 * mVideoInfoList and hands it to DraftAdapter, and adapter positions index that list. mPosition
 * and mCurrentDraft record the draft that a click or menu last targeted, and onEditDraft,
 * onChangeName, changeName, onExport and onAlertDelete act on it. Results for the host go out
 * through the DraftListener that the attaching context must implement. onBackPressed first leaves
 * multiple-choice mode, then cancels a running export, and only then defers to the base class.
 */
package com.pelvovik.demo.draft;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.api.IShortVideoInfo;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.base.BaseFragment;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.ui.LoadingDialog;
import com.pelvovik.ui.SelectDialog;
import com.pelvovik.utils.SysAlertDialog;
import com.alvaza.VirtualVideo;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.listener.ExportListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 草稿列表
 */
public class DraftFragment extends BaseFragment implements RenameDraftDialog.OnClickRenameListener {

    /**
     * Argument key for the id of a draft to open for editing as soon as the view is built.
     */
    private static final String DRAFT_ID = "draft_id";

    private DraftListener mDraftListener;
    private DraftAdapter mAdapter;
    /**
     * Adapter positions, including the position strings from getChoicePosition, index into this
     * list; only initData clears and refills it.
     */
    private final List<IShortVideoInfo> mVideoInfoList = new ArrayList<>();
    /**
     * Normally mCurrentDraft equals mVideoInfoList.get(mPosition), but init and
     * onClickEdit(IShortVideoInfo) set the draft without touching mPosition.
     */
    private int mPosition;
    private IShortVideoInfo mCurrentDraft = null;
    private boolean mMultipleChoice = false;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout mLlNoneDraft;
    private LoadingDialog mLoadingDialog;
    /**
     * -1 means no draft is opened on start; onAttach reads it from the arguments.
     */
    private int mCurrentId = -1;
    private SelectDialog mSelectDialog;
    private RenameDraftDialog mRenameDialog;
    /**
     * Non-null only while an export runs: onExport refuses to start another, and onBackPressed
     * cancels this one.
     */
    private ExportVideoListener mExportListener;

    /**
     * Any id of 0 or more makes init open that draft in the editor right after the view is built;
     * -1 shows only the list.
     */
    public static DraftFragment newInstance(int id) {
        DraftFragment fragment = new DraftFragment();
        Bundle args = new Bundle();
        args.putInt(DRAFT_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    public DraftFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement DraftListener, otherwise this cast throws
        // ClassCastException during attach.
        mDraftListener = (DraftListener) context;
        if (getArguments() != null) {
            mCurrentId = getArguments().getInt(DRAFT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return mRoot;
    }

    @Override
    public void initView(View root) {
        RecyclerView recyclerView = $(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new DraftAdapter(getContext(), DraftAdapter.TYPE_DRAFT, Glide.with(DraftFragment.this));
        // Positions passed to these callbacks refer to mVideoInfoList as last passed to addData.
        mAdapter.setListener(new DraftAdapter.OnDraftRecyclerListener() {
            @Override
            public void onClickMultiple() {
                mMultipleChoice = true;
                mAdapter.setMultipleChoice(mMultipleChoice);
            }


            @Override
            public void onClickChoice() {
                // Reports to the host whether at least one item is ticked.
                mDraftListener.onMultiple(mAdapter.getChoicePosition().size() > 0);
            }

            @Override
            public void onClickPlay(int position) {
                mPosition = position;
                mCurrentDraft = mVideoInfoList.get(mPosition);
                SdkEntry.draftPreview(getActivity(), mCurrentDraft.getId());
            }

            @Override
            public void onClickMore(View v, int position) {
                showPopUpDialog(v, position);

            }

            @Override
            public void onClickEdit(int position, boolean isUpload) {
                mPosition = position;
                mCurrentDraft = mVideoInfoList.get(mPosition);
                onEditDraft();
            }
        });
        recyclerView.setAdapter(mAdapter);
        mLlNoneDraft = $(R.id.ll_none_draft);
        mRefreshLayout = $(R.id.swipe);
        // Pull-to-refresh reloads the whole list, and initData stops the spinner.
        mRefreshLayout.setOnRefreshListener(() -> initData());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_draft;
    }

    private void init() {
        // Opens the requested draft first; the list is loaded either way.
        if (mCurrentId > -1) {
            mCurrentDraft = SdkEntry.queryOne(getContext(), mCurrentId);
            onEditDraft();
        }
        initData();
    }

    private void initData() {
        // Cleared first so a reload never duplicates entries; a null or empty result leaves the
        // list empty.
        mVideoInfoList.clear();
        List<IShortVideoInfo> infoList = SdkEntry.getDraftList(getContext());
        if (infoList != null && infoList.size() > 0) {
            mVideoInfoList.addAll(infoList);
        }
        // Until initView has created the adapter there are no views to update, so only the data is
        // kept.
        if (mAdapter == null) {
            return;
        }
        mAdapter.addData(mVideoInfoList);
        mRefreshLayout.setRefreshing(false);
        // The empty-state panel is visible exactly when no drafts were found.
        if (mVideoInfoList.size() <= 0) {
            mLlNoneDraft.setVisibility(View.VISIBLE);
        } else {
            mLlNoneDraft.setVisibility(View.GONE);
        }

    }

    /**
     * Pushes the current mMultipleChoice value to both the host and the adapter, so callers set
     * the flag first.
     */
    private void multipleChoice() {
        mDraftListener.onMultiple(mMultipleChoice);
        mAdapter.setMultipleChoice(mMultipleChoice);
    }

    /*
     *  按钮返回
     * */
    @Override
    public int onBackPressed() {
        if (mMultipleChoice) {
            mMultipleChoice = false;
            multipleChoice();
            return 0;
        }
        // 处理导出取消
        if(mExportListener != null) {
            // This only flags the listener: the next onExporting call returns false to the
            // exporter, and onExportEnd clears mExportListener.
            mExportListener.cancel();
            return 0;
        }
        return super.onBackPressed();
    }

    /*
     *  取消批量模式
     * */
    public void cancelMultiple() {
        mMultipleChoice = false;
        multipleChoice();
    }

    /*
     * 点击编辑旧的草稿时处理
     * */
    public void onClickEdit(IShortVideoInfo model) {
        // Drafts are matched by UBid, so a model without one cannot be resolved and nothing opens.
        if (model.getUBid() == null) {
            return;
        }
        mCurrentDraft = null;
        // Among drafts sharing the UBid, the first match is kept unless a later one is local
        // (isUpload false), and the loop stops at the first local pick. Example: [A uploaded, B
        // local, C local] picks A, B replaces it, and the loop breaks before C. With no match
        // mCurrentDraft stays null, and onEditDraft does nothing.
        for (IShortVideoInfo video : mVideoInfoList) {
            if (!model.getUBid().equals(video.getUBid())) {
                continue;
            }
            if(mCurrentDraft == null) {
                mCurrentDraft = video;
            } else {
                // 优选本地
                if (!video.isUpload()) {
                    mCurrentDraft = video;
                }
            }
            if(!mCurrentDraft.isUpload()) {
                break;
            }
        }
        onEditDraft();
    }

    /*
     * 刷新列表
     * */
    public void onRefreshData() {
        initData();
    }

    /*
     * 删除所选草稿
     * */
    public void onClickDelete() {
        Dialog sysAlertDialog = SysAlertDialog.createAlertDialog(getContext(), getString(R.string.dialog_tips), getString(R.string.vemultitrack_draft_dialog_title_choice), getString(R.string.vemultitrack_cancel), R.color.confirm_exits,
                (dialog, which) -> {
                    dialog.dismiss();
                }, getString(R.string.del), R.color.cancel,
                (dialog, which) -> {
                    dialog.dismiss();
                    mMultipleChoice = false;
                    multipleChoice();
                    showLoading(getString(R.string.loading));
                    // Positions arrive as strings and index mVideoInfoList, which stays unchanged
                    // until initData below, so one deletion does not shift the others. The first
                    // failed delete shows a toast and skips the rest; the list is reloaded in both
                    // cases.
                    List<String> list = mAdapter.getChoicePosition();
                    for (String str : list) {
                        int position = Integer.parseInt(str);
                        IShortVideoInfo deleteDraft = mVideoInfoList.get(position);
                        if (!SdkEntry.deleteDraft(getContext(), deleteDraft)) {
                            onToast(getString(R.string.vemultitrack_delete_failed));
                            break;
                        }
                    }
                    initData();
                    hideLoading();
                    mDraftListener.onRefresh();
                }, false, null);
        sysAlertDialog.setCanceledOnTouchOutside(true);
        sysAlertDialog.show();
    }

    /*
     * 备份选中的草稿
     * */
    public void onClickBackup() {
        // With nothing ticked, backup only leaves multiple-choice mode.
        List<String> list = mAdapter.getChoicePosition();
        if (list.size() <= 0) {
            mMultipleChoice = false;
            multipleChoice();
            return;
        }
        // Ticked positions are resolved to draft objects, so the host receives drafts, not
        // indexes.
        ArrayList<IShortVideoInfo> shortVideoInfoList = new ArrayList<>();
        for (String str : list) {
            shortVideoInfoList.add(mVideoInfoList.get(Integer.parseInt(str)));
        }
        mDraftListener.onBackupList(shortVideoInfoList);
        // Only the adapter leaves choice mode here; mMultipleChoice and the host are not updated.
        mAdapter.setMultipleChoice(false);
    }

    private void showMenuDialog(int position) {
        // Ignores positions outside the current list.
        if (position < 0 || position >= mVideoInfoList.size()) {
            return;
        }
        mPosition = position;
        mCurrentDraft = mVideoInfoList.get(mPosition);
        List<SelectDialog.SelectOption> optionList = new ArrayList<>();
        // Each icon gets bounds from its intrinsic size; getDrawable may return null, and the null
        // is passed to the option as it is.
        Drawable drawableBackup = ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_upload);
        if (drawableBackup != null) {
            drawableBackup.setBounds(0, 0, drawableBackup.getIntrinsicWidth(), drawableBackup.getIntrinsicHeight());
        }
        optionList.add(new SelectDialog.SelectOption(getString(R.string.vemultitrack_backup), drawableBackup));
        Drawable drawableExport = ContextCompat.getDrawable(getContext(), R.drawable.ic_draft_menu_export);
        if (drawableExport != null) {
            drawableExport.setBounds(0, 0, drawableExport.getIntrinsicWidth(), drawableExport.getIntrinsicHeight());
        }
        optionList.add(new SelectDialog.SelectOption(getString(R.string.export), drawableExport));
        Drawable drawableEdit = ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_go);
        if (drawableEdit != null) {
            drawableEdit.setBounds(0, 0, drawableEdit.getIntrinsicWidth(), drawableEdit.getIntrinsicHeight());
        }
        optionList.add(new SelectDialog.SelectOption(getString(R.string.edit_menu_edit_level_2), drawableEdit));

        Drawable drawableRename = ContextCompat.getDrawable(getContext(), R.drawable.ic_draft_menu_rename);
        if (drawableRename != null) {
            drawableRename.setBounds(0, 0, drawableRename.getIntrinsicWidth(), drawableRename.getIntrinsicHeight());
        }
        optionList.add(new SelectDialog.SelectOption(getString(R.string.vemultitrack_rename), drawableRename));

        Drawable drawableDelete = ContextCompat.getDrawable(getContext(), R.drawable.ic_delete_n);
        if (drawableDelete != null) {
            drawableDelete.setBounds(0, 0, drawableDelete.getIntrinsicWidth(), drawableDelete.getIntrinsicHeight());
        }
        optionList.add(new SelectDialog.SelectOption(getString(R.string.edit_menu_delete), drawableDelete));

        // which is the option's index in optionList, so the branches below depend on the order of
        // the adds above: backup, export, edit, rename, delete.
        mSelectDialog = new SelectDialog.Builder(getContext()).setOption(optionList).setCancelable(true).setCanceledOnTouchOutside(true)
                .setListener(which -> {
                    mSelectDialog.dismiss();
                    mCurrentDraft = mVideoInfoList.get(mPosition);
                    if (which == 0) {   // 备份
                        // Backing up a single draft reuses the multi-select path by marking only
                        // this position as chosen.
                        List<String> list = new ArrayList<>();
                        list.add(String.valueOf(mPosition));
                        mAdapter.setChoicePosition(list);
                        onClickBackup();
                    } else if (which == 1) {    // 导出
                        onExport();
                    } else if (which == 2) {   // 编辑
                        onEditDraft();
                    } else if (which == 3) {    //重命名
                        onChangeName();
                    } else if (which == 4) {    // 删除
                        onAlertDelete();
                    }
                }).create();
        mSelectDialog.show();
    }

    /**
     * Per-item overflow menu opened from the adapter's more callback; it offers edit, rename and
     * delete for the draft at position.
     */
    private void showPopUpDialog(View v, int position) {
        if (position < 0 || position >= mVideoInfoList.size()) {
            return;
        }
        mPosition = position;
        mCurrentDraft = mVideoInfoList.get(mPosition);
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        popup.getMenuInflater().inflate(R.menu.pop_up_local_draft, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                popup.dismiss();
                int id = item.getItemId();
                if (id == R.id.edit) {
                    mPosition = position;
                    mCurrentDraft = mVideoInfoList.get(mPosition);
                    onEditDraft();
                    return true;
                } else if (id == R.id.rename) {
                    onChangeName();
                    return true;
                } else if (id == R.id.delele) {
                    onAlertDelete();
                    return true;
                }
                // Unknown ids return false, so the click does not count as handled.
                return false;
            }
        });
        popup.show();
    }


    private void onExport() {
        if (mExportListener != null) {
            return;
        }
        // The listener is created before the call so that it receives the progress callbacks. The
        // path returned by onExportDraft is stored on the listener and given to the host on
        // success. If the arguments are rejected, the message is shown and mExportListener is
        // reset, so a new export can start.
        IShortVideoInfo shortVideoInfo = mVideoInfoList.get(mPosition);
        mExportListener = new ExportVideoListener();
        try {
            String path = SdkEntry.onExportDraft(getContext(), shortVideoInfo, mExportListener, false);
            mExportListener.setPath(path);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
            onToast(e.getMessage());
            mExportListener = null;
        }
    }

    private void onChangeName() {
        mCurrentDraft = mVideoInfoList.get(mPosition);
        // The dialog opens with the current name; its confirm and close buttons call back into
        // changeName and cancel.
        mRenameDialog = RenameDraftDialog.newInstance(mCurrentDraft.getName());
        mRenameDialog.setListener(this);
        mRenameDialog.show(getChildFragmentManager(), "");
    }

    @Override
    public void changeName(String name) {
        // On failure the dialog stays open so the user can try again; on success every row is
        // redrawn.
        if (SdkEntry.updateNameDraft(name, mCurrentDraft)) {
            mAdapter.notifyDataSetChanged();
            mRenameDialog.dismiss();
        }
    }

    @Override
    public void cancel() {
        mRenameDialog.dismiss();
    }

    /*
     * 编辑草稿
     * */
    private void onEditDraft() {
        if (mCurrentDraft == null) {
            return;
        }
        // A draft that needs upgrading is upgraded on a worker thread. This method then runs again
        // in onEnd, unless another draft was picked meanwhile. The retry stops only once
        // isUpgrade() returns false.
        if (mCurrentDraft.isUpgrade()) {
            showLoading(getString(R.string.loading));
            // The upgrade runs on this reference, not on the field, which may change before
            // onBackground runs.
            final IShortVideoInfo draft = mCurrentDraft;
            ThreadPoolUtils.execute(new ThreadPoolUtils.ThreadPoolRunnable() {

                @Override
                public void onBackground() {
                    draft.onUpgrade();
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    hideLoading();
                    if (mCurrentDraft == draft)
                        onEditDraft();
                }
            });
            return;
        }
        // Request code 500 is the one onActivityResult checks for an editor result.
        if (!SdkEntry.onEditDraft(getContext(), mCurrentDraft, SdkEntry.getSdkService().getUIConfig().isDeluxe(), 500)) {
            onToast("Error");
        }
    }

    private void onDeleteShortImp(IShortVideoInfo video) {
        // The delete result only chooses the toast text; the list is reloaded and the host
        // refreshed in both cases.
        Toast.makeText(getContext(), SdkEntry.deleteDraft(getContext(), video) ? getString(R.string.vemultitrack_delete_success) : getString(R.string.vemultitrack_delete_failed), Toast.LENGTH_SHORT).show();
        initData();
        mDraftListener.onRefresh();
    }

    /*
     * 展示是否删除
     * */
    private void onAlertDelete() {
        Dialog sysAlertDialog = SysAlertDialog.createAlertDialog(getContext(), getString(R.string.dialog_tips), getString(R.string.vemultitrack_draft_dialog_title_choice), getString(R.string.vemultitrack_cancel), R.color.confirm_exits,
                (dialog, which) -> {
                    dialog.dismiss();
                }, getString(R.string.del), R.color.blue2,
                (dialog, which) -> {
                    dialog.dismiss();
                    // Deletes whichever draft mCurrentDraft holds at the moment the user confirms.
                    onDeleteShortImp(mCurrentDraft);
                }, false, null);
        sysAlertDialog.setCanceledOnTouchOutside(true);
        sysAlertDialog.show();
    }

    /**
     * One dialog is created lazily and reused, so repeated calls such as export progress only
     * change its text and never stack dialogs. Back can dismiss it; touching outside cannot.
     */
    protected void showLoading(String content) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(getContext())
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        mLoadingDialog.setProgress(content);
    }

    /**
     * 取消过渡框
     */
    protected void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void onToast(String errorMsg) {
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 500 matches the request code given to SdkEntry.onEditDraft. A successful edit with a
        // non-empty edit_result goes to the host's onExport and skips the refresh; any other
        // result refreshes the host and reloads the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 500) {
            if (data != null) {
                String result = data.getStringExtra("edit_result");
                if (!TextUtils.isEmpty(result)) {
                    if (mDraftListener != null) {
                        mDraftListener.onExport(result);
                    }
                    return;
                }
            }
        }

        if (mDraftListener != null) {
            mDraftListener.onRefresh();
        }
        onRefreshData();
    }

    /**
     * Handles the callbacks of one export; mIsExport starts true, and cancel() sets it to false so
     * that onExporting reports false.
     */
    private class ExportVideoListener implements ExportListener {

        private String mPath;
        private boolean mIsExport = true;

        public ExportVideoListener() {
        }

        public void setPath(String path) {
            this.mPath = path;
        }

        public void cancel() {
            this.mIsExport = false;
        }

        @Override
        public void onExportStart() {
            showLoading(getString(R.string.export_direct));
        }

        @Override
        public boolean onExporting(int current, int max) {
            // Percentage with one decimal: current 50 of max 200 gives "25.0 %". Locale.CHINA
            // fixes the decimal separator to a dot.
            float progress = 100f * current / max;
            showLoading(getString(R.string.export) + String.format(Locale.CHINA, "%.1f %%", progress));
            return mIsExport;
        }

        @Override
        public void onExportEnd(int result, int errorId, String errorMsg) {
            hideLoading();
            // Cleared first, so a new export can start and back presses no longer cancel. A result
            // at or above RESULT_SUCCESS passes the stored path to the host; a cancelled export
            // ends silently, and any other failure shows a toast.
            mExportListener = null;
            if (result >= VirtualVideo.RESULT_SUCCESS) {
                mDraftListener.onExport(mPath);
            } else if (result != VirtualVideo.WHAT_EXPORT_CANCEL) {
                onToast(getString(R.string.export_failed));
            }
        }
    }
}
