/*
 * Keeps the row binding so the adapter can set its variables.
 */
package availability2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.VariantAttributeBinding

class SizeChooserViewHolder(val binding: VariantAttributeBinding) : RecyclerView.ViewHolder(binding.root)
