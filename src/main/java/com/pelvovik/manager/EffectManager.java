package com.pelvovik.manager;

import com.pelvovik.model.EffectFilterInfo;
import com.pelvovik.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The special effects registered with the engine: each downloaded effect gets a filter id, kept
 * under its server file so it is registered once.
 */
public class EffectManager {

    private static final EffectManager sInstance = new EffectManager();

    private final Map<String, Integer> mRegistered = new HashMap<>();
    private final Map<Integer, EffectFilterInfo> mFilterInfos = new HashMap<>();
    private final List<EffectFilterInfo> mFilterList = new ArrayList<>();
    private int mLastId = 0;

    public static EffectManager getInstance() {
        return sInstance;
    }

    public int getRegistered(String file) {
        Integer id = mRegistered.get(file);
        return id == null ? 0 : id;
    }

    public EffectFilterInfo getRegisterFilterInfo(int id) {
        return mFilterInfos.get(id);
    }

    /**
     * Registers a downloaded effect: false when its local copy is missing.
     */
    public boolean init(EffectFilterInfo info) {
        if (!FileUtils.isExist(info.getLocalPath())) {
            return false;
        }
        info.setCoreFilterId(++mLastId);
        mFilterInfos.put(mLastId, info);
        return true;
    }

    public void add(String file, int id) {
        mRegistered.put(file, id);
    }

    public void setFilterList(List<EffectFilterInfo> list) {
        mFilterList.clear();
        mFilterList.addAll(list);
    }
}
