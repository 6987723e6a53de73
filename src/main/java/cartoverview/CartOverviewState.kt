package cartoverview

import app.cart2.CartOverviewKsefTexts
import app.cart2.CartOverviewPrices
import app.cart2.CartOverviewUiState
import app.cart6.CartItem
import app.cart6.DiscountCode
import app.cart6.PersonalizationItem
import com.renneno.ecommerce.data.api.models.AppConfigButton
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.DeliveryTime
import com.renneno.ecommerce.data.api.models.ImageUrl
import com.renneno.ecommerce.data.api.models.PaymentMethod
import com.renneno.ecommerce.data.api.models.Price
import com.renneno.ecommerce.data.api.models.ShippingMethod
import com.renneno.ecommerce.ui.modules.cart.CartItemType
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewField

/** What the checkout overview screen shows: the view model's state (CartOverviewUiState) as its sections read it. */
data class CartOverviewState(
    val isLoading: Boolean,
    val buyLabelRes: Int,
    val invalidFields: List<CartOverviewField>,
    val notice: String?,
    val visibleFields: List<CartOverviewField>,
    val enabledFields: List<CartOverviewField>,
    val products: List<CartOverviewItem>,
    val prices: CartOverviewPrices?,
    val pricesButton: AppConfigButton?,
    val address: CartAddress?,
    val shippingMethod: ShippingMethod?,
    val deliveryTime: DeliveryTime?,
    val isPickup: Boolean,
    val deliveryPoint: String?,
    val payment: CartOverviewPayment?,
    val invoiceAddress: CartAddress?,
    val invoiceTexts: CartOverviewInvoiceTexts?,
    val isInvoiceWanted: Boolean,
    val isJstWanted: Boolean,
    val agreementsRead: Boolean,
    val discountCode: DiscountCode? = null,
)

/** A line of the overview's products: a product, or a personalization's charge. */
sealed interface CartOverviewItem

/** A product line of the checkout overview (GetCartOverviewProductItemUseCase makes it from a cart line). */
data class CartOverviewProduct(
    val name: String?,
    val coverSafe: ImageUrl?,
    val price: Price?,
    val regularPrice: Price?,
    val quantity: Int,
    val sizeSafe: String?,
    val isFuel: Boolean,
    val hasPersonalization: Boolean,
    val personalizationNumber: String?,
    val personalizationText: String?,
) : CartItem(CartItemType.ITEM), CartOverviewItem

/** A personalization's charge, under the products it personalizes. */
data class CartOverviewPersonalization(val price: String, val quantity: Int) : CartOverviewItem

/** The chosen payment method: its icon, or the chosen bank's logo and name. */
data class CartOverviewPayment(val method: PaymentMethod, val iconRes: Int?, val imageUrl: String?, val details: String?)

/** The invoice section's notes: without a VAT id, with one, and the public-sector (JST) one. */
data class CartOverviewInvoiceTexts(val withoutVatIdInfo: String?, val withVatIdInfo: String?, val jstInfo: String?)

fun CartOverviewUiState.toOverviewState() = CartOverviewState(
    isLoading = isLoading,
    buyLabelRes = buyLabelRes,
    invalidFields = errorFields,
    notice = sfsDeliveryMessage,
    visibleFields = visibleFields,
    enabledFields = enabledFields,
    products = products.mapNotNull { item: CartItem ->
        when (item) {
            is CartOverviewProduct -> item
            is PersonalizationItem -> CartOverviewPersonalization(item.price, item.quantity)
            else -> null
        }
    },
    prices = prices,
    pricesButton = customsInfo,
    address = address,
    shippingMethod = selectedDeliveryMethod,
    deliveryTime = deliveryEstimate,
    isPickup = isStorePickupAvailable,
    deliveryPoint = deliveryPoint,
    payment = selectedPaymentMethod?.let { CartOverviewPayment(it.method, it.iconRes, it.selectedBankIcon, it.selectedBankName) },
    invoiceAddress = billingAddress,
    invoiceTexts = ksefTexts?.let { CartOverviewInvoiceTexts(it.receiptConsumer, it.receiptEntrepreneur, it.roleJst) },
    isInvoiceWanted = isInvoiceSelected,
    isJstWanted = isJstSelected,
    agreementsRead = isAgreementChecked,
    discountCode = discountCodeItem,
)
