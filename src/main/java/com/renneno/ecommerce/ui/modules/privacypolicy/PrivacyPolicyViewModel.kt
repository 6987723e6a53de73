/*
 * Loads the privacy-policy screen from ScreenRepository when created and again on every onInit
 * call. Each load publishes either the screen content or the error message, and sets loadingState
 * to false.
 */
package com.renneno.ecommerce.ui.modules.privacypolicy

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel of module content screen
 */
@HiltViewModel
class PrivacyPolicyViewModel @Inject constructor(
    val screenRepository: ScreenRepository,
) : BaseViewModel() {

    val contentState = MutableLiveData<Screen>()
    val errorState = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()

    init {
        loadData()
    }

    override fun onInit() {
        loadData()
    }

    private fun loadData() {
        launchInViewModelScope("loadData") {
            // The returned wrapper's hasError decides whether errorState or contentState is set;
            // loadingState is set to false in both branches.
            val screen = screenRepository.getPrivacyPolicy()
            if (screen.hasError) {
                loadingState.value = false
                errorState.value = screen.errorMessage
            } else {
                loadingState.value = false
                contentState.value = screen.screen
            }
        }
    }
}
