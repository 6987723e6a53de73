/*
 * Tells DiffUtil how taxonomy list rows compare: identity uses full data class equality, while
 * content for category and sub category rows compares only element ids.
 */
package taxonomy.category

import androidx.recyclerview.widget.DiffUtil.ItemCallback as DiffCallbackBase

object TaxonomyItemDiffCallback : DiffCallbackBase<TaxonomyCategoryListItem>() {

    override fun areItemsTheSame(
        oldItem: TaxonomyCategoryListItem,
        newItem: TaxonomyCategoryListItem
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: TaxonomyCategoryListItem,
        newItem: TaxonomyCategoryListItem
    ): Boolean {
        // For example, two CategoryItems whose elements share an id but differ in isExpanded count
        // as having the same content.
        return if (oldItem is CategoryItem && newItem is CategoryItem)
            oldItem.element.id == newItem.element.id
        else if (oldItem is CategorySubItem && newItem is CategorySubItem)
            oldItem.element.id == newItem.element.id
        else
            oldItem == newItem
    }
}
