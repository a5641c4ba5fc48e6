/*
 * Stand-in for the video engine's native overlay effect node (outside code that is not available).
 */
package com.alvaza.internal.editor.modal;

public class SEO extends VisualM {

    public int getCurrent() {
        return 0;
    }

    public int getMax() {
        return 0;
    }
}
