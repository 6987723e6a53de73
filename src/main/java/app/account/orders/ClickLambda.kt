package app.account.orders

/**
 * A screen's click under its R8 name, an event sent to the screen's [onAction] (declared nowhere; written from its one
 * call): kind 10 is the order details' title bar arrow (OrderDetailsContentLambda), which leaves the details.
 */
class ClickLambda(private val kind: Int, private val onAction: (Any) -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> onAction(BackClicked)
        }
    }
}
