/*
 * Immutable state of the cart overview screen, covering the cart, products, prices, addresses,
 * delivery, payment options and per-field flags. Every property has a default, so the no-argument
 * constructor yields a non-loading, empty state with the standard buy label. Being a data class,
 * it is meant to be replaced through copy rather than mutated.
 */
package app.cart2

import androidx.annotation.StringRes
import app.cart6.CartItem
import app.cart6.DiscountCode
import com.renneno.ecommerce.data.api.models.AppConfigButton
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.DeliveryTime
import com.renneno.ecommerce.data.api.models.ShippingMethod
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewField
import pl.com.renneno.ecommerce.R

data class CartOverviewUiState(
    val isLoading: Boolean = false,
    val cart: Cart? = null,
    val isAgreementChecked: Boolean = false,
    val products: List<CartItem> = emptyList(),
    val prices: CartOverviewPrices? = null,
    @StringRes val buyLabelRes: Int = R.string.cart_overview_buy_label,
    val addresses: List<CartAddress> = emptyList(),
    val address: CartAddress? = null,
    val isAddressInvalid: Boolean = false,
    val billingAddress: CartAddress? = null,
    val isInvoiceSelected: Boolean = false,
    val isJstSelected: Boolean = false,
    val selectedDeliveryMethod: ShippingMethod? = null,
    val deliveryMethods: List<ShippingMethod> = emptyList(),
    val deliveryEstimate: DeliveryTime? = null,
    val deliveryPoint: String? = null,
    val selectedPaymentMethod: CartOverviewPaymentMethod? = null,
    val paymentMethods: List<CartOverviewPaymentMethod> = emptyList(),
    val visibleFields: List<CartOverviewField> = emptyList(),
    val enabledFields: List<CartOverviewField> = emptyList(),
    val errorFields: List<CartOverviewField> = emptyList(),
    val isStorePickupAvailable: Boolean = false,
    val discountCodeItem: DiscountCode? = null,
    val customsInfo: AppConfigButton? = null,
    val ksefTexts: CartOverviewKsefTexts? = null,
    val sfsDeliveryTitle: String? = null,
    val sfsDeliveryMessage: String? = null,
)
