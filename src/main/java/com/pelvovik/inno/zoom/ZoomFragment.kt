/*
 * Shows a zoom panel with a start card, an end card, a key-frame button and an "equal" toggle, and
 * turns taps on them into state changes on a ZoomDetails object plus callbacks to a host. The host
 * sets a ZoomItemClickListener through setCallBack, and then feeds data with feedZoomData.
 * feedZoomData clears the shared noMediaSelected guard and redraws the thumbnails through
 * setImages once the views exist. onClick reads and rewrites the isStart, isEnd, transition and
 * count fields of zoomDetails, and it asks the host to move the playhead or lock scrolling.
 * onBackPressed reports the resulting delta count and hides the panel.
 */
package com.pelvovik.inno.zoom

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.pelvovik.R
import com.pelvovik.utils.BitmapUtils

/**
 * One instance is normally shared through the companion's getInstance. All view fields are
 * lateinit, so any method that touches them before onCreateView throws
 * UninitializedPropertyAccessException.
 */
class ZoomFragment : Fragment(), View.OnClickListener {
    lateinit var img_selected_vidZoom: ImageView
    lateinit var img_unselected_vidZoom: ImageView
    lateinit var imgStartState: ImageView
    lateinit var imgEndState: ImageView
    lateinit var img_keyFrame: ImageView
    lateinit var tv_startState: TextView
    lateinit var tv_endState: TextView
    lateinit var card_start: CardView
    lateinit var card_end: CardView
    lateinit var keyFrameLayout: LinearLayout

    /**
     * Becomes true only at the end of onCreateView. setImages checks it, so feedZoomData before
     * the view exists just stores the details, and onViewCreated draws them later.
     */
    var initDone = false
    /**
     * Every call goes through ?., so with no callback set the taps still change zoomDetails and
     * the cards, but nothing reaches the host.
     */
    var listener: ZoomItemClickListener? = null
    /**
     * feedZoomData stores the caller's object by reference. The field writes in onClick,
     * setKeyFrame and the key-frame branch therefore change that same object.
     */
    var zoomDetails: ZoomDetails = ZoomDetails()

    companion object {
        // Lives in the companion, so it is shared by every instance. Only feedZoomData sets it to
        // false. While it is true, every click branch shows the select_timeline toast and returns
        // before touching state.
        var noMediaSelected = true
        // This class only ever sets it to false, in onBackPressed and onDestroy.
        var isOpen = false

        // Volatile lets a thread that reads the field outside the lock in getInstance see a fully
        // published reference.
        @Volatile
        var zoomFragment: ZoomFragment? = null

        // Lazily creates the shared instance with double-checked locking
        fun getInstance(): ZoomFragment {
            // Reading the volatile field once into a local means the null check and the returned
            // value come from the same read.
            var zoomFragmentRef = zoomFragment

            if (zoomFragmentRef == null) {
                synchronized(this) {
                    zoomFragmentRef = zoomFragment

                    if (zoomFragmentRef == null) {
                        zoomFragmentRef = ZoomFragment()
                        zoomFragment = zoomFragmentRef
                    }

                }
            }
            // Safe to unwrap, because both paths above leave zoomFragmentRef non-null.
            return zoomFragmentRef!!
        }

        // Replaces the shared instance unconditionally, so later getInstance calls return this new
        // fragment rather than any earlier one.
        fun newInstance(): ZoomFragment {
            zoomFragment = ZoomFragment()
            return zoomFragment!!
        }

    }


    /**
     * Callbacks the host implements. This fragment uses them to report start or end selection and
     * key-frame toggles, to move the playhead to the start or the end, to lock or unlock
     * scrolling, to pass the delta count, and to hide the panel.
     */
    interface ZoomItemClickListener {
        fun onStartZoomSelected()
        fun onEndZoomSelected()
        fun onZoomFragmentHide()
        fun onFinishZoomSelected()
        fun onKeyFrameAdded()
        fun onZoomSelected(img_keyFrame: ImageView)
        fun onDeleteDelta()
        fun onCurrentPosition(): String
        fun onEnableScroll()
        fun onDisableScroll()
        fun onGetStartState(): Boolean
        fun onGetEndState(): Boolean
        fun onSetStartState(isStart: Boolean)
        fun onSetEndState(isEnd: Boolean)
        fun onPlayheadStart()
        fun onPlayheadEnd()
        fun onGetAllThumbnailDelta(): Int
        fun onSetDeltaCount(count: Int)
        fun onSetTransStartEndBackEnd(isTransStartEndBackEnd: Boolean)
        fun onSetTransEndStartBackStart(isTransEndStartBackStart: Boolean)
        fun onZoomDetailsUpdated(zoomDetails: ZoomDetails)


    }

