/*
 * Treats two bank items as the same only when they are equal as data classes, and the listener is
 * part of that comparison.
 */
package app.cart4

import androidx.recyclerview.widget.DiffUtil.ItemCallback as DiffCallbackBase

object CartItemDiffCallback : DiffCallbackBase<CartBankItem>() {

    override fun areItemsTheSame(oldItem: CartBankItem, newItem: CartBankItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CartBankItem, newItem: CartBankItem): Boolean {
        return oldItem == newItem
    }
}
