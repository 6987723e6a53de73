package app.dispatch

import app.ui.pagecontainer.PlayWithColorsItem
import app.ui.pagecontainer.RoundedBanner

/**
 * A row's click as a plain function, chosen by index (written from its callers): 15, a rounded banner's card, and 11,
 * a "play with colours" page, hand the row's container to the item's click.
 */
class ActionHandlerLambda(private val index: Int, private val item: Any) : () -> Unit {
    override fun invoke() {
        when (index) {
            15 -> (item as RoundedBanner).let { it.onContainerClick(it.container) }
            11 -> (item as PlayWithColorsItem).let { it.onItemClick(it.container) }
        }
    }
}
