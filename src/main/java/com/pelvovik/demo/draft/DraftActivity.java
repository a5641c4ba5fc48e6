/*
 * Started for a result with a draft id, it shows a DraftFragment for that id. When onExport is
 * called it returns the path as RESULT_OK and finishes, and the other listener callbacks do
 * nothing.
 */
package com.pelvovik.demo.draft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvovik.R;
import com.pelvovik.api.IShortVideoInfo;

import java.util.ArrayList;

/**
 * Saved projects: hosts DraftFragment. An exported draft is returned to the caller under "export_path".
 */
public class DraftActivity extends AppCompatActivity implements DraftListener {

    private static final String DRAFT_ID = "draft_id";

    /**
     * The id travels as an int extra, and onCreate reads it back with -1 as the default when it is
     * absent.
     */
    public static void newInstance(Activity activity, int id, int requestCode) {
        Intent intent = new Intent(activity, DraftActivity.class);
        intent.putExtra(DRAFT_ID, id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would throw away that restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.draft_view, DraftFragment.newInstance(getIntent().getIntExtra(DRAFT_ID, -1)))
                    .commit();
        }
    }

    @Override
    public void onMultiple(boolean multiple) {
    }

    @Override
    public void onBackupList(ArrayList<IShortVideoInfo> list) {
    }

    @Override
    public void onExport(String path) {
        // The result intent carries only the path; the caller tells results apart by the request
        // code it passed to newInstance.
        setResult(RESULT_OK, new Intent().putExtra("export_path", path));
        finish();
    }

    @Override
    public void onRefresh() {
    }
}
