/*
 * Holds a process-wide singleton, created eagerly, that lists the text-flower presets. At
 * construction the list holds a single entry with id 0 named "Default".
 */
package com.pelvovik.model.flower;

import java.util.ArrayList;
import java.util.List;

/**
 * The text flower (fancy text style) presets a caption can take.
 */
public class FlowerManager {

    public static class Flower {
        private final int mId;
        private final String mName;

        public Flower(int id, String name) {
            mId = id;
            mName = name;
        }

        public int getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }
    }

    private static final FlowerManager sInstance = new FlowerManager();
    private final List<Flower> mFlowers = new ArrayList<>();

    public static FlowerManager getInstance() {
        return sInstance;
    }

    private FlowerManager() {
        mFlowers.add(new Flower(0, "Default"));
    }

    public Flower getDefault() {
        // Returns whatever sits at index 0. getFlowers exposes the live list, so changes made at
        // the front of it change the default too.
        return mFlowers.get(0);
    }

    public List<Flower> getFlowers() {
        return mFlowers;
    }
}
