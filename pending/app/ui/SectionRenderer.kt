/*
 * Implements one Function1 whose behaviour is chosen by kind, reading its inputs from six untyped
 * slots that each branch casts. Kind 0 binds a product carousel into a PageContainerBinding4 and
 * routes clicks into holder values. Kind 1 emits up to three product rows into a LazyListScope,
 * and kind 2 emits a full-width item and a product footer into a LazyGridScope. Kind 3 filters
 * text-field changes through a mask and a regex before calling onChanged, and any other kind
 * passes each placeable to t4.o_2.b. Every call returns Unit.
 */
package app.ui

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.items
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PageContainerBinding4
import app.ui.util.CenterSnapHelper
import com.renneno.ecommerce.data.api.enums.ContainerButtonKind
import com.renneno.ecommerce.ui.common.adapters.ProductCarouselAdapter
import com.renneno.ecommerce.ui.common.composables.FooterProductListDefault
import com.renneno.ecommerce.ui.common.viewholders.toPageContainer
import com.renneno.ecommerce.ui.widgets.ProminentLayoutManager
import kotlin.jvm.internal.Ref
import pl.com.renneno.ecommerce.R
import td.AccountEventsCalendarState
import app.util2.DimensionUtils

/**
 * Which slot holds what depends on kind. The kind 3 constructor maps hint to source, maskedValue
 * to first, lastTransformedText to second, hintRegex to third, onChanged to fourth and
 * maskCharacters to fifth. A slot of the wrong type fails only when invoke casts it.
 */
