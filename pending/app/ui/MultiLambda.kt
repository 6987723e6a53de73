/*
 * Implements many small callbacks in one Function1, choosing one by an integer case index fixed at
 * construction and holding up to two captured values as untyped fields. Each branch casts those
 * fields and the invoke argument back to the types it expects. Branches bind page, banner and cart
 * data into view bindings, fill lazy list scopes, pass completion results between asynchronous
 * types, forward values to captured lambdas, and place, clip or style layout content. A caller
 * must build an instance with the index and arguments its branch expects, then invoke it with the
 * argument that branch casts p to. Wrong types fail with ClassCastException only at invoke time.
 */
package app.ui

import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.camera.core.g_2
import androidx.compose.foundation.text.h_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.node.i_2
import androidx.concurrent.futures.b_2
import androidx.lifecycle.m0

import async.AsyncResult
import async.CompletableResult
import async.ResultTarget
import actions.ItemCallback
import camerainfo.CameraDetails
import cameraconfig.ConfigPair
import cart.CartCheckedListener
import cart.CartItemClickListener
import cart.SwipeHintAnimatorListener
import cart.SwipeHintEndListener
import cartitems.BannerItem
import cartitems.CartProductItem
import category.ProductCategory
import choices.OptionSelected
import databinding.BannerBinding
import databinding.CartProductItemBinding
import databinding.PageBasicBinding
import databinding.PageZoomImageBinding
import databinding.WishlistItemDividerBinding
import databinding.WishlistItemFooterBinding
import effects.EffectDisposer
import effects.StyleChangeCallback
import filters.FilterComposables
import filters.FilterGroup
import filters.FilterItemContent
import graphics.FillBrush
import graphics.LayerScope
import graphics.DrawPath
import interaction.InteractionTracker
import keys.KeyLambda
import lazylist.LazyListBuilder
import listeners.SwipeCallback
import login.LoginUiState
import menu.MenuComposables
import menu.MenuHeader
import menu.MenuState
import navigation.NavigationEvent
import picker.Option
import picker.OptionList
import placement.LayoutPlacer
import placement.MeasuredChild
import requests.PendingRequest
import requests.RequestRegistry
import selection.EntryToggled
import selection.SelectableEntry
import snapshot.MutableStateValue
import snapshot.ProductCategoryPageInfo
import swipe.SwipeStateHelper
import text.StyledRange
import text.TextLayout
import text.TextLink
import textfield.FieldHighlightState
import textfield.InlinePlacements
import textfield.LinkState
import textfield.MeasuredText
import textfield.PathShape
import textfield.StyleUpdateScope
import units.DpValue
import units.PackedOffset
import units.PackedSize
import units.ScreenDensity
import util.Dimensions

import com.renneno.ecommerce.data.api.models.MultiResImage
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

import pl.com.renneno.ecommerce.R

/**
 * Holds the branch selector and the two captured values. Which types firstArg and secondArg must
 * hold depends entirely on caseIndex, so the same field is a listener in one case and a state
 * object in another.
 */
