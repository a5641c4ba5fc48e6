/*
 * Builds one AnimSelectionFragment per sort category up front, each with the same selection
 * listener, and serves them to a ViewPager2 as its pages. The other methods turn a page index into
 * a call on the matching stored fragment, after a bounds check that makes an out-of-range index a
 * no-op or return a default of null, -1 or 0. The list is the only state. Once recycler empties
 * it, getItemCount reports zero and every indexed call falls to that default.
 */
package com.pelvovik.inno.helper.anim;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvovik.model.ISortApi;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;

import java.util.ArrayList;

//二级列表Page适配器
public class AnimEditDataPageAdapter extends FragmentStateAdapter {
    /**
     * Pages in sort-array order; index i is both the ViewPager2 position and the current index
     * argument given to that fragment.
     */
    private final   ArrayList<AnimSelectionFragment> fragments = new ArrayList<>();

    public AnimEditDataPageAdapter(FragmentActivity fragmentActivity, ArrayList<ISortApi> sortArray,
                                   String url, String type, boolean isTopicVisi, int limit,
                                   AnimSelectionFragment.OnSelectionListener listener) {
        super(fragmentActivity);
        for (int i = 0; i < sortArray.size(); i++) {
            AnimSelectionFragment fragment = AnimSelectionFragment.newInstance(type, url, sortArray.get(i), i, isTopicVisi, limit);
            fragment.setListener(listener);
            fragments.add(fragment);
        }
    }

    public void setVideo(VirtualVideoView mVideoPlayer, VirtualVideo mVirtualVideo) {
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setVideo(mVideoPlayer,mVirtualVideo);
        }
    }

    /**
     * Clamps both indexes into 0..size-1, then calls the fragment callbacks directly: onPause on
     * the page at lastPosition and onResume on the page at lastIndex. With 3 pages and lastIndex
     * 5, lastIndex becomes 2, page 1 scrolls to its end and the call for page 3 is dropped by the
     * range check. With no pages both indexes clamp to -1, so nothing is paused or resumed.
     */
    public void setChecked(int lastPosition, int lastIndex) {
        if (lastPosition < 0) {
            lastPosition = 0;
        } else if (lastPosition >= fragments.size()) {
            lastPosition = fragments.size() - 1;
        }

        if (lastIndex < 0) {
            lastIndex = 0;
        } else if (lastIndex >= fragments.size()) {
            lastIndex = fragments.size() - 1;
        }

        if (lastIndex >= 0 && lastIndex < fragments.size()) {
            Fragment fragment = fragments.get(lastPosition);
            if (fragment != null) {
                fragment.onPause();
            }
        }

        if (lastIndex >= 0 && lastIndex < fragments.size()) {
            Fragment fragment = fragments.get(lastIndex);
            if (fragment != null) {
                fragment.onResume();
            }
        }

        //上一页滚动到末尾
        scrollToPositionLast(lastIndex - 1);
        //下一页滚动到顶部
        scrollToPositionBegin(lastIndex + 1);
    } //重置页面状态，上一页，当前页，下一页


    /**
     * Offers the id to every page. Each page checks fragmentPosition only when the id equals its
     * own sort id and clears its check otherwise. Returns the index of the last page that matched,
     * or 0 when none did, so a miss also returns 0.
     */
    public int setPosition(String id, int fragmentPosition) {
        int position = 0;
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).setCheckItem(id, fragmentPosition)) {
                position = i;
            }
        }
        return position;
    }

    public void setPosition(int fragmentPosition, String id) {
        if (fragmentPosition >= 0 && fragmentPosition < fragments.size()) {
            fragments.get(fragmentPosition).setCheckItem(id);
        }
    }

    public Object getObject(int fragmentPosition, int position) {
        if (fragmentPosition >= 0 && fragmentPosition < fragments.size()) {
            return fragments.get(fragmentPosition).getCurrent(position);
        }
        return null;
    }

    public int getPosition(int fragmentPosition, String id) {
        if (fragmentPosition >= 0 && fragmentPosition < fragments.size()) {
            return fragments.get(fragmentPosition).getPosition(id);
        }
        return -1;
    }

    public void scrollToPositionLast(int position) {
        if (position >= 0 && position < fragments.size()) {
            fragments.get(position).scrollToPositionLast();
        }
    }


    public void scrollToPositionBegin(int position) {
        scrollToPosition(position, 0);
    }

    public void scrollToPosition(int position, int num) {
        if (position >= 0 && position < fragments.size()) {
            fragments.get(position).scrollToPosition(num);
        }
    }


    public void onDown(int position, int num) {
        if (position >= 0 && position < fragments.size()) {
            fragments.get(position).onDown(num);
        }
    }

    public int getNum(int position) {
        if (position >= 0 && position < fragments.size()) {
            return fragments.get(position).getNum();
        }
        return 0;
    }

    public void recycler() {
        fragments.clear();
    }

    /**
     * Returns the prebuilt instance rather than a new one; with no bounds check here, it relies on
     * ViewPager2 asking only for positions below getItemCount.
     */
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
