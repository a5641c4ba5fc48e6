/*
 * Stand-in for the video engine's native blend node (outside code that is not available).
 */
package com.alvaza.internal.editor.modal;

public class BlendVisualM extends VisualM {
}
