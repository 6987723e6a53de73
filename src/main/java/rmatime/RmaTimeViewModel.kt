package rmatime

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.core.EventLiveData
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.time.RmaTimeUiModel

/** The older dialogs' base, shared by the time dialog (declared nowhere; one class with the date dialog's). */
typealias RmaBaseDialogFragment = rmadate.RmaBaseDialogFragment

/**
 * The older pick-up time dialog's view model (declared nowhere; written from the dialog's calls): the slots given
 * under `timeList` (as the older shipment details' `TimeListDialogEvent` carries them); a picked slot is sent once,
 * as its hours' text.
 */
class RmaTimeViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val times: List<RmaTimeUiModel> = savedStateHandle.get<Array<Parcelable>>("timeList").orEmpty().map { it as RmaTimeUiModel }

    val dateSelectedEvent = EventLiveData<String>()

    fun selectTime(time: RmaTimeUiModel) = dateSelectedEvent.setEvent("${time.from} - ${time.to}")
}
