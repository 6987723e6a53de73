package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.announcement.AnnouncementViewHolder
import app.cart4.CartBankItem
import app.cart4.CartItemViewHolder
import app.databinding.ChipLabelBinding
import app.databinding.ImageTitleBinding
import com.renneno.ecommerce.data.api.models.Announcement
import com.renneno.ecommerce.ui.modules.cart.coupons.CartCoupon
import com.renneno.ecommerce.ui.modules.account.orders.details.products.OrderProductRow
import com.renneno.ecommerce.ui.modules.account.orders.details.products.OrderProductRowHolder
import coupons.CouponsAdapter
import couponlist.CouponsRowHolder
import filter.FilterSizeViewHolder
import filter.ProductFiltersChipItem
import holders.ProductGalleryHolder
import pl.com.renneno.ecommerce.R

/**
 * The app's one-layout list adapter (R8 merged its lists into `app/announcement/MixedItemsAdapter`, which waits with
 * its other lists' rows): [mode] 0 is the announcement screen's elements, an image and text each; 1 is the filter sheet's chosen options, a chip each, whose close icon removes it;
 * 2 is the checkout's banks, a logo and name each, whose tap hands on the bank; 4 is an order package's products; 11 is the coupons screen's header and groups; 12 is the cart's coupons (`coupons.CouponsAdapter`'s row); 3 the favourite store search's stores.
 */
@Suppress("UNCHECKED_CAST")
class SimpleListAdapter(callback: DiffUtil.ItemCallback<*>, private val mode: Int) :
    ListAdapter<Any, RecyclerView.ViewHolder>(callback as DiffUtil.ItemCallback<Any>) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (mode) {
        12 -> CouponsAdapter.Holder(TextView(parent.context))
        3 -> app.brilemex.ComposeViewHolder(androidx.compose.ui.platform.ComposeView(parent.context))
        0 -> AnnouncementViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_announcement, parent, false))
        4 -> OrderProductRowHolder(android.widget.LinearLayout(parent.context))
        11 -> CouponsRowHolder(android.widget.LinearLayout(parent.context))
        2 -> CartItemViewHolder(ImageTitleBinding(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_payu_bank, parent, false)))
        else -> FilterSizeViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_product_filter_one_chip, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mode == 3) return (holder as app.brilemex.ComposeViewHolder).composeView.setContent { app.brilemex.BrileMexSearchItemContent(getItem(position) as app.brilemex.BrileMexSearchItem) }
        if (mode == 4) return (holder as OrderProductRowHolder).bind(getItem(position) as OrderProductRow)
        if (mode == 11) return (holder as CouponsRowHolder).bind(getItem(position))
        if (mode == 12) return (holder as CouponsAdapter.Holder).bind(getItem(position) as ProductGalleryHolder<CartCoupon>)
        if (mode == 0) return (holder as AnnouncementViewHolder).binding.run { announcement = getItem(position) as Announcement; invalidateAll(); executePendingBindings() }
        if (mode == 2) return bindBank(holder as CartItemViewHolder, getItem(position) as CartBankItem)
        holder as FilterSizeViewHolder
        val item = getItem(position) as ProductFiltersChipItem
        val option = item.filterOption
        // The option's label, or its value where it has none.
        holder.binding.text = if (!option.label.isNullOrBlank()) option.label else option.valueString
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
        holder.binding.chip.isCloseIconVisible = true
        holder.binding.chip.setOnCloseIconClickListener { item.onCloseChipClicked(option.parentRequestVar.orEmpty(), option) }
    }

    /** A bank row: the pay-by-link's name and logo, else the channel's; the tap hands both on (one is null). */
    private fun bindBank(holder: CartItemViewHolder, item: CartBankItem) {
        holder.binding.mTitleText = item.link?.name ?: item.channel?.name
        holder.binding.mImageUrl = item.link?.brandImageUrl ?: item.channel?.logo
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { item.onPaymentLinkClickListener(item.link, item.channel) }
    }
}
