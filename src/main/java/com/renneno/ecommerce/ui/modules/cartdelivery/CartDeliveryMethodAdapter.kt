/*
 * Shows the cart's shipping methods as a list that collapses to the chosen method unless it is
 * expanded. Callers set items, the selection fields and the flags, then must notify the adapter
 * themselves, since nothing here does. Each row gets its icon, title and description from
 * carrierType. The description shows the chosen pickup point for that carrier, or a prompt to pick
 * one. Clicks go to onItemClickListener with the method and whether its row was shown as selected.
 */
package com.renneno.ecommerce.ui.modules.cartdelivery

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.CartShowroom
import com.renneno.ecommerce.data.api.models.DhlPoint
import com.renneno.ecommerce.data.api.models.InpostPoint
import com.renneno.ecommerce.data.api.models.PacketeryPoint
import com.renneno.ecommerce.data.api.models.ShippingMethod
import databinding.CartDeliveryMethodItemBinding
import pl.com.renneno.ecommerce.R

class CartDeliveryMethodAdapter :
    RecyclerView.Adapter<CartDeliveryMethodAdapter.MethodViewHolder>() {

    /**
     * Full list, read only while expanded or while no method is chosen.
     */
    var items: List<ShippingMethod> = emptyList()

    /**
     * Matched against rows by id and carrierType together, not by reference.
     */
    var selectedMethod: ShippingMethod? = null

    /**
     * This and the other chosen points are read only when binding the row whose carrierType
     * matches; null shows a prompt string instead.
     */
    var selectedInpostPoint: InpostPoint? = null

    var selectedShowroom: CartShowroom? = null

    var selectedDhlPoint: DhlPoint? = null

    var selectedCafeShowroom: CartShowroom? = null

    var selectedPacketeryPoint: PacketeryPoint? = null

    /**
     * When true, all items show and no row is marked selected.
     */
    var expanded: Boolean = false

    /** Set while the cart has no method chosen: the rows say so. */
    var errorEnabled: Boolean = false

    /**
     * The second argument is the isSelected value the row was bound with, so tapping the collapsed
     * chosen row passes true.
     */
    var onItemClickListener: (ShippingMethod, Boolean) -> Unit = { _, _ -> }

    // While collapsed with a chosen method, only that method is shown.
    override fun getItemCount(): Int = if (selectedMethod != null && !expanded) 1 else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MethodViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: CartDeliveryMethodItemBinding = DataBindingUtil.inflate(
            inflater, R.layout.item_cart_delivery_method, parent, false
        )
        return MethodViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: MethodViewHolder, position: Int) {
        // When collapsed, position is always 0, and the chosen method is shown even if it is
        // absent from items.
        val item = if (selectedMethod != null && !expanded) {
            selectedMethod!!
        } else {
            items[position]
        }

        val binding = holder.binding
        binding.method = item

        // Only the collapsed row can be selected, so in expanded mode even the chosen method binds
        // as false.
        val isSelected = !expanded && item.id == selectedMethod?.id && item.carrierType == selectedMethod?.carrierType
        binding.selected = isSelected
        binding.error = errorEnabled

        binding.executePendingBindings()

        binding.container.setOnClickListener {
            onItemClickListener(item, isSelected)
        }

        // Unlisted carrier types, such as store_pickup, fall back to the showroom icon.
        binding.icon.setImageResource(
            when (item.carrierType) {
                "dpd_abroad" -> R.drawable.ic_cart_delivery_dpd
                "urgent_cargus" -> R.drawable.ic_cart_delivery_urgent_cargus
                "inpost" -> R.drawable.ic_cart_delivery_inpost
                "dhl_service_points" -> R.drawable.ic_cart_delivery_dhl_points
                "dhl_standard" -> R.drawable.ic_cart_delivery_dhl
                "packetery" -> R.drawable.ic_cart_delivery_packetery
                "cafestore" -> R.drawable.ic_cart_delivery_cafestore
                else -> R.drawable.ic_cart_delivery_showroom
            }
        )

        val context = binding.root.context
        // Courier carriers share one generic title; unlisted types use item.name.
        binding.title = when (item.carrierType) {
            "dpd_abroad",
            "toptrans",
            "urgent_cargus",
            "dhl_standard",
            "dhl",
            "dpd",
            "ups" -> context.getString(R.string.cart_delivery_method_courier)
            "inpost" -> context.getString(R.string.cart_delivery_method_inpost_short)
            "dhl_service_points" -> context.getString(R.string.cart_delivery_method_dhl_point_name)
            "packetery" -> context.getString(R.string.cart_delivery_method_packetery_name)
            else -> item.name
        }

        binding.executePendingBindings()

        // For inpost with name A, street B, buildingNumber 5 and city C, this gives "A, B 5, C".
        // Other carriers get null, which clears the description. Text is parsed as HTML, so markup
        // in it is rendered.
        binding.description = when (item.carrierType) {
            "dhl_service_points" ->
                selectedDhlPoint?.let { "${it.name}, ${it.street} ${it.houseNumber}${it.postcode}${it.city}" }
                    ?: holder.itemView.context.getString(R.string.cart_delivery_dhl_point_select)
            "inpost" ->
                selectedInpostPoint?.let { "${it.name}, ${it.street} ${it.buildingNumber}, ${it.city}" }
                    ?: holder.itemView.context.getString(R.string.cart_delivery_inpost_select)
            "store_pickup" ->
                selectedShowroom?.let { "${it.name}, ${it.address}, ${it.city}" }
                    ?: holder.itemView.context.getString(R.string.cart_delivery_showroom_select)
            "packetery" ->
                selectedPacketeryPoint?.let { "${it.place}, ${it.city}" }
                    ?: holder.itemView.context.getString(R.string.cart_delivery_packetery_point_select)
            "cafestore" ->
                selectedCafeShowroom?.let { "${it.name}, ${it.address}, ${it.city}" }
                    ?: holder.itemView.context.getString(R.string.cart_delivery_cafe_select)
            else -> null
        }?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT) }

        // Flushes the description so the row shows it at once rather than on the next frame.
        binding.executePendingBindings()
    }

    class MethodViewHolder(
        val binding: CartDeliveryMethodItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
