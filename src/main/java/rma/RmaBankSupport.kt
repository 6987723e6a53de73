package rma

import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData

/** The return's data that the older bank step reads and passes on (declared nowhere; written from its calls). */
class RmaDataStore(var rmaData: RmaReturnData)

/** The older bank step's way on (declared nowhere): the shipment details with the return's data. */
class NavigateToNextStep(val rmaData: RmaReturnData)

/** The older bank step's state (declared nowhere; written from its view model's calls). */
data class RmaBankUiState(
    val isLoading: Boolean = false,
    val countries: List<String> = emptyList(),
    val isHolderNameRequired: Boolean = false,
    val paymentNote: String = "",
    val countryCode: String = "",
    val iban: String = "",
    val holderName: String = "",
    val errorMessageRes: Int? = null,
)
