package com.renneno.ecommerce.ui.modules.cart.overview

import app.network.api.RenneNoApi
import app.ui5.toCartAddress
import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.data.api.models.AppConfigButton
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartPrice
import com.renneno.ecommerce.data.api.models.DeliveryTime
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.Price
import com.renneno.ecommerce.data.api.models.ShippingAddress
import com.renneno.ecommerce.domain.address.IsPostalCodeValid
import kotlinx.coroutines.rx3.await

/*
 * Another version's names for this view model's members, read by its older private steps (ImportantAmounts,
 * LoadCustomsInfo, the coupon removals, the delivery method, ShouldShowInvalidSelectedAddressError; declared nowhere,
 * written from their calls) over this version's members.
 */

/** The screen's state. */
internal val CartOverviewViewModel._uiState get() = uiState

/** Finds the cart's chosen shipping method. */
internal val CartOverviewViewModel.appDependencies get() = getSelectedShippingMethodDetailsUseCase

/** The app's stored settings (the cart's id, the saved shipping method). */
internal val CartOverviewViewModel.appPreferences get() = cartRepository.preferencesRepository

/** The app's configured buttons (the cart's customs note). */
internal val CartOverviewViewModel.appConfigService get() = AppConfigService(storeRepository.api)

/** Checks a postal code with the server for its country. */
internal val CartOverviewViewModel.addressValidator get() = IsPostalCodeValid(storeRepository, cartRepository.preferencesRepository, moshi)

/** Finds the cart's delivery address. */
internal val CartOverviewViewModel.phoneCodesUseCase get() = CartShippingAddressFinder

/** Rebuilds the screen's state from [cart] and what was loaded with it; what is null keeps its current value. */
internal fun CartOverviewViewModel.updateCart(
    cart: Cart?,
    deliveryEstimate: Any? = null,
    isAddressInvalid: Boolean? = null,
    addresses: List<Address>? = null,
    customsInfo: AppConfigButton? = null,
) = rebuildState(cart, deliveryEstimate as? DeliveryTime, isAddressInvalid, addresses, customsInfo)

/** What the overview loads at its start. */
internal class CartDetails(
    val cart: Cart,
    val deliveryEstimate: DeliveryTime?,
    val isAddressInvalid: Boolean,
    val addresses: List<Address>,
    val customsInfo: AppConfigButton?,
)

/**
 * Loads the cart, a signed-in customer's saved addresses and the cart's customs note (null when it fails), and
 * checks the delivery address's postal code (an address the server refuses is invalid).
 */
internal suspend fun CartOverviewViewModel.loadCartDetails(): CartDetails {
    val cart = cartRepository.getCart().await()
    val addresses = if (isGuest) emptyList() else accountRepository.getCustomerAddresses()
    val customsInfo = runCatching {
        appConfigService.getAppConfigButtons(screenName = "cart", placeholderName = "customs_info").await()["app_config"]
    }.getOrNull()
    val address = phoneCodesUseCase.findShippingAddress(cart)?.toCartAddress()
    val isAddressInvalid = address != null && runCatching {
        !addressValidator(postalCode = address.postcode, countryCode = address.countryCode)
    }.getOrDefault(false)
    return CartDetails(cart, null, isAddressInvalid, addresses, customsInfo)
}

/** The app configuration's buttons of a screen's place. */
internal class AppConfigService(private val api: RenneNoApi) {
    fun getAppConfigButtons(screenName: String, placeholderName: String) = api.getAppConfigButtons(screenName, placeholderName)
}

/** The cart's delivery address: its first shipping address. */
internal object CartShippingAddressFinder {
    fun findShippingAddress(cart: Cart): ShippingAddress? = cart.shippingAddresses.firstOrNull()
}

/** The cart's discounts in all: its discount's amount, or none. */
internal val CartPrice.discountTotal: Price get() = discount?.amount ?: Price(0f, grandTotal.currency)

/** The cart a cart request answered. */
internal fun FlareonResponse<Cart>.toCart(): Cart = data!!