    /**
     * Binds every view the other methods use. A listener must already be set through setCallBack
     * for the key-frame ImageView to reach the host here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.fragment_zoom, container, false)
        tv_startState = view.findViewById(R.id.tv_startState)
        tv_endState = view.findViewById(R.id.tv_endState)
        imgStartState = view.findViewById(R.id.img_startState)
        imgEndState = view.findViewById(R.id.img_endState)
        card_start = view.findViewById(R.id.card_start)
        card_end = view.findViewById(R.id.card_end)
        img_selected_vidZoom = view.findViewById(R.id.img_selected_vidZoom)
        img_unselected_vidZoom = view.findViewById(R.id.img_unselected_vidZoom)
        img_keyFrame = view.findViewById(R.id.img_keyframe_zoom)
        keyFrameLayout = view.findViewById(R.id.layout_keyFrame)
        // Runs before initDone is set, so the host receives the key-frame view before any
        // thumbnail is drawn.
        listener?.onZoomSelected(img_keyFrame)
        initDone = true
        return view
    }


    /**
     * All five clickable views share onClick, which dispatches on the view id. setImages runs
     * after the views are bound, so details fed earlier are drawn now.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        card_start.setOnClickListener(this)
        card_end.setOnClickListener(this)
        img_keyFrame.setOnClickListener(this)

        img_unselected_vidZoom.setOnClickListener(this)
        img_selected_vidZoom.setOnClickListener(this)


        setImages()
    }


    /**
     * For a video it reads the duration in milliseconds and grabs frames at 0 and at that
     * duration; for example, a duration of "12000" gives frames at 0 and 12000. For a photo it
     * builds one thumbnail with the arguments 100 and 50 and shows it in both cards. It then
     * rebuilds the card UI from isEqual, isStart, isEnd and the transition flags.
     */
    fun setImages() {
        if (initDone) {
            if (BitmapUtils.isVideoFile(zoomDetails.thumbnail_url)) {
                val mediaMetadataRetriever = MediaMetadataRetriever()
                mediaMetadataRetriever.setDataSource(zoomDetails.thumbnail_url)
                val timeString = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // The retriever is released right after reading the duration, before the frames
                // are taken through BitmapUtils.
                mediaMetadataRetriever.release()
                // Throws NullPointerException when the file has no duration metadata, and
                // NumberFormatException when the value is not numeric.
                val thumbTime = timeString!!.toLong() // ms
                val bmpStart = BitmapUtils.createVideoShot(activity, zoomDetails.thumbnail_url, 0)
                val bmpEnd = BitmapUtils.createVideoShot(activity, zoomDetails.thumbnail_url, thumbTime)
                imgStartState.setImageBitmap(bmpStart)
                imgEndState.setImageBitmap(bmpEnd)
            } else {
                // The !! throws when thumbnail_url is null.
                val bmpStart = BitmapUtils.getThumbnailFromPhoto(
                    activity, zoomDetails.thumbnail_url!!, 100, 50
                )
                imgStartState.setImageBitmap(bmpStart)
                imgEndState.setImageBitmap(bmpStart)
            }




            // isEqual is compared with == true, so a null value takes the not-equal path.
            if (zoomDetails.isEqual == true) {
                equalSelectedUiRefresh()
            } else {
                equalDeselectedUiRefresh()
                // The key-frame row is hidden while a start or end state is selected and shown
                // when neither is.
                if (zoomDetails.isStart || zoomDetails.isEnd) {
                    keyFrameLayout.visibility = View.GONE
                } else {
                    keyFrameLayout.visibility = View.VISIBLE
                }


                // For example, with isStart = true, isEnd = true, isTransitionEndStart = true and
                // isTransitionStartEnd = false, end is drawn unselected and start selected. This
                // matches what card_start leaves after an end-to-start transition.
                card_end.setBackgroundResource(if (zoomDetails.isEnd && !(zoomDetails.isStart && zoomDetails.isTransitionEndStart == true)) R.drawable.zoom_select_back else R.drawable.zoom_back_unselect)
                card_start.setBackgroundResource(if (zoomDetails.isStart && !(zoomDetails.isEnd && zoomDetails.isTransitionStartEnd == true)) R.drawable.zoom_select_back else R.drawable.zoom_back_unselect)
                img_selected_vidZoom.visibility = View.GONE
                img_unselected_vidZoom.visibility = View.VISIBLE
            }
        }


    }

