/*
 * Stand-in for the video engine's custom-filter texture description (outside code that is not available).
 */
package com.alvaza.customFilter;

import com.alvaza.internal.editor.utils.ParcelWriter;

public class TextureResource {
    private final String textureName;

    public TextureResource(String textureName) {
        this.textureName = textureName;
    }

    public String getTextureName() {
        return textureName;
    }

    public void writeParcel(ParcelWriter parcel) {
        parcel.write(textureName);
    }
}
