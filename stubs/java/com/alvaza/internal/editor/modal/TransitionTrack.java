/*
 * Stand-in for the video engine's native transition track (outside code that is not available).
 */
package com.alvaza.internal.editor.modal;

public class TransitionTrack extends T {
}
