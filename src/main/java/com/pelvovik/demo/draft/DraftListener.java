/*
 * Callbacks a draft screen's host implements, as DraftActivity does; only onExport carries a path.
 */
package com.pelvovik.demo.draft;

import com.pelvovik.api.IShortVideoInfo;

import java.util.ArrayList;

public interface DraftListener {

    void onMultiple(boolean multiple);

    void onBackupList(ArrayList<IShortVideoInfo> list);

    void onExport(String path);

    void onRefresh();
}
