package app.actions

/** A click that runs [action] (declared nowhere; written from `app/deliverypoints2/ComposeActionLambda`'s kind 1, which builds kind 5). */
class ActionLambda(val kind: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
