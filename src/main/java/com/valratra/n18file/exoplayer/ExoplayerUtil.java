/*
 * Builds a DefaultRenderersFactory whose extension renderers are always enabled. The flag only
 * decides whether they come before the built-in renderers (PREFER) or after them (ON).
 */
package com.valratra.n18file.exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;

public class ExoplayerUtil {
    public static RenderersFactory buildRenderersFactory(Context context, boolean preferExtensionRenderer) {
        int extensionRendererMode = preferExtensionRenderer
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON;
        return new DefaultRenderersFactory(context).setExtensionRendererMode(extensionRendererMode);
    }
}
