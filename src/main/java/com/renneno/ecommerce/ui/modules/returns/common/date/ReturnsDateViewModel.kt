package com.renneno.ecommerce.ui.modules.returns.common.date

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.core.EventLiveData
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * The return dates dialog's view model (declared nowhere; written from the dialog's calls): the dates given under
 * `dates` (the shipment's `ReturnsDates`); an available one tapped is the selection.
 */
internal class ReturnsDateViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val items = MutableLiveData(savedStateHandle.get<Array<Parcelable>>("dates").orEmpty().map { it as ReturnsDateItem })

    val selectedItem = EventLiveData<ReturnsDateItem>()

    fun onItemSelected(item: ReturnsDateItem) {
        if (item.isAvailable) selectedItem.setEvent(item)
    }
}
