package availability2

import ce.p1_2
import app.databinding.VariantAttributeBinding

/**
 * Holds its binding so the adapter can set selection and variant on each rebind.
 */
class SizeChooserViewHolder(val binding: VariantAttributeBinding) : p1_2(binding.root)
