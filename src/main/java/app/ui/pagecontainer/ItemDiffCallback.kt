/*
 * Tells a list differ how to compare page items: identity by PageContainer id, contents by data
 * class equality, and a true payload for BasketballResultsItem pairs in mode 0.
 */
package app.ui.pagecontainer

import recycler.DiffCallbackBase

class ItemDiffCallback(val mode: Int) : DiffCallbackBase() {

    companion object {
        @JvmField
        val DEFAULT_CALLBACK = ItemDiffCallback(0)

        @JvmField
        val ALTERNATE_CALLBACK = ItemDiffCallback(1)
    }

    /**
     * Both modes compare by PageContainer id the same way; arguments that are not
     * PageContainerItem throw at the cast.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (mode) {
            0 -> {
                oldItem as PageContainerItem
                newItem as PageContainerItem
                oldItem.pageContainer.id == newItem.pageContainer.id
            }
            else -> {
                oldItem as PageContainerItem
                newItem as PageContainerItem
                oldItem.pageContainer.id == newItem.pageContainer.id
            }
        }

    /**
     * Data class equality includes the handler fields, so items with equal containers but
     * different handler instances count as changed.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (mode) {
            0 -> {
                oldItem as PageContainerItem
                newItem as PageContainerItem
                oldItem == newItem
            }
            else -> oldItem == newItem
        }

    @Suppress("NAME_SHADOWING")
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? = when (mode) {
        0 -> {
            val oldItem = oldItem as PageContainerItem
            val newItem = newItem as PageContainerItem
            val fastBindingMode = (newItem is BasketballResultsItem && oldItem is BasketballResultsItem)

            if (fastBindingMode) true else null
        }
        else -> super.getChangePayload(oldItem, newItem)
    }
}
