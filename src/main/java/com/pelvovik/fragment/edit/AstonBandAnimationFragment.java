/*
 * Lets the user choose an in, out or group animation for the current video clip or collage item,
 * set its length on a seek bar and preview the result. The choices come from a two-column grid
 * that starts with a None entry, followed by transitions unzipped from asset zips. The host
 * activity must implement VideoHandlerListener and, before showing the fragment, pass the target
 * through setMediaObject or setCollageInfo and the slot through setAnimType. On resume,
 * restoreSelect and switchScene size the seek bar to the clip, and restore reads the saved choice
 * back from the media object's VideoOb tag. A grid tap or a seek-bar release calls setAnim, which
 * writes the animation into the media object and its tag; onPreview then asks the host to play the
 * affected time window, and switchScene and back press save the choice before dropping the target.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.AnimDataAdapter;
import com.pelvovik.adapter.SortAdapter;
import com.pelvovik.inno.helper.anim.AnimEditDataPageAdapter;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.model.VideoOb;
import com.pelvovik.mvp.model.AnimationModel;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.FileUtils;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;
import com.alvaza.base.lib.ui.ExtTextView;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Transition;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class AstonBandAnimationFragment extends BaseFragment {
    private AnimDataAdapter animationAdapter;


    private boolean mIsRandom = false;

    private static final String DATA_URL = "data_url";
    private static final String TYPE_URL = "type_url";

    private static final String MIN_VER = "param_min_ver";

    private String mDataUrl;
    private String mTypeUrl;

    private int mMinVer;
    private TextView tvIn;
    private TextView tvOut;
    private TextView tvLoop;

    private VideoHandlerListener mListener;
    private MediaObject mMediaObject;

    /**
     * Packs the data URL, type URL and minimum version into the fragment arguments, which onAttach
     * reads back into fields.
     */
    public static AstonBandAnimationFragment newInstance(String url, String typeUrl, int minVer) {
        AstonBandAnimationFragment fragment = new AstonBandAnimationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DATA_URL, url);
        bundle.putString(TYPE_URL, typeUrl);
        bundle.putInt(MIN_VER, minVer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host activity implements
        // VideoHandlerListener. Every later preview, pause, refresh and save-step call goes
        // through this listener.
        mListener = (VideoHandlerListener) context;
        Bundle arguments = getArguments();
        if (arguments != null) {
            mDataUrl = arguments.getString(DATA_URL);
            mTypeUrl = arguments.getString(TYPE_URL);
            mMinVer = arguments.getInt(MIN_VER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_astonband_animation, container, false);
        // Order matters: initRecycler uses rvTransition, which initView finds, and
        // initTransitionList fills animationAdapter, which initRecycler creates.
        initView();
        initRecycler();
        initTransitionList();
        return mRoot;
    }

    private final ArrayList<ISortApi> mISortApis = new ArrayList<>();
    private final ArrayList<ISortApi> mISortApiList = new ArrayList<>();


    private RecyclerView rvTransition;
    /**
     * Parallel to animationsTitleList: index i gives both the zip name under astonband_transition
     * and its display title, so the two arrays must keep the same length and order.
     */
    private String[] animationsFileNameList = {"fade", "zoomin", "zoomout", "slideleft", "slideright"};
    private String[] animationsTitleList = {"Fade", "Zoom In", "Zoom Out", "Slide Left", "Slide Right"};
    private ArrayList<AnimInfo> animInfoArrayList = new ArrayList<>();

    /**
     * Rebuilds the grid list on each view creation. Index 0 is the None entry, which setAnim
     * treats as removing the animation through mPosition 0. After it comes one entry per asset zip
     * that unzipped without an IOException.
     */
    private void initTransitionList() {
        animInfoArrayList.clear();
        animInfoArrayList.add(new AnimInfo("None",null,Integer.toString(R.drawable.none_gray)));

        for (int i = 0; i < animationsFileNameList.length; i++) {
            getTransitionFromAssets(animationsFileNameList[i], animationsTitleList[i]);
        }
        animationAdapter.addStyles(animInfoArrayList);
        animationAdapter.notifyDataSetChanged();
    }

    public boolean getTransitionFromAssets(String fileName, String animName) {
        boolean res = true;
        String filePath = "astonband_transition/" + fileName + ".zip";
        String assetPath = "asset://" + filePath;
        // The unzip folder is named by the hash of the asset path. It is only extracted when
        // missing, so later calls reuse it. If unzip throws, no entry is added and the method
        // returns false.
        String outPath = PathUtils.getAnimPath(assetPath.hashCode() + "");

        if (!FileUtils.isExist(outPath)) {
            try {
                outPath = FileUtils.unzip(getActivity(), assetPath, outPath);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        // Each asset entry starts with a length of 10, a GIF cover from the asset images folder,
        // and a local path pointing at the extracted folder.
        AnimInfo t = new AnimInfo(animName,"",1,"");
        t.setCover("file:///android_asset/astonband_transition/images/" + fileName + ".gif");
        t.setLocalFilePath(outPath);
        t.setAnimDuration(10.0f);
        animInfoArrayList.add(t);
        return res;

    }

    private CustomLoadingView mLoadingView;
    private SortModelEx mTransitionModelEx;

    private int mCurFragmentItem = 0;

    private void initView() {
        rvTransition = $(R.id.rv_transition);

        mLoadingView = $(R.id.loading);
        // Cancel behaves like back, so the current choice is saved. Reload re-requests the sort
        // list only when a sort model exists, and returns whether it did.
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public void onCancel() {
                onBackPressed();
            }

            @Override
            public boolean reloadLoading() {
                if (mTransitionModelEx != null) {
                    mTransitionModelEx.getApiSort(mMinVer);
                    return true;
                }
                return false;
            }
        });
        mRvSort = $(R.id.sort_transition);
        mViewPager = $(R.id.viewpager);
        mBtnRandom = $(R.id.btn_random);
        mTvDuration = $(R.id.tvTransitionDuration);
        mLlTime = $(R.id.ll_time);
        mSbAnim = $(R.id.sb_anim);

        tvIn = $(R.id.tv_in);
        tvOut = $(R.id.tv_out);
        tvLoop = $(R.id.tv_loop);

        // The bar maps progress 0..max linearly onto lengths MIN_DURATION..MIN_DURATION+DURATION.
        // With the starting DURATION 10, MIN_DURATION 0.1, mAnimDuration 10 and a max of 100,
        // progress is (9.9/10)*100 = 99, and onProgressChanged maps 99 back to 99/100*10+0.1 =
        // 10.0.
        mSbAnim.setProportion(mSbAnim.getMax() / DURATION);
        mSbAnim.setMinValue((int) (MIN_DURATION / DURATION * mSbAnim.getMax()));
        mSbAnim.setProgress((int) (((mAnimDuration - MIN_DURATION) / DURATION) * mSbAnim.getMax()));
        mSbAnim.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags change the length; the setProgress calls in restore and switchScene
                // arrive with fromUser false, so the value they set in mAnimDuration stays.
                if (fromUser) {
                    mAnimDuration = ((Float.parseFloat(progress + "") / Float.parseFloat(seekBar.getMax() + "")) * DURATION) + MIN_DURATION;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // mIsChange makes only the first edit after each showing record a save step. A
                // collage item uses onSaveStep with 5, a plain clip onSaveMediaStep.
                // onHiddenChanged clears the flag again.
                if (!mIsChange) {
                    mIsChange = true;
                    if (mCollageInfo == null) {
                        mListener.getParamHandler().onSaveMediaStep(mContext.getString(R.string.edit_menu_anim_time));
                    } else {
                        mListener.getParamHandler().onSaveStep(mContext.getString(R.string.edit_menu_anim_time),
                                5);
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The new length takes effect only on release, by reapplying the current
                // animation; with no animation chosen, setAnim takes the None branch and clears
                // the slot using the new length.
                setAnim(mCurrentAnim);
            }
        });

        // These three labels only swap highlight colours: the tapped one gets text_grey2 and the
        // other two get style_text.
        tvIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvIn.setTextColor(getResources().getColor(R.color.text_grey2));
                tvOut.setTextColor(getResources().getColor(R.color.style_text));
                tvLoop.setTextColor(getResources().getColor(R.color.style_text));
            }
        });
        tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvOut.setTextColor(getResources().getColor(R.color.text_grey2));
                tvIn.setTextColor(getResources().getColor(R.color.style_text));
                tvLoop.setTextColor(getResources().getColor(R.color.style_text));
            }
        });
        tvLoop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvLoop.setTextColor(getResources().getColor(R.color.text_grey2));
                tvIn.setTextColor(getResources().getColor(R.color.style_text));
                tvOut.setTextColor(getResources().getColor(R.color.style_text));
            }
        });

    }

    private ViewPager2 mViewPager;


    private RecyclerView mRvSort;
    private AnimEditDataPageAdapter mPageAdapter;
    private Transition mTransition;
    private SortAdapter mSortAdapter;

    private AnimationModel mModel;

    private AnimInfo mCurrentAnim;

    private AnimInfo mAnimInfo;

    private void initRecycler() {

        rvTransition.setLayoutManager(new GridLayoutManager(getContext(), 2));

        animationAdapter = new AnimDataAdapter(getActivity(), Glide.with(this));
        rvTransition.setAdapter(animationAdapter);

        animationAdapter.setOnItemClickListener(new OnItemClickListener<AnimInfo>() {
            @Override
            public void onItemClick(int position, AnimInfo data) {
                // Negative positions are ignored. mPosition must be set before setAnim, because
                // setAnim(AnimInfo, MediaObject) reads it to tell the None entry at 0 from a real
                // animation. Exceptions are only logged, so a failed apply leaves the grid usable.
                if (position >= 0) {
                    try {
                        if (!mIsChange) {
                            mIsChange = true;
                            if (mCollageInfo == null) {
                                mListener.getParamHandler().onSaveMediaStep(mContext.getString(R.string.edit_menu_anim));
                            } else {
                                mListener.getParamHandler().onSaveStep(mContext.getString(R.string.edit_menu_anim),
                                        5);
                            }
                        }
                        mPosition = position;
                        setAnim(data);
                    } catch (Exception e) {
                        Log.d(TAG, "initRecycler: " + e.getMessage());
                    }
                }
            }
        });

    }

    /**
     * switchScene sets MAX_DURATION to the clip length and DURATION to MAX_DURATION minus
     * MIN_DURATION, so the seek bar ends at the clip length. Until then both are 10.
     */
    private float MAX_DURATION = 10f;
    private final float MIN = 0.1F;
    private final float MIN_DURATION = MIN;
    private float DURATION = 10f;
    private float mDurationScope = 1.9F;
    /**
     * Current animation length, in the unit of MediaObject.getDuration. Every setAnim passes it to
     * the media object, including when a slot is cleared.
     */
    private float mAnimDuration = 10;
    private final DecimalFormat mDecimalFormat = new DecimalFormat("##0.00");
    private boolean mIsChange = false;
    private int mPosition = 0;
    private void showTime() {
    }

    /**
     * Slot being edited: 1 writes the in animation, 2 the out animation and 3 a group animation,
     * both on the media object and in its VideoOb tag. Any other value leaves the media object's
     * animation slots and the tag's slots untouched.
     */
    private int mAnimType = 1;

    /**
     * Returns early when isRunning is false or when there is no target. The target is the collage
     * item's media object when a collage is set, otherwise mMediaObject. The inner call returns
     * false on every path, so showTime always runs after it.
     */
    private void setAnim(AnimInfo style) {
        if (!isRunning) {
            return;
        }
        if (null == mCollageInfo) {
            if (null == mMediaObject) {
                return;
            }
            if (setAnim(style, mMediaObject)) return;
        } else {
            if (setAnim(style, mCollageInfo.getMediaObject())) return;
        }
        showTime();
    }

    /**
     * Two places must agree: the media object's slots set through setAnimation_2, and the VideoOb
     * tag that restore reads back. Short 1 holds in and group animations and short 2 holds out
     * animations; id 0 clears a slot. A group choice clears slot 2 and puts its id in slot 1.
     */
    private boolean setAnim(AnimInfo data, MediaObject mediaObject) {
        if (mPosition == 0 || data == null) {
            mCurrentAnim = null;
            if (mAnimType == 1) {
                mediaObject.setAnimation_2((short) 1, 0, mAnimDuration);
            } else if (mAnimType == 2) {
                mediaObject.setAnimation_2((short) 2, 0, mAnimDuration);
            } else if (mAnimType == 3) {
                mediaObject.setAnimation_2((short) 2, 0, mAnimDuration);
                mediaObject.setAnimation_2((short) 1, 0, mAnimDuration);
            }
        } else {
            mCurrentAnim = data;

            // The length is stored on the shared AnimInfo from the grid list, so onPreview and a
            // later restore see the same value.
            mCurrentAnim.setAnimDuration(mAnimDuration);
            if (mAnimType == 1) {
                mediaObject.setAnimation_2((short) 1, data.getAnimId(), mAnimDuration);
            } else if (mAnimType == 2) {
                mediaObject.setAnimation_2((short) 2, data.getAnimId(), mAnimDuration);
            } else if (mAnimType == 3) {
                mediaObject.setAnimation_2((short) 2, 0, mAnimDuration);
                mediaObject.setAnimation_2((short) 1, data.getAnimId(), mAnimDuration);
            }
        }
        VideoOb videoOb = (VideoOb) mediaObject.getTag();
        // A clip without a tag gets a VideoOb built from its trim range, the same way save builds
        // one, so restore can find it later.
        if (null == videoOb) {
            videoOb = new VideoOb(mediaObject.getTrimStart(), mediaObject.getTrimEnd(),
                    mediaObject.getTrimStart(), mediaObject.getTrimEnd(),
                    mediaObject.getTrimStart(), mediaObject.getTrimEnd(), 0, null, 1);
            mediaObject.setTag(videoOb);
        }
        if (mAnimType == 1) {
            videoOb.setGroupAnimInfo(null);
            videoOb.setInAnimInfo(mCurrentAnim);
        } else if (mAnimType == 2) {
            // A group animation occupies slot 1, so choosing an out animation clears slot 1 before
            // dropping the group entry. In and group choices likewise replace each other in the
            // tag.
            if (videoOb.getGroupAnimInfo() != null) {
                mediaObject.setAnimation_2((short) 1, 0, mAnimDuration);
            }
            videoOb.setGroupAnimInfo(null);
            videoOb.setOutAnimInfo(mCurrentAnim);
        } else if (mAnimType == 3) {
            videoOb.setInAnimInfo(null);
            videoOb.setOutAnimInfo(null);
            videoOb.setGroupAnimInfo(mCurrentAnim);
        }
        // Blending is switched on and the media object refreshed before the preview, so the
        // preview plays the new slots.
        mediaObject.setBlendEnabled(true);
        mediaObject.refresh();
        onPreview(mCurrentAnim);
        return false;
    }

    /**
     * Computes the window the host should play. With no animation it pauses and plays between
     * getIndexTime's two values, inset by 50 on each side; for example {2000, 8000} gives
     * 2050..7950. A collage item uses its own start and end instead. With an animation, the
     * animation's own type picks the window: types 1 and 3 begin at the clip start and last
     * Utils.s2ms of its length, type 2 ends 50 before the clip end, and any other type gives a
     * zero-length window at the current position.
     */
    private void onPreview(AnimInfo data) {
        int start = 0;
        int end = 0;
        int time = mListener.getCurrentPosition();
        if (data == null) {
            mListener.onVideoPause();
            if (null == mCollageInfo) {
                int[] index_time = mListener.getIndexTime();
                start = index_time[0] + 50;
                end = index_time[1] - 50;
            } else {
                start = (int) mCollageInfo.getStart();
                end = (int) mCollageInfo.getEnd();
            }
            mListener.onRefresh(true);
            mListener.onPreview(-1, start, end);
            return;
        }
        if (null == mCollageInfo) {
            int[] index_time = mListener.getIndexTime();
            if (data.getAnimType() == 1) {
                start = index_time[0];
                end = index_time[0] + Utils.s2ms(data.getAnimDuration());
            } else if (data.getAnimType() == 2) {
                end = index_time[1] - 50;
                start = index_time[1] - Utils.s2ms(data.getAnimDuration());
            } else if (data.getAnimType() == 3) {
                start = index_time[0];
                end = index_time[0] + Utils.s2ms(data.getAnimDuration());
            } else {
                start = time;
                end = time;
            }
        } else {
            if (data.getAnimType() == 1) {
                start = (int) mCollageInfo.getStart();
                end = start + Utils.s2ms(data.getAnimDuration());
            } else if (data.getAnimType() == 2) {
                end = (int) (mCollageInfo.getEnd() - 50);
                start = end - Utils.s2ms(data.getAnimDuration());
            } else if (data.getAnimType() == 3) {
                start = (int) mCollageInfo.getStart();
                end = start + Utils.s2ms(data.getAnimDuration());
            } else {
                start = time;
                end = time;
            }
        }
        mListener.onRefresh(true);
        mListener.onPreview(-1, start, end);
    }

    // Restores the checked animation from the media object's tag
    private void restore(MediaObject mediaObject) {
        if (mediaObject == null) {
            mCurrentAnim = null;
        } else {
            VideoOb videoOb = (VideoOb) mediaObject.getTag();
            if (videoOb == null) {
                mCurrentAnim = null;
            } else {
                if (mAnimType == 1) {
                    mCurrentAnim = videoOb.getInAnimInfo();
                } else if (mAnimType == 2) {
                    mCurrentAnim = videoOb.getOutAnimInfo();
                } else if (mAnimType == 3) {
                    mCurrentAnim = videoOb.getGroupAnimInfo();
                }
            }
        }
        // With nothing saved, the None entry at 0 is checked and mPosition is left as it was. A
        // saved animation is found by resource id, and its grid position and length then drive
        // mPosition and the seek bar, so the next setAnim reapplies it.
        if (mCurrentAnim == null) {
            animationAdapter.setChecked(0);
            rvTransition.scrollToPosition(animationAdapter.getChecked());
        } else {
            animationAdapter.setCheckItem(mCurrentAnim.getResourceId());
            rvTransition.scrollToPosition(animationAdapter.getChecked());
            mPosition = animationAdapter.getChecked();
            mAnimDuration = mCurrentAnim.getAnimDuration();
            mSbAnim.setProgress((int) (((mAnimDuration - MIN_DURATION) / DURATION) * mSbAnim.getMax()));
        }

        // After this line mAnimDuration keeps the restored or clip-scaled length, capped at the
        // clip length, so the next setAnim without a drag applies it.
        mAnimDuration = Math.min(mAnimDuration, MAX_DURATION);

        showTime();
    }

    /**
     * Requests animations for the current slot type from the model; does nothing while mModel is
     * null.
     */
    private void getData() {
        if (mModel != null) {
            mModel.getAnim(mAnimType);
        }
    }


    /**
     * Records mCurrentAnim only in the tag slot matching mAnimType. Unlike setAnim, it leaves the
     * media object's animations and the tag's other slots as they are. It creates the tag if it is
     * missing, so later restore calls find one.
     */
    private void save(MediaObject mediaObject) {
        if (mediaObject == null) {
            return;
        }
        VideoOb videoOb = (VideoOb) mediaObject.getTag();
        if (null == videoOb) {
            videoOb = new VideoOb(mediaObject.getTrimStart(), mediaObject.getTrimEnd(),
                    mediaObject.getTrimStart(), mediaObject.getTrimEnd(),
                    mediaObject.getTrimStart(), mediaObject.getTrimEnd(), 0, null, 1);
            mediaObject.setTag(videoOb);
        }
        if (mAnimType == 1) {
            videoOb.setInAnimInfo(mCurrentAnim);
        } else if (mAnimType == 2) {
            videoOb.setOutAnimInfo(mCurrentAnim);
        } else if (mAnimType == 3) {
            videoOb.setGroupAnimInfo(mCurrentAnim);
        }
    }

    /**
     * onResume and switchScene read the target and slot set through these setters, so they must be
     * called before the fragment is shown.
     */
    public void setMediaObject(MediaObject mediaObject) {
        mMediaObject = mediaObject;
    }

    public void setAnimType(int type) {
        mAnimType = type;
    }

    private CollageInfo mCollageInfo;

    /**
     * Called from onResume. A plain clip goes through switchScene, which also rescales the bar to
     * the clip length. A collage item keeps the current MAX_DURATION and DURATION and only picks a
     * default length: the item's duration if under 1, else 1, or MAX_DURATION for a group
     * animation.
     */
    private void restoreSelect() {
        if (null == mCollageInfo) {
            switchScene();
        } else {
            MediaObject mediaObject = mCollageInfo.getMediaObject();
            if (mediaObject.getDuration() < 1.0f) {
                mAnimDuration = mediaObject.getDuration();
            } else if (mediaObject.getDuration() >= 1.0f) {
                mAnimDuration = 1.0f;
            }
            if (mAnimType == 3) {
                mAnimDuration = MAX_DURATION;
            }
            mSbAnim.setProportion(mSbAnim.getMax() / DURATION);
            mSbAnim.setMinValue((int) (MIN_DURATION / DURATION * mSbAnim.getMax()));
            mSbAnim.setProgress((int) (((mAnimDuration - MIN_DURATION) / DURATION) * mSbAnim.getMax()));
            restore(mediaObject);
        }
    }

    private LinearLayout mLlTime;
    private ExtSeekBar2 mSbAnim;

    public void setCollageInfo(CollageInfo collageInfo) {
        mCollageInfo = collageInfo;
    }

    @Override
    public void switchScene() {
        // Collage items are handled by restoreSelect instead. The outgoing clip's choice is saved
        // before the target changes. With preview off and edit mode 1, the target becomes the
        // first media of the current scene, and with preview off in any other mode the old target
        // stays. With no listener, or with preview on, the target is cleared and the method stops.
        if (null != mCollageInfo) {
            return;
        }
        save(mMediaObject);
        if (mListener != null && mListener.isNoPreview()) {
            if (mListener.getParamHandler().getEditMode() == 1) {
                mMediaObject = null;
                mMediaObject = mListener.getCurrentScene().getAllMedia().get(0);
            }
        } else {
            mMediaObject = null;
        }
        if (mMediaObject == null) {
            return;
        }
        if (mMediaObject.getDuration() < 1.0f) {
            mAnimDuration = mMediaObject.getDuration();
        } else if (mMediaObject.getDuration() >= 1.0f) {
            mAnimDuration = 1.0f;
        }
        // Example: a clip of length 4 gives mAnimDuration 1, MAX_DURATION 4 and DURATION 3.9, so
        // with a max of 100 progress is (int)(0.9/3.9*100) = 23 and the bar ends at 4.
        MAX_DURATION = mMediaObject.getDuration();
        DURATION = MAX_DURATION - MIN_DURATION;
        if (mAnimType == 3) {
            mAnimDuration = MAX_DURATION;
        }
        mSbAnim.setProportion(mSbAnim.getMax() / DURATION);
        mSbAnim.setMinValue((int) (MIN_DURATION / DURATION * mSbAnim.getMax()));
        mSbAnim.setProgress((int) (((mAnimDuration - MIN_DURATION) / DURATION) * mSbAnim.getMax()));
        // restore can then replace the default length with the saved animation's own length,
        // capped by MAX_DURATION.
        restore(mMediaObject);
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreSelect();
    }

    @Override
    public void onDestroy() {
        // Releases the adapter through closeDown and resets the model; either can be null if the
        // view was never created or no model was set.
        super.onDestroy();
        if (animationAdapter != null) {
            animationAdapter.closeDown();
        }

        if (mModel != null) {
            mModel.reset();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the save-step guard is cleared, so the next
        // change records a fresh step, and the animation list is requested again.
        if (!hidden) {
            mIsChange = false;
            getData();
        }
    }

    @Override
    public int onBackPressed() {
        // Saves into whichever target is active, then drops both targets, so the next showing
        // depends on the setters being called again. The host is then told through onSure(false).
        save(null == mCollageInfo ? mMediaObject : mCollageInfo.getMediaObject());
        mMediaObject = null;
        mCollageInfo = null;
        mListener.onSure(false);
        return -1;
    }

    private ExtTextView mBtnRandom;
    private TextView mTvDuration;

    /**
     * Stores the animation and, once the grid exists, checks it by name and scrolls to the checked
     * item. A null animation or name leaves the check unchanged but still scrolls to it.
     */
    public void setCheck(AnimInfo animInfo) {
        this.mAnimInfo = animInfo;
        if (null != animationAdapter && null != rvTransition) {
            if (null != animInfo && null != animInfo.getName()) {
                animationAdapter.setCheckItem(animInfo.getName());
            }
            rvTransition.scrollToPosition(animationAdapter.getChecked());
        }
    }
}
