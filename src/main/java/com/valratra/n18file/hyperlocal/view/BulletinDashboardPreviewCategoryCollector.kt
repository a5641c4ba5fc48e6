/*
 * Forwards each UI state emitted by a BulletinMenuViewModel flow to
 * BulletinDashboardPreviewActivity: Success passes its response and state to
 * consumeCategoryResponse, and Error is only logged.
 */
package com.valratra.n18file.hyperlocal.view

import android.util.Log
import com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel
import kotlinx.coroutines.flow.FlowCollector

class BulletinDashboardPreviewCategoryCollector(val activity: BulletinDashboardPreviewActivity) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a UIState throws ClassCastException at this cast.
        val state = value as BulletinMenuViewModel.UIState
        when (state) {
            is BulletinMenuViewModel.UIState.Success -> {
                activity.consumeCategoryResponse(state.data, state.state)
            }

            is BulletinMenuViewModel.UIState.Error -> {
                Log.d("logTest", "Error occurred : ${state.message}")
            }
        }
    }

}
