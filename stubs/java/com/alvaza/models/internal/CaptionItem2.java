/*
 * Stand-in for the video engine's native caption item type (outside code that is not available).
 */
package com.alvaza.models.internal;

public interface CaptionItem2 extends CaptionItem {
}
