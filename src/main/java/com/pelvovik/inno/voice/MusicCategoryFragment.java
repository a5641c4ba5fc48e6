/*
 * Lists the audio assets of one music category and shows them through a CategoryAdapter. The
 * category travels in the arguments bundle under "category", so onCreate can restore it.
 * onCreateView then lists the asset folder into categoryList as full asset paths, and
 * onViewCreated hands that list, the ListView and the selection listener to a new adapter. Later
 * resume, pause and view-destroy callbacks are forwarded to that adapter. setListener must be
 * called before onViewCreated, because the listener is passed to the adapter only there.
 */
package com.pelvovik.inno.voice;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvovik.R;
import com.pelvovik.listener.OnSelectionListener;

import java.io.IOException;
import java.util.ArrayList;

public class MusicCategoryFragment extends Fragment
{
    public CategoryAdapter categoryAdapter;
    ArrayList<String> categoryList = new ArrayList<>();
    TextView textView;
    private OnSelectionListener mSelectListener;
    private ListView mListView;
    String[] files;
    String category;

    /**
     * For the framework, which restores the category from the arguments.
     */
    public MusicCategoryFragment()
    {
    }

    /**
     * Stores the category both in the field and in the arguments bundle, so onCreate can read it
     * back after the framework re-creates the fragment through the empty constructor.
     */
    public MusicCategoryFragment(String category)
    {
        Log.d("tag", "MusicCategoryFragment: "+category);
        this.category = category;
        Bundle args = new Bundle();
        args.putString("category", category);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set, so every
        // instance needs a category bundle before onCreate.
        category = requireArguments().getString("category");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_category, container, false);
        mListView = view.findViewById(R.id.lv_music_list);

        AssetManager assetManager = getActivity().getAssets();

        try
        {
            // Each asset name is prefixed with its folder, so file x.mp3 in category Dark becomes
            // Music/Dark/x.mp3. The list is cleared first because categoryList outlives the view
            // and would otherwise gain duplicates when the view is re-created. If listing throws,
            // the clear is skipped and earlier entries remain.
            files = assetManager.list("Music/"+category);
            Log.d("tag", "assetmanger files : " + files.length);
            categoryList.clear();
            for (int i = 0; i<files.length; i++)
            {
                Log.d("tag", files[i]);

                categoryList.add("Music/" + category + "/" + files[i]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("tag", "total data : " + categoryList.size());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        categoryAdapter = new CategoryAdapter(getActivity());
        // categoryList was filled in onCreateView, which runs before onViewCreated, so the adapter
        // receives the loaded asset paths.
        categoryAdapter.onMusicAdd(categoryList);
        categoryAdapter.setListView(mListView);
        // Passes whatever listener setListener has stored so far; a listener set after this point
        // does not reach the adapter.
        categoryAdapter.setSoundListener(mSelectListener);

        mListView.setAdapter(categoryAdapter);
        mListView.setOnItemClickListener((parent, item, position, id) -> categoryAdapter.onItemClick(item, position, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // categoryAdapter is created in onViewCreated, which the lifecycle runs before onResume.
        categoryAdapter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        categoryAdapter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        categoryAdapter.onDestroy();
    }

    public void setListener(OnSelectionListener mListener) {
        mSelectListener = mListener;
    }
}
