/*
 * Supplies the pages and tab titles for the music tabs. getCount gives 11, so the pager asks for
 * positions 0 to 10. Position 0 is a LocalMusicFragment, and each other position gets a
 * MusicCategoryFragment built from the musicCategory name at the same index. The same name also
 * serves as that page's tab title.
 */
package com.pelvovik.inno.voice;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelvovik.fragment.LocalMusicFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Sets how many tabs appear; the pager serves positions 0 to 10 from this count, not from the
     * length of musicCategory, which holds twelve names.
     */
    private static final int NUM_FRAGMENTS = 11;
    private String[] musicCategory ={"local Music", "Dark", "Energetic", "Indian", "Inspirational Stories", "Positive", "Sad", "Soft Stories", "Spiritual", "Sports", "Tension", "Travel"};

    public ViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        switch (position){
            case 0:
                return new LocalMusicFragment();
            case 1:
                // The name doubles as the asset folder: position 3 gives Indian, which
                // MusicCategoryFragment lists under Music/Indian.
                return new MusicCategoryFragment(musicCategory[1]);
            case 2:
                return new MusicCategoryFragment(musicCategory[2]);
            case 3:
                return new MusicCategoryFragment(musicCategory[3]);
            case 4:
                return new MusicCategoryFragment(musicCategory[4]);
            case 5:
                return new MusicCategoryFragment(musicCategory[5]);
            case 6:
                return new MusicCategoryFragment(musicCategory[6]);
            case 7:
                return new MusicCategoryFragment(musicCategory[7]);
            case 8:
                return new MusicCategoryFragment(musicCategory[8]);
            case 9:
                return new MusicCategoryFragment(musicCategory[9]);
            case 10:
                return new MusicCategoryFragment(musicCategory[10]);
        }
        // Reached only for positions outside 0 to 10, which getCount keeps the pager from
        // requesting.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position){
            case 0:
                // Position 0 uses "local Music", the title of the LocalMusicFragment page.
                return musicCategory[0];
            case 1:
                return musicCategory[1];
            case 2:
                return musicCategory[2];
            case 3:
                return musicCategory[3];
            case 4:
                return musicCategory[4];
            case 5:
                return musicCategory[5];
            case 6:
                return musicCategory[6];
            case 7:
                return musicCategory[7];
            case 8:
                return musicCategory[8];
            case 9:
                return musicCategory[9];
            case 10:
                return musicCategory[10];
        }
        return null;
    }

    @Override
    public int getCount() {
        return NUM_FRAGMENTS;
    }
}
