/*
 * Builds the NavDirections that the checkout overview's view model navigates with; each function
 * wraps one navigation action and its arguments. Destinations that need no arguments use
 * ActionOnlyNavDirections or argument-free action classes. The others pass the address, mode,
 * delivery point arguments or payment choice straight through.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.cart.hilt.ActionToCartBank
import app.cart2.ActionCartOverviewToDeliveryPoints
import app.cart2.ActionToCartInvoiceAddress
import app.cart2.ActionToCartNewAddress
import app.cart2.ActionToCartOverviewAddresses
import app.cart2.ActionToCartOverviewDelivery
import app.cart2.ActionToCartOverviewPayment
import app.cart2.ActionToNonUkAddress
import app.navigation7.ActionGlobalToLoyaltyInfo
import app.navigation7.ActionGlobalToTerms
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.PaymentMethod
import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesMode
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs
import pl.com.renneno.ecommerce.R

/** The checkout overview's navigation, one action a destination (as the navigation plugin writes it). */
object CartOverviewViewModelDirections {
    /**
     * Uses the pop action's id; where it pops to is set in the navigation graph.
     */
    fun actionToCart(): NavDirections = ActionOnlyNavDirections(R.id.action_pop_to_cart)

    /**
     * The address may be null, and it is passed on as given.
     */
    fun actionToCartInvoiceAddress(cartAddress: CartAddress?): NavDirections = ActionToCartInvoiceAddress(cartAddress)

    fun actionToCartNewAddress(addressToEdit: CartAddress?): NavDirections = ActionToCartNewAddress(addressToEdit)

    fun actionToCartOverviewAddresses(mode: CartOverviewAddressesMode): NavDirections = ActionToCartOverviewAddresses(mode)

    fun actionToCartOverviewDelivery(): NavDirections = ActionToCartOverviewDelivery()

    fun actionCartOverviewToDeliveryPoints(navArgs: DeliveryPointsNavArgs): NavDirections = ActionCartOverviewToDeliveryPoints(navArgs)

    fun actionToCartOverviewPayment(): NavDirections = ActionToCartOverviewPayment()

    /**
     * The bank screen gets the chosen payment method and whether an invoice was asked for.
     */
    fun actionToCartBank(selectedPaymentMethod: PaymentMethod, isInvoiceEnabled: Boolean): NavDirections =
        ActionToCartBank(selectedPaymentMethod, isInvoiceEnabled)

    fun actionToNonUkAddress(): NavDirections = ActionToNonUkAddress()

    fun actionGlobalToTerms(kind: RegulationKind): NavDirections = ActionGlobalToTerms(kind)

    /**
     * Coupons take no arguments, so only the action id is sent.
     */
    fun actionToCartCoupons(): NavDirections = ActionOnlyNavDirections(R.id.action_to_cart_coupons)

    /**
     * This is a global action, so it works from any destination in its graph.
     */
    fun actionToLoyaltyProgram(): NavDirections = ActionGlobalToLoyaltyInfo()
}
