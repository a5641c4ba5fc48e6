/*
 * Forwards each UI state from a BulletinMenuViewModel category flow to BulletinMetadataActivity.
 * Success hands its response and state to consumeCategoryResponse, Error is only logged, and any
 * other value fails the UIState cast.
 */
package com.valratra.n18file.hyperlocal.view

import android.util.Log
import com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel
import kotlinx.coroutines.flow.FlowCollector

class BulletinMetadataCategoryCollector(val activity: BulletinMetadataActivity) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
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
