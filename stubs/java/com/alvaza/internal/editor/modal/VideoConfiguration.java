/*
 * Stand-in for the video engine's native encoder configuration (outside code that is not available).
 */
package com.alvaza.internal.editor.modal;

public class VideoConfiguration {
}
