/*
 * Stand-in for ExoPlayer (a media player; not served by the registry): only the members the app calls.
 * It plays nothing: it keeps the media items and walks the player states.
 */
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
