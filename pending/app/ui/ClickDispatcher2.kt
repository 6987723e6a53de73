/*
 * Routes a click to one of many callbacks, chosen by the integer kind given at construction. Each
 * kind casts target and payload to a fixed pair of types and invokes a callback on the target. A
 * listener built with a mismatched pair therefore fails with ClassCastException only when the view
 * is clicked. Most kinds just forward the payload, while a few first derive the argument, such as
 * a snapped element, an adapter position or a filter's value string.
 */
package app.ui

import ai.priledex.ui.view.ActionButtonsContainerView
import android.view.View
import com.renneno.ecommerce.data.api.models.FilterOption
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.Showroom
import app.ui.pagecontainer.Stylization
import taxonomy.category.AppStoriesViewHolder
import taxonomy.category.CategoryItem
import app.availability.AvailabilityAdapter
import ui.pagecontainer.ProductListState
import app.dispatch.LambdaDispatcher
import app.notice.MessageBar
import chat.model.ActionButton
import app.chat.messages.ActionButtonsMessage
import app.chat.messages.ButtonMessage
import app.chat.messages.GenericFileMessage
import app.chat.messages.QuickButtonsTemplate
import app.chat.messages.TextTemplate
import app.chat.messages.MediaTemplate
import app.chat.messages.QuickButton
import viewholders.MediaItemViewHolder
import viewholders.MessageViewHolder
import viewholders.ActionItemViewHolder
import viewholders.RetryMessageViewHolder
import viewholders.GenericFileItemViewHolder
import chat.QuickButtonsViewHolder
import filter.ProductFiltersChipItem
import availability2.SizeChooserAdapter
import app.ui.pagecontainer.ProductListAdapter
import app.taxonomy.SearchProductAdapter
import app.databinding.ProductDetailsBinding2
import app.ui.pagecontainer.ProductListHolder
import app.ui.pagecontainer.PageElementsHolder
import app.ui.pagecontainer.QuickButtonViewHolder

class ClickDispatcher2(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : View.OnClickListener {

    /**
     * The clicked view itself is used only by kind 4, which hands it to the wrapped listener.
     */
    override fun onClick(vv: View) {

        when (this.kind) {

            1 -> {
                val container = this.target as ActionButtonsContainerView
                val action = this.payload as ActionButton
                container.d.invoke(action)
            }


            // Kinds 3 and 5 call the same onItemClick on AvailabilityAdapter, passing a String
            // here and a Showroom below, so its parameter type has to admit both.
            3 -> {
                val adapter = this.target as AvailabilityAdapter
                val value = this.payload as String
                adapter.onItemClick.invoke(value)
            }

            5 -> {
                val adapter = this.target as AvailabilityAdapter
                val item = this.payload as Showroom
                adapter.onItemClick.invoke(item)
            }

            9 -> {
                val holder = this.target as ActionItemViewHolder
                val actionButtonsMessage = this.payload as ActionButtonsMessage
                holder.messageBubbleClicked.invoke(actionButtonsMessage)
            }

            8 -> {
                val holder = this.target as MessageViewHolder
                val textMessage = this.payload as TextTemplate
                holder.messageBubbleClicked.invoke(textMessage)
            }

            7 -> {
                val holder = this.target as MediaItemViewHolder
                val mediaTemplate = this.payload as MediaTemplate
                // The media type is resolved at click time and passed together with the template.
                holder.onImageClick.invoke(mediaTemplate, mediaTemplate.mediaType.resolve())
            }

            12 -> {
                val holder = this.target as QuickButtonsViewHolder
                val quickButtonsTemplate = this.payload as QuickButtonsTemplate
                holder.messageBubbleClicked.invoke(quickButtonsTemplate)
            }

            10 -> {
                val holder = this.target as RetryMessageViewHolder
                val buttonMessage = this.payload as ButtonMessage
                holder.messageBubbleClicked.invoke(buttonMessage)
            }

            13 -> {
                val holder = this.target as QuickButtonViewHolder
                val quickButton = this.payload as QuickButton
                holder.onQuickButtonClick.invoke(quickButton)
            }

            6 -> {
                val adapter = this.target as SizeChooserAdapter
                val selectedProductVariant = this.payload as ProductVariant
                adapter.apply {
                    // The selection is stored before the rows are refreshed, so rebinding the
                    // whole variants range draws the new choice. The size callback runs last,
                    // after the adapter state is updated.
                    selectedVariant = selectedProductVariant
                    notifyItemRangeChanged(0, variants.size, null)
                    this.onSizeClick.invoke(selectedProductVariant)
                }
            }

            14 -> {
                val listState = this.target as ProductListState
                val mine = this.payload as ProductDetailsBinding2
                // Forwards the product held by the details binding, not the binding itself.
                listState.onClick.invoke(mine.product)
            }

            2 -> {
                val chipItem = this.target as ProductFiltersChipItem
                chipItem.run {
                    (payload as FilterOption).let {
                        // A filter option with no value string is reported with an empty string,
                        // alongside the option itself.
                        onCloseChipClicked.invoke(it.valueString.orEmpty(), it)
                    }
                }
            }

            0 -> {
                val input = this.target as Stylization
                val buttons = this.payload as PageContainerViewHolder2
                // Picks the element whose id equals the integer tag of the view the snap helper
                // currently snaps to. For a snapped view tagged "7", the element with id 7 goes to
                // onShowAllClick with the container. With no snapped view the tag text becomes
                // "null", which parses to null. If nothing matches, find returns null and no
                // callback runs.
                input.container.elements.find { item ->
                    item.id == buttons.snapHelper.findSnapView(buttons.linearLayoutManager)?.tag.toString()
                        .toIntOrNull()
                }?.let {
                    input.onShowAllClick.invoke(it, input.container)
                }
            }

            4 -> {
                val target = this.target as MessageBar
                val listener = this.payload as View.OnClickListener
                // The wrapped listener is called first and the bar is dismissed only after it
                // returns, so an exception from the listener skips the dismissal.
                listener.onClick(vv)
                target.dismiss(1)
            }


            11 -> {
                val holder = this.target as GenericFileItemViewHolder
                holder.onOpenOrDownloadGenericFileButtonClick.invoke(this.payload as GenericFileMessage)
            }

            18 -> {
                val adapter = this.target as SearchProductAdapter
                adapter.onProductClick.invoke(this.payload as Product)
            }

            15 -> {
                val holder = this.target as PageElementsHolder
                holder.onItemClick.invoke(this.payload as PageElement)
            }

            16 -> {
                val adapter = this.target as LambdaDispatcher
                adapter.onItemClick.invoke(this.payload as PageElement)
            }

            17-> (this.target as ProductListAdapter).apply {
                    (payload as ProductListHolder).let {
                        // The position is read when the click happens, not when the listener was
                        // built, so it follows later moves of the row.
                        onItemClick.invoke(it.adapterPosition)
                    }
                }

            else -> {
                // Every kind not matched above lands here, including unknown numbers, and passes
                // the item's element with the holder's current position.
                val item = this.target as CategoryItem
                val viewHolder = this.payload as AppStoriesViewHolder
                item.onItemClickCallback.invoke(item.element, viewHolder.adapterPosition)
            }

        }
    }
}
