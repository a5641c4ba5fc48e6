/*
 * Bundles audio and video results with their Int flags; either result and localPath may be null.
 */
package com.pelvovik.model

import java.io.Serializable

data class ViolationModel(
    var audioViolationFlag: Int,
    var videoViolationFlag: Int,
    var audioViolationModel: AudioViolationModel?,
    var videoViolationModel: VideoViolationModel?,
    var localPath: String?
):Serializable{

}
