/*
 * Shows the media the user can pick from. The "FROM" argument decides the source: "Images" copies
 * ImageSelectFragment.imagesList, any other value copies VideoSelectFragment.videosList, and the
 * copy feeds a fresh GalleryAdapter. A RecyclerTouchListener turns single taps into onClick, which
 * passes the tapped item's path and position to the ItemClickListener set through setCallBack, and
 * the back button calls onBackClicked on that same listener. Create the fragment with newInstance
 * so the argument exists in onCreate, and call setCallBack before the user interacts, because
 * events are dropped while the listener is null.
 */
package com.valratra.n18file.videoeditor.fileexplorer_old.gallery

import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.valratra.n18file.R
import com.valratra.n18file.videoeditor.FileSelectorActivity
import com.valratra.n18file.videoeditor.fileexplorer_old.GalleryModel
import com.valratra.n18file.videoeditor.fileexplorer_old.ImageSelectFragment
import com.valratra.n18file.videoeditor.fileexplorer_old.VideoSelectFragment

/**
 * Bundle key under which newInstance stores the source name that onCreate reads back into parent.
 */
private const val ARG_PARAM = "FROM"

/**
 * A simple [Fragment] subclass.
 * Use the [GalleryFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class GalleryFragment : Fragment() {

    /**
     * Receives file selections and back presses; it stays null until setCallBack runs, and every
     * call on it is null-safe, so earlier events are ignored.
     */
    private var listener: ItemClickListener? = null

    private var parent: String? = null
    private val mediaList = ArrayList<GalleryModel>()
    private lateinit var recyclerView: RecyclerView


    override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate( savedInstanceState )
        arguments?.let {
            parent = it.getString( ARG_PARAM )
        }
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? {
        return inflater.inflate(R.layout.fragment_gallery, container, false)
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated( view, savedInstanceState )

        recyclerView = view.findViewById( R.id.rv_gallery )

        // mediaList outlives the view, so clearing it before copying keeps the list from doubling
        // when the view is recreated.
        mediaList.clear()

        // Only the exact string "Images" picks the image list; anything else, including a missing
        // argument (null), falls back to videos.
        if ( parent == "Images" ) {
            mediaList.addAll( ImageSelectFragment.imagesList )
        } else {
            mediaList.addAll( VideoSelectFragment.videosList )
        }

        populateRecyclerView()

        requireView().findViewById<LinearLayout>( R.id.back_btn_file )?.setOnClickListener {
            listener?.onBackClicked()
        }
    }

    private var mAdapter: GalleryAdapter? = null

    private fun populateRecyclerView() {
        mAdapter = GalleryAdapter()
        val context = requireContext()
        mAdapter?.addItems( mediaList, context )

        // A zero change duration makes notifyItemChanged refreshes swap the row at once instead of
        // animating the change.
        val itemAnimator: RecyclerView.ItemAnimator? = recyclerView!!.itemAnimator
        if ( itemAnimator != null ) {
            itemAnimator.changeDuration = 0
        }

        recyclerView!!.adapter = mAdapter

        val listener: ClickListener = object : ClickListener {
            override fun onClick( view: View, position: Int ) {
                // position indexes mediaList, which matches the adapter's contents because
                // addItems copied this same list just above.
                this@GalleryFragment.listener?.onFileSelected( mediaList[position].path, position )
            }

            override fun onLongClick( view: View?, position: Int ) {
            }
        }

        recyclerView!!.addOnItemTouchListener( RecyclerTouchListener( context, recyclerView!!, listener ) )
    }

    /**
     * Turns raw touches on the list into click and long-click callbacks without consuming them.
     */
    class RecyclerTouchListener( context: Context,
        recyclerView: RecyclerView,
        val clickListener: ClickListener?) : RecyclerView.OnItemTouchListener {

        private val gestureDetector: GestureDetector
        /**
         * Returning false lets the RecyclerView keep scrolling normally; the click fires as a side
         * effect when the detector reports a single tap over a child view.
         */
        override fun onInterceptTouchEvent( rv: RecyclerView, e: MotionEvent ): Boolean {
            val child = rv.findChildViewUnder( e.x, e.y )
            if ( child != null && clickListener != null && gestureDetector.onTouchEvent( e ) ) {
                clickListener.onClick( child, rv.getChildPosition( child ) )
            }
            return false
        }

        override fun onTouchEvent( rv: RecyclerView, e: MotionEvent ) {
        }

        override fun onRequestDisallowInterceptTouchEvent( disallowIntercept: Boolean ) {}

        init {
            gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                // Returning true here makes gestureDetector.onTouchEvent return true on the
                // finger-up event, which is what triggers onClick in onInterceptTouchEvent.
                override fun onSingleTapUp( e: MotionEvent ): Boolean {
                    return true
                }

                // Long presses come through this callback rather than through the detector's
                // return value, so the child lookup is repeated here with the captured
                // recyclerView.
                override fun onLongPress(e: MotionEvent) {
                    val child: View? = recyclerView.findChildViewUnder(e.x, e.y)
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child))
                    }
                }
            })
        }
    }


    interface ItemClickListener {
        fun onFileSelected( item: String, pos: Int )
        fun onBackClicked()
    }


    /**
     * Only a FileSelectorActivity can be registered, so that activity has to implement
     * ItemClickListener.
     */
    fun setCallBack( context: FileSelectorActivity ) {
        listener = context
    }


    companion object {

        /**
         * Keeping parent in the arguments Bundle lets it survive fragment re-creation, which a
         * constructor parameter would not.
         */
        @JvmStatic
        fun newInstance( parent: String ) =
                GalleryFragment().apply {
                    arguments = Bundle().apply {
                        putString( ARG_PARAM, parent )
                    }
                }
    }

     interface ClickListener {
        fun onClick(view: View, position: Int)
        fun onLongClick(view: View?, position: Int)
    }
}
