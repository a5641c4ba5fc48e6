/*
 * Shows one category's animation list in a RecyclerView and reports loads and clicks to an
 * OnSelectionListener. Type, url, sort api and page index travel in the argument bundle and are
 * read back in onAttach; onCreateView then binds the list and calls loadData. The model callback
 * stores the items in mDataList and posts MSG_DATA. The handler then puts a "none" entry at
 * adapter position 0 ahead of the loaded items and hands the raw list to the listener. The methods
 * the pager adapter calls guard against a missing view or adapter.
 */
package com.pelvovik.inno.helper.anim;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.AnimDataAdapter;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.utils.SysAlertDialog;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;

import java.util.ArrayList;
import java.util.List;

public class AnimSelectionFragment extends BaseFragment {
    private static final String TYPE_NAME = "type";
    private static final String DATA_URL = "data_url";
    private static final String SORT_API = "sort_api";
    private static final String CURRENT_INDEX = "current_index";

    private RecyclerView mRvData;
    private AnimDataAdapter mWordAnimAdapter;

    private ISortApi mISortApi;
    private String mType, mDataUrl;
    private SortModelEx mSortModel;
    /**
     * Stays -1 until onAttach finds arguments; it is the page index passed back through onData.
     */
    private int mCurrentFragment = -1;

    /**
     * Items exactly as the model delivered them, without the "none" entry; the handler casts each
     * one to AnimInfo.
     */
    private final ArrayList mDataList = new ArrayList<>();

    public static AnimSelectionFragment newInstance(String type, String url, ISortApi sortApi, int current) {
        return newInstance(type, url, sortApi, current, true, 1);
    }

    public static AnimSelectionFragment newInstance(String type, String url, ISortApi sortApi, int current, boolean isTopicVisi, int limit) {
        AnimSelectionFragment fragment = new AnimSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_NAME, type);
        bundle.putString(DATA_URL, url);
        bundle.putParcelable(SORT_API, sortApi);
        bundle.putInt(CURRENT_INDEX, current);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Clears mHideFragment before the base attach runs, then copies the arguments into fields;
        // without arguments the fields keep their defaults.
        mHideFragment = false;
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            mType = args.getString(TYPE_NAME);
            mDataUrl = args.getString(DATA_URL);
            mISortApi = args.getParcelable(SORT_API);
            mCurrentFragment = args.getInt(CURRENT_INDEX);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_anim_selection, container, false);
        init();
        return mRoot;
    }


    private void init() {
        mRvData = $(R.id.rv_data);
        loadData();
    }


    private final int MSG_DATA = 20;

    private void loadData() {
        mSortModel = new SortModelEx(getContext(), null, mDataUrl, mType, new SortModel.DataCallBack() {
            @Override
            public void onData(List data, String msg) {
                SysAlertDialog.cancelLoadingDialog();
                mDataList.clear();
                if (data != null && data.size() > 0) {
                    mDataList.addAll(data);
                }
                // Dropping any pending MSG_DATA first means repeated callbacks lead to a single
                // rebuild from the latest mDataList.
                mHandler.removeMessages(MSG_DATA);
                mHandler.sendEmptyMessage(MSG_DATA);
            }

            @Override
            public void onFailed(String msg) {
            }
        });
        // For any other type no adapter is set and no request is sent, so the list stays empty and
        // every adapter-dependent method takes its null branch.
        if ("ani_subtitle".equals(mType)) {
            mWordAnimAdapter = new AnimDataAdapter(mContext, Glide.with(this));
            mWordAnimAdapter.setOnItemClickListener((current, item) -> {
                if (mListener != null) {
                    mListener.onItemClick(current, item, mISortApi);
                }
            });
            mRvData.setAdapter(mWordAnimAdapter);
            mSortModel.getWordAnim(mISortApi.getId());
        }
    }

    public void onDown(int position) {
        if (mWordAnimAdapter != null) {
            mWordAnimAdapter.startDown(position);
        }
    }

    /**
     * Checks fragmentPosition only when id names this page's category and otherwise sets -1, so
     * this page shows no check. It then scrolls to whatever the adapter reports as checked. The
     * return value tells the caller whether this page owns the id.
     */
    public boolean setCheckItem(String id, int fragmentPosition) {
        if (mWordAnimAdapter != null) {
            mWordAnimAdapter.setChecked(id != null && id.equals(mISortApi.getId()) ? fragmentPosition : -1);
            scrollToPosition(mWordAnimAdapter.getChecked());
        }

        return id != null && mISortApi != null && id.equals(mISortApi.getId());
    }

    public void setCheckItem(String id) {
        if (mWordAnimAdapter != null) {
            mWordAnimAdapter.setChecked(mWordAnimAdapter.getPosition(id));
            scrollToPosition(mWordAnimAdapter.getChecked());
        }
    }

    public void scrollToPositionLast() {
        scrollToPosition(mDataList.size() - 1);
    }

    public void scrollToPosition(int num) {
        if (mRvData != null) {
            mRvData.scrollToPosition(num);
        }
    }

    /**
     * A checked value of -1 is raised to 0 and written back. With no selection, the first item
     * (the "none" entry once data has arrived) becomes both checked and returned.
     */
    public Object getCurrent() {
        if (mWordAnimAdapter != null) {
            int checked = Math.max(mWordAnimAdapter.getChecked(), 0);
            mWordAnimAdapter.setChecked(checked);
            return mWordAnimAdapter.getItem(checked);
        }
        return null;
    }

    public Object getCurrent(int fragmentPosition) {
        scrollToPosition(fragmentPosition);
        if (mWordAnimAdapter != null) {
            mWordAnimAdapter.setChecked(fragmentPosition);
            return mWordAnimAdapter.getItem(fragmentPosition);
        }
        return null;
    }

    public int getPosition(String id) {
        return mWordAnimAdapter != null ? mWordAnimAdapter.getPosition(id) : -1;
    }


    public int getNum() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setVideo(VirtualVideoView videoView, VirtualVideo virtualVideo) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every queued message stops a late MSG_DATA from feeding an adapter that
        // belonged to the destroyed view; the adapter and model are shut down after that.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mWordAnimAdapter != null) {
            mWordAnimAdapter.closeDown();
        }
        if (mSortModel != null) {
            mSortModel.recycle();
        }
    }


    /**
     * Built with no looper argument, so messages run on the looper of the thread that constructed
     * the fragment; the adapter update and the listener call happen there.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_DATA) {
                if (mWordAnimAdapter != null) {
                    // The "none" entry goes first with a null middle argument, so loaded item k
                    // sits at adapter position k+1, while the listener below still gets the list
                    // without it.
                    ArrayList<AnimInfo> data = new ArrayList<>();
                    data.add(new AnimInfo(getString(R.string.anim_none), null, Integer.toString(R.drawable.none_gray)));
                    for (int i = 0; i < mDataList.size(); i++) {
                        data.add((AnimInfo) mDataList.get(i));
                    }
                    mWordAnimAdapter.addStyles(data);
                }

                if (mListener != null) {
                    mListener.onData(mCurrentFragment, mDataList);
                }
            }
            return false;
        }
    });


    public void setListener(OnSelectionListener listener) {
        this.mListener = listener;
    }

    private OnSelectionListener mListener;

    /**
     * onData gets the page index and the raw loaded list; onItemClick gets the adapter position
     * and item plus this page's sort api, so one listener can serve every page.
     */
    public interface OnSelectionListener {

        void onData(int currentFragment, ArrayList data);

        void onItemClick(int position, Object object, ISortApi mISortApi);
    }
}
