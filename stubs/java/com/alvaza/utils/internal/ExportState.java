/*
 * Stand-in for the video engine's native export state (outside code that is not available).
 */
package com.alvaza.utils.internal;

public class ExportState {
}
