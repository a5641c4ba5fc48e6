/*
 * Shows a list of short-video records in a RecyclerView, in one of two modes fixed at
 * construction: local drafts (tap to edit, or tap to pick several in a numbered order) or cloud
 * backups (tap to download the backup archive, then edit). Row state is kept as decimal position
 * strings in separate lists for the selection order, downloads in flight, failed downloads and
 * downloads started through upload(). A download goes startDown, then downFile, then a
 * DownLoadUtils callback keyed by the position, and ends in downFinished or endDown. Those steps
 * clear the state, refresh every row and report to the registered listener.
 */
package com.pelvovik.demo.draft;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.R;
import com.pelvovik.api.IShortVideoInfo;
import com.pelvovik.utils.DateTimeUtils;
import com.pelvovik.utils.FileUtils;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;
import com.pelvovik.utils.glide.GlideUtils;
import com.alvaza.base.downfile.utils.DownLoadUtils;
import com.alvaza.base.downfile.utils.IDownListener;
import com.alvaza.base.lib.utils.CoreUtils;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;

/**
 * Rows are rebound with notifyDataSetChanged after every state change, because a change to one
 * position can alter the numbers or icons shown on other rows.
 */
public class DraftAdapter extends RecyclerView.Adapter<DraftAdapter.DraftHolder> {

    /**
     * Upper bound on entries in mDownList; startDown returns without any message once this many
     * downloads are in flight.
     */
    private static final int MAX_DOWN = 10;

    /**
     * Mode values for the constructor; any other value makes onBindViewHolder leave rows unbound.
     */
    public static final int TYPE_DRAFT = 1;
    public static final int TYPE_BACKUP = 2;

    private final Context mContext;

    public interface OnDraftRecyclerListener {
        void onClickChoice();

        void onClickPlay(int position);

        /**
         * isUpload is true only when a finished download had been started through upload().
         */
        void onClickEdit(int position, boolean isUpload);

        void onClickMore(View view, int position);

        void onClickMultiple();
    }

    private final ArrayList<IShortVideoInfo> mInfoList = new ArrayList<>();

    /**
     * Selected positions in the order they were tapped, so index + 1 is the number shown on the
     * row. Because they are strings, remove(positionS) removes by value and not by index.
     */
    private final List<String> mChoicePosition = new ArrayList<>();

    private boolean mMultipleChoice = false;

    private final int mTypeStatus;


    /**
     * Positions whose download is running; such rows show only the loading view.
     */
    private final ArrayList<String> mDownList = new ArrayList<>();

    /**
     * Positions whose last download failed; such rows show the retry icon until a later download
     * of that position finishes.
     */
    private final ArrayList<String> mDownFailList = new ArrayList<>();

    /**
     * Positions whose download was requested through upload(); read in downFinished to set the
     * isUpload flag.
     */
    private final ArrayList<String> mUploadList = new ArrayList<>();

    /**
     * A corner radius of 6 dp converted to pixels, used for the retry icon in each holder.
     */
    private final int ROUNDED_CORNER;

    private RequestManager mRequestManager;

    public DraftAdapter(Context context, int type, RequestManager requestManager) {
        this.mContext = context;
        mTypeStatus = type;
        ROUNDED_CORNER = CoreUtils.dip2px(mContext, 6);
        mRequestManager = requestManager;
    }

