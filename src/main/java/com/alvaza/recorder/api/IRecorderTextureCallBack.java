/*
 * Frame hook given a texture id, transform and flags; returns an int.
 */
package com.alvaza.recorder.api;

public interface IRecorderTextureCallBack {

    int onDrawFrame(int textureId, float[] transform, int flags);
}