    fun setCallBack(listener: ZoomItemClickListener) {
        this.listener = listener
    }

    /**
     * Like setEndBitmap and clearBitmap, this writes to a lateinit view, so it must not run before
     * onCreateView.
     */
    fun setStartBitmap(bmp: Bitmap) {
        imgStartState.setImageBitmap(bmp)

    }

    fun setEndBitmap(bmp: Bitmap) {
        imgEndState.setImageBitmap(bmp)
    }

    fun clearBitmap() {
        imgStartState.setImageBitmap(null)
        imgEndState.setImageBitmap(null)
    }

    /**
     * Flips the companion-wide noMediaSelected, so every instance now accepts clicks. The redraw
     * happens only when the views already exist.
     */
    fun feedZoomData(zoomDetails: ZoomDetails) {
        noMediaSelected = false
        this.zoomDetails = zoomDetails
        setImages()

    }


    /**
     * Each branch first checks noMediaSelected. For the cards, a positive count blocks any
     * selection. The remaining cases form a small state machine over isStart, isEnd and the
     * transition flags.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.card_start -> {
                if (noMediaSelected) {
                    Toast.makeText(context, getString(R.string.select_timeline), Toast.LENGTH_SHORT).show()
                    return
                }
                img_selected_vidZoom.visibility = View.GONE
                img_unselected_vidZoom.visibility = View.VISIBLE
                // A count above zero means key frames were added. Start and end cannot be selected
                // then: both cards are unhighlighted and scrolling is re-enabled.
                if (zoomDetails.count > 0) {
                    listener?.onEnableScroll()
                    Toast.makeText(context, "delete customize", Toast.LENGTH_SHORT).show()
                    keyFrameLayout.visibility = View.VISIBLE
                    card_end.setBackgroundResource(R.drawable.zoom_back_unselect)
                    card_start.setBackgroundResource(R.drawable.zoom_back_unselect)
                } else if (zoomDetails.isTransStartEndBackEnd ==true) {
                    listener?.onStartZoomSelected()
                    listener?.onEnableScroll()
                    listener?.onPlayheadStart()
                    keyFrameLayout.visibility = View.VISIBLE
                    card_end.setBackgroundResource(R.drawable.zoom_back_unselect)
                    card_start.setBackgroundResource(R.drawable.zoom_back_unselect)
                    zoomDetails.isTransStartEndBackEnd = false
                    zoomDetails.isStart = false
                    zoomDetails.isEnd = false
                    listener?.onSetStartState(zoomDetails.isStart)
                    listener?.onSetEndState(zoomDetails.isEnd)
                } else {
                    // Only end is selected. Pressing start marks an end-to-start transition,
                    // leaves both flags true, highlights start and hides the key-frame row.
                    if (zoomDetails.isStart == false && zoomDetails.isEnd == true) {
                        zoomDetails.isTransitionEndStart=true
                        listener?.onStartZoomSelected()
                        listener?.onStartZoomSelected()
                        card_end.setBackgroundResource(R.drawable.zoom_back_unselect)
                        card_start.setBackgroundResource(R.drawable.zoom_select_back)
                        zoomDetails.isStart = true
                        keyFrameLayout.visibility = View.GONE
                    } else if (zoomDetails.isStart && zoomDetails.isEnd) {
                        if(zoomDetails.isTransitionStartEnd==true){
                            card_end.setBackgroundResource(R.drawable.zoom_back_unselect)
                            card_start.setBackgroundResource(R.drawable.zoom_back_unselect)
                            listener?.onEnableScroll()
                            listener?.onStartZoomSelected()
                            listener?.onEndZoomSelected()
                            listener?.onPlayheadStart()
                            keyFrameLayout.visibility = View.VISIBLE
                            zoomDetails.isStart = false
                            zoomDetails.isEnd = false
                            zoomDetails.isTransitionStartEnd=false
                            zoomDetails.isTransitionEndStart=false
                        }else if(zoomDetails.isTransitionEndStart==true){
                            listener?.onStartZoomSelected()
                            listener?.onPlayheadEnd()
                            listener?.onDisableScroll()
                            card_end.setBackgroundResource(R.drawable.zoom_select_back)
                            card_start.setBackgroundResource(R.drawable.zoom_back_unselect)
                            zoomDetails.isTransitionEndStart=false
                            zoomDetails.isTransEndStartBackStart=true
                            zoomDetails.isStart = false
                            zoomDetails.isEnd = true
                        }

                    } else {
                        // This path is reached when neither or only start is selected. If
                        // keyFrameStatus is null, none of the inner branches match and only these
                        // two callbacks fire.
                        listener?.onEndZoomSelected()
                        listener?.onStartZoomSelected()
                        // Key frames are enabled and nothing is selected, so start becomes
                        // selected and scrolling is locked.
                        if ((zoomDetails.keyFrameStatus == true) && zoomDetails.isStart == false && zoomDetails.isEnd == false) {
                            card_start.setBackgroundResource(R.drawable.zoom_select_back)
                            keyFrameLayout.visibility = View.GONE
                            listener?.onDisableScroll()
                            zoomDetails.isStart = true
                        } else if ((zoomDetails.keyFrameStatus == true) && zoomDetails.isStart == true && zoomDetails.isEnd == false) {
                            card_start.setBackgroundResource(R.drawable.zoom_back_unselect)
                            keyFrameLayout.visibility = View.VISIBLE
                            listener?.onPlayheadStart()
                            listener?.onEnableScroll()
                            zoomDetails.isStart = false
                            zoomDetails.isEnd = false
                        } else if ((zoomDetails.keyFrameStatus == false)) {
                            card_start.setBackgroundResource(R.drawable.zoom_back_unselect)
                            keyFrameLayout.visibility = View.VISIBLE
                            zoomDetails.isStart = false
                            listener?.onEnableScroll()
                        }
                    }

                }
            }
            R.id.card_end -> {
                if (noMediaSelected) {
                    Toast.makeText(context, getString(R.string.select_timeline), Toast.LENGTH_SHORT).show()
                    return
                }
                img_selected_vidZoom.visibility = View.GONE
                img_unselected_vidZoom.visibility = View.VISIBLE
                if (zoomDetails.count > 0) {
                    listener?.onEnableScroll()
                    Toast.makeText(context, "delete customize", Toast.LENGTH_SHORT).show()
                    keyFrameLayout.visibility = View.VISIBLE
                    card_end.setBackgroundResource(R.drawable.zoom_back_unselect)
                    card_start.setBackgroundResource(R.drawable.zoom_back_unselect)
                } else {


                    // Runs for every card_end tap that passes the count check, before the branch
                    // below. Some branches then move the playhead again, such as onPlayheadStart
                    // in the start-to-end revert.
                    listener?.onPlayheadEnd()
                    // This flag is set by card_start when it reverts both selected to end only.
                    // Pressing end now clears every selection.
                    if(zoomDetails.isTransEndStartBackStart==true){
                        listener?.onEndZoomSelected()
                        listener?.onEnableScroll()
                        keyFrameLayout.visibility = View.VISIBLE
                        card_end.setBackgroundResource(R.drawable.zoom_back_unselect)
                        card_start.setBackgroundResource(R.drawable.zoom_back_unselect)
                        zoomDetails.isTransEndStartBackStart = false
                        zoomDetails.isStart = false
                        zoomDetails.isEnd = false
                    }
                    else if (zoomDetails.isStart && zoomDetails.isEnd == false) {
                        zoomDetails.isTransitionStartEnd =true
                        listener?.onEndZoomSelected()
                        listener?.onEndZoomSelected()
                        card_end.setBackgroundResource(R.drawable.zoom_select_back)
                        card_start.setBackgroundResource(R.drawable.zoom_back_unselect)
                        zoomDetails.isEnd = true

                    } else if (zoomDetails.isStart && zoomDetails.isEnd) {
                        if(zoomDetails.isTransitionStartEnd==true){
                            listener?.onEndZoomSelected()
                            listener?.onPlayheadStart()
                            listener?.onDisableScroll()
                            card_end.setBackgroundResource(R.drawable.zoom_back_unselect)
                            card_start.setBackgroundResource(R.drawable.zoom_select_back)
                            zoomDetails.isTransitionStartEnd=false
                            zoomDetails.isTransitionEndStart=false
                            zoomDetails.isTransStartEndBackEnd=true
                            zoomDetails.isEnd = false
                            zoomDetails.isStart = true


                        }else if(zoomDetails.isTransitionEndStart==true){
                            card_end.setBackgroundResource(R.drawable.zoom_back_unselect)
                            card_start.setBackgroundResource(R.drawable.zoom_back_unselect)
                            listener?.onEnableScroll()
                            listener?.onStartZoomSelected()
                            listener?.onEndZoomSelected()
                            listener?.onPlayheadStart()
                            keyFrameLayout.visibility = View.VISIBLE
                            zoomDetails.isStart = false
                            zoomDetails.isEnd = false
                            zoomDetails.isTransitionEndStart=false
                        }

                    } else {
                        // This path is reached when neither or only end is selected, because the
                        // start-only and both-selected cases were handled above.
                        listener?.onStartZoomSelected()
                        listener?.onEndZoomSelected()
                        if ((zoomDetails.keyFrameStatus == true && zoomDetails.isStart == false && zoomDetails.isEnd == true)) {
                            card_end.setBackgroundResource(R.drawable.zoom_back_unselect)
                            listener?.onPlayheadEnd()
                            listener?.onEnableScroll()
                            keyFrameLayout.visibility = View.VISIBLE
                            zoomDetails.isStart = false
                            zoomDetails.isEnd = false
                        } else if ((zoomDetails.keyFrameStatus == true && zoomDetails.isStart == false && zoomDetails.isEnd == false)) {
                            keyFrameLayout.visibility = View.GONE
                            listener?.onPlayheadEnd()
                            listener?.onDisableScroll()
                            zoomDetails.isEnd = true
                            zoomDetails.isStart = false
                            card_end.setBackgroundResource(R.drawable.zoom_select_back)
                            card_start.setBackgroundResource(R.drawable.zoom_back_unselect)
                        } else if ((zoomDetails.keyFrameStatus == false)) {
                            zoomDetails.isEnd = false
                            zoomDetails.isStart = false
                            listener?.onEnableScroll()
                            listener?.onPlayheadStart()
                            keyFrameLayout.visibility = View.VISIBLE
                            card_end.setBackgroundResource(R.drawable.zoom_back_unselect)
                            card_start.setBackgroundResource(R.drawable.zoom_back_unselect)
                        }
                    }

                }


            }
            // A tap toggles a key frame through the host. The count drops when keyFrameStatus is
            // false (the delete icon) and rises otherwise, including when it is null. For example,
            // status true and count 0 gives count 1, and later card taps then hit the count check.
            // Start and end are cleared here without repainting the cards.
            R.id.img_keyframe_zoom -> {
                if (noMediaSelected) {
                    Toast.makeText(context, getString(R.string.select_timeline), Toast.LENGTH_SHORT).show()
                    return
                }
                listener?.onKeyFrameAdded()
                if (zoomDetails.keyFrameStatus == false) {
                    zoomDetails.count -= 1
                } else {
                    zoomDetails.count += 1
                }
                zoomDetails.isStart = false
                zoomDetails.isEnd = false
            }
            // The selected icon is visible only in equal mode, so this tap leaves equal mode and
            // re-enables both cards.
            R.id.img_selected_vidZoom -> {
                if (noMediaSelected) {
                    Toast.makeText(context, getString(R.string.select_timeline), Toast.LENGTH_SHORT).show()
                    return
                }
                zoomDetails.isEqual = false
                equalDeselectedUiRefresh()
            }
            // Equal mode is entered only when there is no start, no end and a count of 0.
            // Otherwise a toast names what to clear, with a positive count checked first.
            R.id.img_unselected_vidZoom -> {
                if (noMediaSelected) {
                    Toast.makeText(context, getString(R.string.select_timeline), Toast.LENGTH_SHORT).show()
                    return
                }
                Log.d("tag", "onClick: start:  ${zoomDetails.isStart}End${zoomDetails.isEnd}count: ${zoomDetails.count}")
                if (zoomDetails.isStart || zoomDetails.isEnd || zoomDetails.count > 0) {
                    if (zoomDetails.count > 0) {
                        Toast.makeText(context, "delete customize", Toast.LENGTH_SHORT).show()
                    } else if (zoomDetails.isStart && zoomDetails.isEnd) {
                        Log.d("tag", "end:start" + zoomDetails.isTransitionEndStart+"start:End"+zoomDetails.isTransitionStartEnd)
                        // When both flags are true, the transition flag decides which state the
                        // message asks the user to deselect.
                        if(zoomDetails.isTransitionStartEnd==true){
                            Toast.makeText(context, "deselect start state", Toast.LENGTH_SHORT).show()
                        }else if(zoomDetails.isTransitionEndStart==true){
                            Toast.makeText(context, "deselect end  state", Toast.LENGTH_SHORT).show()
                        }
                    } else if (zoomDetails.isStart) {
                        Toast.makeText(context, "deselect start state", Toast.LENGTH_SHORT).show()
                    } else if (zoomDetails.isEnd) {
                        Toast.makeText(context, "deselect end  state", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    zoomDetails.isEqual = true
                    equalSelectedUiRefresh()
                }

            }

        }
    }

    /**
     * Disables both cards so their clicks stop firing while equal mode is on, and draws both as
     * selected.
     */
    fun equalSelectedUiRefresh() {
        card_start.isEnabled = false
        card_end.isEnabled = false
        listener?.onEnableScroll()
        listener?.onPlayheadStart()
        img_selected_vidZoom.visibility = View.VISIBLE
        img_unselected_vidZoom.visibility = View.GONE
        card_start.setBackgroundResource(R.drawable.zoom_select_back)
        card_end.setBackgroundResource(R.drawable.zoom_select_back)
        keyFrameLayout.visibility = View.GONE
    }

