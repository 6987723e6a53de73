/*
 * Gives the adapter access to the count binding behind this row.
 */
package app.taxonomy

import app.databinding.CountBinding
import app.ui.base.BaseViewHolder

class HistoryViewHolder(val binding: CountBinding) : BaseViewHolder(binding.root)
