package com.renneno.ecommerce.ui.modules.returns.common.country

import androidx.lifecycle.SavedStateHandle
import app.core.EventLiveData
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * The return countries dialog's view model (declared nowhere; written from the dialog's calls): the country codes
 * given under `countries`; a tapped code is the selection.
 */
class ReturnsCountryViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val countries: List<String> = savedStateHandle.get<Array<String>>("countries").orEmpty().toList()

    val selectedCountryCode = EventLiveData<String>()

    fun onSelectCountryCode(code: String) = selectedCountryCode.setEvent(code)
}
