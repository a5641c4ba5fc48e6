/*
 * Inserts the activity's bulletin, stores the returned row id in _id, then hands it to
 * callBgService.
 */
package com.valratra.n18file.hyperlocal.view

internal suspend fun BulletinSubmittedActivity.insertVideoAddEntry() {
    val lastVal: Long? = viewModel?.insert(bulletinMainModel)
    if (lastVal != null) {
        bulletinMainModel?._id = lastVal.toInt()
        bulletinMainModel?.let { callBgService(it) }

    }
}
