/*
 * Lets the user change the voice of the sound being edited, either by dragging a pitch seek bar or
 * by picking one of thirteen preset effects in a two-column grid. The edit mode read from the
 * host's parameter handler picks the target. Mode 1 changes the first media of the current scene.
 * Mode 4 changes the attached soundtrack or, when none is set, the background pitch and effect id
 * kept on the handler. Mode 5 changes the attached collage's media. The mIsChange flag makes each
 * editing session call onSaveStep only once, before its first change; showing the fragment again,
 * leaving the pitch panel or picking the first grid entry in modes 4 and 5 starts a new session.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.R;
import com.pelvovik.adapter.VoiceChangerAdapter;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.MusicEffectInfo;
import com.pelvovik.model.SoundInfo;
import com.alvaza.models.MediaType;
import com.alvaza.models.MusicFilterType;
import com.alvaza.models.Scene;

import java.util.ArrayList;

/**
 * Callers attach a soundtrack or collage with setMusic or setCollageInfo before the view is
 * created, because init reads mMusic once to place the seek bar.
 */
public class VoiceChangerFragment extends BaseFragment {

    private VideoHandlerListener mHandleListener;
    private Scene mScene;
    /**
     * Effect entries for the grid; getCheckIndex searches this same list to find the position
     * passed to setChecked.
     */
    private final ArrayList<MusicEffectInfo> mList = new ArrayList<>();
    private View mViewPitch, mViewEffect;
    private SeekBar mSbar;
    private VoiceChangerAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SoundInfo mMusic;

    private CollageInfo mCollageInfo;
    /**
     * Pitch read when the view is created; here it is only used to place the seek bar's starting
     * progress.
     */
    private float mPitchBackup = 0;
    /**
     * True once the current session has saved its step, so later drags and clicks do not save
     * again.
     */
    private boolean mIsChange = false;

    /**
     * Shown in mode 1 when the scene's first media is an image; see switchScene.
     */
    private View mMask;

