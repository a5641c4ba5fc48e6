/*
 * Stand-in for the video engine's AE layer lookup (outside code that is not available).
 */
package com.alvaza.models.internal;

import com.alvaza.models.AEFragmentInfo;

public interface LayerInfoSource {

    AEFragmentInfo.LayerInfo getLayerInfo(String id);
}
