/*
 * Lists the taps the checkout overview can send and maps each to one of the view model's
 * CheckoutAction values. This keeps the screen apart from the view model's action type.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import app.cart2.CheckoutAction

/** What the overview screen's sections send; the view model takes each as its CheckoutAction. */
sealed interface CartOverviewEvent {
    data object BackClick : CartOverviewEvent
    data object AddressClick : CartOverviewEvent
    data object DeliveryMethodClick : CartOverviewEvent
    data object DeliveryPointClick : CartOverviewEvent
    data object PaymentMethodClick : CartOverviewEvent
    data object InvoiceClick : CartOverviewEvent
    data object InvoiceJstClick : CartOverviewEvent
    data object InvoiceEditClick : CartOverviewEvent
    data object AgreementsClick : CartOverviewEvent
    data object RegulationClick : CartOverviewEvent
    data object PrivacyPolicyClick : CartOverviewEvent
    data object LoginBenefitsClick : CartOverviewEvent
    data object BuyClick : CartOverviewEvent
}

/** The screen's event under the view model's name. */
fun CartOverviewEvent.toCheckoutAction(): CheckoutAction = when (this) {
    // The when covers the sealed interface without an else, so a new event fails to compile until
    // it gets an action here.
    CartOverviewEvent.BackClick -> CheckoutAction.BackClick
    CartOverviewEvent.AddressClick -> CheckoutAction.ChangeDeliveryAddress
    CartOverviewEvent.DeliveryMethodClick -> CheckoutAction.OpenDelivery
    CartOverviewEvent.DeliveryPointClick -> CheckoutAction.ChangeDeliveryPoint
    CartOverviewEvent.PaymentMethodClick -> CheckoutAction.OpenPayment
    // The two invoice switches toggle their flags, while the edit tap asks for the billing
    // address.
    CartOverviewEvent.InvoiceClick -> CheckoutAction.ToggleInvoice
    CartOverviewEvent.InvoiceJstClick -> CheckoutAction.ToggleJst
    CartOverviewEvent.InvoiceEditClick -> CheckoutAction.BillingAddressRequested
    // The agreements tap maps to the price toggle, and the sign-up benefits tap maps to login.
    CartOverviewEvent.AgreementsClick -> CheckoutAction.ToggleShowPrices
    CartOverviewEvent.RegulationClick -> CheckoutAction.GeneralRegulation
    CartOverviewEvent.PrivacyPolicyClick -> CheckoutAction.PrivacyPolicy
    CartOverviewEvent.LoginBenefitsClick -> CheckoutAction.Login
    CartOverviewEvent.BuyClick -> CheckoutAction.SubmitOrder
}
