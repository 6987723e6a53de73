package app.cart2

/** What the checkout overview (and, as SetDeliveryMethod and SetPaymentMethod, and its delivery and payment dialogs) ask of CartOverviewViewModel.onEvent. */
sealed interface CheckoutAction {
    data object ChangeDeliveryAddress : CheckoutAction
    data object OpenDelivery : CheckoutAction
    data object ChangeDeliveryPoint : CheckoutAction
    data object OpenPayment : CheckoutAction
    data object BillingAddressRequested : CheckoutAction
    data object ToggleInvoice : CheckoutAction
    data object ToggleShowPrices : CheckoutAction
    data object SubmitOrder : CheckoutAction
    data object Login : CheckoutAction
    data object BackClick : CheckoutAction
    data object PrivacyPolicy : CheckoutAction
    data object GeneralRegulation : CheckoutAction
    data object OpenDiscountCoupons : CheckoutAction
    data object RemoveDiscountCode : CheckoutAction
    data object RemoveCashbackCoupon : CheckoutAction
    data object ToggleJst : CheckoutAction
}
