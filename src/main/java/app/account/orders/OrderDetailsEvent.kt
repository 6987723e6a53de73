package app.account.orders

/** An event of the order details screen, handled by OrderDetailsScreenHandler (declared nowhere; written from the handler). */
interface OrderDetailsEvent

data object SfsMessageToggled : OrderDetailsEvent
data object ReturnClicked : OrderDetailsEvent
data object ClaimClicked : OrderDetailsEvent
data object CancelOrderClicked : OrderDetailsEvent
data object RepaymentClicked : OrderDetailsEvent
data object RepaymentDifferentMethodClicked : OrderDetailsEvent
data object AppConfigButtonClicked : OrderDetailsEvent
data object RetryClicked : OrderDetailsEvent

/** The title bar's arrow (OrderDetailsContentLambda's click, ClickLambda kind 10; declared nowhere): leaves the details. */
data object BackClicked : OrderDetailsEvent
