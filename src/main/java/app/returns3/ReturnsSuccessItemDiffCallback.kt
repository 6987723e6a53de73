/*
 * Diff rules for the returns success list: both checks use data-class equality, so any changed
 * field makes a row count as a different item.
 */
package app.returns3

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffCallback for the ReturnsSuccess items.
 */
internal class ReturnsSuccessItemDiffCallback : DiffUtil.ItemCallback<ReturnsSuccessInstruction>() {
    override fun areItemsTheSame(oldItem: ReturnsSuccessInstruction, newItem: ReturnsSuccessInstruction): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: ReturnsSuccessInstruction, newItem: ReturnsSuccessInstruction): Boolean =
        oldItem == newItem

    companion object {
        /**
         * One shared instance is enough, as the callback keeps no state.
         */
        val instance = ReturnsSuccessItemDiffCallback()
    }
}
