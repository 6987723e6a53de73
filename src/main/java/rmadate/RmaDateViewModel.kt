package rmadate

import android.os.Parcelable
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.getDates
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.parcelize.Parcelize

/** A pick-up date of the older date dialog (declared nowhere): the day and its label. */
@Parcelize
data class RmaDateUiModel(val date: LocalDate, val label: String) : Parcelable

/**
 * The older pick-up date dialog's view model (declared nowhere; written from the dialog's calls): the courier's
 * pick-up dates (the next ten weekdays, as the older shipment details count them); a picked one is sent once.
 */
class RmaDateViewModel(repository: RmaRepository) : BaseViewModel() {

    val dates: List<RmaDateUiModel> = repository.getDates().map { RmaDateUiModel(it, it.format(DateTimeFormatter.ofPattern("EEE dd.MM"))) }

    private val selected = MutableSharedFlow<RmaDateUiModel>(extraBufferCapacity = 1)
    val dateSelectedEvent: SharedFlow<RmaDateUiModel> = selected

    fun dateSelected(date: RmaDateUiModel) {
        selected.tryEmit(date)
    }
}
