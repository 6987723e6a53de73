package com.renneno.ecommerce.ui.modules.returns.common.time

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.RmaScheduleItem
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * The pick-up time dialog's view model (declared nowhere; written from the dialog's calls): the stand-in's pick-up
 * slots of the address given under `address` (`/rma/rmaTimetableSchedule`); a failure's text is [errorTexts].
 */
class ReturnsTimeViewModel(private val repository: RmaRepository, savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val items = MutableLiveData<List<RmaScheduleItem>>()

    /** The schedule's error as text (the base's `errors` carry none). */
    val errorTexts = MutableLiveData<String?>()

    init {
        val address = savedStateHandle.get<CartAddress>("address")
        if (address != null) {
            launchInViewModelScope("load_times") {
                runCatching { repository.getTimetableScheduleList(address) }
                    .onSuccess { items.value = it }
                    .onFailure { errorTexts.value = it.message }
            }
        }
    }
}
