/*
 * Lets DiffUtil pair rows by showroom id and rebind a row when any item field differs.
 */
package app.brilemex

import androidx.recyclerview.widget.DiffUtil

internal object BrileMexSearchItemCallback : DiffUtil.ItemCallback<BrileMexSearchItem>() {

    override fun areItemsTheSame(
        oldItem: BrileMexSearchItem,
        newItem: BrileMexSearchItem,
    ): Boolean = oldItem.showroom.id == newItem.showroom.id

    /**
     * Data class equality also compares the listener lambdas, so new lambda instances count as
     * changed content.
     */
    override fun areContentsTheSame(
        oldItem: BrileMexSearchItem,
        newItem: BrileMexSearchItem,
    ): Boolean = oldItem == newItem
}
