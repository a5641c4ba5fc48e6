/*
 * Lets the user adjust the audio level of one of three targets, chosen by mode: the first media of
 * the current scene (mode 1), a sound track or the global parameter factor (mode 4), or a collage
 * item's media (mode 5). It also switches between a volume tab and a trim tab. The host activity
 * is cast to VideoHandlerListener in onAttach, and every edit goes through it. setMode selects the
 * target and records its original level, which can be called before or after the view exists.
 * Seek-bar drags write new mix factors, and the first drag saves one undo step. onBackPressed
 * deletes that step and restores the recorded values, and setVolume keeps the label, slider and
 * mute radio in sync.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvovik.R;
import com.pelvovik.activity.EditActivity;
import com.pelvovik.handler.edit.EditKeyframeHandler;
import com.pelvovik.inno.trim.TrimFragment;
import com.pelvovik.inno.voice.AudioEffectsFragment;
import com.pelvovik.inno.voice.VolumeCallBack;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.ExtFilterSeekBar;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.utils.Utils;
import com.alvaza.Music;
import com.alvaza.base.lib.ui.ExtButton;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;

import java.util.List;

public class VolumeFragment extends BaseFragment {
	private ExtFilterSeekBar mSbVolume;
	private ExtSeekBar2 mSbFadeIn, mSbFadeOut;
	private VideoHandlerListener mListener;
	private EditKeyframeHandler mKeyframeHandler;

	private ExtButton mBtnVolume, mBtnFadeOut;
    private LinearLayout muteBtn,layoutVolumeSel,layoutVolume;
    private TextView volumeMainText,trimText,muteText;
    private View divView;
    private RadioButton rbMute;

    private LinearLayout mLlVolume, mLlfadeInOut;
	/**
	 * With the default 0 no target is selected, so slider drags change nothing except clearing the
	 * mute radio.
	 */
	private int mMode = 0;// 1.主视频 4.音乐 5.拼图单个

	/**
	 * Captured by setMode or switchScene and written back by onBackPressed when a step was saved.
	 * mOldVolume is on a 0–100 scale, except in mode 4 without a SoundInfo, where it holds the
	 * parameter handler's 0–500 factor.
	 */
	private float mOldFadeIn, mOldFadeOut;//保存用
	private int mOldVolume;

	private Scene mScene;
	private SoundInfo mSoundInfo;
	private CollageInfo mCollageInfo;
	private MediaObject mMediaObject;

	/**
	 * Fade seconds that fill a fade slider; a 2.5 s fade on a slider with max 100 becomes progress
	 * 25.
	 */
	private final float MAX_AUDIO_FADE = 10.0f;
    private TrimFragment trimFragment;

	public static VolumeFragment newInstance() {
		return new VolumeFragment();
	}
	private VolumeCallBack listener;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host context must implement VideoHandlerListener, otherwise this cast throws
		// ClassCastException.
		mListener = (VideoHandlerListener) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRoot = inflater.inflate(R.layout.fragment_edit_volume, container, false);
		// Depends on mListener, so onAttach must have run before the view is created.
		mKeyframeHandler = new EditKeyframeHandler(mListener);
        trimFragment = TrimFragment.Companion.newInstance();
		initView();
		return mRoot;
	}

	private void initView() {

		mLlVolume = $(R.id.ll_volume);
		mLlfadeInOut = $(R.id.fade_in_out);

		mSbVolume = $(R.id.sb_factor);
		mSbFadeIn = $(R.id.sb_volume_in);
		mSbFadeOut = $(R.id.sb_volume_out);

		mBtnVolume = $(R.id.btn_volume);
		mBtnFadeOut = $(R.id.btn_fade_in_out);
        muteBtn = $(R.id.mute_btn);
        layoutVolumeSel = $(R.id.layout_vol_sel);
        layoutVolume = $(R.id.layout_volume);
        divView = $(R.id.view_div_sel);
        volumeMainText = $(R.id.tv_vol_main);
        trimText = $(R.id.tv_trim);
        muteText = $(R.id.tv_mute);
        rbMute = $(R.id.rb_mute_audio);
        // Until this field is set, setVolume only records lastSeekVolume and touches no views.
        volumeStatus = $(R.id.tv_volume);

        if (listener != null){
            listener.onVolumeClicked();
        }

        // A setMode call made before the view existed could not touch the slider because mSbVolume
        // was null. Music mode therefore replays it here and also reveals the mute button and the
        // volume/trim selector.
        if(mMode == 4){
            muteBtn.setVisibility(View.VISIBLE);
            layoutVolumeSel.setVisibility(View.VISIBLE);
            divView.setVisibility(View.VISIBLE);
            setMode(4,mSoundInfo);
        }else if(mMode == 5){
            muteBtn.setVisibility(View.INVISIBLE);
        }

        volumeMainText.setTextColor(getResources().getColor(R.color.blue_app));
        trimText.setTextColor(getResources().getColor(R.color.white));

        volumeMainText.setOnClickListener(v -> {
            volumeMainText.setTextColor(getResources().getColor(R.color.blue_app));
            trimText.setTextColor(getResources().getColor(R.color.white));
            layoutVolume.setVisibility(View.VISIBLE);
            // Shared static flag that tells the edit activity which tab is active; the trim tab
            // sets it to true.
            EditActivity.isTrimMusicSelected = false;
            removeTrimFragment();
        });

        trimText.setOnClickListener(v -> {
            trimText.setTextColor(getResources().getColor(R.color.blue_app));
            volumeMainText.setTextColor(getResources().getColor(R.color.white));
            layoutVolume.setVisibility(View.GONE);
            EditActivity.isTrimMusicSelected = true;
            loadTrimFragment();
        });

        muteBtn.setOnClickListener(v -> onMuteClicked());

		mBtnVolume.setOnClickListener((view) -> {
			mLlVolume.setVisibility(View.VISIBLE);
			mLlfadeInOut.setVisibility(View.GONE);
			setVolumeAndFadeinoutUI(true);
		});

		mBtnFadeOut.setOnClickListener((view) -> {
			mLlVolume.setVisibility(View.GONE);
			mLlfadeInOut.setVisibility(View.VISIBLE);
			setVolumeAndFadeinoutUI(false);
		});

		mSbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Edits apply only while the host's selected mode is 1, 4 or 5. Any progress
				// change, including a programmatic one, unticks the mute radio.
				if (mListener.getSelectedMode() == 1 || mListener.getSelectedMode() == 4 || mListener.getSelectedMode() == 5) {
				    if(rbMute.isChecked()){
				        rbMute.setChecked(false);
                    }
					if (fromUser) {
						if (mMode == 1) {
							if (mScene == null) {
								mScene = mListener.getCurrentScene();
							}
							// Progress becomes a 0–100 percentage; progress 30 on a slider with
							// max 60 gives 50.
							float percent = (progress * 1.0f);
							int mixFactor = (int) (percent / seekBar.getMax() * 100);
							MediaObject mediaObject = mScene.getAllMedia().get(0);
							// A VideoOb tag is created lazily from the media path so that the tag
							// and the MediaObject hold the same factor.
							VideoOb videoOb = (VideoOb) mediaObject.getTag();
							if (videoOb == null) {
								videoOb = VideoOb.createVideoOb(mediaObject.getMediaPath());
								mediaObject.setTag(videoOb);
							}
							videoOb.setMixFactor(mixFactor);
							mediaObject.setMixFactor(mixFactor);
                            // Dragging the slider clears a global mute so the new level is
                            // audible.
                            if(mListener.getParamHandler().isMute()){
                                mListener.getParamHandler().setMute(false);
                            }
							mListener.onOriginalMixFactor();
                            setVolume((int) (percent / seekBar.getMax() * 100));
						} else if (mMode == 4) {
							if (mSoundInfo != null) {
								mSoundInfo.setMixFactor((int) (progress * 1.0f / seekBar.getMax() * 100));
                            } else {
								// Without a SoundInfo the global factor uses a 0–500 scale.
								// Progress 50 of 100 gives factor 250, while the label shows 50. A
								// factor of 0 also sets mute.
								int factor = (int) (progress * 1.0f / seekBar.getMax() * 500);
								mListener.getParamHandler().setFactor(factor);
								mListener.getParamHandler().setMute(factor == 0);
								mListener.onOriginalMixFactor();
							}
                            setVolume((int) (progress * 1.0f / seekBar.getMax() * 100));
						} else if (mMode == 5) {
							float percent = (progress * 1.0f);
							int mixFactor = (int) (percent / seekBar.getMax() * 100);
							if (mMediaObject != null) {
								VideoOb videoOb = (VideoOb) mMediaObject.getTag();
								if (videoOb == null) {
									videoOb = VideoOb.createVideoOb(mMediaObject.getMediaPath());
									mMediaObject.setTag(videoOb);
								}
								videoOb.setMixFactor(mixFactor);
								mMediaObject.setMixFactor(mixFactor);
							}

                            setVolume((int) (percent / seekBar.getMax() * 100));
						}
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Saves the undo step before the first value changes; onSaveStep ignores later
				// drags in the same session.
				onSaveStep();
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				if (mListener.getSelectedMode() == 1 || mListener.getSelectedMode() == 4 || mListener.getSelectedMode() == 5) {
					if (mMode == 1) {
                        int[] sel = mListener.getIndexTime();
						// Previews the selected range shrunk by 50 at each end; a selection of
						// [1000, 5000] previews 1050 to 4950.
						mListener.onPreview(-1, sel[0]+50, sel[1]-50);
					} else if (mMode == 4) {
						if (mSoundInfo != null) {
							// Records the new level as a music keyframe and then refreshes the
							// host.
							mKeyframeHandler.addKeyframeMusic(mSoundInfo, true);
							mListener.onRefresh(false);
						}
					} else if (mMode == 5) {
						if (mMediaObject != null) {
							mListener.onPreview(-1, (int) mCollageInfo.getStart(), (int) mCollageInfo.getEnd());
						}
					}
				} else {
					// Outside the three accepted modes the slider snaps back to the last value
					// shown by setVolume.
					mSbVolume.setProgress(lastSeekVolume);
					Toast.makeText(mContext, "Please select the timeline", Toast.LENGTH_SHORT).show();
				}

			}
		});

        // Shows the initial level. A global factor of 250 on a slider with max 100 is shown as 125
        // and then capped to 100 by setVolume.
        if(mMode == 4){
			if(mSoundInfo == null){
				setVolume((int) (mListener.getParamHandler().getFactor()/500f*mSbVolume.getMax()));
			}
			else{
				setVolume(mSoundInfo.getMixFactor());
			}
		}else if (mMode == 5) {
			if (mMediaObject != null){
				setVolume(mMediaObject.getMixFactor());
			}
		}
	}

    private void removeTrimFragment() {
        getFragmentManager().beginTransaction().remove(trimFragment).commit();
    }

    private void loadTrimFragment() {
        // commit() runs asynchronously, so the callback waits 50 ms to give the trim fragment time
        // to attach first.
        final int mTransitionDelay = 50;

        getFragmentManager().beginTransaction().replace(R.id.container, trimFragment, "Trim").commit();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(listener != null){
                    listener.onAudioTrimButtonSelected();
                }
            }
        }, mTransitionDelay);
    }

    /**
     * Highlights the active segment with a pressed background and black text, and the other with a
     * normal background and white text.
     */
    private void setVolumeAndFadeinoutUI(boolean isVolume) {
		if(isVolume) {
			mBtnVolume.setBackgroundResource(R.drawable.cover_head_p);
			mBtnVolume.setTextColor(Color.BLACK);
			mBtnFadeOut.setBackgroundResource(R.drawable.rb_menu_right_n);
			mBtnFadeOut.setTextColor(Color.WHITE);
		}else {
			mBtnVolume.setBackgroundResource(R.drawable.rb_menu_left_n);
			mBtnVolume.setTextColor(Color.WHITE);
			mBtnFadeOut.setBackgroundResource(R.drawable.cover_tail_p);
			mBtnFadeOut.setTextColor(Color.BLACK);
		}
	}

	/**
	 * Slider progress saved just before muting in modes 4 and 5; unmuting restores it.
	 */
	private int lastMuteVolume;
	/**
	 * Last level passed to setVolume, after capping; used to undo a rejected drag.
	 */
	private int lastSeekVolume;
	/**
	 * Ensures only one undo step is saved per visible session. It is cleared when the fragment is
	 * shown again or the scene is switched.
	 */
	private boolean mIsChange = false;

    /**
     * Passes the target's step code to the parameter handler. Mode 1 passes 1, sound modes 32, 33
     * and 34 pass through unchanged, the global factor passes 60 with a different prompt, and a
     * collage item passes 5.
     */
    private void onSaveStep() {
		if (!mIsChange) {
			if(mMode == 1){
                mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_volume), 1);
			}else if(mMode == 4){
				if(mSoundInfo != null) {
				    if(mSoundInfo.getMode()==32){
                        mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_volume), 32);
                    }else if(mSoundInfo.getMode()==33){
                        mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_volume), 33);
                    }else if(mSoundInfo.getMode()==34){
                        mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_volume), 34);
                    }
                }
                else
					mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust), 60);
			}
			else if(mMode == 5){
				if(mMediaObject != null)
					mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_volume), 5);
			}

			mIsChange = true;
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Becoming visible starts a new session, so the next drag saves a fresh undo step.
		if (!hidden) {
			mIsChange = false;
		}
	}

	@Override
	public void switchScene() {
		mScene = null;
		if (mSbVolume != null && mMode == 1) {
			mIsChange = false;
			mScene = mListener.getCurrentScene();
			MediaObject mediaObject = mScene.getAllMedia().get(0);
			if (mediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
				reset();
			} else {
				mOldVolume = mediaObject.getMixFactor();
				mOldFadeIn = mediaObject.getAudioFadeIn();
				mOldFadeOut = mediaObject.getAudioFadeOut();
				mSbFadeIn.setProgress((int) (mOldFadeIn / MAX_AUDIO_FADE * mSbFadeIn.getMax()));
				mSbFadeOut.setProgress((int) (mOldFadeOut / MAX_AUDIO_FADE * mSbFadeOut.getMax()));
				setVolume(mOldVolume);
			}
		}

	}

	/**
	 * Defaults: full volume (100) and no fades.
	 */
	private void reset() {
		mOldVolume = 100;
		mOldFadeIn = 0;
		mOldFadeOut = 0;
	}

	/**
	 * Selects a sound target, or the global factor when soundInfo is null, and drops any collage
	 * media. The level is read and shown only when the slider already exists; otherwise initView
	 * replays this call.
	 */
	public void setMode(int mode, SoundInfo soundInfo) {
		mSoundInfo = soundInfo;
		mMode = mode;
		mMediaObject = null;
		reset();
		if (mSbVolume != null){
			if (mMode == 4) {
				if(mSoundInfo == null){
					mOldVolume = mListener.getParamHandler().getFactor();
					setVolume((int) (mOldVolume/500f*mSbVolume.getMax()));
				}
				else{
					List<Music.MixFactorPoint> points = mSoundInfo.getMixFactorPoints();
					// Point times are relative to the sound's start, so the start is added before
					// comparing them with the playback cursor in seconds.
					float cursorTime = Utils.ms2s(mListener.getCurrentPosition());
					Music.MixFactorPoint before = null, after = null;

					if(points != null && points.size() > 1) {
						// find the keyframes surrounding the cursor and interpolate between them
						for (int i = 0; i < points.size(); i++) {
							// before ends up as the last point at or before the cursor, and after
							// as the first point past it. A cursor ahead of the first point leaves
							// only after, and one past the last point leaves only before.
							if (cursorTime < points.get(i).time + Utils.ms2s(mSoundInfo.getStart())) {
								after = points.get(i);
								break;
							} else
								before = points.get(i);
						}

						if (before != null && after != null) {
							// Linear interpolation. With points (0 s, 20) and (4 s, 100), a start
							// of 0 and a cursor at 1 s, the result is 20 + 80 × 1/4 = 40.
							mOldVolume = (int) (before.factor + (after.factor - before.factor) * ((cursorTime - Utils.ms2s(mSoundInfo.getStart()) - before.time) / (after.time - before.time)));
						} else if (before != null) {
							mOldVolume = before.factor;
						} else if (after != null) {
							mOldVolume = after.factor;
						} else {
							mOldVolume = mSoundInfo.getMixFactor();
						}
					} else if(points != null && points.size() > 0){
						mOldVolume = points.get(0).factor;
					} else {
						mOldVolume = mSoundInfo.getMixFactor();
					}

					// Keyframe factors can exceed 100, but this screen shows at most 100.
					if (mOldVolume > 100) {
						mOldVolume = 100;
					}
					setVolume(mOldVolume);
				}
            } else if (mMode == 1) {
				if (mScene == null) {
					mScene = mListener.getCurrentScene();
				}
				// The level comes from the scene's first media, just as slider edits write to it.
				mOldVolume = mScene.getAllMedia().get(0).getMixFactor();
				setVolume(mOldVolume);
			}
		}
	}

	/**
	 * collageInfo and its media object must be non-null because both are dereferenced here. When
	 * the view does not exist yet, initView shows the level later.
	 */
	public void setMode(int mode, CollageInfo collageInfo) {
		mSoundInfo = null;
		mMode = mode;
		mCollageInfo = collageInfo;
		mMediaObject = mCollageInfo.getMediaObject();
		reset();
		mOldVolume = mMediaObject.getMixFactor();
		if (mSbVolume != null){
			setVolume(mOldVolume);
		}
	}

	/**
	 * Drops all targets and confirms to the host; the next use needs setMode again.
	 */
	private void onSure() {
		mScene = null;
		mMediaObject = null;
		mSoundInfo = null;
		mListener.onSure(false);
	}

	@Override
	public int onBackPressed() {
		if (mIsChange) {
            mListener.getParamHandler().onDeleteStep();
			if(mMode == 1){
				if(mScene != null){
					MediaObject mediaObject = mScene.getAllMedia().get(0);
					mediaObject.setMixFactor(mOldVolume);
					mediaObject.setAudioFadeIn(mOldFadeIn);
					mediaObject.setAudioFadeOut(mOldFadeOut);
				}
				mListener.onOriginalMixFactor();
			}else if(mMode == 4){
				if(mSoundInfo != null)
					mSoundInfo.setMixFactor(mOldVolume);
				else {
					// mOldVolume is back on the 0–500 factor scale here, matching the value read
					// in setMode.
					mListener.getParamHandler().setFactor(mOldVolume);
					mListener.onOriginalMixFactor();
				}
			}else if(mMode == 5){
				if(mMediaObject != null){
					mMediaObject.setMixFactor(mOldVolume);
					mMediaObject.refresh();
				}
			}
		}
		mScene = null;
		mMediaObject = null;
		mSoundInfo = null;
		mListener.onSure(false);
		return -1;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing confirms the current state, so a later back press will not restore the old
		// values.
		onSure();
	}

    /**
     * The radio's state at the moment of the click decides the direction, so a checked radio means
     * unmute. In mode 1 the click only notifies the callback and leaves the stored factor
     * unchanged. The other modes move the slider and then write the factor derived from its new
     * progress.
     */
    private void onMuteClicked() {
        if(mMode == 1){
            if(rbMute.isChecked()){
                unMute();
            } else {
                mute();
            }
        } else {
            if (rbMute.isChecked()) {
                setVolume(lastMuteVolume);
                unMute();
            } else {
                // Remembers the level before muting so that unmuting can restore it.
                lastMuteVolume = mSbVolume.getProgress();
                setVolume(0);
                mute();
            }
            if (mSoundInfo != null) {
                int factor = (int) (mSbVolume.getProgress() * 1.0f / mSbVolume.getMax() * 100);
                mSoundInfo.setMixFactor(factor);
            } else if (mMode == 5) {
                int factor = (int) (mSbVolume.getProgress() * 1.0f / mSbVolume.getMax() * 100);

                MediaObject mediaObject = mMediaObject;
                if (mediaObject != null) {
                    VideoOb videoOb = (VideoOb) mediaObject.getTag();
                    if (videoOb == null) {
                        videoOb = VideoOb.createVideoOb(mediaObject.getMediaPath());
                        mediaObject.setTag(videoOb);
                    }
                    videoOb.setMixFactor(factor);
                    mediaObject.setMixFactor(factor);
                    mediaObject.refresh();
                }
            } else {
                // Global factor on the 0–500 scale; setting the slider to 0 also sets mute.
                int factor = (int) (mSbVolume.getProgress() * 1.0f / mSbVolume.getMax() * 500);
                mListener.getParamHandler().setFactor(factor);
                mListener.getParamHandler().setMute(factor == 0);
                mListener.onOriginalMixFactor();
            }
            setVolume((int) (mSbVolume.getProgress() * 1.0f / mSbVolume.getMax() * 100));
        }
    }

    private void mute() {
        if(listener != null){
            listener.onMuteEnabled(true);
        }
    }

    private void unMute() {
        if(listener != null){
            listener.onMuteEnabled(false);
        }
    }

    private TextView volumeStatus;
    /**
     * Caps the level at 100 and shows it. A level of 0 ticks the mute radio and highlights its
     * text, and any other level unticks it. lastSeekVolume is updated even before the view exists.
     */
    public void setVolume(int level) {
        if(volumeStatus != null){
            if(level > 100){
                level = 100;
            }
            volumeStatus.setText(""+level);
            mSbVolume.setProgress(level);
            try{
                if(level==0){
                    rbMute.setChecked(true);
                    muteText.setTextColor(requireContext().getResources().getColor(R.color.trim_highlight));
                }
                else{
                    rbMute.setChecked(false);
                    muteText.setTextColor(requireContext().getResources().getColor(R.color.white));
                }

            }catch (Exception e){

            }
        }
        lastSeekVolume = level;
    }

    /**
     * Both setters write the same listener field, so the later call replaces the earlier one.
     */
    public void setCallBack(AudioEffectsFragment listener){
        this.listener = listener;
    }

    public void setVolumeCallBack(VolumeCallBack callBack){
        this.listener = callBack;
    }

}
