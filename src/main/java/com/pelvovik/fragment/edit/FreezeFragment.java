/*
 * Fragment panel for choosing a freeze-frame effect and previewing it at the current playback
 * position. onCreateView builds the horizontal list and fills it with placeholder entries. Each
 * entry is matched against the downloaded-effect database, registered with EffectManager, and then
 * handed to the adapter. Tapping an entry builds an EffectInfo that starts at the current position
 * and lasts up to three seconds, and sends it to the host activity through VideoHandlerListener as
 * a preview. The confirm button commits it and the back action reverts it. mFreeze, mPath and
 * mIsChange carry the current selection between the item click, confirm, back and visibility
 * callbacks; init() can instead load the list from a remote sort model.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.FreezeAdapter;
import com.pelvovik.database.EffectData;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.EffectManager;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.EffectFilterInfo;
import com.pelvovik.model.EffectsTag;
import com.pelvovik.model.ISortApi;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.Utils;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaType;

import java.util.ArrayList;
import java.util.List;

public class FreezeFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onAttach.
     */
    private static final String TYPE_URL = "type_url";
    private static final String DATA_URL = "data_url";


    /**
     * Host activity cast in onAttach; the cast throws ClassCastException if the activity does not
     * implement VideoHandlerListener.
     */
    private VideoHandlerListener mListener;
    private String mTypeUrl;
    private String mDataUrl;

    private FreezeAdapter mFreezeAdapter;

    private CustomLoadingView mLoadingView;
    private SortModel mModel;

    private View mMask;

    /**
     * Effect currently previewed; null stands for "no freeze" and is what confirm and back pass to
     * the host in that case.
     */
    private EffectInfo mFreeze;
    private String mPath;

    /**
     * Adapter backing list; index 0 is always a "none" entry, which is why onItemClick treats only
     * positions above 0 as real effects.
     */
    private final ArrayList<EffectFilterInfo> mEffectInfos = new ArrayList<>();
    /**
     * Set when an effect is previewed, so that onBackPressed knows it must tell the host to undo
     * the preview.
     */
    private boolean mIsChange = false;

    /**
     * The URLs go into the fragment arguments rather than fields, so they are restored when the
     * framework recreates the fragment.
     */
    public static FreezeFragment newInstance(String url, String dataUrl) {
        FreezeFragment fragment = new FreezeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_URL, url);
        bundle.putString(DATA_URL, dataUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (VideoHandlerListener) context;

        // Without arguments both URL fields stay null, and init() would then show the URL error
        // instead of loading.
        if (getArguments() != null) {
            mTypeUrl = getArguments().getString(TYPE_URL);
            mDataUrl = getArguments().getString(DATA_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRoot =  inflater.inflate(R.layout.fragment_edit_freeze, container, false);

        $(R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure();
            }
        });

        TextView tvTitle = $(R.id.tvTitle);
        tvTitle.setText(R.string.edit_menu_freeze);

        // Order matters: initView sets mLoadingView and initRecycler creates mFreezeAdapter, and
        // both are used at the end of this method.
        initView();
        initRecycler();

        // The list is a field that outlives the view, so it is cleared to avoid appending
        // duplicates when the view is created again.
        mEffectInfos.clear();


        mEffectInfos.add(new EffectFilterInfo(getString(R.string.vemultitrack_none), null,  String.valueOf(R.drawable.none), 0 ,     null));
        mEffectInfos.add(new EffectFilterInfo(getString(R.string.vemultitrack_none), null,  String.valueOf(R.drawable.none), 0 ,     null));
        mEffectInfos.add(new EffectFilterInfo(getString(R.string.vemultitrack_none), null,  String.valueOf(R.drawable.none), 0 ,     null));
        // Downloaded records are read once and matched to each entry by file. An entry counts as
        // downloaded only if the stored update time is at least the entry's: an entry at 5 matches
        // a stored 5 or 7, but not a stored 4.
        List<EffectFilterInfo> dblist = EffectData.getInstance().queryAll();
        List<EffectFilterInfo> filterInfoList = new ArrayList<>();
        for (int i = 0; i < mEffectInfos.size(); i++){
            final EffectFilterInfo filterInfo = mEffectInfos.get(i);

            EffectFilterInfo filterInfo2 = getDBItem(dblist, filterInfo.getFile());
            if (filterInfo2 != null && filterInfo.getUpdatetime() <= filterInfo2.getUpdatetime()){
                    //说明 已经下载
                    filterInfo.setLocalPath(filterInfo2.getLocalPath());

                    // A nonzero result means the file is already registered; that id is reused and
                    // colour and duration are copied from the registered info instead of
                    // registering again.
                    int rst = EffectManager.getInstance().getRegistered(filterInfo.getFile());
                    if (rst != 0){
                        filterInfo.setCoreFilterId(rst);
                        EffectFilterInfo temp = EffectManager.getInstance().getRegisterFilterInfo(rst);
                        if (temp != null) {
                            filterInfo.setColor(temp.getColor());
                            filterInfo.setDuration(temp.getDuration());
                        }
                    } else {
                        // Not yet registered: initialise the effect and, only on success, record
                        // the file-to-core-id mapping that onItemClick later looks up.
                        if (EffectManager.getInstance().init(filterInfo)){
                            EffectManager.getInstance().add(filterInfo.getFile(), filterInfo.getCoreFilterId());
                        }
                    }

            }
            // Every entry goes to EffectManager, downloaded or not; only downloaded ones have a
            // local path and core id set.
            filterInfoList.add(filterInfo);
        }
        EffectManager.getInstance().setFilterList(filterInfoList);
        mFreezeAdapter.addAll(mEffectInfos, 0);
        mLoadingView.setVisibility(View.GONE);

        return mRoot;
    }


    /**
     * Loads the freeze category remotely; if either URL is empty it shows an error without a retry
     * and makes no request.
     */
    private void init(){
        if (TextUtils.isEmpty(mTypeUrl) || TextUtils.isEmpty(mDataUrl)){
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
            return;
        }
        // Callback chain: getApiSort delivers categories to onSort, which requests one category's
        // data, and that data arrives in onData.
        mModel = new SortModel(mContext, mTypeUrl, mDataUrl, "specialeffects", new SortModel.SortAndDataCallBack<EffectFilterInfo>() {
            @Override
            public void onFailed(String msg) {
                mLoadingView.setVisibility(View.VISIBLE);
                mLoadingView.loadError(msg);
            }

            @Override
            public void onSort(ArrayList<ISortApi> sortList) {
                if (sortList != null && sortList.size() > 0){
                    for (int i = 0; i < sortList.size(); i++){
                        ISortApi sortApi = sortList.get(i);
                        // The category is matched by its trimmed name against an English or a
                        // Chinese label, and only the first match is requested. If nothing
                        // matches, no data request is made and the list stays as it was.
                        if ("Freeze-Frame".equals(sortApi.getName().trim()) || "定格".equals(sortList.get(i).getName().trim())){
                            mModel.getEffectsData(sortApi.getId(), sortApi.getName());
                            return;
                        }
                    }
                }
            }

            @Override
            public void onData(List<EffectFilterInfo> dataList, String id) {
                // Rebuilds the list as one "none" entry at index 0 followed by the server entries
                // in their order.
                mEffectInfos.clear();
                mEffectInfos.add(new EffectFilterInfo(getString(R.string.vemultitrack_none),        null,                            String.valueOf(R.drawable.none), 0 ,     null));

                for (int i = 0; i < dataList.size(); i++){
                    mEffectInfos.add(dataList.get(i));
                }

                //设置下载显示

                List<EffectFilterInfo> dblist = EffectData.getInstance().queryAll();
                List<EffectFilterInfo> filterInfoList = new ArrayList<>();
                // Same download matching and registration as in onCreateView, applied to the
                // server entries.
                for (int i = 0; i < mEffectInfos.size(); i++){
                    final EffectFilterInfo filterInfo = mEffectInfos.get(i);

                    EffectFilterInfo filterInfo2 = getDBItem(dblist, filterInfo.getFile());
                    if (filterInfo2 != null && filterInfo.getUpdatetime() <= filterInfo2.getUpdatetime()){

                        //说明 已经下载
                        filterInfo.setLocalPath(filterInfo2.getLocalPath());

                        int rst = EffectManager.getInstance().getRegistered(filterInfo.getFile());
                        if (rst != 0){
                            filterInfo.setCoreFilterId(rst);
                            EffectFilterInfo temp = EffectManager.getInstance().getRegisterFilterInfo(rst);
                            if (temp != null) {
                                filterInfo.setColor(temp.getColor());
                                filterInfo.setDuration(temp.getDuration());
                            }
                        } else {
                            if (EffectManager.getInstance().init(filterInfo)){
                                EffectManager.getInstance().add(filterInfo.getFile(), filterInfo.getCoreFilterId());
                            }
                        }
                    }
                    filterInfoList.add(filterInfo);
                }

                EffectManager.getInstance().setFilterList(filterInfoList);


                mFreezeAdapter.addAll(mEffectInfos, 0);
                mLoadingView.setVisibility(View.GONE);

            }
        });
        // Starts the request chain; the loading view's reload calls this again.
        mModel.getApiSort();
    }


    private void initRecycler(){
        RecyclerView rvFreeze = $(R.id.rv_freeze);
        // getContext() is null when the fragment is detached; the adapter is then not created.
        Context context = getContext();

        if (context == null)
            return;

        rvFreeze.setLayoutManager(new WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        mFreezeAdapter = new FreezeAdapter(context,  Glide.with(this));
        mFreezeAdapter.setCallback(new FreezeAdapter.OnCallBack() {

            @Override
            public void onItemClick(int position, String localPath) {
                // The path is stored even for the "none" item, so confirm and back always pass the
                // last tapped path.
                mPath = localPath;
                // Position 0 ("none") or an index outside the list clears the freeze and previews
                // nothing.
                if (position > 0 && position < mEffectInfos.size()) {
                    EffectFilterInfo filterInfo = mFreezeAdapter.getItem(position);

                    // Core id recorded during registration when the list was filled.
                    int rst = EffectManager.getInstance().getRegistered(filterInfo.getFile());
                    mFreeze = new EffectInfo(rst);

                    // Both times are converted from ms to seconds and the end is clamped to the
                    // clip. At 10 s into an 11.5 s clip the range is 10–11.5; at 2 s into a 60 s
                    // clip it is 2–5.
                    float start = Utils.ms2s(mListener.getCurrentPosition());
                    float end = Utils.ms2s(mListener.getDuration());

                    end = Math.min(start + 3, end);

                    mFreeze.setTimelineRange(start, end);

                    // The tag carries the source effect's metadata plus a new id from Utils.getId,
                    // so the host can identify this instance.
                    EffectsTag tag = new EffectsTag(filterInfo.getFile(),filterInfo.getName(),filterInfo.getType(), Utils.getId());
                    tag.setLocalPath(filterInfo.getLocalPath());
                    tag.setCategory(filterInfo.getCategory());
                    tag.setResourceId(filterInfo.getResourceId());
                    tag.setDataId(filterInfo.getId());
                    mFreeze.setTag(tag);
                    mIsChange = true;

                    // The third argument is true for a live preview; confirm and back pass false.
                    mListener.onFreeze(mFreeze, mPath ,true);
                } else {
                    mFreeze = null;
                    mListener.onFreeze(null, mPath, true);
                }

            }

            @Override
            public VirtualVideoView getPlayer() {
                return mListener.getEditor();
            }

            @Override
            public VirtualVideo getThumbVirtualVideo() {
                return mListener.getEditorVideo();
            }

        });
        rvFreeze.setAdapter(mFreezeAdapter);
    }

    private void initView() {

        mMask = $(R.id.mask);

        mLoadingView = $(R.id.loading);
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public boolean reloadLoading() {
                // A reload is possible only after init() has created the model; the return value
                // reports whether one was started.
                if (mModel != null){
                    mModel.getApiSort();
                    return true;
                }
                return false;
            }

            @Override
            public void onCancel() {
                // Cancelling the loading view behaves like the back action.
                onBackPressed();
            }
        });
    }

    /**
     * 在数据库 查找
     */
    private EffectFilterInfo getDBItem(List<EffectFilterInfo> list, String file){
        // Linear search for the first record whose file equals the given file; a null list or no
        // match gives null.
        if (list != null){
            int size = list.size();
            for (int i = 0; i < size; i++){
                EffectFilterInfo info = list.get(i);
                if (info.getFile().equals(file)){
                    return info;
                }
            }
        }
        return null;
    }


    @Override
    public int onBackPressed() {
        // The preview is reverted with a null effect only if something was previewed; the panel
        // then closes and -1 is returned.
        if (mIsChange){
            mListener.onFreeze(null, mPath ,false);
        }
        mListener.onSure(false);
        mFreeze = null;
        return -1;
    }

    private void onSure() {
        if (mIsChange){
            mIsChange = false;
        }
        // The mask is shown by switchScene when the scene starts with an image; no freeze is
        // applied then and the host gets null.
        if (mMask.getVisibility() == View.VISIBLE){
            mListener.onFreeze(null,mPath, false);
        }else {
            // If the host rejects the freeze, the panel stays open and mFreeze is kept, so the
            // user can retry.
            if (!mListener.onFreeze(mFreeze, mPath, false)){
                return;
            }
        }
        mFreeze = null;
        mListener.onSure(false);
    }

    @Override
    public void switchScene() {
        // Runs only after the view exists and when the host reports no preview; the selection then
        // resets to "none".
        if (mMask != null && mListener.isNoPreview()) {
            // Checks the first media of the current scene, so the scene must contain at least one
            // media.
            if (mListener.getCurrentScene().getAllMedia().get(0).getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
                mMask.setVisibility(View.VISIBLE);
            } else {
                mMask.setVisibility(View.GONE);
            }
            mFreeze = null;
            mFreezeAdapter.setCheckItem(0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the panel is shown, state is reset so the previous selection and mask do not
        // carry over.
        if (!hidden) {
            mIsChange = false;
            mMask.setVisibility(View.GONE);
            mFreeze = null;
            mFreezeAdapter.setCheckItem(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The model exists only if init() ran, hence the null check before releasing it.
        if (mModel != null){
            mModel.recycle();
        }
    }
}
