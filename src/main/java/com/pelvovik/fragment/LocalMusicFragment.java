/*
 * Builds a flat list of the device's audio from MediaStore, one tree node per track wrapping its
 * title, file path and duration. It hands that list to a CategoryAdapter that is also bound to the
 * ListView and receives its item clicks. The adapter follows the fragment's lifecycle, with
 * onResume, onPause and onDestroyView each forwarded to it.
 */
package com.pelvovik.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvovik.R;
import com.pelvovik.inno.voice.CategoryAdapter;
import com.pelvovik.model.MyMusicInfo;
import com.pelvovik.model.WebMusicInfo;

import java.util.ArrayList;

/**
 * The "local Music" page of the music library: the audio files of the device, played and added
 * through a CategoryAdapter.
 */
public class LocalMusicFragment extends Fragment {

    private CategoryAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_category, container, false);
        ListView listView = view.findViewById(R.id.lv_music_list);
        mAdapter = new CategoryAdapter(getActivity());
        mAdapter.setListView(listView);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, item, position, id) -> mAdapter.onItemClick(item, position, false));

        ArrayList<CategoryAdapter.TreeNode> nodes = new ArrayList<>();
        // Sorted by title, and queried on the main thread while the view is being created.
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION},
                null, null, MediaStore.Audio.Media.TITLE)) {
            // query may return null, in which case the loop never runs and the list stays empty;
            // try-with-resources skips closing a null resource.
            while (cursor != null && cursor.moveToNext()) {
                CategoryAdapter.TreeNode node = new CategoryAdapter.TreeNode();
                // Columns are read by their place in the projection: 0 is the title, 1 the file
                // path and 2 the duration in milliseconds.
                node.childs = new MyMusicInfo(new WebMusicInfo(cursor.getString(0), null, cursor.getString(1), cursor.getInt(2)));
                nodes.add(node);
            }
        }
        // With no audio on the device this passes an empty list.
        mAdapter.replace(nodes, "");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdapter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdapter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is cleaned up when the view goes, matching onCreateView, which builds a new
        // adapter each time.
        mAdapter.onDestroy();
    }
}
