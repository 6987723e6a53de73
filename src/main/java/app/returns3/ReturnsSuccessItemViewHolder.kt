package app.returns3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LabelAmountBinding

/**
 * ViewHolder for an item row.
 */
internal class ReturnsSuccessItemViewHolder(val binding: LabelAmountBinding) : RecyclerView.ViewHolder(binding.root)