    /**
     * Reverses equalSelectedUiRefresh. It also unlocks scrolling and moves the playhead to the
     * start, which setImages relies on for every non-equal redraw.
     */
    fun equalDeselectedUiRefresh() {
        card_start.isEnabled = true
        card_end.isEnabled = true
        listener?.onEnableScroll()
        listener?.onPlayheadStart()
        keyFrameLayout.visibility = View.VISIBLE
        img_selected_vidZoom.visibility = View.GONE
        img_unselected_vidZoom.visibility = View.VISIBLE
        card_start.setBackgroundResource(R.drawable.zoom_back_unselect)
        card_end.setBackgroundResource(R.drawable.zoom_back_unselect)
    }

    /**
     * A pending back-transition flag (after a revert to start only or end only) reports a delta
     * count of 1. Otherwise it reports the key-frame count. isOpen is cleared before the host
     * hides the panel.
     */
    fun onBackPressed() {
        if(zoomDetails.isTransStartEndBackEnd==true){
            listener?.onEnableScroll()
            listener?.onSetDeltaCount(1)
            listener?.onEnableScroll()
        } else if(zoomDetails.isTransEndStartBackStart==true){
            listener?.onEnableScroll()
            listener?.onSetDeltaCount(1)
            listener?.onEnableScroll()
        }
        else {
            listener?.onEnableScroll()
            listener?.onSetDeltaCount(zoomDetails.count)
        }
        isOpen = false
        listener?.onZoomFragmentHide()

    }

    /**
     * The stored status decides which way the key-frame tap moves the count and which inner branch
     * the card taps take. true shows the add icon and false the delete icon.
     */
    fun setKeyFrame(status: Boolean) {
        zoomDetails.keyFrameStatus = status
        if (status) {
            img_keyFrame.setImageResource(R.drawable.ic_zoom_add)
        } else {
            img_keyFrame.setImageResource(R.drawable.ic_zoom_delete)
        }

    }

    /**
     * Scrolling is re-enabled on destroy, and on stop below, so a lock set by a card selection
     * does not outlast the panel.
     */
    override fun onDestroy() {
        listener?.onEnableScroll()
        isOpen = false
        super.onDestroy()
    }

    override fun onStop() {
        listener?.onEnableScroll()
        super.onStop()
    }

}
