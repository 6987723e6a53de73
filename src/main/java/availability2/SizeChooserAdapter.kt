/*
 * Shows product variants as rows bound through data binding, marks the one equal to
 * selectedVariant, and reports taps through onSizeClick.
 */
package availability2

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.ProductVariant
import app.databinding.VariantAttributeBinding
import pl.com.renneno.ecommerce.R

class SizeChooserAdapter : RecyclerView.Adapter<SizeChooserViewHolder>() {
  override fun getItemCount(): Int = variants.size

  /**
   * Setting selectedVariant or variants does not redraw any row by itself; the owner must notify
   * the adapter afterwards.
   */
  var selectedVariant: ProductVariant? = null

  var variants: List<ProductVariant> = emptyList()

  var onSizeClick: ((ProductVariant) -> Unit)? = null

  override fun onBindViewHolder(holder: SizeChooserViewHolder, position: Int) {
    val item = variants[position]

    with(holder.binding) {
      // The == comparison calls equals, so which row shows as selected depends on ProductVariant's
      // equality, not on identity.
      selected = selectedVariant == item
      variant = item
      root.setOnClickListener { onSizeClick?.invoke(item) }
      // Applies the bindings at once, so a recycled row does not briefly show the previous item.
      executePendingBindings()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeChooserViewHolder =
    SizeChooserViewHolder(
      DataBindingUtil.inflate<VariantAttributeBinding>(
        LayoutInflater.from(parent.context),
        R.layout.item_availability_size_chooser,
        parent,
        false,
      ) as VariantAttributeBinding,
    )
}
