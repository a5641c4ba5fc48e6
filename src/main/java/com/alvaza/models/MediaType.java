/*
 * The two kinds MediaObject's constructor can assign after probing a file.
 */
package com.alvaza.models;

public enum MediaType {
    MEDIA_IMAGE_TYPE, MEDIA_VIDEO_TYPE
}
