/*
 * Stand-in for the video engine's native timeline track (outside code that is not available).
 */
package com.alvaza.models.internal;

public class TimelineTrack {
}
