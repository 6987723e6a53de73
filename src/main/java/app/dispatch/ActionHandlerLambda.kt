package app.dispatch

import app.ui.pagecontainer.RoundedBanner

/**
 * A row's click as a plain function, chosen by index (written from its callers): 15, a rounded banner's card, hands
 * its container to the item's click.
 */
class ActionHandlerLambda(private val index: Int, private val item: Any) : () -> Unit {
    override fun invoke() {
        when (index) {
            15 -> (item as RoundedBanner).let { it.onContainerClick(it.container) }
        }
    }
}
