/*
 * Holds the text for a terms screen: the regulation kind comes from the navigation arguments in
 * the SavedStateHandle, and the matching regulation text is fetched from ScreenRepository into
 * content, which the fragment's layout observes through data binding.
 */
package com.renneno.ecommerce.ui.modules.terms

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import terms.TermsFragmentArgs

class TermsViewModel @ViewModelInject constructor(
    private val screenRepository: ScreenRepository,
    @Assisted savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val args: TermsFragmentArgs = TermsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val content = MutableLiveData<String>()

    val title = MutableLiveData<String>()

    val navigation = MutableLiveData<NavDirections>()

    init {
        loadData()
    }

    override fun onInit() {
        loadData()
    }

    private fun loadData() {
        launchInViewModelScope("loadData", true) {
            // content.value may only be set on the main thread, so this block relies on
            // launchInViewModelScope running it there.
            content.value = screenRepository.getRegulation(args.kind)
        }
    }
}
