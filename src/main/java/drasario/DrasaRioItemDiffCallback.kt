/*
 * Lets DiffUtil compare variant list items; both checks cast to DrasaRioItem, so any other item
 * type throws ClassCastException.
 */
package drasario

import androidx.recyclerview.widget.DiffUtil

object DrasaRioItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as DrasaRioItem) == (newItem as DrasaRioItem)

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as DrasaRioItem).variant == (newItem as DrasaRioItem).variant
}
