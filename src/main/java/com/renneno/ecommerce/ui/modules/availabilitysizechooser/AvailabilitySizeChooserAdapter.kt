/*
 * Binds each product variant to a data-bound row and flags the row whose variant equals
 * selectedVariant. Taps go out through onItemClickListener. The owner sets variants,
 * selectedVariant and the listener before the list is bound, and a click does not change the
 * selection here.
 */
package com.renneno.ecommerce.ui.modules.availabilitysizechooser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.ProductVariant
import pl.com.renneno.ecommerce.R
import app.databinding.VariantAttributeBinding as ItemAvailabilitySizeChooserBinding

class AvailabilitySizeChooserAdapter : RecyclerView.Adapter<AvailabilitySizeChooserAdapter.ViewHolder>() {

    /**
     * Compared with == against each row's variant; null flags no row.
     */
    var selectedVariant: ProductVariant? = null
    var variants: List<ProductVariant> = listOf()
    var onItemClickListener: (ProductVariant) -> Unit = {}

    override fun getItemCount() = variants.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.apply {
            with(variants[position]) {
                holder.binding.apply {
                    selected = selectedVariant == this@with
                    variant = this@with
                    // Applies selected and variant at once, so a recycled row shows its new
                    // variant before it is measured and drawn, not a frame later.
                    executePendingBindings()
                }

                // Set again on every bind so a recycled row reports the variant now at its
                // position.
                setOnClickListener {
                    onItemClickListener(this)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder.from(parent)

    class ViewHolder(val binding: ItemAvailabilitySizeChooserBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                return ViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.item_availability_size_chooser,
                        parent,
                        false,
                        DataBindingUtil.getDefaultComponent()
                    )
                )
            }
        }
    }
}
