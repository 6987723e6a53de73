package app.returns3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IntegerTextBinding

/**
 * ViewHolder for a link row.
 */
internal class LinkViewHolder(val binding: IntegerTextBinding) : RecyclerView.ViewHolder(binding.root)