    @Override
    public DraftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DraftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_draft, parent, false));
    }

    @Override
    public void onBindViewHolder(DraftHolder holder, int position) {
        if (mTypeStatus == TYPE_DRAFT)
            onBindDraft(holder, position);
        else if (mTypeStatus == TYPE_BACKUP)
            onBindBackup(holder, position);
    }

    private OnDraftRecyclerListener mListener;

    private void onBindDraft(DraftHolder holder, final int position) {
        // Views used only by the backup mode are hidden here, because recycled holders may still
        // show them.
        holder.ivDownload.setVisibility(View.GONE);

        holder.mLoadingView.setVisibility(View.GONE);
        holder.mIvFailAgain.setVisibility(View.GONE);

        final IShortVideoInfo draftBean = mInfoList.get(position);

        GlideUtils.setIcon(mRequestManager, holder.ivThumb, draftBean.getCover(), String.valueOf(draftBean.getUpdateTime()));
        holder.tvName.setText(draftBean.getName());
        holder.tvUpdateTime.setText(getUpdateTime(draftBean.getUpdateTime()));

        String duration = mContext.getResources().getString(R.string.vemultitrack_duration_text) + " " + formatSeconds((int) draftBean.getDuration());
        String fileSize = mContext.getResources().getString(R.string.vemultitrack_draft_size) + " " + Utils.formatFileSize(draftBean.getDraftSize());


        holder.tvDuration.setText(duration);
        holder.tvFileSize.setText(fileSize);

        // Example: with selection ["4", "1"], binding position 1 finds index 1 and shows the
        // number 2.
        int choiceIndex = mChoicePosition.indexOf(String.valueOf(position));
        if (mMultipleChoice) {
            holder.cbChoice.setVisibility(View.VISIBLE);
            holder.cbChoice.setSelected(choiceIndex >= 0);
            if (choiceIndex >= 0) {
                holder.tvNum.setText(String.valueOf(choiceIndex + 1));
                holder.tvNum.setVisibility(View.VISIBLE);
            } else {
                holder.tvNum.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvNum.setVisibility(View.INVISIBLE);
            holder.cbChoice.setVisibility(View.GONE);
        }

        // A tap on the thumbnail is forwarded to the row, so it behaves like any other tap on the
        // row.
        holder.ivThumb.setOnClickListener(v -> holder.itemView.performClick());

        holder.ivMore.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClickMore(v, position);
        });

        holder.itemView.setOnClickListener(v -> {
            if (mMultipleChoice) {
                onAddMultipleChoice(position);
            } else {
                if (mListener != null)
                    mListener.onClickEdit(position, false);
            }
        });

        if (draftBean.isBackup()) {
            if (draftBean.isUpload()) {
                holder.ivBackup.setImageResource(R.drawable.ic_draft_backup_upload);
            } else {
                holder.ivBackup.setImageResource(R.drawable.ic_draft_backup_cloud);
            }
            holder.ivBackup.setVisibility(View.VISIBLE);
        } else {
            holder.ivBackup.setVisibility(View.GONE);
        }

    }

    /**
     * Splits a second count into zero-padded hours, minutes and seconds; for example, 3725 gives
     * 3725 % 3600 = 125, so 5 seconds and 2 minutes, and 3725 / 3600 gives 1 hour, shown as
     * "01:02:05". Hours do not wrap, so 100 hours or more print three digits.
     */
    public static String formatSeconds(int timeInt) {
        int second = timeInt % 3600 % 60;
        int minute = (int) Math.floor(timeInt % 3600 / 60);
        int hour = (int) Math.floor(timeInt / 3600);
        return ((hour < 10 ? "0" : "") + hour) + ":" + ((minute < 10 ? "0" : "") + minute) + ":" + ((second < 10 ? "0" : "") + second);
    }

    /**
     * Backup rows show the download state instead of the selection controls and take no part in
     * multiple choice.
     */
    private void onBindBackup(DraftHolder holder, int position) {
        holder.tvNum.setVisibility(View.INVISIBLE);
        holder.cbChoice.setVisibility(View.GONE);
        holder.ivBackup.setVisibility(View.GONE);
        holder.ivDownload.setVisibility(View.VISIBLE);

        final IShortVideoInfo shortVideoInfo = mInfoList.get(position);

        GlideUtils.setIcon(mRequestManager, holder.ivThumb, shortVideoInfo.getCover(), String.valueOf(shortVideoInfo.getUpdateTime()));
        holder.tvName.setText(shortVideoInfo.getName());

        holder.tvUpdateTime.setText(mContext.getString(R.string.vemultitrack_create_time, DateTimeUtils.getDate(shortVideoInfo.getCreateTime())));

        String positionS = String.valueOf(position);
        // A running download takes priority: only the spinner is shown, whatever the item's flags.
        if (mDownList.contains(positionS)) {
            holder.mLoadingView.setVisibility(View.VISIBLE);
            holder.mIvFailAgain.setVisibility(View.GONE);
            holder.ivDownload.setVisibility(View.GONE);
            holder.ivBackup.setVisibility(View.GONE);
        } else {
            // The finished icon shows only for a backup that is downloaded and not flagged for
            // upload; otherwise the row offers a download.
            if (shortVideoInfo.isUpload() || !shortVideoInfo.isBackupDownload()) {
                holder.ivDownload.setImageResource(R.drawable.ic_draft_backup_download);
            } else {
                holder.ivDownload.setImageResource(R.drawable.ic_draft_backup_down_success);
            }
            holder.mLoadingView.setVisibility(View.GONE);
            if (mDownFailList.contains(positionS)) {
                holder.mIvFailAgain.setVisibility(View.VISIBLE);
            } else {
                holder.mIvFailAgain.setVisibility(View.GONE);
            }
        }

        holder.ivMore.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClickMore(v, position);
        });


        holder.itemView.setOnClickListener(v -> {

            // Same condition as the finished icon: such an item opens directly, and any other item
            // starts, or restarts, a download.
            if (!shortVideoInfo.isUpload() && shortVideoInfo.isBackupDownload()) {
                if (mListener != null)
                    mListener.onClickEdit(position, false);
            } else {
                startDown(position);
            }
        });


    }

    /**
     * Times older than five hours, or a zero time, show as a date; newer ones show as elapsed
     * hours or minutes. Example: an offset of 150 minutes gives hour 2 and uses the hour text; 90
     * seconds gives minute 1; under a minute, or a time in the future, gives the "now" text.
     */
    private String getUpdateTime(long time) {
        long offset = System.currentTimeMillis() - time;
        if (offset > 5 * 60 * 60 * 1000 || time == 0) {
            return mContext.getString(R.string.vemultitrack_update_time, DateTimeUtils.getDate(time));
        } else {
            long cost = offset / 1000 / 60;
            int minute = (int) (cost % 60);
            int hour = (int) (cost / 60);
            if (hour > 0) {
                return mContext.getString(R.string.vemultitrack_update_time_hour, hour);
            } else if (minute >= 1) {
                return mContext.getString(R.string.vemultitrack_update_time_seconds, minute);
            } else {
                return mContext.getString(R.string.vemultitrack_update_time_now);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mInfoList.size();
    }

    private static final StringBuilder sBuilder = new StringBuilder();
    private static final Formatter sFormatter = new Formatter(sBuilder);

    /**
     * Toggles one position; removing it moves later selections up one number, so every row is
     * rebound.
     */
    private void onAddMultipleChoice(int position) {
        String positionS = String.valueOf(position);
        if (mChoicePosition.contains(positionS)) {
            mChoicePosition.remove(positionS);
        } else {
            mChoicePosition.add(positionS);
        }

        if (mListener != null)
            mListener.onClickChoice();

        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list; a null or empty argument leaves the adapter empty.
     */
    public void addData(List<IShortVideoInfo> list) {
        mInfoList.clear();
        if (list != null && list.size() > 0) {
            mInfoList.addAll(list);
        }
        notifyDataSetChanged();
    }


    /**
     * Entering multiple choice starts from an empty selection; leaving it keeps the selection.
     */
    public void setMultipleChoice(boolean multipleChoice) {
        mMultipleChoice = multipleChoice;
        if (multipleChoice)
            mChoicePosition.clear();
        notifyDataSetChanged();
    }

    public List<String> getChoicePosition() {
        // Returns the adapter's own list, so callers see later changes and their edits change the
        // selection.
        return mChoicePosition;
    }

    public void setChoicePosition(List<String> selected) {
        mChoicePosition.clear();
        if (selected != null && selected.size() > 0)
            mChoicePosition.addAll(selected);
        notifyDataSetChanged();
    }

    /**
     * The upload mark is set before startDown so that downFinished can see it. If startDown did
     * not register a download (no network, bad position, limit reached), the mark is dropped so
     * that a later call can try again.
     */
    public void upload(int position) {
        String positionS = String.valueOf(position);
        if (mUploadList.contains(positionS))
            return;
        mUploadList.add(positionS);
        startDown(position);
        if (!mDownList.contains(positionS))
            mUploadList.remove(positionS);
    }

    public void startDown(int position) {

        // 0: no network connection
        if (CoreUtils.checkNetworkInfo(mContext) == 0) {
            Toast.makeText(mContext, mContext.getString(R.string.please_check_network), Toast.LENGTH_LONG).show();
            return;
        }

        String positionS = String.valueOf(position);

        if (mDownList.contains(positionS))
            return;

        if (position < 0 || position >= mInfoList.size())
            return;

        if (mDownList.size() >= MAX_DOWN)
            return;

        IShortVideoInfo shortVideoInfo = mInfoList.get(position);

        if (shortVideoInfo == null)
            return;

        // The position is marked and the rows are refreshed before the download begins, so the
        // spinner appears at once.
        mDownList.add(positionS);
        notifyDataSetChanged();

        String fileUrl = shortVideoInfo.getBackupFile();

        // The local target path is derived from the backup URL.
        downFile(position, fileUrl, PathUtils.getDownloadZip(fileUrl));

    }

    /**
     * Clears the in-flight and upload marks but keeps any failure mark, which onFailed sets just
     * before calling this.
     */
    private void endDown(int position) {
        mDownList.remove(String.valueOf(position));
        mUploadList.remove(String.valueOf(position));
        notifyDataSetChanged();
    }

    /**
     * Clears the in-flight list and cancels downloads without rebinding, so rows keep their
     * current views until the next refresh.
     */
    public void closeDown() {
        mDownList.clear();
        DownLoadUtils.forceCancelAll();
    }

    /**
     * Any existing file at the target is deleted first. The position is passed as the download id,
     * and each callback casts the id back to find the row.
     */
    private void downFile(int position, String url, String targetPath) {
        FileUtils.deleteAll(targetPath);

        DownLoadUtils downLoadUtils = new DownLoadUtils(mContext, position, url, targetPath);
        downLoadUtils.setConfig(0, 50, 100);
        downLoadUtils.DownFile(new IDownListener() {
            @Override
            public void Finished(long id, String path) {
                downFinished((int) id);
            }

            @Override
            public void onProgress(long id, int progress) {

            }

            @Override
            public void onFailed(long id, int type) {
                // A failure is recorded once per position, and the row then leaves the loading
                // state with the retry icon visible.
                String positionS = String.valueOf(id);
                if (!mDownFailList.contains(positionS))
                    mDownFailList.add(positionS);
                endDown((int) id);
            }

            @Override
            public void Canceled(long id) {
                endDown((int) id);
            }
        });

    }

    private void downFinished(int position) {

        // The upload flag must be read before endDown, which removes it.
        boolean isUpload = mUploadList.contains(String.valueOf(position));

        mDownFailList.remove(String.valueOf(position));

        // The list may have been replaced by addData while the download ran, so an out-of-range
        // position only clears state and is not reported.
        if (position < 0 || position >= mInfoList.size()) {
            endDown(position);
            return;
        }

        if (mListener != null)
            mListener.onClickEdit(position, isUpload);

        endDown(position);
    }


    public void setListener(OnDraftRecyclerListener listener) {
        mListener = listener;
    }


    public class DraftHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        TextView tvName;
        TextView tvDuration;
        //关键字
        TextView tvAbout;
        TextView tvUpdateTime;
        ImageView ivMore;
        TextView tvNum;
        ImageView cbChoice;
        TextView tvFileSize;
        ImageView ivDownload;
        ImageView ivBackup;

        RelativeLayout mLoadingView;
        ImageView mIvFailAgain;

        /**
         * Looks up the row views once, so binding does not search the layout again.
         */
        DraftHolder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.ivCover);
            tvName = itemView.findViewById(R.id.tvName);
            tvDuration = itemView.findViewById(R.id.tvDuration);
            tvAbout = itemView.findViewById(R.id.tvAbout);
            tvUpdateTime = itemView.findViewById(R.id.tvUpdateTime);
            ivMore = itemView.findViewById(R.id.ivMore);
            tvNum = itemView.findViewById(R.id.tvNum);
            cbChoice = itemView.findViewById(R.id.holdChoice);
            tvFileSize = itemView.findViewById(R.id.tvFileSize);
            ivDownload = itemView.findViewById(R.id.ivDownload);
            ivBackup = itemView.findViewById(R.id.ivBackup);

            mLoadingView = itemView.findViewById(R.id.loading);
            mIvFailAgain = itemView.findViewById(R.id.ivFailAgain);


            // The retry icon is loaded once per holder with rounded corners; binding only changes
            // whether it is visible.
            GlideUtils.setCover(mRequestManager, mIvFailAgain, R.drawable.ic_fail_again, ROUNDED_CORNER);
        }
    }

}
