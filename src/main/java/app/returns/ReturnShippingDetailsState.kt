package app.returns

import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time.ReturnTimeUiModel
import java.time.LocalDate

/**
 * acceptedAgreements holds the contents of the checked agreements, as the view model matches them.
 */
internal data class ReturnShippingDetailsState(
    val address: CartAddress?,
    val isAddressValid: Boolean = false,
    val agreements: List<Agreement> = emptyList(),
    val acceptedAgreements: Set<String> = emptySet(),
    val timeList: List<ReturnTimeUiModel> = emptyList(),
    val timeListErrorMessage: String? = null,
    val selectedDate: LocalDate? = null,
    val selectedTime: ReturnTimeUiModel? = null,
)
