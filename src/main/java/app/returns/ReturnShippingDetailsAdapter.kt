/*
 * RecyclerView list adapter for the return shipping details screen. Each item's type enum ordinal
 * is used as its view type, so onCreateViewHolder can map the number back to a layout and a holder
 * class. onBindViewHolder dispatches on the holder's class and casts the item at that position to
 * the matching item class. Header, agreement and list rows are filled through data binding, while
 * the address-shipping and date-time rows get Compose content. Item changes are found with the
 * shared ReturnShippingDetailsDiffCallback.
 */
package app.returns

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil as BindingInflater
import androidx.recyclerview.widget.DiffUtil.ItemCallback as DiffCallbackBase
import androidx.recyclerview.widget.ListAdapter as BaseListAdapter
import app.ui.base.BaseViewHolder
import app.databinding.CheckboxItemBinding
import app.databinding.LabelAmountBinding
import app.databinding.ShipmentAddressItemBinding
import app.databinding.SimpleBinding
import app.databinding.TextPairBinding
import app.databinding.PageTitleBinding
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.ReturnShippingDetailsItemType
import pl.com.renneno.ecommerce.R

/**
 * List adapter for the return shipping details screen.
 */
internal class ReturnShippingDetailsAdapter(
    diffCallback: DiffCallbackBase<ReturnShippingDetailsItem>
) : BaseListAdapter<ReturnShippingDetailsItem, BaseViewHolder>(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        // View types are always enum ordinals, which keeps them in the range that entries accepts
        // in onCreateViewHolder.
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Reordering the enum changes every view type number. A number outside the entries range
        // would throw here.
        return when (ReturnShippingDetailsItemType.entries[viewType]) {
            ReturnShippingDetailsItemType.HEADER -> HeaderViewHolder(
                BindingInflater.inflate<TextPairBinding>(
                    inflater,
                    R.layout.item_returns_select_header,
                    parent,
                    false
                )
            )

            // The address and divider holders receive only the inflated root view, not the binding
            // object.
            ReturnShippingDetailsItemType.ADDRESS -> AddressViewHolder(
                BindingInflater.inflate<PageTitleBinding>(
                    inflater,
                    R.layout.item_returns_shipment_address,
                    parent,
                    false
                ).root
            )

            ReturnShippingDetailsItemType.ADDRESS_SHIPPING -> AddressShippingViewHolder(
                BindingInflater.inflate<ShipmentAddressItemBinding>(
                    inflater,
                    R.layout.item_returns_shipment_address_shipping,
                    parent,
                    false
                )
            )

            ReturnShippingDetailsItemType.DATE_TIME -> DateTimeViewHolder(
                ComposeView(
                    parent.context
                )
            )

            ReturnShippingDetailsItemType.AGREEMENT -> AgreementViewHolder(
                BindingInflater.inflate<CheckboxItemBinding>(
                    inflater,
                    R.layout.item_returns_shipment_agreement,
                    parent,
                    false
                )
            )

            ReturnShippingDetailsItemType.LIST_ITEM -> ListItemViewHolder(
                BindingInflater.inflate<LabelAmountBinding>(
                    inflater,
                    R.layout.item_returns_success_item,
                    parent,
                    false
                )
            )

            ReturnShippingDetailsItemType.DIVIDER -> DividerViewHolder(
                BindingInflater.inflate<SimpleBinding>(
                    inflater,
                    R.layout.item_returns_divider,
                    parent,
                    false
                ).root
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The holder's class chooses the branch, and the item is cast to that row's item class. A
        // holder paired with a different item class would throw ClassCastException.
        when (holder) {
            is HeaderViewHolder -> {
                val item = getItem(position) as HeaderItem
                val binding = holder.binding
                binding.startValue = item.titleRes
                binding.endValue = item.descriptionRes
                // invalidateAll followed by executePendingBindings applies the new header texts
                // right away instead of waiting for the next frame.
                binding.invalidateAll()
                binding.executePendingBindings()
            }

            is AddressShippingViewHolder -> {
                val item = getItem(position) as AddressShippingItem
                val address = item.address
                // Each bind replaces the Compose content with the current address and item.
                holder.binding.composeView.setContent {
                    AddressShippingContent(address, item)
                }
                // This version's item has no isHidden: the row's title always shows.
                holder.binding.isVisible = true
                holder.binding.executePendingBindings()
            }

            // Address items are never bound; the cast fails for any other item
            is AddressViewHolder -> getItem(position) as AddressItem

            is DateTimeViewHolder -> {
                val item = getItem(position) as DateTimeItem
                // Each bind replaces the Compose content, so the row shows the item from the
                // latest list.
                holder.composeView.setContent {
                    DateTimeContent(item)
                }
            }

            is AgreementViewHolder -> {
                val item = getItem(position) as AgreementItem
                val binding = holder.binding
                // executePendingBindings applies the text and checked state at once, before a
                // recycled row can show the previous item's values.
                binding.setContent(item.content)
                binding.setChecked(item.isChecked)
                binding.executePendingBindings()
                // A click does not change the checked state itself. It passes the item and the
                // opposite of its current state to the item's onCheck callback. The checkbox
                // follows the isChecked value of each item bound here.
                binding.root.setOnClickListener { item.onCheck(item, !item.isChecked) }
            }

            is ListItemViewHolder -> {
                val item = getItem(position) as ListItem
                val binding = holder.binding
                // The item holds a string resource id, which is resolved with the row's own
                // context.
                binding.setLabel(binding.root.context.getString(item.contentRes))
                binding.setIndex(item.number)
                binding.executePendingBindings()
            }

            else -> {}
        }
    }

    companion object {

        /**
         * One shared callback instance that can be passed to the constructor.
         */
        val DIFF_CALLBACK: DiffCallbackBase<ReturnShippingDetailsItem> = ReturnShippingDetailsDiffCallback()
    }
}
