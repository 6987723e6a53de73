/*
 * DiffUtil rules for the shipping details list. Item identity is full equality. Content checks are
 * looser: address-shipping pairs and date-time pairs always count as unchanged, and agreement
 * pairs are compared only by content.
 */
package app.returns

import androidx.recyclerview.widget.DiffUtil.ItemCallback as DiffCallbackBase

internal class ReturnShippingDetailsDiffCallback : DiffCallbackBase<ReturnShippingDetailsItem>() {

    override fun areItemsTheSame(
        oldItem: ReturnShippingDetailsItem,
        newItem: ReturnShippingDetailsItem,
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: ReturnShippingDetailsItem,
        newItem: ReturnShippingDetailsItem,
    ): Boolean {
        // Address-shipping and date-time rows are always reported as unchanged, so a pair that
        // reaches this check never triggers a rebind.
        if (oldItem is AddressShippingItem && newItem is AddressShippingItem) return true
        if (oldItem is AgreementItem && newItem is AgreementItem) return oldItem.content == newItem.content
        if (oldItem is DateTimeItem && newItem is DateTimeItem) return true
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: ReturnShippingDetailsItem,
        newItem: ReturnShippingDetailsItem,
    ): Any? {
        if (oldItem is AgreementItem && newItem is AgreementItem) {
            // For agreement pairs the payload is a Boolean telling whether their content is equal.
            // For any other pair there is no payload.
            return oldItem.content == newItem.content
        }
        return null
    }
}
