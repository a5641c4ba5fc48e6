/*
 * Stand-in for the AE template asset source (outside code that is not available).
 */
package com.image.asset;

import com.alvaza.models.AEFragmentInfo;

public interface MediaSource {

    MediaResource<?> getResource(MediaAsset asset);

    MediaResource<?> getReducedResource(MediaAsset asset);

    void clear();

    abstract class MediaResource<T> {

        public abstract T getData();

        public abstract void release();

        public abstract AEFragmentInfo.LayerInfo getLayerInfo();
    }
}
