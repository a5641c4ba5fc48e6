/*
 * Collects menu UI states from a flow: a success hands its data and state to the activity's
 * consumeCategoryResponse, while an error is only logged at debug level and otherwise ignored.
 */
package com.valratra.n18file.hyperlocal.view

import android.util.Log
import com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel
import kotlinx.coroutines.flow.FlowCollector

class BulletinCategoryCollector(val activity: BulletinSubmittedActivity) :
    FlowCollector<BulletinMenuViewModel.UIState> {
    override suspend fun emit(value: BulletinMenuViewModel.UIState) {
        when (value) {
            is BulletinMenuViewModel.UIState.Success -> {
                activity.consumeCategoryResponse(value.data, value.state)
            }
            is BulletinMenuViewModel.UIState.Error -> {
                Log.d("logTest", "Error occurred : ${value.message}")

            }
        }
    }
}