class MultiLambda(val caseIndex: Int, val firstArg: Any?, val secondArg: Any?) :
    Function1<Any?, Any?> {

    /**
     * Builds styling branch 22 with the range as firstArg and the link state as secondArg. Only
     * those two values are kept on the instance.
     */
    constructor(textScope: h_2, range: StyledRange, linkState: LinkState) : this(22, range, linkState)

    /**
     * Builds branch 21 with the order swapped, so firstArg holds the interaction tracker and
     * secondArg the page info. Branch 21 casts them back in that order.
     */
    constructor(state: ProductCategoryPageInfo, interactions: InteractionTracker) : this(21, interactions, state)

    /**
     * Dispatches on caseIndex. Most branches return Unit, but branch 21 returns a new
     * EffectDisposer, branch 28 returns true, and the fallback returns the result of q on the use
     * case.
     */
    override fun invoke(p: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Binds an image-only page into a wishlist divider binding. The page info is used
                // only to build the click listener.
                val page = firstArg as ImageItem
                val info = secondArg as ProductCategoryPageInfo

                val v3 = p as WishlistItemDividerBinding

                val image = page.imageUrl?.let { MultiResImage(it) }
                // White is treated as the default bubble colour and passed on as null. For
                // example, Color.WHITE gives null, while any other colour int passes through
                // unchanged.
                val bubbleColor = page.textBackground.takeIf { it != Color.WHITE }

                v3.page = PageContainer(
                    image = image, bubbleColor = bubbleColor
                )
                // Applies the new page to the views immediately, before the click listener is
                // attached.
                v3.executePendingBindings()

                // The integer given to PageClickListener tells apart which view was tapped. Each
                // page branch uses its own tag values.
                v3.image.setOnClickListener(PageClickListener(info, 0))
                Unit
            }

            1 -> {
                // Binds a text page with an optional button into a wishlist footer binding, using
                // the same default-to-null mapping as the other page branches.
                val page = firstArg as TextItem
                val listener = secondArg as ProductCategoryPageInfo
                val w3 = p as WishlistItemFooterBinding

                val image = page.imageUrl?.let { MultiResImage(it) }
                val title = page.title
                val subtitle = page.subtitle

                // Font sizes of exactly 12 sp are passed as null. A page with a 16 sp title and a
                // 12 sp subtitle gives titleFontSizeSp 16 and subtitleFontSizeSp null.
                val titleFontSize = page.titleFontSizeSp.takeIf { it != 12 }
                val subtitleFontSize = page.subtitleFontSizeSp.takeIf { it != 12 }
                // Black text, a white bubble, a transparent button and white button text are each
                // reduced to null the same way.
                val textColor = page.textColor.takeIf { it != Color.BLACK }
                val bubbleColor = page.textBackground.takeIf { it != Color.WHITE }

                val buttonText = page.buttonText
                val buttonColor = page.buttonColor.takeIf { it != Color.TRANSPARENT }
                val buttonTextColor = page.buttonTextColor.takeIf { it != Color.WHITE }

                val textAlignment = page.alignment

                w3.page = PageContainer(
                    image = image,
                    title = title,
                    subtitle = subtitle,
                    textColor = textColor,
                    bubbleColor = bubbleColor,
                    buttonText = buttonText,
                    buttonColor = buttonColor,
                    buttonTextColor = buttonTextColor,
                    titleFontSizeSp = titleFontSize,
                    subtitleFontSizeSp = subtitleFontSize,
                    textAlignment = textAlignment
                )

                w3.executePendingBindings()

                // Non-clickable pages have their listeners cleared, so a recycled binding does
                // not keep a listener from an earlier page.
                if (page.isClickable) {
                    w3.root.setOnClickListener(PageClickListener(listener, 1))
                    w3.image.setOnClickListener(PageClickListener(listener, 2))
                } else {
                    w3.root.setOnClickListener(null)
                    w3.image.setOnClickListener(null)
                }
                Unit
            }

            2 -> {
                val density = firstArg as ScreenDensity
                val tracker = secondArg as HeightTracker

                // Takes the low 32 bits of the packed size, used here as the height in pixels, and
                // converts them to dp with the captured density.
                val height = density.toDp(((p as PackedSize).packedValue and 0xffffffffL).toInt())
                // A missing stored value counts as 0 dp, so the first positive height is always
                // written.
                val current = (tracker.maxHeight as MutableStateValue).value as DpValue?
                if (DpValue.compare(height, current?.value ?: 0.0f) > 0) {
                    // Only a strictly larger height is written, so maxHeight never shrinks. A
                    // stored 40 dp with a measured 32 dp keeps 40 dp, while a measured 48 dp
                    // replaces it.
                    val newHeight = DpValue(height)
                    (tracker.maxHeight as MutableStateValue).value = newHeight
                }
                Unit
            }

            3 -> {
                // Maps a basic banner the same way as the footer branch, except that 46 sp is the
                // title size treated as default.
                val banner = firstArg as BasicBanner
                val listener = secondArg as ProductCategoryPageInfo
                val h4 = p as PageBasicBinding

                val image = banner.imageUrl?.let { MultiResImage(it) }
                val title = banner.title
                val subtitle = banner.subtitle

                // A 46 sp title and a 12 sp subtitle become null. Any other size is passed
                // through.
                val titleFontSize = banner.titleFontSizeSp.takeIf { it != 46 }
                val subtitleFontSize = banner.subtitleFontSizeSp.takeIf { it != 12 }
                val textColor = banner.textColor.takeIf { it != Color.BLACK }
                val bubbleColor = banner.textBackground.takeIf { it != Color.WHITE }

                val buttonText = banner.buttonText
                val buttonColor = banner.buttonColor.takeIf { it != Color.TRANSPARENT }
                val buttonTextColor = banner.buttonTextColor.takeIf { it != Color.WHITE }

                val textAlignment = banner.alignment

                h4.page = PageContainer(
                    image = image,
                    title = title,
                    subtitle = subtitle,
                    textColor = textColor,
                    bubbleColor = bubbleColor,
                    buttonText = buttonText,
                    buttonColor = buttonColor,
                    buttonTextColor = buttonTextColor,
                    titleFontSizeSp = titleFontSize,
                    subtitleFontSizeSp = subtitleFontSize,
                    textAlignment = textAlignment
                )

                h4.executePendingBindings()

                // The button and the container get separate listener tags, so taps on each can be
                // told apart.
                h4.button.setOnClickListener(PageClickListener(listener, 8))
                h4.container.setOnClickListener(PageClickListener(listener, 9))
                Unit
            }

            4 -> {
                // Binds a zoom-image page. Unlike the other page branches, black rather than white
                // is the button text colour passed as null.
                val page = firstArg as ZoomImageInfo
                val listener = secondArg as ProductCategoryPageInfo

                val k4 = p as PageZoomImageBinding

                val image = page.imageUrl?.let { MultiResImage(it) }
                val info = page.content

                // A content font size of 14 sp and a black text colour are both passed as null.
                val infoFontSize = page.contentFontSizeSp.takeIf { it != 14 }
                val infoColor = page.textColor.takeIf { it != Color.BLACK }

                val buttonText = page.buttonText
                val buttonColor = page.buttonColor.takeIf { it != Color.TRANSPARENT }
                val buttonTextColor = page.buttonTextColor.takeIf { it != Color.BLACK }

                k4.page = PageContainer(
                    image = image,
                    info = info,
                    textColor = infoColor,
                    buttonText = buttonText,
                    buttonColor = buttonColor,
                    buttonTextColor = buttonTextColor,
                    infoFontSizeSp = infoFontSize
                )
                k4.executePendingBindings()

                // Installs a LinkMovementMethod so links in the bound text react to taps. It is
                // set after the pending bindings have run.
                k4.titleView.movementMethod = LinkMovementMethod()
                k4.imageView.setOnClickListener(PageClickListener(listener, 10))
                k4.container.setOnClickListener(PageClickListener(listener, 11))
                Unit
            }

            5 -> {
                // Emits one lazy list item per row element, keyed through ItemKeyProvider and
                // typed through ItemContentTypeProvider. Each item's content receives onClick.
                val row = firstArg as ElementRow
                val onClick = secondArg as (Any?) -> Unit
                val scope = p as LazyListBuilder

                val list = row.elements
                val keyLambda = KeyLambda(17)
                // The element count is read once when this lambda runs, and an empty list adds no
                // items.
                val size = list.size
                val key = ItemKeyProvider(2, keyLambda, list)
                val contentType = ItemContentTypeProvider(list, 0)
                val content = ItemContent(0, list, onClick)
                scope.items(size, key, contentType, a_2(content, 802480018, true))
                Unit
            }

            6 -> {
                // Forwards p to the captured object through j. Values equal to what d returns are
                // skipped, except on the first call.
                val liveData = firstArg as m0<Any?>
                val firstTime = secondArg as Ref.BooleanRef

                val oldValue = liveData.d()

                // The first call always passes through and clears the flag. After that, p is
                // passed only when it differs from the current value by equals. Current "a" with p
                // "a" is skipped, current null with p "b" is passed, current "a" with p null is
                // passed, and null after null is dropped.
                if (firstTime.element || (oldValue == null && p != null) || (oldValue != null && oldValue != p)) {
                    firstTime.element = false
                    liveData.j(p)
                }
                Unit
            }

            7 -> {
                // Maps p through the captured provider and passes the result to j with no equality
                // check, unlike branch 6.
                val liveData = firstArg as m0<Any?>
                val provider = secondArg as (Any?) -> Any?

                liveData.j(provider.invoke(p))
                Unit
            }

            8 -> {
                val category = firstArg as ProductCategory
                val onClick = secondArg as (Any?) -> Unit
                val scope = p as LazyListBuilder

                // Emits one item per product in the category, passing a null key and the products
                // list to the content-type provider and content.
                val products = category.products
                val size = products.size
                val contentType = ItemContentTypeProvider(products, 1)
                val content = ItemContent(1, products, onClick)
                scope.items(size, null, contentType, a_2(content, 802480018, true))
                Unit
            }

            9 -> {
                // Binds a cart product row. It restores the row's swipe state by product id and
                // wires every tap target to CartItemClickListener with a distinct tag.
                val helper = firstArg as SwipeStateHelper
                val item = secondArg as CartProductItem
                val binding = p as CartProductItemBinding

                val swipeLayout = binding.swipeLayout
                // The product id as a string is the shared key for the layout map, the state map
                // and the locked set.
                val id = item.id.toString()

                if (swipeLayout.S0 < 2) swipeLayout.requestLayout()
                // Removing this layout from the map's values first means a recycled layout is
                // never registered under two ids. The put then maps the current id to it.
                helper.layouts.values.remove(swipeLayout)
                helper.layouts[id] = swipeLayout
                swipeLayout.D0 = true
                swipeLayout.P0.a()

                // The drag listener receives the same id, so state changes are recorded against
                // this product.
                swipeLayout.setDragStateChangeListener(SwipeCallback(helper, id, swipeLayout, 7))

                // Restore the swipe position remembered for this id
                if (!helper.states.containsKey(id)) {
                    // An id seen for the first time is stored with state 0 and gets e(false).
                    // Stored states 0, 1 and 4 also get e(false); any other stored state gets
                    // g(false).
                    helper.states[id] = 0
                    swipeLayout.e(false)
                } else {
                    val state = helper.states[id] as Int
                    if (state != 0 && state != 1 && state != 4) {
                        swipeLayout.g(false)
                    } else {
                        swipeLayout.e(false)
                    }
                }
                // Drag is locked here only for ids in lockedIds. The sold-out condition is added
                // after binding, further down.
                swipeLayout.setLockDrag(helper.lockedIds.contains(id))

                binding.setProduct(item.product)
                binding.setDetails(item.details)
                binding.setSoldOut(item.isSoldOut)
                binding.executePendingBindings()

                // Checkbox state, visibility and listener are set on every bind, so a recycled row
                // does not keep values from an earlier item.
                binding.cartProductItemCheckbox.isChecked = item.isSelected
                binding.cartProductItemCheckbox.visibility = if (item.isSelectable) View.VISIBLE else View.GONE
                binding.cartProductItemCheckbox.setOnCheckedChangeListener(CartCheckedListener(0, item))

                val numberView = binding.personalizationNumberText
                val numberLabel = binding.root.context.getString(R.string.product_personalization_number_label)
                // The label text is always built, even for a null number, giving "label: null".
                // The view is shown only for a non-blank number, and the text line below follows
                // the same rule.
                numberView.text = numberLabel + ": " + item.personalizationNumber
                val number = item.personalizationNumber
                numberView.visibility = if (number != null && !number.isBlank()) View.VISIBLE else View.GONE

                val textView = binding.personalizationTextView
                val textLabel = binding.root.context.getString(R.string.product_personalization_text_label)
                textView.text = textLabel + ": " + item.personalizationText
                val personalText = item.personalizationText
                textView.visibility = if (personalText != null && !personalText.isBlank()) View.VISIBLE else View.GONE

                binding.actionButton.setOnClickListener(CartItemClickListener(item, 0))
                binding.cartProductItemDeleteSoldOut.setOnClickListener(CartItemClickListener(item, 1))
                // The delete-sold-out button is shown only when the item is both sold out and
                // selected.
                binding.cartProductItemDeleteSoldOut.visibility =
                    if (item.isSoldOut && item.isSelected) View.VISIBLE else View.GONE

                binding.imageView.setOnClickListener(CartItemClickListener(item, 2))
                binding.nameView.setOnClickListener(CartItemClickListener(item, 3))

                binding.linkText.setOnClickListener(CartItemClickListener(item, 4))
                binding.linkText.paint.isUnderlineText = true

                binding.sizeText.setOnClickListener(CartItemClickListener(item, 5))
                // Size and quantity are underlined only when the product is not read-only and the
                // item is selected. Otherwise the flag is cleared on each bind.
                binding.sizeText.paint.isUnderlineText = !item.product.isReadOnly && item.isSelected

                binding.quantityText.setOnClickListener(CartItemClickListener(item, 6))
                binding.quantityText.paint.isUnderlineText = !item.product.isReadOnly && item.isSelected

                // More-options is hidden for sold-out items. Its listener receives the whole
                // binding rather than the item.
                binding.cartProductItemMoreOptions.visibility = if (!item.isSoldOut) View.VISIBLE else View.GONE
                binding.cartProductItemMoreOptions.setOnClickListener(BindingClickListener(8, binding))

                // This closes the swipe layout again after binding only when the remembered state
                // restored above is a closed one.
                binding.swipeLayout.setLockDrag(helper.lockedIds.contains(id) || item.isSoldOut)
                // The stored state is read again after binding. Null, 0, 1 and 4 lead to e(false)
                // a second time, while other states leave the layout as restored above.
                val restoredState = helper.states[id] as Int?
                if (restoredState == null || restoredState == 0 || restoredState == 1 || restoredState == 4) {
                    binding.swipeLayout.e(false)
                }
                // Relayout is requested for the content and for the two texts whose underline
                // flags were just updated.
                binding.contentLayout.requestLayout()
                binding.sizeText.requestLayout()
                binding.quantityText.requestLayout()

                // Slide the row once to hint that it can be swiped
                if (item.showSwipeHint) {
                    val soldOut = item.isSoldOut
                    val onHintEnd = ItemCallback(22, item)
                    val context = binding.root.context
                    // The hint distance is 50 dp for sold-out items and 100 dp otherwise,
                    // converted to pixels. It is negated so both views slide left.
                    val distance = Dimensions.dpToPx(context, if (soldOut) 50.0f else 100.0f)
                    val actionsRow = binding.actionsLayout
                    val offset = -distance
                    val animator = ObjectAnimator.ofFloat(actionsRow, "translationX", 0.0f, offset)
                    // Both animators run 700 ms from the same start, so the actions row and the
                    // foreground move together. Only the second animator's listener receives the
                    // onHintEnd callback.
                    animator.duration = 700L
                    animator.addListener(SwipeHintAnimatorListener(0, binding))
                    animator.start()
                    val animator2 = ObjectAnimator.ofFloat(binding.foregroundView, "translationX", 0.0f, offset)
                    animator2.duration = 700L
                    animator2.addListener(SwipeHintEndListener(0, binding, onHintEnd))
                    animator2.start()
                }
                Unit
            }

            10 -> {
                val bannerStates = firstArg as Map<*, *>
                // Binds the banner's page at position 0 through a fresh BannerHolder that shares
                // the captured bannerStates map.
                val banner = secondArg as BannerItem
                val binding = p as BannerBinding

                val holder = BannerHolder(binding, bannerStates)
                holder.bindPage(banner.page, 0)
                Unit
            }

            11 -> {
                // Copies the outcome of a finished source into a destination. Cancellation goes to
                // x on the destination cast to kotlinx.coroutines.c_2, other failures complete it
                // exceptionally, and a null cause completes it with the source's value.
                val source = firstArg as AsyncResult
                val destination = secondArg as ResultTarget
                val cause = p as Throwable?

                if (cause != null) {
                    // Cancellation is checked before the general failure path. Without that order
                    // it would be reported as an ordinary exceptional completion.
                    if (cause is CancellationException) {
                        (destination as kotlinx.coroutines.c_2<*>).x(cause)
                    } else {
                        (destination as CompletableResult).completeExceptionally(cause)
                    }
                } else {
                    (destination as CompletableResult).complete(source.completedValue())
                }
                Unit
            }

            12 -> {
                // Routes an outcome to the captured completer the same way: c() on cancellation,
                // d(cause) on other failures, and b with the deferred's I() on success.
                val completer = firstArg as b_2<Any?>
                val deferred = secondArg as CompletableResult
                val cause = p as Throwable?

                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.c()
                    } else {
                        completer.d(cause)
                    }
                } else {
                    completer.b(deferred.I())
                }
                Unit
            }

            13 -> {
                // Forwards the element p to the listener together with the captured page, which
                // may be null.
                val listener = firstArg as (PageElement, PageContainer?) -> Unit
                val page = secondArg as PageContainer?

                listener.invoke(p as PageElement, page)
                Unit
            }

            14 -> {
                // Adds a header item with content type "Header", then one item per filter entry.
                // Both the key and the content type come from ItemKeyProvider with the two
                // KeyLambda instances.
                val page = firstArg as FilterGroup
                val selected = secondArg as (Any?) -> Unit
                val scope = p as LazyListBuilder

                scope.item(contentType = "Header", content = FilterComposables.header)

                val list = page.items
                val keyLambda = KeyLambda(25)
                val contentTypeLambda = KeyLambda(26)
                val size = list.size
                val key = ItemKeyProvider(6, keyLambda, list)
                val contentType = ItemKeyProvider(7, contentTypeLambda, list)
                val content = FilterItemContent(list, page, selected, 0)
                scope.items(size, key, contentType, a_2(content, 802480018, true))
                Unit
            }

            15 -> {
                val onEvent = firstArg as (Any?) -> Unit
                val entry = secondArg as SelectableEntry
                // Wraps the captured entry in EntryToggled and passes it to onEvent. The argument
                // p is ignored.
                onEvent(EntryToggled(entry))
                Unit
            }

            16 -> {
                val f = firstArg as (String?) -> Unit
                // Calls the captured function with the captured string, which may be null. The
                // argument p is ignored.
                f(secondArg as String?)
                Unit
            }

            17 -> {
                val registry = firstArg as RequestRegistry
                val request = secondArg as PendingRequest
                // Removes the captured request from the registry's pending collection. The
                // argument p is ignored.
                registry.pending.remove(request)
                Unit
            }

            18 -> {
                // Calls f with p only when p differs from the captured state by equals. Two nulls
                // count as equal, so in that case nothing is called.
                val ui = firstArg as LoginUiState?
                val f = secondArg as (LoginUiState?) -> Unit

                val other = p as LoginUiState?

                if (ui != other) {
                    f.invoke(other)
                }
                Unit
            }

            19 -> {
                val highlight = firstArg as FieldHighlightState
                val brush = secondArg as FillBrush
                val drawScope = p as i_2

                // b is called on the draw scope before the check, so it runs whether or not the
                // rectangle is drawn.
                drawScope.b()

                // Fills the rectangle with the captured brush when either state value is true.
                // When both are false, nothing is drawn after b.
                if ((highlight.isHighlighted as MutableStateValue).value as Boolean ||
                    (highlight.isSelected as MutableStateValue).value as Boolean
                ) {
                    drawScope.drawRect(brush)
                }
                Unit
            }

            20 -> {
                val children = firstArg as List<*>
                val measured = secondArg as MeasuredText
                val placer = p as LayoutPlacer

                // A null result from forChildren places nothing. Otherwise each child goes to the
                // offset its provider returns, or to packed offset 0 when it has no provider.
                val placements = InlinePlacements.forChildren(children, measured.result)
                if (placements != null) {
                    val size = placements.size
                    for (index in 0 until size) {
                        val pair = placements[index] as Pair<*, *>
                        val child = pair.first as MeasuredChild
                        val offsetProvider = pair.second as Function0<*>?
                        LayoutPlacer.place(
                            placer,
                            child,
                            if (offsetProvider != null) (offsetProvider.invoke() as PackedOffset).packedValue else 0L
                        )
                    }
                }
                Unit
            }

            21 -> {
                // Returns a new EffectDisposer tagged 1 over the captured state and tracker. The
                // argument p is ignored.
                val state = secondArg as ProductCategoryPageInfo
                val interactions = firstArg as InteractionTracker
                EffectDisposer(1, state, interactions)
            }

            22 -> {
                val range = firstArg as StyledRange
                // Bits of interactionFlags select the extra styles: 1 focused, 2 hovered, 4
                // pressed.
                val flags = (secondArg as LinkState).interactionFlags
                val scope = p as StyleUpdateScope

                val link = range.item as TextLink
                val baseStyle = link.styles()?.style

                // Each style is merged on top of the previous one in the order base, focused,
                // hovered, pressed. With flags 5 and a base style, focused becomes base merged
                // with focused, hovered becomes that merged with null, and the result is merged
                // with pressed. With flags 0 and no base style, mergedStyle is null.
                var focusedStyle = if ((flags.intValue() and 1) != 0) link.styles()?.focusedStyle else null
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle)
                }

                var hoveredStyle = if ((flags.intValue() and 2) != 0) link.styles()?.hoveredStyle else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }

                val pressedStyle = if ((flags.intValue() and 4) != 0) link.styles()?.pressedStyle else null
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle

                // Passes a fresh BooleanRef, starting false, to the callback and stores the
                // returned registration on the scope.
                val firstCall = Ref.BooleanRef()
                scope.registration = scope.source.register(StyleChangeCallback(firstCall, range, mergedStyle, 10))
                Unit
            }

            23 -> {
                // Builds a clip path for the styled range from the current text layout and applies
                // it to the layer.
                val textScope = firstArg as h_2
                val range = secondArg as StyledRange
                val layer = p as LayerScope

                val scopeText = textScope.b
                val layoutState = textScope.a
                val layoutResult = (layoutState as MutableStateValue).value as TextLayout?
                val layoutText = layoutResult?.input?.text

                var path: DrawPath? = null
                // The path is built only when the scope's text equals the text the layout was made
                // from. A different or missing layout leaves path null and the layer untouched.
                if (scopeText == layoutText) {
                    val current = (layoutState as MutableStateValue).value as TextLayout?
                    if (current != null) {
                        val paragraphs = current.paragraphs
                        // When h_2.c returns null, no path is built.
                        val clipped = h_2.c(range, current)
                        if (clipped != null) {
                            val end = clipped.end
                            val start = clipped.start
                            path = current.pathForRange(start, end)
                            val startBounds = current.boundingBox(start)
                            // The box of the last character at end - 1 is compared with the start
                            // box. For start 3 and end 7, the boxes of offsets 3 and 6 are used.
                            val last = end - 1
                            val endBounds = current.boundingBox(last)
                            // When both ends lie on one line, the left edge is the smaller of the
                            // two box lefts. For a range spanning lines it is 0, so the path is
                            // shifted only vertically.
                            val left = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(last)) {
                                Math.min(endBounds.left, startBounds.left)
                            } else {
                                0.0f
                            }
                            val top = startBounds.top
                            // Packs (left, top) and flips the sign of both halves to move the path to the origin
                            path.translate(
                                ((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
                                    xor (Long.MIN_VALUE or 0x80000000L)
                            )
                        }
                    }
                }

                // Shape and clip are set only when a path was built.
                if (path != null) {
                    layer.setShape(PathShape(path))
                    layer.setClip(true)
                }
                Unit
            }

            24 -> {
                // Places every child of the first list at its fixed packed offset. Then it places
                // every child of the second list at the offset its provider returns, or at 0 if it
                // has none. A null list is skipped.
                val placed = firstArg as List<*>?
                val deferred = secondArg as List<*>?

                val placer = p as LayoutPlacer

                if (placed != null) {
                    val size = placed.size
                    for (index in 0 until size) {
                        val pair = placed[index] as Pair<*, *>
                        LayoutPlacer.place(placer, pair.first as MeasuredChild, (pair.second as PackedOffset).packedValue)
                    }
                }
                if (deferred != null) {
                    val size = deferred.size
                    for (index in 0 until size) {
                        val pair = deferred[index] as Pair<*, *>
                        val child = pair.first as MeasuredChild
                        val offsetProvider = pair.second as Function0<*>?
                        LayoutPlacer.place(
                            placer,
                            child,
                            if (offsetProvider != null) (offsetProvider.invoke() as PackedOffset).packedValue else 0L
                        )
                    }
                }
                Unit
            }

            25 -> {
                // Finds the first entry whose label equals p and reports its key as an
                // OptionSelected. No match reports nothing, and a non-Boolean key throws when
                // cast.
                val labels = firstArg as Map<*, *>
                val onResult = secondArg as (Any?) -> Unit

                val newValue = p as String

                labels.entries.find { it.value == newValue }?.key?.let {
                    onResult.invoke(OptionSelected(it as Boolean))
                }
                Unit
            }

            26 -> {
                val onSelect = firstArg as (Any?) -> Unit
                val optionList = secondArg as OptionList

                // p is an index into the options. An index outside the list's bounds throws before
                // onSelect is called.
                onSelect((optionList.options[p as Int] as Option).value)
                Unit
            }

            27 -> {
                // Builds the menu: a fixed top item, a header item from MenuHeader, then one item
                // per menu entry with no key.
                val menuList = firstArg as MenuState
                val add = secondArg as (Any?) -> Unit
                val scope = p as LazyListBuilder

                scope.item(content = MenuComposables.top)

                val header = MenuHeader(menuList, add, 0)
                scope.item(content = a_2(header, -1519297216, true))

                val list = menuList.entries
                val size = list.size
                val contentType = ItemContentTypeProvider(list, 6)
                val content = ItemContent(6, list, add)
                scope.items(size, null, contentType, a_2(content, 802480018, true))
                Unit
            }

            28 -> {
                val c = firstArg as (NavigationEvent?) -> Unit
                val v = secondArg as NavigationEvent?

                c.invoke(v)
                // Calls c with the captured event and returns true instead of Unit; it is the only
                // branch that returns a Boolean.
                true
            }

            else -> {
                // Every index not matched above, including negatives, lands here. The map must
                // hold configs for the use case p; a missing entry makes requireNotNull throw
                // IllegalArgumentException before q is called.
                val configsByUseCase = firstArg as HashMap<*, *>
                val cameraInfo = secondArg as CameraDetails
                val useCase = p as g_2

                val configs = requireNotNull(configsByUseCase[useCase]) as ConfigPair
                useCase.q(cameraInfo, configs.extended, configs.defaults)
            }
        }
    }

}
