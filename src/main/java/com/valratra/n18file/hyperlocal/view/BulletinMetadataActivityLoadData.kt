/*
 * Loads the bulletin model for BulletinMetadataActivity, called on the IO dispatcher. Unless the
 * bulletin comes from the network, it reads the local record by dbId when that is set, and
 * otherwise by bulletin id and creation time. If nothing is found, it takes the model saved in
 * preferences, inserts it, and writes the new row id, bulletin id and time onto the draft named by
 * draftId; errors from the draft step are ignored.
 */
package com.valratra.n18file.hyperlocal.view

import com.pelvovik.manager.DraftManager
import com.pelvovik.model.ShortVideoInfoImp
import com.valratra.n18file.utils.PreferenceHelper

internal suspend fun BulletinMetadataActivity.loadDataBody() {

    if (!isFetchFromNet) {
        if (dbId != 0) {
            dataModel = viewModel?.getButtletinDataById(dbId)
        } else {
            dataModel = viewModel?.getButtletinData(bulletinModel!!, createTime!!)
        }
    }
    if (dataModel == null) {
        if (!isFetchFromNet) {
            // Fall back to the model kept in preferences, store it and link it to the draft
            dataModel =
                PreferenceHelper(this).getBulletinModel("BULLETIN_PREF_MODEL")
            dataModel?._id = viewModel?.insert(dataModel)!!.toInt()
            try {
                val info: ShortVideoInfoImp = DraftManager.getInstance().queryOne(draftId)
                info.bullDbId = dataModel?._id.toString()
                info.bulletinId = bulletinModel.toString()
                info.bulletinCreateTime = createTime
                DraftManager.getInstance().update(info)
            } catch (_: Exception) {

            }

        }
    }

}
