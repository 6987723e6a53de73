/*
 * Builds the state for one return's details screen. Navigation arguments seed a state flow with
 * the in-store flag, creation marks it loading and starts loadData in the view-model scope, and
 * handleDetailsResult folds a fetched RmaDetails into that state. Two RmaDetails extensions turn
 * the return into product rows and a delivery block, set alongside number, date, status and price.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history.details

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.RmaDetails
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R
import app.rma.details.RmaDetailsDeliveryUiModel
import app.rma.details.RmaDetailsFragmentArgs
import app.rma.details.RmaDetailsProductUiModel
import app.rma.details.RmaDetailsUiState
import pricing.toPriceString
import shipping.DataHolder as ShippingMethodIconUseCase

class RmaDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    internal val rmaRepository: RmaRepository,
    private val getShippingMethodIconUseCase: ShippingMethodIconUseCase,
) : BaseViewModel() {

    val args = RmaDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Seven positional nulls fill the remaining fields, which stay empty until details are
     * applied.
     */
    internal val state = MutableStateFlow(
        RmaDetailsUiState(
            isLoading = false,
            isInStoreRma = args.isInStoreRma,
            null, null, null, null, null, null, null,
        )
    )
    val uiState = state.asStateFlow()

    init {
        // Loading is set before the coroutine starts, so collectors see it from the first value.
        state.update { it.copy(isLoading = true) }
        launchInViewModelScope("loadReturnDetails", true) {
            loadData()
        }
    }

    /** The top bar's back arrow and the system back (declared nowhere; written from the screen's and fragment's calls). */
    fun onBack() = navigateBack()

    private fun handleDetailsResult(details: RmaDetails) {
        state.update {
            it.copy(
                isInStoreRma = it.isInStoreRma,
                incrementId = details.incrementId,
                date = details.createdAt?.toLocalDate(),
                status = details.status?.name,
                price = details.priceIncludingTax?.toPriceString(),
                products = details.toOrderItems(),
                delivery = details.toDetailsUi()
            )
        }
    }

    /**
     * Only the first order's items are used; null orders, no orders, or null or empty items all
     * give an empty list.
     */
    internal fun RmaDetails.toOrderItems(): List<RmaDetailsProductUiModel> =
        orders?.firstOrNull()?.items?.takeIf { it.isNotEmpty() }?.map {
            RmaDetailsProductUiModel(imageUrl = it.imageUrl, sku = it.elasticProduct?.sku)
        }.orEmpty()

    internal fun RmaDetails.toDetailsUi(): RmaDetailsDeliveryUiModel {
        // A two-line street is joined into one line, with a space in place of the newline.
        val address = street?.replace("\n", " ")
        // "dpdpickup" is left out, so only the two courier values fill the name, address and phone
        // lines.
        val dpd = listOf("dpd", "dpdother").contains(returnMethod)
        val inStore = returnMethod == "in_store"

        // DPD courier fills name, street with postcode and city, and telephone; in-store fills the
        // store's address, city and name; other methods leave these null. The icon falls back to
        // ic_package when getIcon returns null.
        return RmaDetailsDeliveryUiModel(
            name = when (returnMethod) {
                "inpost" -> R.string.returns_details_method_inpost
                "dhl" -> R.string.returns_details_method_dhl_pop
                "dpd" -> R.string.returns_details_method_courier_dpd
                "dpdpickup" -> R.string.returns_details_method_pickup_dpd
                "dpdother" -> R.string.returns_details_method_courier_dpd
                "in_store" -> R.string.returns_info_shop_title
                // A null method and any unmatched value both get the individual label.
                null -> R.string.returns_details_method_individual
                else -> R.string.returns_details_method_individual
            },
            iconRes = getShippingMethodIconUseCase.getIcon(
                returnMethod
            ) ?: R.drawable.ic_package,
            addressLine1 = if (dpd) "$firstname $lastname" else if (inStore) store?.address else null,
            addressLine2 = if (dpd) "$address, $postcode $city" else if (inStore) store?.city else null,
            storeName = if (inStore) store?.name else null,
            addressLine3 = if (dpd) telephone else null,
            isDpdCourier = dpd,
        )
    }
}
