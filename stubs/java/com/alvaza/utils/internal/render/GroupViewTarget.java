/*
 * Stand-in for the video engine's native render target of a scene group (outside code that is not available).
 */
package com.alvaza.utils.internal.render;

import com.alvaza.internal.editor.modal.MGroup;

public class GroupViewTarget extends ViewTarget {
    private final MGroup group;

    public GroupViewTarget(MGroup group) {
        this.group = group;
    }
}
