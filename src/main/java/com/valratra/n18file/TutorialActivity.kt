/*
 * Six-page image walkthrough shown in a ViewPager with a tab indicator and Skip/Prev/Next
 * controls. onCreate fills arrayList with drawable ids and hands it to ImageAdapter. A page
 * listener records the current index in pos and adjusts the button labels and visibility. Prev and
 * Next move the pager by one from pos. Leaving through Skip/Finish, or through Next on the last
 * page, opens LoginMenuActivity only when the ComingFrom extra is "Splash"; otherwise the screen
 * just closes.
 */
package com.valratra.n18file

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.valratra.n18file.login.view.LoginMenuActivity
import com.valratra.n18file.utils.PreferenceHelper

class TutorialActivity : AppCompatActivity() {
    var pager: ViewPager? = null
    var tlImage: TabLayout? = null
    var tv_prev: TextView? = null
    var tv_next: TextView? = null
    var tv_skip: TextView? = null
    /**
     * Drawable ids in display order; the page count and the last-page check both come from its
     * size (six, so the last index is 5).
     */
    var arrayList: ArrayList<Int>? = ArrayList()
    /**
     * Index last reported by onPageScrolled; Prev and Next step from it.
     */
    var pos: Int? = 0
    var comingFrom: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)

        pager = findViewById(R.id.pager)
        tlImage = findViewById(R.id.tlImage)
        tv_prev = findViewById(R.id.tv_prev)
        tv_next = findViewById(R.id.tv_next)
        tv_skip = findViewById(R.id.tv_skip)
        tv_prev?.visibility = View.GONE
        arrayList?.add(R.drawable.tutorial_one)
        arrayList?.add(R.drawable.tutorial_two_new)
        arrayList?.add(R.drawable.tutorial_three)
        arrayList?.add(R.drawable.tutorial_four)
        arrayList?.add(R.drawable.tutorial_five)
        arrayList?.add(R.drawable.tutorial_six)


        if (intent.hasExtra("ComingFrom"))
            comingFrom = intent.getStringExtra("ComingFrom")
        // Runs every time the tutorial opens, whichever screen started it.
        PreferenceHelper(this).setFirst(true)
        val adapter = ImageAdapter(this@TutorialActivity, arrayList!!)
        pager?.adapter = adapter
        tlImage?.setupWithViewPager(pager)


        pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Tracks the current page and updates the navigation buttons for it
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // onPageScrolled reports the leftmost visible page, so during a forward swipe from
                // page 2 to 3, pos stays 2 until the scroll settles on 3.
                pos = position

                when {
                    position == 0 -> {
                        tv_skip?.text = "Skip Tour"
                        tv_prev?.visibility = View.GONE
                    }
                    // With six images this matches position 5: Skip becomes Finish and Next is
                    // hidden. The first branch does not reset Next, but any of pages 1 to 4 makes
                    // it visible again.
                    position == arrayList?.size!! - 1 -> {
                        tv_skip?.text = "Finish"
                        tv_prev?.visibility = View.VISIBLE
                        tv_next?.visibility = View.GONE
                    }
                    else -> {
                        tv_skip?.text = "Skip Tour"
                        tv_prev?.visibility = View.VISIBLE
                        tv_next?.visibility = View.VISIBLE
                    }
                }

            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        tv_skip?.setOnClickListener {
            // equals on the nullable String returns false for a null extra, so a missing
            // ComingFrom just finishes back to the caller.
            if (comingFrom.equals("Splash")) {
                startActivity(Intent(this, LoginMenuActivity::class.java))
                finish()
            } else {
                finish()
            }
        }

        tv_prev?.setOnClickListener {
            // Keeps the pager from being asked for index -1 on the first page.
            if (pos != 0)
                pager?.currentItem = pos!! - 1
        }

        tv_next?.setOnClickListener {
            // Below index 5 Next advances one page; at the last page it exits exactly like
            // Skip/Finish.
            if (pos!! < arrayList?.size!! - 1)
                pager?.currentItem = pos!! + 1
            else if (comingFrom.equals("Splash")) {
                startActivity(Intent(this, LoginMenuActivity::class.java))
                finish()
            } else
                finish()

        }

    }


    class ImageAdapter(
        private val context: Context,
        private val arrayList: ArrayList<Int>
    ) : PagerAdapter() {
        private val layoutInflater: LayoutInflater

        init {
            layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        override fun getCount(): Int {
            return arrayList.size
        }

        /**
         * instantiateItem returns the inflated view itself as the page key, so an identity
         * comparison is enough.
         */
        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemView = layoutInflater.inflate(R.layout.pager_image_item, container, false)
            val mImageView = itemView.findViewById<ImageView>(R.id.img_view)
            if (!TextUtils.isEmpty(arrayList[position].toString()))
                Glide.with(context).load(arrayList[position]).into(mImageView)
            // The pager expects the page view to be added to the container here and removed again
            // in destroyItem.
            container.addView(itemView)

            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
