/*
 * Passes each category result from BulletinMenuViewModel to the activity: Success hands the
 * response and its state name to consumeCategoryResponse, Error is only logged, and any other
 * state is ignored, all on the collecting coroutine's dispatcher.
 */
package com.valratra.n18file.hyperlocal.main

import android.util.Log
import com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel
import kotlinx.coroutines.flow.FlowCollector

class BulletinStateCollector(private val activity: HyperLocalMainActivity) :
    FlowCollector<BulletinMenuViewModel.UIState> {
    override suspend fun emit(value: BulletinMenuViewModel.UIState) {
        when (value) {
            is BulletinMenuViewModel.UIState.Success -> {
                activity.consumeCategoryResponse(value.data, value.state)
            }

            is BulletinMenuViewModel.UIState.Error -> {
                Log.d(activity.TAG, "Error occurred : ${value.message}")
            }

            else -> {}
        }
    }
}