class SectionRenderer(
    val source: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    // Masked text field change handler (kind 3)
    constructor(
        hint: String?,
        hintRegex: Regex?,
        onChanged: (String) -> Unit,
        maskedValue: r5.p0_2<v7.u_2>,
        lastTransformedText: r5.p0_2<String>,
        maskCharacters: List<Char>,
    ) : this(hint, maskedValue, lastTransformedText, hintRegex, onChanged, maskCharacters, 3)

    /**
     * p1 must match kind: PageContainerBinding4 for 0, LazyListScope for 1, LazyGridScope for 2,
     * v7.u_2 for 3 and f7.q0_2 otherwise; a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                p1 as PageContainerBinding4

                // The action, close and show-all buttons all report through this one holder, each
                // setting its value to a different Events constant.
                val actionState = first as r5.p0_2<Events?>

                val productClickState = second as r5.p0_2<ProductItem?>
                val productActionState = third as r5.p0_2<ProductItem?>
                val imageClickState = fourth as r5.p0_2<ProductItem?>

                val wishlistState = fifth as r5.p0_2<ProductItem?>

                val item = source as ProductsCarouselUiModel

                val container = item.toPageContainer()
                val buttonKind = item.buttonKind
                val zoomIn = item.zoomIn

                p1.pageContainer = container
                p1.listView.let { listView ->
                    p1.label = item.title
                    p1.active = item.isCompatMode

                    p1.executePendingBindings()

                    p1.actionButton.setOnClickListener {
                        actionState.value = Events.UniversalBtnClicked
                    }
                    p1.closeButton.setOnClickListener {
                        actionState.value = Events.CloseBtnClicked
                    }

                    // A blank title is INVISIBLE, so it still takes its space, when a button kind
                    // is known, and GONE when the kind is UNKNOWN; for example, title "" with
                    // UNKNOWN gives GONE.
                    p1.titleView.visibility = when {
                        item.title.isBlank() && buttonKind != ContainerButtonKind.UNKNOWN -> View.INVISIBLE
                        item.title.isBlank() && buttonKind == ContainerButtonKind.UNKNOWN -> View.GONE
                        else -> View.VISIBLE
                    }

                    val context = p1.root.context
                    val screenWidth = context.resources.displayMetrics.widthPixels
                    // Holds pixels, not dp: 16dp converted and truncated, e.g. 42 at density
                    // 2.625.
                    val paddingDp = DimensionUtils.dpToPx(context, 16f).toInt()

                    // The layout manager and snap helper are set only on the first bind; the
                    // adapter is set on every bind, so a newer item's products are applied.
                    if (listView.adapter == null) {
                        // Zoom-in carousels get ProminentLayoutManager with a 152dp pixel value
                        // and a CenterSnapHelper with the side padding; others scroll horizontally
                        // with ce.i0_2 attached.
                        if (zoomIn) {
                            val layoutManager = ProminentLayoutManager(
                                context,
                                DimensionUtils.dpToPx(context, 152f)
                            )
                            listView.layoutManager = layoutManager

                            CenterSnapHelper(paddingDp).let { snapHelper ->
                                snapHelper.attachToRecyclerView(listView)
                            }
                        } else {
                            listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            ce.i0_2().attachToRecyclerView(listView)
                        }
                    }

                    // Card width is 272dp for zoom-in and 216dp otherwise, converted to pixels and
                    // truncated, e.g. 714 and 567 at density 2.625.
                    val itemWidth = (if (zoomIn) DimensionUtils.dpToPx(context, 272f) else DimensionUtils.dpToPx(context, 216f)).toInt()
                    listView.adapter =
                        ProductCarouselAdapter().apply {
                            items = item.products
                            // Show-all appears only when productsCount exceeds 20: 21 shows it, 20
                            // does not.
                            showAllVisible = item.productsCount.toInt() > 20
                            this.itemWidth = itemWidth
                            // Fills the screen width left after one card and both side paddings,
                            // e.g. 1080 - 714 - 84 = 282 px at density 2.625; non-zoom cards get
                            // 0.
                            itemMarginEnd = if (zoomIn) {
                                screenWidth - itemWidth - (paddingDp * 2)
                            } else 0
                            pageContainer = item.toPageContainer()
                            onShowAllClick = { actionState.value = Events.ShowAllBtnClicked }
                            onProductClick = { productClickState.value = it }
                            onProductAction = { productActionState.value = it }
                            onProductImageClick = { imageClickState.value = it }
                            isOnWishlist = {
                                wishlistState.value = it
                            }
                        }
                }
            }


            // Emits only the first three products, fewer if the list is shorter, and nothing for
            // an empty list.
            1 -> {
                val uiModel = source as ProductsListUiModel

                val modifier = first as g6.o_2

                val onProductClick = second as (ProductItem) -> Unit
                val onProductAction = third as (ProductItem) -> Unit
                val onProductAdd = fourth as (ProductItem, quantity: Int) -> Unit
                val onItemAdd = fifth as (Boolean) -> Unit

                val l1 = p1 as LazyListScope

                l1.items(uiModel.products.take(3)) { item ->
                    ProductListItemsRenderer(
                        modifier,
                        onProductClick,
                        onProductAction,
                        onProductAdd,
                        onItemAdd,
                        product = item
                    )
                }
            }

            2 -> {
                val onProductClick = source as (ProductItem) -> Unit
                val onProductAction = first as (ProductItem) -> Unit
                val onProductAdd = second as (ProductItem, quantity: Int) -> Unit
                val onOfferClick = third as (String) -> Unit
                val calendarState = fourth as AccountEventsCalendarState
                val calenderNavigate = fifth as () -> Unit


                val l1 = p1 as LazyGridScope

                l1.run {

                    item(
                        span = { GridItemSpan(maxLineSpan) },
                        content = {
                            ScreenRenderContainer(calenderNavigate)
                        }
                    )

                    // Called in the grid scope after the full-width item, with the product
                    // callbacks, the cart upsell title resource and the calendar state.
                    FooterProductListDefault(
                        onProductClick, onProductAction, onProductAdd, onOfferClick,
                        R.string.cart_upsell_title, calendarState
                    )
                }
            }

            3 -> {
                val hint = source as String?
                val hintRegex = third as Regex? // might be null
                val onChanged = fourth as (String) -> Unit
                val maskedValue = first as r5.p0_2<v7.u_2>
                val lastTransformedText = second as r5.p0_2<String>
                val maskCharacters = fifth as List<Char>

                val result = p1 as v7.u_2


                // Runs on every call, before any filtering, even when onChanged is not called.
                maskedValue.value = result // store the new field value

                // This compares against the text stored by the previous call, so an event with
                // unchanged text never reaches onChanged below.
                val hasNumberAppended =
                    lastTransformedText.value == result.a.e // true when the text did not change
                // Must follow the comparison above, or hasNumberAppended would always be true.
                lastTransformedText.value = result.a.e // copy new value

                val transformedText = if (hint == null) {
                    lastTransformedText.value
                } else {
                    // strip mask characters and keep at most one character per '#' placeholder
                    val text = lastTransformedText.value
                        .filter { it !in maskCharacters }

                    // Example: hint "## ##" has four '#', so text "12 345" with a space as mask
                    // character becomes "12345" and then "1234".
                    text.take(hint.count { it == '#' })
                }



                // With a regex only matching text is reported; non-matching text is reported, as
                // "", only when blank, so a partial entry calls nothing.
                if (hintRegex != null) {
                    if (hintRegex.matches(transformedText)) { // input has the correct format
                        if (!hasNumberAppended) { // report only actual text changes
                            onChanged(transformedText)
                        }
                    } else if (transformedText.isBlank() && !hasNumberAppended) { // blank input that does not match
                        // Blank text is reported as an empty string, not as the whitespace it may
                        // hold.
                        onChanged("") // reset
                    }
                } else {
                    // Without a regex every text change is reported, including an empty one.
                    if (!hasNumberAppended) { // report only actual text changes
                        onChanged(transformedText)
                    }
                }
            }

            else -> {
                val objects = source as Array<f7.r0_2?>
                // This list is indexed in step with objects, so it must be at least as long.
                val collection = first as List<f7.e0_2>
                val measureScope = second as f7.h0_2
                val outBoxWidth = third as Ref.IntRef
                val outBoxHeight = fourth as Ref.IntRef
                val measurePolicy = fifth as t4.q_2

                val state = p1 as f7.q0_2
                // Each placeable goes with its matching collection entry, the layout direction,
                // the box sizes read from the refs now, and measurePolicy.a; a null entry makes
                // the cast throw.
                objects.forEachIndexed { index, placeable ->
                    t4.o_2.b(
                        state,
                        placeable as f7.r0_2,
                        collection[index],
                        measureScope.layoutDirection,
                        outBoxWidth.element,
                        outBoxHeight.element,
                        measurePolicy.a
                    )
                }


            }
        }
        return Unit
    }

}
