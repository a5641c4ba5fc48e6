/*
 * Shows a flat list of music entries in a ListView, where only the row at mTempPosition is drawn
 * expanded with a range seek bar, a play/pause icon and an add button. A tap goes through
 * onItemClick, which collapses the previous row, stops the shared MusicPlayer, and then either
 * starts a download when the local file is missing or prepares the player over the chosen range.
 * Player callbacks (prepared, progress, completion), seek bar callbacks and download callbacks all
 * find the expanded row again through getItemView, which maps mTempPosition onto the visible
 * children of the ListView set with setListView. Download results are posted to a main-looper
 * Handler, which refreshes the list and re-runs onItemClick so that a finished download starts
 * playing. The host drives the lifecycle methods; onStop cancels downloads and onDestroy releases
 * the player and drops the handler.
 */
package com.pelvovik.inno.voice;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelvovik.R;
import com.pelvovik.listener.OnSelectionListener;
import com.pelvovik.model.AudioMusicInfo;
import com.pelvovik.model.MyMusicInfo;
import com.pelvovik.model.WebMusicInfo;
import com.pelvovik.ui.ExpRangeSeekBar;
import com.pelvovik.ui.RangeSeekBar;
import com.pelvovik.utils.DateTimeUtils;
import com.pelvovik.utils.SysAlertDialog;
import com.pelvovik.utils.Utils;
import com.alvaza.MusicPlayer;
import com.alvaza.VirtualVideo;
import com.alvaza.base.downfile.utils.DownLoadUtils;
import com.alvaza.base.downfile.utils.IDownFileListener;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.utils.MiscUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {
    /**
     * Used only by the log line in the range listener.
     */
    private static final String TAG = "MusicAdapter";
    /**
     * Decides whether onPrepared starts playback at once. onItemClick copies it from isRunning,
     * onPlay and the state button set it true, and completion sets it false.
     */
    private boolean mCanAutoPlay = false;
    private Context mContext;
    /**
     * Created lazily in onPrepare with the context passed there, reused afterwards, and released
     * and nulled in onDestroy.
     */
    private MusicPlayer mMusicPlayer;

    private LayoutInflater mGroupInflater;
    /**
     * Marks "no row selected"; getItemView and getCheckedMusic treat it as having no expanded row.
     */
    private final int DEFAULT_POSITION = -1;
    /**
     * Backing data for getCount, getItem and getView. mListTreeNode only receives addTreeNode and
     * clear and is never drawn.
     */
    private ArrayList<TreeNode> mTreeNodeGroups = new ArrayList<>();
    private ArrayList<TreeNode> mListTreeNode = new ArrayList<>();
    private final String EXTENSION = "mp3";
    private ListView mListView;
    /**
     * Current playback range in milliseconds, shared by the seek bar, the player and the
     * completion reset. mMax starts at 10000 until a song sets it.
     */
    private int mMin = 0, mMax = 10000;
    //记录上一次点击的position
    public int mTempPosition = DEFAULT_POSITION;

    private int mDuration;// 当前播放歌曲的时长

    /**
     * Local path of a song that getView selects automatically the first time its row is bound
     * while nothing is selected.
     */
    private String mLastMusic = "";
    /**
     * URLs with a download in progress. Repeat taps are ignored and getView shows a spinner for
     * them. onStop sets it to null, and onDownMusic recreates it.
     */
    private ArrayList<String> mDownloading = new ArrayList<>();
    /**
     * True between onResume/onStart and onPause/onStop. It seeds mCanAutoPlay and blocks the state
     * button from building a player while the host is not running.
     */
    private boolean isRunning = false;
    private OnSelectionListener mListener;
    /**
     * Set by onStop so the handler does not reselect a row after a download ends.
     */
    private boolean mIsStopped = false;

    public CategoryAdapter(Context context) {
        this.mContext = context;
        mTempPosition = DEFAULT_POSITION;
        mGroupInflater = LayoutInflater.from(context);
    }

    /**
     * Drops all nodes and the selection and stops playback; the player object is kept for reuse.
     */
    public void clear() { // 清空
        mTempPosition = DEFAULT_POSITION;
        if (mMusicPlayer != null) {
            mMusicPlayer.stop();
        }
        mTreeNodeGroups.clear();
        mListTreeNode.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the data but collapses the expanded row and stops playback.
     */
    public void reset() { // 重新设置属性为无选中状态
        mTempPosition = DEFAULT_POSITION;
        if (mMusicPlayer != null) {
            mMusicPlayer.stop();
        }
        notifyDataSetChanged();
    }

    public void addTreeNode(TreeNode node) { // 增加一个节点
        if (mListTreeNode != null) {
            mListTreeNode.add(node);
        }
    }

    /**
     * Copies the new nodes into the backing list. lastPath becomes mLastMusic, so getView
     * reselects the row whose local path equals it.
     */
    public void replace(ArrayList<TreeNode> list, String lastPath) { // 替换所有节点
        mTreeNodeGroups.clear();
        mTreeNodeGroups.addAll(list);
        mLastMusic = lastPath;
        mTempPosition = DEFAULT_POSITION;
        notifyDataSetChanged();
    }

    /**
     * The copy is shallow: the TreeNode objects are shared, so changing node.selected on a
     * returned node still affects what the adapter draws.
     */
    public ArrayList<TreeNode> getData() {
        //copy 阻止删除后adapter数据显示不改变
        return new ArrayList<TreeNode>(mTreeNodeGroups);
    }

    /**
     * Needed by getItemView; while this is unset, every callback that updates the expanded row
     * finds no view and changes nothing on screen.
     */
    public void setListView(ListView listView) {
        this.mListView = listView;
    }

    /**
     * 点击列表,在这个方法里面进行播放或者停止操作
     */
    public void onItemClick(View convertView, final int position, boolean isFromUI) {
        // A call with isFromUI false on the row that is already selected collapses it. Calls from
        // getView and the handler pass true, so they always select the row again.
        Log.d("tag", "onItemClick: " + position);
        // Checked before getItem, because getItem falls back to the last node for out-of-range
        // positions.
        if (convertView == null || position >= getCount()) {
            return;
        }
        TextView artname = Utils.$(convertView, R.id.artname);
        artname.setVisibility(View.GONE);
        MyMusicInfo childs = getItem(position).childs;
        if (childs == null)
            return;

        final WebMusicInfo info = childs.getmInfo();
        //设置最后多个选中，或者点击item
        if (mTempPosition != DEFAULT_POSITION) {
            if (mTempPosition == position && !isFromUI) { //点击取消
                if (mMusicPlayer != null && mMusicPlayer.isPlaying())
                    mMusicPlayer.stop();
                Utils.$(convertView, R.id.iv_select_music_state).setVisibility(View.GONE);
                Utils.$(convertView, R.id.llRangeSeekBar).setVisibility(View.GONE);
                Utils.$(convertView, R.id.item_add).setVisibility(View.INVISIBLE);
                Utils.$(convertView, R.id.child_hintview).setVisibility(View.GONE);
                mTempPosition = DEFAULT_POSITION;
                return;
            } else {//重置
                View view = getItemView();
                if (view != null) {
                    ExpRangeSeekBar lastRangeSeekBar = Utils.$(view, R.id.mrangseekbar);
                    lastRangeSeekBar.setOnRangeSeekBarChangeListener(null);
                    Utils.$(view, R.id.llRangeSeekBar).setVisibility(View.GONE);
                    Utils.$(view, R.id.item_add).setVisibility(View.INVISIBLE);
                    Utils.$(view, R.id.iv_select_music_state).setVisibility(View.GONE);
                    Utils.$(view, R.id.child_hintview).setVisibility(View.GONE);
                    // Rows with tag 3 show their check box whenever they are collapsed, matching
                    // getView.
                    if (mTreeNodeGroups.get(mTempPosition).tag == 3)
                        Utils.$(view, R.id.cbHistoryCheck).setVisibility(View.VISIBLE);
                }
            }
        }
        // Playback starts right after preparation only while the host is running.
        setCanAutoPlay(isRunning);
        // Stop and reset release the previous source so onPrepare can set a new one.
        if (mMusicPlayer != null) {
            if (mMusicPlayer.isPlaying())
                mMusicPlayer.stop();
            mMusicPlayer.reset();
        }
        // Set before downloading or preparing, because onDownMusic, onPrepare and getItemView all
        // read mTempPosition to find the node and its row.
        mTempPosition = position;
        // If the file is missing, the method ends after starting the download; playback waits
        // until MSG_FINISHED calls onItemClick again.
        info.checkExists();
        if (!info.isExists()) {
            onDownMusic(position, info);
            return;
        }

        // The whole song becomes the initial range. For example, a song of 180000 ms gives mMin 0
        // and mMax 180000, which onPrepare then stores again.
        mDuration = mMax = info.getDuration();

        // Only the selected row's seek bar gets mOnRangeListener; collapsed rows have it removed
        // in getView.
        ExpRangeSeekBar rangeSeekBar = Utils.$(convertView, R.id.mrangseekbar);
        if (rangeSeekBar != null) {
            rangeSeekBar.setDuration(mDuration);
            rangeSeekBar.setHandleValue(0, mDuration);
            rangeSeekBar.resetProgress();
            rangeSeekBar.setAutoScroll();
            rangeSeekBar.canTouchRight();
            rangeSeekBar.setOnRangeSeekBarChangeListener(mOnRangeListener);
        }
        // Builds the player over 0..mDuration; onPrepared plays it only if mCanAutoPlay is true.
        onPrepare(convertView.getContext(), 0, mDuration);

        Utils.$(convertView, R.id.iv_select_music_state).setVisibility(View.VISIBLE);
        Utils.$(convertView, R.id.llRangeSeekBar).setVisibility(View.VISIBLE);
        Utils.$(convertView, R.id.child_hintview).setVisibility(View.VISIBLE);
        //加号设置为可见
        View btnAdd = Utils.$(convertView, R.id.item_add);
        btnAdd.setVisibility(View.VISIBLE);
        btnAdd.setOnClickListener(mAddMusicListener);
    }

    /**
     * 下载
     *
     * @param position
     * @param info
     */
    private void onDownMusic(final int position, final WebMusicInfo info) {
        // Entries without a URL, such as the asset entries built by onMusicAdd, are never
        // downloaded.
        if (info == null || TextUtils.isEmpty(info.getMusicUrl())) {
            return;
        }
        // Without a network only a dialog is shown. mTempPosition stays on the tapped row.
        if (CoreUtils.checkNetworkInfo(mContext) == 0) {
            SysAlertDialog.showAutoHideDialog(mContext, 0, R.string.please_check_network, 0);
        } else {
            if (mDownloading == null)
                mDownloading = new ArrayList<String>();

            // A second tap on a song that is still downloading starts nothing new.
            if (mDownloading.contains(info.getMusicUrl()))
                return;

            // The URL's hashCode serves as the download id, and files are fetched with the mp3
            // extension.
            DownLoadUtils downFile = new DownLoadUtils(mContext, info.getMusicUrl().hashCode(), info.getMusicUrl(), EXTENSION);
            downFile.setMethod(false);
            // Swaps the download button of the selected row for the spinner image that
            // onDownloadProgress rotates.
            View view = getItemView();

            if (view != null) {
                Utils.$(view, R.id.music_state).setVisibility(View.GONE);
                ImageView imageView = Utils.$(view, R.id.music_pbar);
                if (imageView != null)
                    imageView.setVisibility(View.VISIBLE);
            }
            downFile.DownFile(new IDownFileListener() {
                @Override
                public void onProgress(long data_length, int progress) {
                    // mHandler is nulled by onDestroy; here it serves only as a check that the
                    // adapter is still live.
                    if (mHandler != null) {
                        onDownloadProgress(progress);
                    }
                }

                @Override
                public void Finished(long data_length, String result) {
                    // The downloaded file at result is moved to the entry's local path. Anything
                    // already there is deleted first so the rename can land.
                    File download = new File(info.getLocalPath());
                    File music = new File(result);

                    FileUtils.deleteAll(download);

                    View view = getItemView();
                    if (view != null) {
                        ImageView imageView = Utils.$(view, R.id.music_pbar);
                        imageView.setVisibility(View.GONE);
                        if (view != null) {
                            imageView = Utils.$(view, R.id.music_state);
                            imageView.setImageResource(R.drawable.down_btn);
                        }
                    }

                    // After a successful rename, existence is refreshed before MSG_FINISHED is
                    // posted, so the handler's onItemClick sees the file. A failed rename is
                    // handled like a cancel.
                    if (music.renameTo(download)) {
                        if (mHandler != null) {
                            info.checkExists();
                            mHandler.obtainMessage(MSG_FINISHED, Integer.valueOf(position)).sendToTarget();
                        }

                        if (mDownloading != null)
                            mDownloading.remove(info.getMusicUrl());
                    } else {
                        Canceled(data_length);
                    }

                }

                @Override
                public void Canceled(long data_length) {
                    // The retry icon and the failure callback apply only when the selected row is
                    // visible. The URL is always removed and MSG_CANCELED is always posted.
                    View view = getItemView();
                    if (view != null) {
                        ImageView imageView = Utils.$(view, R.id.music_state);
                        //MSG_CANCELED后会自动刷新
                        imageView.setImageResource(R.drawable.ic_retry_gray);
                        if (mOnDownloadFailed != null) {
                            mOnDownloadFailed.onDownloadFailed();
                        }
                    }

                    if (mDownloading != null)
                        mDownloading.remove(info.getMusicUrl());

                    if (mHandler != null)
                        mHandler.obtainMessage(MSG_CANCELED, Integer.valueOf(position)).sendToTarget();
                }
            });

            // Recorded after the download starts, so getView shows the spinner and repeat taps are
            // ignored until Finished or Canceled removes it.
            mDownloading.add(info.getMusicUrl());
        }
    }

    /**
     * Only re-enables autoplay; it does not resume playback.
     */
    public void onResume() {
        isRunning = true;
    }

    /**
     * Stops playback and puts the selected row's seek bar back to the stored range with the play
     * icon. The selection itself is kept.
     */
    public void onPause() {
        isRunning = false;
        if (mMusicPlayer != null)
            mMusicPlayer.stop();

        View view = getItemView();
        if (view != null) {
            ExpRangeSeekBar seekBar = Utils.$(view, R.id.mrangseekbar);
            if (seekBar != null) {
                seekBar.setHandleValue(mMin, mMax);
                seekBar.resetProgress();
            }

            ImageView imageView = Utils.$(view, R.id.iv_select_music_state);
            imageView.setImageResource(R.drawable.edit_music_play);
        }
    }

    /**
     * Also clears mIsStopped so the handler can reselect rows after downloads again.
     */
    public void onStart() {
        mIsStopped = false;
        isRunning = true;
    }

    /**
     * Redraws only when there are nodes, so rows can restore their state after a stop.
     */
    public void onStartReload() {
        mIsStopped = false;
        if (mTreeNodeGroups != null && mTreeNodeGroups.size() != 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Stops playback and cancels every download through DownLoadUtils.forceCancelAll. mLastMusic
     * is cleared so no row is auto-selected, and mDownloading stays null until onDownMusic creates
     * it again.
     */
    public void onStop() {
        isRunning = false;
        mIsStopped = true;
        if (mMusicPlayer != null)
            mMusicPlayer.stop();

        View view = getItemView();
        if (view != null) {
            ExpRangeSeekBar seekBar = Utils.$(view, R.id.mrangseekbar);
            if (seekBar != null) {
                seekBar.resetProgress();
            }
        }

        DownLoadUtils.forceCancelAll();
        mLastMusic = "";
        if (mDownloading != null) {
            mDownloading.clear();
            mDownloading = null;
        }
    }

    /**
     * Nulling mHandler first means later download callbacks post nothing. The player listeners are
     * detached before release so no callback reaches a released player.
     */
    public void onDestroy() {
        mHandler = null;
        View view = getItemView();
        if (view != null) {
            ExpRangeSeekBar seekBar = Utils.$(view, R.id.mrangseekbar);
            if (seekBar != null) {
                seekBar.setOnRangeSeekBarChangeListener(null);
            }
        }

        if (mMusicPlayer != null) {
            mMusicPlayer.setOnCompletionListener(null);
            mMusicPlayer.setProgressListener(null);
            mMusicPlayer.setOnPreparedListener(null);

            mMusicPlayer.stop();
            mMusicPlayer.release();
            mMusicPlayer = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public int getCount() {
        // One row per node, sections included.
        return mTreeNodeGroups.size();
    }

    /**
     * {@inheritDoc}
     */
    public TreeNode getItem(int position) {
        // An out-of-range position falls back to the last node, and an empty list gives null. For
        // example, getItem(-1) on five nodes returns index 4, which is what callers receive while
        // nothing is selected.
        try {
            return mTreeNodeGroups.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            int index = mTreeNodeGroups.size() - 1;
            if (index >= 0) {
                return mTreeNodeGroups.get(index);
            }
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * @see android.widget.ListAdapter#getView(int, View, ViewGroup)
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Row views are recycled: the holder and its listeners are created only when convertView
        // is null, and everything else is rebound on each call.
        final TreeNode node = getItem(position);
        ItemHolder itemHolder;
        if (convertView == null) {
            convertView = mGroupInflater.inflate(R.layout.veuisdk_mymusic_child, null);
            itemHolder = new ItemHolder(convertView);
            itemHolder.mBar.canTouchRight();
            // One StateListener per row, also kept as the view's tag. It acts on the selected row
            // rather than on this one.
            StateListener li = new StateListener();
            itemHolder.state.setOnClickListener(li);
            itemHolder.state.setTag(li);
            // The check box writes into the TreeNode stored as its tag. The tag is reset on every
            // bind, so a recycled row updates the node it currently shows.
            itemHolder.delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ((TreeNode) buttonView.getTag()).selected = isChecked;
                }
            });
            itemHolder.child_hint = convertView.findViewById(R.id.child_hintview);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        convertView.setBackgroundColor(0);
        itemHolder.delete.setTag(node);
        // Section nodes hide the song content entirely.
        if (node.type == TreeNode.SECTION) {
            itemHolder.content.setVisibility(View.GONE);
        } else {
            itemHolder.content.setVisibility(View.VISIBLE);
            final MyMusicInfo childs = node.childs;

            itemHolder.songname.setText(childs.getmInfo().getMusicName());
            childs.getmInfo().checkExists();
            // Three download states: a missing file that is not downloading shows the download
            // button, a running download shows the spinner, and a present file hides both.
            boolean isDowning = (mDownloading != null && mDownloading.contains(childs.getmInfo().getMusicUrl()));
            boolean isdown = !childs.getmInfo().isExists() && (!isDowning);
            itemHolder.music_down_layout.setVisibility(isdown ? View.VISIBLE : View.GONE);
            if (isdown) {
                Utils.$(convertView, R.id.music_state).setVisibility(View.VISIBLE);
                Utils.$(convertView, R.id.music_pbar).setVisibility(View.GONE);
            } else if (isDowning) {
                itemHolder.music_down_layout.setVisibility(View.VISIBLE);
                Utils.$(convertView, R.id.music_state).setVisibility(View.GONE);
                Utils.$(convertView, R.id.music_pbar).setVisibility(View.VISIBLE);
            } else {
                Utils.$(convertView, R.id.music_state).setVisibility(View.GONE);
                Utils.$(convertView, R.id.music_pbar).setVisibility(View.GONE);
            }
            // Only tags 0 and 2 keep the artist text.
            if (node.tag != 2 && node.tag != 0)
                itemHolder.artname.setText("");
            itemHolder.tvDuration.setText(DateTimeUtils.stringForTime(childs.getmInfo().getDuration()));
            // Collapsed drawing is used for every row that is not selected, and for the selected
            // row while its file is still missing.
            if (!childs.getmInfo().isExists() || (position != mTempPosition)) {//下载
                if (node.tag == 3) {
                    itemHolder.delete.setVisibility(View.VISIBLE);
                    itemHolder.delete.setChecked(node.selected);
                }
                itemHolder.mLayout.setVisibility(View.GONE);
                itemHolder.state.setVisibility(View.GONE);
                itemHolder.addbtn.setVisibility(View.INVISIBLE);
                itemHolder.child_hint.setVisibility(View.GONE);

                // Listeners are detached so that a recycled collapsed row cannot drive playback or
                // send an add.
                itemHolder.addbtn.setOnClickListener(null);
                itemHolder.mBar.setOnRangeSeekBarChangeListener(null);
                //define item in list selected
                if (TextUtils.equals(mLastMusic, childs.getmInfo().getLocalPath()) && mTempPosition == DEFAULT_POSITION) {
                    mLastMusic = "";
                    onItemClick(convertView, position, true);
                }
            } else {//播放
                // The expanded row is rebuilt from the shared range state, so scrolling it away
                // and back keeps the chosen handles.
                if (mDuration > 0)
                    itemHolder.mBar.setDuration(mDuration);

                itemHolder.state.setVisibility(View.VISIBLE);
                itemHolder.mLayout.setVisibility(View.VISIBLE);
                itemHolder.mBar.setHandleValue(mMin, mMax);
                itemHolder.mBar.setOnRangeSeekBarChangeListener(mOnRangeListener);
                itemHolder.child_hint.setVisibility(View.VISIBLE);

                itemHolder.addbtn.setVisibility(View.VISIBLE);
                itemHolder.addbtn.setOnClickListener(mAddMusicListener);
                itemHolder.artname.setVisibility(View.GONE);
            }

        }
        return convertView;
    }

    /**
     * Shared by whichever seek bar belongs to the selected row. It writes the chosen range into
     * mMin and mMax for the player and for later redraws.
     */
    private RangeSeekBar.OnRangeSeekBarChangeListener mOnRangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        // The last range reported by the bar. tempEnd becomes the end passed to onPrepare in
        // onPlay.
        private int tempStart = 0, tempEnd = 0;
        View itemView;

        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, int minValue, int maxValue) {
            tempStart = minValue;
            mMin = minValue;
            tempEnd = mMax = maxValue;

            Log.e(TAG, "onRangeSeekBarValuesChanged: " + mMin + "<>" + mMax);
        }

        @Override
        public void onPlay(int start) {
            tempStart = start;
            mMin = start;

            mCanAutoPlay = true;
            onPrepare(itemView.getContext(), tempStart, tempEnd);
        }

        @Override
        public void onActionDown(int progress) {
            itemView = getItemView();
            if (itemView != null) {
                ImageView imageView = Utils.$(itemView, R.id.iv_select_music_state);
                imageView.setImageResource(R.drawable.edit_music_play);
                ExpRangeSeekBar seekBar = Utils.$(itemView, R.id.mrangseekbar);
                if (seekBar != null)
                    seekBar.resetProgress();
            }
            onPlayerPause();
        }
    };

    /**
     * Read only by onPrepared when the player reports it is ready.
     */
    public void setCanAutoPlay(boolean canAutoPlay) {
        this.mCanAutoPlay = canAutoPlay;
    }

    /**
     * Toggles play and pause on the shared player. When no player exists yet, it builds one for
     * the selected node over its whole length.
     */
    private class StateListener implements View.OnClickListener {

        public void onClick(View view) {
            View itemView = getItemView();
            if (mMusicPlayer != null) {
                if (mMusicPlayer.isPlaying()) {
                    mMusicPlayer.pause();
                    if (itemView != null) {
                        ImageView imageView = Utils.$(itemView, R.id.iv_select_music_state);
                        imageView.setImageResource(R.drawable.edit_music_play);
                    }
                } else {
                    mMusicPlayer.start();
                    setCanAutoPlay(true);
                    if (itemView != null) {
                        ImageView imageView = Utils.$(itemView, R.id.iv_select_music_state);
                        imageView.setImageResource(R.drawable.edit_music_pause);
                    }
                }
            } else {
                // While the host is paused or stopped, a tap with no player does nothing.
                if (!isRunning) return;
                setCanAutoPlay(true);
                // Reads mTempPosition, so with nothing selected getItem falls back to the last
                // node.
                final TreeNode node = getItem(mTempPosition);
                if (node != null) {
                    MyMusicInfo childs = node.childs;
                    if (childs != null) {
                        String src = childs.getmInfo().getLocalPath();
                        if (!TextUtils.isEmpty(src)) {
                            // The duration comes from VirtualVideo.getMediaInfo converted with
                            // Utils.s2ms, and a player is only prepared when it exceeds 10 and the
                            // row is visible.
                            mDuration = Utils.s2ms(VirtualVideo.getMediaInfo(src, null));
                            if (mDuration > 10 && itemView != null)
                                onPrepare(itemView.getContext(), 0, mDuration);
                        }
                    }
                }
            }
        }
    }

    /**
     * Pauses playback and sends the selected song with the handle positions of its seek bar and
     * its full duration to the listener or broadcast in onSendAddMessage.
     */
    private View.OnClickListener mAddMusicListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Log.d("tag", "onClick:  music clicklistner ");
            onPlayerPause();
            View itemView = getItemView();
            if (itemView != null) {
                ExpRangeSeekBar rangeSeekBar = Utils.$(itemView, R.id.mrangseekbar);
                if (rangeSeekBar != null) {
                    WebMusicInfo musicInfo = getItem(mTempPosition).childs.getmInfo();
                    AudioMusicInfo info = new AudioMusicInfo(musicInfo.getLocalPath(), musicInfo.getMusicName(), (int) rangeSeekBar.getSelectedMinValue(), (int) rangeSeekBar
                            .getSelectedMaxValue(), musicInfo.getDuration());
                    onSendAddMessage(info);
                }
            }

        }
    };

    /**
     * The player's progress is added to mMin. For example, with mMin 5000 and a progress that
     * Utils.s2ms turns into 2000, the marker sits at 7000.
     */
    private MusicPlayer.OnProgressListener mOnProgressListener = new MusicPlayer.OnProgressListener() {
        @Override
        public void onProgress(MusicPlayer musicPlayer, float progress) {
            View itemView = getItemView();
            if (itemView != null && mMusicPlayer != null) {
                ExpRangeSeekBar seekBar = Utils.$(itemView, R.id.mrangseekbar);
                seekBar.setProgress(mMin + Utils.s2ms(progress));
            }
        }
    };

    /**
     * preparePlayer resets the row to the stored range first; playback starts only when autoplay
     * was requested.
     */
    private MusicPlayer.OnPreparedListener mOnPrepareListener = new MusicPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MusicPlayer musicPlayer) {
            preparePlayer();
            if (mCanAutoPlay) {
                onMediaPlay();
            }
        }
    };

    /**
     * Completion rewinds and resets the row instead of advancing to another song.
     */
    private MusicPlayer.OnCompletionListener mOnCompleteListener = new MusicPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MusicPlayer musicPlayer) {
            onCompleted();
        }
    };

    /**
     * Looks up a row's views once, when it is inflated. Later binds reach them through the view's
     * tag.
     */
    private class ItemHolder {
        ImageView state;
        CheckBox delete;
        TextView songname, artname;
        View addbtn, content, layout;
        ExpRangeSeekBar mBar;
        FrameLayout mLayout;
        TextView tvDuration;
        FrameLayout music_down_layout;
        View child_hint;

        public ItemHolder(View convertView) {
            state = Utils.$(convertView, R.id.iv_select_music_state);
            delete = Utils.$(convertView, R.id.cbHistoryCheck);
            songname = Utils.$(convertView, R.id.songname);
            artname = Utils.$(convertView, R.id.artname);
            addbtn = Utils.$(convertView, R.id.item_add);
            content = Utils.$(convertView, R.id.mymusic_item_content);
            layout = Utils.$(convertView, R.id.mymusic_item);
            mBar = Utils.$(convertView, R.id.mrangseekbar);
            mLayout = Utils.$(convertView, R.id.llRangeSeekBar);
            tvDuration = Utils.$(convertView, R.id.duration);
            music_down_layout = Utils.$(convertView, R.id.music_down_layout);
            child_hint = Utils.$(convertView, R.id.child_hintview);

            // The handle bitmap is decoded from resources once per inflated row.
            mBar.setHandle(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_bar_handle));
        }
    }

    /**************************************功能性函数***********************************/

    //================================播放器操作================================

    private View getItemView() {
        // Maps mTempPosition to a child of the list by subtracting the first visible position; for
        // example, selection 12 with first visible 10 gives child 2. A selection above the window,
        // or -1, gives null.
        if (mListView == null) return null;
        int firstIndex = mTempPosition - mListView.getFirstVisiblePosition();

        if (firstIndex < 0) {
            return null;
        }
        try {
            return mListView.getChildAt(firstIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 播放前设置播放器
     *
     * @param context
     * @param start
     * @param end
     */
    private void onPrepare(Context context, int start, int end) {
        // The first call creates the player with the caller's context. Later calls stop and reset
        // it so the same instance takes a new source.
        if (mMusicPlayer == null) {
            mMusicPlayer = new MusicPlayer(context);
        } else {
            mMusicPlayer.stop();
            mMusicPlayer.reset();
        }
        // The source always comes from the selected node, whatever row the caller came from.
        TreeNode node = getItem(mTempPosition);
        if (node == null)
            return;
        MyMusicInfo childs = node.childs;
        if (childs == null)
            return;
        String src = childs.getmInfo().getLocalPath();
        if (TextUtils.isEmpty(src))
            return;
        // mDuration is taken from the entry's metadata, not from the end argument.
        mDuration = childs.getmInfo().getDuration();
        mMin = start;
        mMax = end;
        mMusicPlayer.setDataSource(src);
        // The end is clamped to the song length before conversion. For example, end 10000 on a
        // 6000 ms song plays 0..6000 ms.
        mMusicPlayer.setTimeRange(MiscUtils.ms2s(start), MiscUtils.ms2s(Math.min(end, mDuration)));
        mMusicPlayer.setProgressListener(mOnProgressListener);
        mMusicPlayer.setOnPreparedListener(mOnPrepareListener);
        mMusicPlayer.setOnCompletionListener(mOnCompleteListener);
        // Listeners are attached before build, so the prepared callback for this build reaches
        // onPrepared.
        mMusicPlayer.build();
    }

    /**
     * 暂停放器
     */
    private void onPlayerPause() {
        // Pausing keeps the source and position, so StateListener can resume with start.
        if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
            mMusicPlayer.pause();
        }
    }

    /**
     * 播放器准备完毕 进行播放
     */
    private void onMediaPlay() {
        // Called only from onPrepared once autoplay is allowed. The row's icon switches to pause.
        if (mMusicPlayer != null) {
            mMusicPlayer.start();
        }
        View view = getItemView();
        if (view != null) {
            ImageView state = Utils.$(view, R.id.iv_select_music_state);
            state.setImageResource(R.drawable.edit_music_pause);
        }
    }

    /**
     * 播放完毕
     */
    private void onCompleted() {
        // Autoplay is cleared, the player rewinds, and the row's handles return to mMin..mMax, so
        // the next play repeats the same range.
        setCanAutoPlay(false);
        if (mMusicPlayer != null) {
            mMusicPlayer.seekTo(0);
        }

        View view = getItemView();
        if (view != null) {
            ExpRangeSeekBar seekBar = Utils.$(view, R.id.mrangseekbar);
            if (seekBar != null) {
                seekBar.setHandleValue(mMin, mMax);
                seekBar.resetProgress();
            }

            ImageView imageView = Utils.$(view, R.id.iv_select_music_state);
            imageView.setImageResource(R.drawable.edit_music_play);
        }
    }

    /**
     * 滑动范围进行设置
     */
    private void preparePlayer() {
        // Redraws the selected row's bar for the newly prepared source with the stored duration
        // and range, and shows the play icon until onMediaPlay changes it.
        View view = getItemView();
        if (view != null) {
            ExpRangeSeekBar seekBar = Utils.$(view, R.id.mrangseekbar);
            ImageView imageView = Utils.$(view, R.id.iv_select_music_state);
            seekBar.setDuration(mDuration);
            seekBar.setHandleValue(mMin, mMax);
            seekBar.setAutoScroll();
            seekBar.canTouchRight();
            seekBar.resetProgress();

            imageView.setImageResource(R.drawable.edit_music_play);
        }
    }

    /**
     * 加载进度处理
     *
     * @param progress
     */
    private void onDownloadProgress(int progress) {
        // Every progress report restarts the same endless one-turn-per-1500-ms rotation on the
        // row's spinner. The progress value itself is not shown.
        View view = getItemView();
        if (view != null) {
            ImageView imageView = Utils.$(view, R.id.music_pbar);
            if (imageView != null) {
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(1500);
                rotateAnimation.setRepeatCount(Animation.INFINITE);//设置为无限动画
                rotateAnimation.setInterpolator(new LinearInterpolator());//设置为匀速动画
                imageView.startAnimation(rotateAnimation);
            }

        }
    }

    /**
     * One animation object is shared by every spinner, rotating around the view's centre.
     */
    private Animation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);

    /**
     * The download callbacks put the position in obj, but the handler works from mTempPosition.
     */
    private static final int MSG_FINISHED = 1, MSG_CANCELED = 2;
    /**
     * Bound to the main looper, so download callbacks can touch views and the adapter whichever
     * thread they arrive on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FINISHED:
                    // Hides the download widgets and refreshes. Unless onStop has run, it then
                    // selects the row again; the file now exists, so onItemClick prepares and can
                    // autoplay it.
                    View view = getItemView();
                    if (view != null) {
                        Utils.$(view, R.id.music_state).setVisibility(View.GONE);
                        Utils.$(view, R.id.music_down_layout).setVisibility(View.GONE);
                        Utils.$(view, R.id.music_pbar).setVisibility(View.GONE);
                    }
                    notifyDataSetChanged();
                    if (!mIsStopped)
                        //auto play after download
                        onItemClick(getItemView(), mTempPosition, true);

                    break;
                case MSG_CANCELED:
                    // Shows the download button again. The selection is cleared before the
                    // refresh, so getView draws the row collapsed.
                    view = getItemView();
                    if (view != null) {
                        Utils.$(view, R.id.music_state).setVisibility(View.VISIBLE);
                        Utils.$(view, R.id.music_down_layout).setVisibility(View.VISIBLE);
                        Utils.$(view, R.id.music_pbar).setVisibility(View.GONE);
                        Utils.$(view, R.id.item_add).setVisibility(View.INVISIBLE);
                    }
                    mTempPosition = DEFAULT_POSITION;
                    notifyDataSetChanged();
                    if (!mIsStopped)
                        onItemClick(getItemView(), mTempPosition, true);
                    break;
            }
        }
    };

    /**
     * One list entry. SECTION entries draw no content. Tag 3 shows the check box whose state is
     * kept in selected, and tags 0 and 2 keep the artist text.
     */
    public static class TreeNode {
        public static final int ITEM = 0;
        public static final int SECTION = 1;

        public int type = ITEM, tag = 0;
        public String text;
        public MyMusicInfo childs;
        public boolean selected = false;

        public int sectionPosition;

        public int listPosition;

        @Override
        public String toString() {
            // Used for logging; a null childs prints as "null".
            return "TreeNode [type=" + type + ", text=" + text + ", childs=" + ((childs != null) ? childs.toString() : "null") + ", sectionPosition=" + sectionPosition
                    + ", listPosition=" + listPosition + "]";
        }
    }

    /**
     * Returns the selected position, or -1 when nothing is selected.
     */
    public int getCheckId() {
        return mTempPosition;
    }

    /**
     * Flags every node, sections included, and redraws so the check boxes follow.
     */
    public void setSelectAll(boolean checked) {
        for (TreeNode node : mTreeNodeGroups) {
            node.selected = checked;
        }
        notifyDataSetChanged();
    }

    /**
     * 获取当前选中的状态
     *
     * @return
     */
    public AudioMusicInfo getCheckedMusic() {
        // Returns null when nothing is selected or when the selected row is scrolled off screen,
        // because the range is read from that row's seek bar.
        if (mTempPosition != DEFAULT_POSITION) {
            View view = getItemView();
            if (view != null) {
                ExpRangeSeekBar rSeekBar = Utils.$(view, R.id.mrangseekbar);
                WebMusicInfo musicInfo = getItem(mTempPosition).childs.getmInfo();
                return new AudioMusicInfo(musicInfo.getLocalPath(), musicInfo.getMusicName(), (int) rSeekBar.getSelectedMinValue(), (int) rSeekBar.getSelectedMaxValue(), musicInfo
                        .getDuration());
            }
        }
        return null;
    }

    //list
    public void onMusicAdd(ArrayList<String> localPath) {
        // Each string is an asset path. The entries built here replace the list, and an empty
        // lastPath turns off auto-selection.
        Log.d("tag", "onMusicAdd: " + localPath.size());
        ArrayList<TreeNode> nodes = new ArrayList<>();
        for (String asset : localPath) {
            // Each asset is copied once to a local file, which the player and the editor read.
            File file = new File(mContext.getExternalFilesDir(null), asset);
            // A new retriever per asset; it is released only after the duration has been read.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (!file.exists()) {
                    // Creates the folders of nested asset paths under the app's external files
                    // directory.
                    file.getParentFile().mkdirs();
                    try (InputStream in = mContext.getAssets().open(asset); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        // Copies in 8192-byte chunks until read reports no more data.
                        while ((len = in.read(buffer)) > 0) {
                            out.write(buffer, 0, len);
                        }
                    }
                }
                retriever.setDataSource(file.getPath());
                // The duration metadata is a millisecond string; a missing value gives 0.
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                retriever.release();
                TreeNode node = new TreeNode();
                // The URL is null, so these entries never download; they rely on the copied file.
                // An IOException skips only that asset.
                node.childs = new MyMusicInfo(new WebMusicInfo(file.getName(), null, file.getPath(), duration == null ? 0 : Integer.parseInt(duration)));
                nodes.add(node);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        replace(nodes, "");
    }

    //通过广播传递接受到的音乐数据
    private void onSendAddMessage(AudioMusicInfo musicInfo) {
        // A listener set with setSoundListener takes precedence; otherwise the song is sent as a
        // local broadcast with action item_add under the extra content_string.
        if (mListener != null) {
            mListener.onSelection(musicInfo);
            return;
        }

        Intent intent = new Intent("item_add");
        intent.putExtra("content_string", musicInfo);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    public void setSoundListener(OnSelectionListener listener) {
        this.mListener = listener;
    }

    public interface OnDownloadFailed {
        public void onDownloadFailed();
    }

    /**
     * Called from Canceled only while the selected row is visible.
     */
    private OnDownloadFailed mOnDownloadFailed;

    public void setOnDownloadFailed(OnDownloadFailed onDownloadFailed) {
        this.mOnDownloadFailed = onDownloadFailed;
    }
}
