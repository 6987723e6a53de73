/*
 * Holds the basketball main screen's state in a MutableStateFlow that starts from a default
 * BasketballMainUiState and is exposed read-only as uiState. Loading is started from init, so it
 * begins when the view model is created.
 */
package com.renneno.ecommerce.ui.modules.basketball

import com.renneno.ecommerce.data.repositories.BasketballRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import basketball.BasketballMainUiState

@HiltViewModel
class BasketballMainViewModel @Inject constructor(
    val basketballRepository: BasketballRepository,
) :
    BaseViewModel() {


    val mutableUiState: MutableStateFlow<BasketballMainUiState> =
        MutableStateFlow(BasketballMainUiState())


    val uiState = mutableUiState.asStateFlow()

    init {
        loadData()
    }

    private fun loadData() {
        // Inside the launched coroutine, LoadDataLambda is built with the block's receiver and
        // invoked at once.
        launchInViewModelScope("load_basketball_main", allowInterrupt = true) {
            LoadDataLambda(this)()
        }
    }


}
