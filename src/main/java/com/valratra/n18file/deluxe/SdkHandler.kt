package com.valratra.n18file.deluxe

import com.pelvovik.api.IExportCallBack
import com.pelvovik.api.ISdkCallBack

/**
 * The callbacks the app hands to the editor SDK when it starts it.
 */
class SdkHandler {
    val callBack: ISdkCallBack = object : ISdkCallBack {}
    val exportCallBack: IExportCallBack = object : IExportCallBack {}
}
