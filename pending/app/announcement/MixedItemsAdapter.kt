/*
 * Lets one RecyclerView ListAdapter serve several unrelated lists, with the list code fixed for
 * each instance by the constructor. getItemViewType varies rows only for the return-success list,
 * where it returns the item type's ordinal. For that list only, onCreateViewHolder turns the row
 * code back into a ReturnsSuccessItemType to pick a layout. onBindViewHolder casts the holder and
 * the item to the types of the chosen list and copies fields into the data binding, so every
 * submitted item must match the list code or the cast throws. Diffing is left to the callback
 * passed in.
 */
package app.announcement

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.cart4.CartBankItem
import app.cart4.CartItemViewHolder
import app.brilemex.ComposeViewHolder
import app.brilemex.BrileMexSearchItem
import app.brilemex.BrileMexSearchItemContent

import com.renneno.ecommerce.data.api.models.Announcement
import com.renneno.ecommerce.data.api.models.FilterOption
import com.renneno.ecommerce.data.api.models.PaymentChannel
import com.renneno.ecommerce.data.api.models.PaymentLink
import com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnsSuccessHeaderViewHolder
import com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnsSuccessItem
import com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnsSuccessItemType
import com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnsSuccessItemViewHolder
import com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnsSuccessLinkViewHolder

import filter.FilterSizeViewHolder
import filter.ProductFiltersChipItem

import pl.com.renneno.ecommerce.databinding.ItemAnnouncementBinding
import pl.com.renneno.ecommerce.databinding.ItemCartPayuBankBinding
import pl.com.renneno.ecommerce.databinding.ItemProductFilterOneChipBinding
import pl.com.renneno.ecommerce.databinding.ItemReturnsSelectHeaderBinding
import pl.com.renneno.ecommerce.databinding.ItemReturnsSuccessItemBinding
import pl.com.renneno.ecommerce.databinding.ItemReturnsSuccessLinkBinding
import pl.com.renneno.ecommerce.databinding.ItemSizeChooserBinding

import drasario.DrasaRioItem
import drasario.DrasaRioViewHolder

/**
 * Adapter shared by several lists; [viewType] selects the list: 0 announcements, 1 filter chips,
 * 2 payment banks, 3 favourite stores, 4 return success items, anything else size chooser.
 */
