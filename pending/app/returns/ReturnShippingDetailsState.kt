package app.returns

import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time.ReturnTimeUiModel
import java.time.LocalDate

/**
 * Matching acceptedAgreements against agreements uses full data-class equality, including
 * isChecked and onCheck.
 */
internal data class ReturnShippingDetailsState(
    val address: CartAddress?,
    val isAddressValid: Boolean,
    val agreements: List<AgreementItem>,
    val acceptedAgreements: Set<AgreementItem>,
    val timeList: List<ReturnTimeUiModel>,
    val timeListErrorMessage: String?,
    val selectedDate: LocalDate?,
    val selectedTime: ReturnTimeUiModel?,
)
