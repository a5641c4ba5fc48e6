/*
 * Shows the music categories as swipeable tabs. onCreateView inflates a layout holding a TabLayout
 * and a ViewPager. Once the view exists, a ViewPagerAdapter built on the child FragmentManager
 * supplies the pages, and the tabs are linked to the pager.
 */
package com.pelvovik.inno.voice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvovik.R;

public class MusicListFragment extends Fragment
{
    ViewPagerAdapter viewPagerAdapter;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_list, container, false);

        tabLayout = view.findViewById(R.id.tablayout);
        viewPager = view.findViewById(R.id.music_viewpager);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pages are added through this fragment's child FragmentManager.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(viewPagerAdapter);

        // Called after setAdapter so the tabs are built from the adapter's page count and titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