class MixedItemsAdapter(
    callback: DiffUtil.ItemCallback<Any>,
    private val viewType: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(callback) {

    /**
     * Other lists fall back to the base class, which returns 0 for every row, so each of those
     * lists has only one kind of holder. For example, a LINK item in the return-success list
     * returns LINK's ordinal, which onCreateViewHolder maps back to LINK.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            4 -> (getItem(position) as ReturnsSuccessItem).type.ordinal
            else -> super.getItemViewType(position)
        }
    }

    /**
     * The viewType parameter is the row code from getItemViewType and shadows the field.
     * this.viewType picks the list, and the parameter is read only for the return-success list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (this.viewType) {
            0 ->
                AnnouncementViewHolder(
                    ItemAnnouncementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            1 ->
                FilterSizeViewHolder(
                    ItemProductFilterOneChipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            2 ->
                CartItemViewHolder(
                    ItemCartPayuBankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            // The holder only wraps an empty ComposeView; its content is set at bind time.
            3 -> {
                ComposeViewHolder(view = ComposeView(parent.context))
            }
            4 -> {
                val inflater = LayoutInflater.from(parent.context)
                // Indexing entries by the ordinal reverses getItemViewType. Because this when is
                // an expression on an enum, it must cover every entry, so no else branch is
                // needed.
                when (ReturnsSuccessItemType.entries[viewType]) {
                    ReturnsSuccessItemType.HEADER -> ReturnsSuccessHeaderViewHolder(
                        ItemReturnsSelectHeaderBinding.inflate(inflater, parent, false)
                    )

                    ReturnsSuccessItemType.CONTENT_ITEM -> ReturnsSuccessItemViewHolder(
                        ItemReturnsSuccessItemBinding.inflate(inflater, parent, false)
                    )

                    ReturnsSuccessItemType.LINK -> ReturnsSuccessLinkViewHolder(
                        ItemReturnsSuccessLinkBinding.inflate(inflater, parent, false)
                    )
                }
            }
            else ->
                DrasaRioViewHolder(
                    ItemSizeChooserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
        }

    /**
     * Each branch writes the item into the binding and then calls executePendingBindings. This
     * makes the views show the new values during this bind, not on the next frame, which matters
     * when a recycled row is reused.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                holder as AnnouncementViewHolder
                holder.binding.announcement = getItem(position) as Announcement
                holder.binding.executePendingBindings()
            }
            1 -> {
                holder as FilterSizeViewHolder
                val item = getItem(position) as ProductFiltersChipItem
                val option: FilterOption = item.option
                // Falls back to the raw value when the label is null, empty or only whitespace.
                // For example, label " " with value "M" shows M.
                holder.binding.text = if (!option.label.isNullOrBlank()) option.label else option.value
                holder.binding.executePendingBindings()
                // The listener is set on every bind, so a recycled chip removes the option it
                // currently shows and not an earlier one.
                holder.binding.chip.setOnCloseIconClickListener { item.onRemove(option) }
            }
            2 -> {
                holder as CartItemViewHolder
                val item: CartBankItem = getItem(position) as CartBankItem
                val bank: PaymentLink? = item.link
                val company: PaymentChannel? = item.channel
                // Title and image are chosen separately: each takes the link's value if it is
                // non-null, else the channel's. So a link without an image can show the channel's
                // logo, and if both values are null the field is null.
                holder.binding.titleText = bank?.name ?: company?.name
                holder.binding.imageUrl = bank?.brandImageUrl ?: company?.logo
                holder.binding.executePendingBindings()

                // Both the link and the channel are passed, and either may be null.
                holder.binding.root.setOnClickListener { item.onClick(bank, company) }
            }
            3 -> {
                holder as ComposeViewHolder
                val item = getItem(position) as BrileMexSearchItem
                // setContent replaces the earlier composition, so a reused ComposeView renders
                // only this item.
                holder.composeView.setContent { BrileMexSearchItemContent(item) }
            }
            4 -> {
                bindReturnsSuccess(holder, position)
            }
            else -> {
                // The adapter keeps no selection state; isSelected comes from the item, and taps
                // are handed to the item's own onClick.
                holder as DrasaRioViewHolder
                val item = getItem(position) as DrasaRioItem
                holder.binding.selected = item.isSelected
                holder.binding.size = item.size
                holder.binding.executePendingBindings()
                holder.binding.root.setOnClickListener { item.onClick() }
            }
        }
    }

    /**
     * Dispatches on the holder's class, which onCreateViewHolder chose from the item type. It then
     * casts the item at this position to the matching subclass.
     */
    private fun bindReturnsSuccess(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReturnsSuccessHeaderViewHolder -> {
                // Header rows bind no fields; the cast only requires the item here to be a Header,
                // or it throws.
                getItem(position) as ReturnsSuccessItem.Header
            }
            is ReturnsSuccessItemViewHolder -> {
                val item = getItem(position) as ReturnsSuccessItem.Item
                val binding = holder.binding
                binding.title = item.title
                binding.subtitle = item.subtitle
                binding.description = item.description
                binding.executePendingBindings()
                // LinkMovementMethod makes link spans in contentText respond to taps; it is set
                // after the pending bindings are applied.
                binding.contentText.movementMethod = LinkMovementMethod.getInstance()
            }
            is ReturnsSuccessLinkViewHolder -> {
                val item = getItem(position) as ReturnsSuccessItem.Link
                holder.binding.text = item.text
                holder.binding.executePendingBindings()
                // The click goes to the item's own callback, which is reattached on every bind.
                holder.binding.linkText.setOnClickListener { item.onClick() }
            }
        }
    }
}
