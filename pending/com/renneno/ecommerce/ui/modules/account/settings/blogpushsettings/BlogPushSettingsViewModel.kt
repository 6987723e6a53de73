package com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings

import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.core.EventLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.toggle.BlogPushSettingsState

class BlogPushSettingsViewModel(
    private val screenRepository: ScreenRepository,
    private val storeRepository: StoreRepository,
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(BlogPushSettingsState())

    val state = mutableState.asStateFlow()

    val sideEffect = EventLiveData<Any>()

    private var settings: Map<String, Boolean> = emptyMap()
    private val requestCache: MutableMap<String, Job> = LinkedHashMap()

    private fun loadData() {
        launchInViewModelScope("load_data", replaceJobWithSameId = true) {
            mutableState.update { it.copy(isLoading = true) }
            // first() takes only the store current at load time; a later store change does not
            // reload the content.
            val storeName = storeRepository.currentStore.first().name
            // A null screen leaves any earlier content in place rather than clearing it.
            screenRepository.getLifestyleScreen(storeName)?.let { content ->
                mutableState.update { it.copy(content = content) }
            }
            // isLoading is cleared even when no content came back, so the loading state never
            // sticks after a null result.
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    init {
        // Loading starts as soon as the view model is built, before any screen collects the state.
        loadData()
    }
}
