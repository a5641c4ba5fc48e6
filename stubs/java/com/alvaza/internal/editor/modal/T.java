/*
 * Stand-in for the video engine's native transition node (outside code that is not available).
 */
package com.alvaza.internal.editor.modal;

public class T extends M {
}
