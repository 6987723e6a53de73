/*
 * Gives the adapter access to the button binding of this row.
 */
package app.taxonomy

import app.databinding.ButtonBinding
import app.ui.base.BaseViewHolder

class DashboardViewHolder(val binding: ButtonBinding) : BaseViewHolder(binding.root)
