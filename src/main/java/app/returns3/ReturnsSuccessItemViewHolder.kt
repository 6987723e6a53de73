package app.returns3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LabelAmountBinding

/**
 * ViewHolder for an item row.
 */
internal class ItemViewHolder2(val binding: LabelAmountBinding) : RecyclerView.ViewHolder(binding.root)
