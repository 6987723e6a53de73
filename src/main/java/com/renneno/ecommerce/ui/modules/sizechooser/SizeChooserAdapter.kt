/*
 * Shows a product's variants as rows in the size picker, marks a row as selected when its product
 * field equals that of the selected variant, and passes row taps to a callback.
 */
package com.renneno.ecommerce.ui.modules.sizechooser

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renneno.ecommerce.data.api.models.ProductVariant

import app.databinding.ItemSizeChooserBinding

class SizeChooserAdapter : RecyclerView.Adapter<SizeChooserAdapter.ViewHolder>() {

  /**
   * These fields are read only during binding, and nothing here calls a notify method, so they
   * must be set before the adapter is attached.
   */
  var variants: List<ProductVariant> = emptyList()
  var selectedVariant: ProductVariant? = null
  var onItemClickListener: (ProductVariant) -> Unit = {}

  override fun getItemCount(): Int = variants.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
      ViewHolder(
          ItemSizeChooserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val variant = variants[position]
    with(holder.binding) {
      // With no selection, every row is unselected.
      selected = selectedVariant?.let { it.product == variant.product } ?: false
      this.variant = variant
      executePendingBindings()
      root.setOnClickListener { onItemClickListener.invoke(variant) }
    }
  }

  class ViewHolder(val binding: ItemSizeChooserBinding) : RecyclerView.ViewHolder(binding.root)
}