    public static VoiceChangerFragment newInstance() {
        return new VoiceChangerFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement VideoHandlerListener, otherwise this cast throws
        // ClassCastException.
        mHandleListener = (VideoHandlerListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        mRoot = inflater.inflate(R.layout.fragment_edit_voice_changer, container, false);
        ((TextView) $(R.id.tvTitle)).setText(R.string.edit_menu_voice_changer);
        // initView must run first because init uses the seek bar and recycler view it looks up.
        initView();
        init();
        return mRoot;
    }

    private void init() {
        if (mMusic != null) {
            mPitchBackup = mMusic.getPitch();
        } else {
            mPitchBackup = mHandleListener.getParamHandler().getMusicPitch();
        }
        // Progress is pitch times 100, so a pitch of 0.5 gives 50; a NaN pitch starts the bar at
        // 0.
        int index = Float.isNaN(mPitchBackup) ? 0 : (int) (mPitchBackup * 100);
        mSbar.setProgress(index);
        mSbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Set in onStartTrackingTouch and read again in onStopTrackingTouch, so the preview
            // follows the mode the drag began in.
            int editMode;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Inverse of the mapping in init: progress 75 gives pitch 0.75.
                    float pitch = progress / 100.0f;
                    editMode = mHandleListener.getParamHandler().getEditMode();
                    if (editMode == 1) {
                        // switchScene loads the current scene into mScene before its first media
                        // is changed.
                        if (mScene == null) {
                            switchScene();
                        }
                        mScene.getAllMedia().get(0).setMusicFilterType(MusicFilterType.MUSIC_FILTER_CUSTOM, pitch);
                    } else if (editMode == 4) {
                        if (mMusic != null) {
                            mMusic.setMusicFilterType(MusicFilterType.MUSIC_FILTER_CUSTOM, pitch);
                        } else {
                            mHandleListener.getParamHandler().setMusicPitch(pitch);
                        }
                    } else {
                        // Any mode other than 1 and 4 is treated as a collage edit here, applied
                        // only when a collage is attached.
                        if (mCollageInfo != null) {
                            mCollageInfo.getMediaObject().setMusicFilterType(MusicFilterType.MUSIC_FILTER_CUSTOM, pitch);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mHandleListener.onVideoPause();
                // Tracking starts before any progress change, so read the mode here
                editMode = mHandleListener.getParamHandler().getEditMode();
                // Saves a step only on the first adjustment of a session; the second argument
                // depends on the target (1, 61, the soundtrack's mode or 5).
                if (!mIsChange) {
                    mIsChange = true;
                    if (editMode == 1) {
                        mHandleListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_sound_effect), 1);
                    } else if (editMode == 4) {
                        if (mMusic == null) {
                            //背景音
                            mHandleListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust), 61);
                        } else {//配乐
                            mHandleListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_sound_effect), mMusic.getMode());
                        }
                    } else if (editMode == 5) {
                        if (mCollageInfo != null) {
                            mHandleListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_sound_effect), 5);
                        }
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (editMode == 1) {
                    int[] indexTime = mHandleListener.getIndexTime();
                    // The preview trims 50 from each end of the index range, so a range of 1000 to
                    // 3000 plays 1050 to 2950.
                    mHandleListener.onPreview(-1, indexTime[0] + 50, indexTime[1] - 50);
                } else if (editMode == 4) {
                    if (mMusic != null) {
                        mHandleListener.onPreview(-1, mMusic.getStart(), mMusic.getEnd());
                    }
                } else if (editMode == 5) {
                    if (mCollageInfo != null) {
                        mHandleListener.onPreview(-1, (int)mCollageInfo.getStart(), (int) mCollageInfo.getEnd());
                    }
                }
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new VoiceChangerAdapter(getContext());
        // With repeat clicks enabled, tapping the entry that is already checked still reaches
        // onItemClick and applies it again.
        mAdapter.setEnableRepeatClick(true);//允许点击重复值
        mAdapter.setOnItemClickListener(new OnItemClickListener<MusicEffectInfo>() {
            @Override
            public void onItemClick(int index, MusicEffectInfo data) {
                int editMode = mHandleListener.getParamHandler().getEditMode();
                if (editMode == 1) {
                    mHandleListener.onVideoStart();
                    if (!mIsChange) {
                        mIsChange = true;
                        mHandleListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_sound_effect), 1);
                    }
                    // The type id is an enum ordinal (see initData) and is turned back into a
                    // filter type here.
                    mScene.getAllMedia().get(0).setMusicFilterType(MusicFilterType.valueOf(data.getTypeId()));

                    int[] indexTime = mHandleListener.getIndexTime();
                    mHandleListener.onPreview(-1, indexTime[0] + 50, indexTime[1] - 50);
                } else if (editMode == 4) {
                    mHandleListener.onVideoStart();
                    if (mMusic == null) {
                        if (!mIsChange) {
                            mIsChange = true;
                            mHandleListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust), 62);
                        }
                        // Without a soundtrack the choice is stored as an effect id on the
                        // parameter handler rather than on a media object.
                        mHandleListener.getParamHandler().setSoundEffectId(data.getTypeId());
                    } else {
                        if (!mIsChange) {
                            mIsChange = true;
                            mHandleListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_sound_effect), mMusic.getMode());
                        }
                        mMusic.setMusicFilterType(MusicFilterType.valueOf(data.getTypeId()));
                    }
                    // The first grid entry ends the session and shows the effect panel instead of
                    // previewing, so the next change saves a new step.
                    if (index == 0) {
                        mIsChange = false;
                        mViewEffect.setVisibility(View.VISIBLE);
                    } else {
                        if (mMusic != null) {
                            mHandleListener.onPreview(-1, mMusic.getStart(), mMusic.getEnd());
                        }
                    }
                } else if (editMode == 5) {
                    mHandleListener.onVideoStart();

                    if (mCollageInfo != null) {
                        if (!mIsChange) {
                            mIsChange = true;
                            mHandleListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_sound_effect), 5);
                        }
                        mCollageInfo.getMediaObject().setMusicFilterType(MusicFilterType.valueOf(data.getTypeId()));

                        if (index == 0) {
                            mIsChange = false;
                            mViewEffect.setVisibility(View.VISIBLE);
                        } else {
                            mHandleListener.onPreview(-1, (int)mCollageInfo.getStart(), (int) mCollageInfo.getEnd());
                        }
                    }
                } else {
                    // Outside modes 1, 4 and 5 nothing is applied; the list is rebuilt and the
                    // user is asked to select a timeline.
                    loadData();
                    Toast.makeText(requireContext(), "Please select the timeline", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        loadData();
        reset();
    }

    private void loadData() {
        ArrayList<MusicEffectInfo> list = initData();
        // Cleared and refilled in place because mList is final.
        mList.clear();
        if (list.size() > 0) {
            mList.addAll(list);
        }
        mAdapter.addData(mList, 1);
    }

    private void initView() {
        mViewPitch = $(R.id.pitchParent);
        mViewEffect = $(R.id.effectParent);
        mRecyclerView = $(R.id.recyclerViewFilter);
        mSbar = $(R.id.sbarPitch);
        mMask = $(R.id.mask);
    }

    private void reset() {
        // Until init has built the adapter there is no grid to sync.
        if (mAdapter == null) {
            return;
        }
        int editMode = mHandleListener.getParamHandler().getEditMode();
        if (editMode == 1) {
            //同步原视频声音的选中效果
            if (mScene == null) {
                // switchScene assigns mScene before it calls reset again, so the nested call finds
                // it set and does not recurse further.
                switchScene();
            }
            MusicFilterType type = mScene.getAllMedia().get(0).getMusicFilterType();
            if (type == null) {
                // No filter means the normal voice, which initData places at position 1.
                mAdapter.setChecked(1);
            } else {
                mAdapter.setChecked(getCheckIndex(mList, type.ordinal()));
            }
        } else if (editMode == 4) {
            if (mMusic == null) {
                // Without a soundtrack the checked entry comes from the effect id stored on the
                // handler.
                mAdapter.setChecked(getCheckIndex(mList, mHandleListener.getParamHandler().getSoundEffectId()));
                mHandleListener.onSure(false);
            } else {
                if (mMusic.getMusicFilterType() != null) {
                    mAdapter.setChecked(getCheckIndex(mList, mMusic.getMusicFilterType().ordinal()));
                } else {
                    mAdapter.setChecked(1);
                }
                mHandleListener.onSure(false);
            }
        }else if(5 == editMode){
            if (mCollageInfo != null) {
                MusicFilterType type =  mCollageInfo.getMediaObject().getMusicFilterType();
                if (type == null) {
                    mAdapter.setChecked(1);
                } else {
                    mAdapter.setChecked(getCheckIndex(mList,type.ordinal()));
                }
            }
        }
        // Scrolls the checked entry into view, also in modes where nothing above changed it.
        mRecyclerView.scrollToPosition(mAdapter.getChecked());
    }

    private int getCheckIndex(ArrayList<MusicEffectInfo> list, int id) {
        int size = list.size();
        // Linear search by type id; an id missing from the list falls back to position 0, the
        // first entry.
        for (int i = 0; i < size; i++) {
            if (list.get(i).getTypeId() == id) {
                return i;
            }
        }
        return 0;
    }

    private ArrayList<MusicEffectInfo> initData() {
        ArrayList<MusicEffectInfo> list = new ArrayList<>();
        // The title array must hold at least 13 entries, paired with effects by position. Each id
        // is the enum ordinal, which getCheckIndex matches and MusicFilterType.valueOf converts
        // back.
        String[] nameStrings = getResources().getStringArray(R.array.music_filter_titles);
        list.add(new MusicEffectInfo(nameStrings[0], MusicFilterType.MUSIC_FILTER_BOY.ordinal()));
        list.add(new MusicEffectInfo(nameStrings[1], MusicFilterType.MUSIC_FILTER_NORMAL.ordinal()));
        list.add(new MusicEffectInfo(nameStrings[2], MusicFilterType.MUSIC_FILTER_GIRL.ordinal()));
        list.add(new MusicEffectInfo(nameStrings[3], MusicFilterType.MUSIC_FILTER_MONSTER.ordinal()));
        list.add(new MusicEffectInfo(nameStrings[4], MusicFilterType.MUSIC_FILTER_CARTOON.ordinal()));
        list.add(new MusicEffectInfo(nameStrings[5], MusicFilterType.MUSIC_FILTER_REVERB.ordinal()));
        list.add(new MusicEffectInfo(nameStrings[6], MusicFilterType.MUSIC_FILTER_ECHO.ordinal()));
        list.add(new MusicEffectInfo(nameStrings[7], MusicFilterType.MUSIC_FILTER_ROOM.ordinal()));
        list.add(new MusicEffectInfo(nameStrings[8], MusicFilterType.MUSIC_FILTER_DANCE.ordinal()));
        list.add(new MusicEffectInfo(nameStrings[9], MusicFilterType.MUSIC_FILTER_KTV.ordinal()));
        list.add(new MusicEffectInfo(nameStrings[10], MusicFilterType.MUSIC_FILTER_FACTORY.ordinal()));
        list.add(new MusicEffectInfo(nameStrings[11], MusicFilterType.MUSIC_FILTER_ARENA.ordinal()));
        list.add(new MusicEffectInfo(nameStrings[12], MusicFilterType.MUSIC_FILTER_ELECTRI.ordinal()));
        return list;
    }

    /**
     * With null, mode 4 edits the background pitch and effect id through the parameter handler
     * instead.
     */
    public void setMusic(SoundInfo music) {
        mMusic = music;
    }

    public void setCollageInfo(CollageInfo collageInfo) {
        mCollageInfo = collageInfo;
    }

    @Override
    public int onBackPressed() {
        // Back first closes the pitch panel and returns to the effect grid, ending the session;
        // only when that panel is hidden does it call onSure(false).
        if (mViewPitch.getVisibility() == View.VISIBLE) {
            mIsChange = false;
            mViewPitch.setVisibility(View.GONE);
            mViewEffect.setVisibility(View.VISIBLE);
        } else {
            mHandleListener.onSure(false);
        }
        return -1;
    }

    @Override
    public void switchScene() {
        if (mHandleListener.getParamHandler().getEditMode() == 1) {
            mScene = mHandleListener.getCurrentScene();
            // For image media the mask is shown and the grid is not synced; otherwise the mask is
            // hidden and reset syncs the checked effect.
            if (mScene.getAllMedia().get(0).getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
                mMask.setVisibility(View.VISIBLE);
            } else {
                mMask.setVisibility(View.GONE);
                reset();
            }
        } else {
            reset();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the fragment again starts a new session, so the next change saves a fresh
            // step, and switchScene reloads the scene and the checked effect.
            mIsChange = false;
            mMask.setVisibility(View.GONE);
            switchScene();
        }
    }
}
