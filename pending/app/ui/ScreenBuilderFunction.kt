/*
 * Wraps five untyped values and a kind number in one function object. On each invoke it casts
 * those values and the argument to the types that kind expects, then runs one of nine unrelated
 * jobs: binding a stylization carousel, drawing a text cursor, storing a call's result in a
 * holder, filling a modifier's fields, applying one drag step, handing out slices of a flattened
 * node list, or emitting lazy list items. The kind is fixed at construction, so an instance always
 * takes the same branch. A value of the wrong type in a slot fails with ClassCastException at
 * invoke time, not at construction.
 */
package app.ui

import actions.ItemActions
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.StateCallback
import carousel.CarouselPositions
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.viewholders.CarouselStates
import databinding.PageContainerStylizationBinding
import keys.KeySelector
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round
import lists.ListComposables
import lists.ListItemContent
import pagedlist.PagedItemContent
import recycler.CarouselSnapHelper
import selectors.ItemSelector
import state.ListUiState
import stylization.StylizationCarouselAdapter

/**
 * kind selects the branch in invoke: values 0 to 7 each have their own branch, and every other
 * value takes the last one.
 */
class ScreenBuilderFunction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Fixes kind at 2 and stores currentOnResult in the fourth slot and contract in the fifth,
     * which is the order the kind-2 branch reads them.
     */
    constructor(
        launcherHolder: j1.a_2,
        registry: m1.g_2,
        key: String,
        contract: n1.a_2,
        currentOnResult: r5.p0_2,
    ) : this(launcherHolder, registry, key, currentOnResult, contract, 2)

    /**
     * Arguments arrive in the order first, fifth, second, third, fourth. A Function1 passed as the
     * second argument is therefore stored in the fifth slot, and kind is passed through unchanged.
     */
    constructor(
        first: Any?,
        fifth: Function1<*, *>,
        second: u60.f_2,
        third: Function1<*, *>,
        fourth: Any?,
        kind: Int,
    ) : this(first, second, third, fourth, fifth, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val items = first as StylizationCarouselUiModel
            val horizontalState = second as StylizationCarouselAdapter
            val containerWidth = third as CarouselSnapHelper
            val myOrdersParamsFactory = fourth as r5.p0_2
            val adapterClick = fifth as (Any?) -> Unit
            val binding = o as PageContainerStylizationBinding
            val recyclerView = binding.pageContainerStylizationCarousel
            val container = binding.root
            // An existing LinearLayoutManager is reused. Only when the RecyclerView has none is a
            // horizontal one created and the snap helper, adapter, scroll listener and adapter
            // scroll callback attached, so repeated binds do not attach them twice.
            val layoutManager =
                recyclerView.layoutManager as? LinearLayoutManager
                    ?: LinearLayoutManager(container.context, RecyclerView.HORIZONTAL, false).apply {
                        recyclerView.layoutManager = this
                        containerWidth.attachToRecyclerView(recyclerView)
                        recyclerView.adapter = horizontalState
                        recyclerView.j(
                            StylizationScrollListener(
                                containerWidth,
                                this,
                                binding,
                                myOrdersParamsFactory,
                            )
                        )
                        horizontalState.scrollCallback =
                            StylizationScrollCallback(binding, this, containerWidth, myOrdersParamsFactory, 0)
                    }

            val imageContainerOneP = PageContainer(
                backgroundImage = items.image,
                backgroundColor = items.backgroundColor,
                textColor = items.textColor,
            )
            // executePendingBindings applies the container and title to the views immediately
            // rather than on the next frame.
            binding.setContainer(imageContainerOneP)
            binding.setTitle(items.title)
            binding.executePendingBindings()

            val context = container.context
            // Compares the item width times the item count, strictly, against the display width
            // rather than the RecyclerView's width. With 120 px items, three items need 360 px,
            // which fits a 1080 px wide display.
            val itemsCanFitEntirely = context.resources
                .getDimension(pl.com.renneno.ecommerce.R.dimen.renneno_stylization_one_carousel_item_width) *
                items.carouselItems.size < context.resources.displayMetrics.widthPixels
            horizontalState.canFitEntirely = itemsCanFitEntirely
            horizontalState.submitItems(items.carouselItems)

            // A remembered position wins; otherwise start in the middle of the looped range
            recyclerView.i0(
                CarouselStates.scrollPositions[items.id]
                    ?: (CarouselPositions.virtualItemCount(items.carouselItems.size) / 2)
            )
            val carousel: View = binding.pageContainerStylizationCarousel
            val thumb: ImageView = binding.pageContainerStylizationThumb
            // The thumb hint starts only when the stored flag for this id is missing or false.
            // Posting defers it to the carousel's message queue instead of running it during this
            // bind.
            if (CarouselStates.thumbShown[items.id] != true) {
                carousel.post(StylizationThumbAnimation(layoutManager, carousel, items, containerWidth, thumb, 0))
            }
            // Each bind replaces the previous listener with one that shares the carousel's snap
            // helper and layout manager.
            binding.pageContainerStylizationButton.setOnClickListener(
                StylizationClickListener(containerWidth, layoutManager, adapterClick, 0)
            )
            Unit
        }

        1 -> {
            val transformedText = first as androidx.compose.foundation.text.input.internal.b_2
            val layoutCache = second as v7.n_2
            val selectionColors = third as v7.u_2
            val cursorBrush = fourth as c5.y0_2
            val drawScope = fifth as n6.n0_2
            val contentDrawScope = o as androidx.compose.ui.node.i_2
            contentDrawScope.b()
            val masterCutoutPath = contentDrawScope.d
            val cursorAlpha = transformedText.c.j()
            // An alpha of exactly zero skips all cursor drawing and leaves the cached paint
            // untouched.
            if (cursorAlpha != 0.0f) {
                val rawCursorOffset = selectionColors.b
                // The upper 32 bits of the packed offset, as an Int, go through layoutCache.T, and
                // the result chooses the rectangle below.
                val cursorWidth = layoutCache.T((rawCursorOffset shr 32).toInt())
                val layoutResult = cursorBrush.d()
                // Without a layout result the rectangle is all zeros, so the cursor ends up at
                // half the stroke width from the left, with zero height.
                val cursorRect = if (layoutResult != null) {
                    layoutResult.a.c(cursorWidth)
                } else {
                    m6.c_2(0.0f, 0.0f, 0.0f, 0.0f)
                }
                // The stroke width is the floored value but never below 1: 2.6 gives 2, and 0.4
                // gives 1.
                var textSize = floor(contentDrawScope.V(c5.g1_2.a))
                if (textSize < 1.0f) {
                    textSize = 1.0f
                }
                val halfTextSize = textSize / 2
                val canvasSize = masterCutoutPath.e()
                val desiredCursorX = cursorRect.a + halfTextSize
                // The canvas width is the float stored in the upper 32 bits of the packed size.
                // The x is capped at width minus half the stroke, so with width 100, stroke 2 and
                // rect left 99.5 the desired 100.5 becomes 99.
                var maxCursorX = Float.fromBits((canvasSize shr 32).toInt()) - halfTextSize
                if (!(desiredCursorX > maxCursorX)) {
                    maxCursorX = desiredCursorX
                }
                // The lower bound is applied last, so on a canvas narrower than the stroke the x
                // settles at half the stroke.
                val clampedCursorX = if (!(maxCursorX < halfTextSize)) maxCursorX else halfTextSize
                // Odd stroke widths are centred on a half pixel to stay crisp
                val alignedCursorX =
                    if (textSize.toInt() % 2 == 1) floor(clampedCursorX) + 0.5f else round(clampedCursorX)
                // Each endpoint packs the shared x as raw float bits in the upper 32 bits and a y
                // in the lower 32. Top takes rect field b and bottom takes field d, so the line is
                // vertical.
                val alignedCursorTop =
                    (alignedCursorX.toRawBits().toLong() shl 32) or
                            (cursorRect.b.toRawBits().toLong() and 0xffffffffL)
                val alignedCursorBottom =
                    (alignedCursorX.toRawBits().toLong() shl 32) or
                            (cursorRect.d.toRawBits().toLong() and 0xffffffffL)
                val canvas = masterCutoutPath.d.c
                // The paint is created once, given m(1), and cached in field v; later draws reuse
                // it.
                val paint =
                    masterCutoutPath.v ?: n6.i0_2.g()
                        .apply {
                            m(1)
                            masterCutoutPath.v = this
                        }
                val frameworkPaint = paint.a
                drawScope.a(cursorAlpha, masterCutoutPath.e(), paint)
                // Each property is written only when it differs from the wanted value. The stroke
                // width follows textSize on every draw, because the cached paint keeps the last
                // width.
                if (paint.d != null) paint.f(null)
                if (paint.b != 3) paint.d(3)
                if (frameworkPaint.strokeWidth != textSize) paint.l(textSize)
                if (frameworkPaint.strokeMiter != 4.0f) frameworkPaint.strokeMiter = 4.0f
                if (paint.a() != 0) paint.j(0)
                if (paint.b() != 0) paint.k(0)
                if (paint.e != null) paint.h(null)
                if (!frameworkPaint.isFilterBitmap) paint.g(1)
                canvas.k(alignedCursorTop, alignedCursorBottom, paint)
            }
            Unit
        }

        2 -> {
            val photoLoadDownloadImage = first as j1.a_2
            val withMetrics = second as m1.g_2
            val url = third as String
            val metrics = fifth as n1.a_2
            val config = fourth as r5.p0_2
            // Field a of the holder is overwritten with the result of d for this url, metrics and
            // a StateCallback carrying config. The holder is then wrapped and returned instead of
            // Unit.
            photoLoadDownloadImage.a =
                withMetrics.d(url, metrics, StateCallback(1, config))
            c5.l0_2(6, photoLoadDownloadImage)
        }

        3 -> {
            val contentColor = first as v7.u_2
            val state = second as androidx.compose.foundation.text.input.internal.a_2
            val measurePolicy = third as v7.h_2
            val density = fourth as a6.a_2
            val interactionSource = fifth as (Any?) -> Unit
            val modifier = o as k5.m_2
            val textLayoutInput = state.a
            modifier.h = contentColor
            modifier.i = measurePolicy
            modifier.c = density
            modifier.d = interactionSource
            // When state.a is null, e, f and g are all reset to null, which clears values from an
            // earlier call. h, i, c and d are overwritten on every call.
            modifier.e = textLayoutInput?.H0
            modifier.f = textLayoutInput?.I0
            modifier.g = if (textLayoutInput != null) {
                h7.i_2.h(textLayoutInput, androidx.compose.ui.platform.n_2.s) as i7.o1_2
            } else {
                null
            }
            Unit
        }

        4 -> {
            val scrollerState = first as androidx.compose.foundation.gestures.j_2
            val totalDistance = second as Ref.ObjectRef<p4.g0_2>
            val scrollFractionAtPress = third as Ref.FloatRef
            val draggableState = fourth as androidx.compose.foundation.gestures.q_2
            val isDraggingAtPress = fifth as Ref.BooleanRef
            // The argument is a Float and is subtracted from the recomputed fraction below.
            val isInitialTouch = o as Float

            val dragDelta = androidx.compose.foundation.gestures.j_2.e(scrollerState.e)
            // With no delta, nothing changes and false is returned. Otherwise the delta is applied
            // and added to the running total, the fraction is recomputed from the new total, the
            // flag is set from p4.f0_2.a of the fraction minus the argument, and true is returned.
            if (dragDelta != null) {
                scrollerState.f(dragDelta)
                val newTotalDistance = totalDistance.element.a(dragDelta)
                totalDistance.element = newTotalDistance
                scrollFractionAtPress.element = draggableState.i(draggableState.e(newTotalDistance.a))
                isDraggingAtPress.element = !p4.f0_2.a(scrollFractionAtPress.element - isInitialTouch)
            }
            dragDelta != null
        }

        5 -> {
            val handledIndex = first as Ref.BooleanRef
            val flattenedNodes = second as ArrayList<*>
            val lastProcessedIndex = third as Ref.IntRef
            val myOrdersParamsFactory = fourth as pd.e_2
            val retainedPanelId = fifth as Bundle
            val rebindingNode = o as md.m_2

            // The flag is set before the lookup, so it reads true even when the node is absent.
            handledIndex.element = true
            val absoluteIndex = flattenedNodes.indexOf(rebindingNode)
            // Successive calls hand out contiguous slices. With the cursor at 2 and the node at
            // index 4, elements 2 to 4 are passed and the cursor moves to 5. A missing node yields
            // an empty list and leaves the cursor unchanged. The slice is a view over the
            // ArrayList, not a copy.
            val childrenToRebind = if (absoluteIndex != -1) {
                val start = lastProcessedIndex.element
                val end = absoluteIndex + 1
                flattenedNodes.subList(start, end).also {
                    lastProcessedIndex.element = end
                }
            } else {
                emptyList()
            }
            myOrdersParamsFactory.a(
                rebindingNode.e,
                retainedPanelId,
                rebindingNode,
                childrenToRebind
            )
            Unit
        }

        6 -> {
            val photoArray = first as td.c_2
            val userPoolRoot = second as (Any?) -> Unit
            val sequencesRoot = third as (Any?) -> Unit
            val templatesRoot = fourth as (Any?) -> Unit
            val imageLoadRetry = fifth as (Any?) -> Unit

            o as v4.f_2
            // The item count comes from photoArray.c(), and selectors 8 and 9 are each wrapped
            // together with the same photoArray.
            val itemCount = photoArray.c()
            val images = KeySelector(8)
            val imagesRoot = td.a_2(images, photoArray, 1)
            val users = KeySelector(9)
            val usersRoot = td.a_2(users, photoArray, 0)
            val templates = PagedItemContent(photoArray, imageLoadRetry, userPoolRoot, sequencesRoot, templatesRoot)
            o.f(itemCount, imagesRoot, usersRoot, androidx.compose.runtime.internal.a_2(templates, 861229181, true))
            // The Loader entry is added after the f call, and only when the c field of
            // photoArray.e() is an sd.i_2.
            if (photoArray.e().c is sd.i_2) {
                o.d(
                    "Loader",
                    "Loader",
                    ListComposables.loader
                )
            }
            Unit
        }

        7 -> {
            val myOrdersRoot = first as List<*>
            val pendingRoot = second as (Any?) -> Unit
            val rawRoot = third as (Any?) -> Unit
            val cancelledRoot = fourth as (Any?) -> Unit
            val magazinesRoot = fifth as (Any?) -> Unit

            o as v4.f_2
            val products = KeySelector(7)
            val locatorsSize = myOrdersRoot.size
            // Both lambdas passed to f are built over myOrdersRoot. The content receives the
            // callbacks in the order magazinesRoot, pendingRoot, rawRoot, cancelledRoot, which
            // differs from their slot order.
            val productsRoot = r5.k0_2(1, products, myOrdersRoot)
            val campaignsRoot = ListItemLambda(myOrdersRoot, 18)
            val mstRender = ListItemContent(myOrdersRoot, magazinesRoot, pendingRoot, rawRoot, cancelledRoot)
            o.f(locatorsSize, productsRoot, campaignsRoot, androidx.compose.runtime.internal.a_2(mstRender, 802480018, true))
            Unit
        }

        else -> {
            // Every kind other than 0 to 7 lands here, including negative values. The second-slot
            // callback takes two arguments, unlike the others.
            val carouselRoot = first as ListUiState
            val nonInteractive = fifth as (Any?) -> Unit
            val nonInteractivePreview = second as (Any?, Any?) -> Unit
            val nestedCarouselsOverride = third as (Any?) -> Unit
            val floatingRoot = fourth as ItemActions
            o as v4.f_2
            val products = carouselRoot.items
            val uuids = ItemSelector(21)
            val uuidsRoot = ItemSelector(22)
            val sizeMST = products.size
            // Both lambdas built by r5.k0_2 read the same products list, with selectors 21 and 22
            // respectively. The content is given the fifth-slot callback first, then those from
            // slots two, three and four.
            val keysRoot = r5.k0_2(6, uuids, products)
            val contentTypesRoot = r5.k0_2(7, uuidsRoot, products)
            val productMst = ListItemContent(
                products,
                nonInteractive,
                nonInteractivePreview,
                nestedCarouselsOverride,
                floatingRoot,
            )
            o.f(
                sizeMST,
                keysRoot,
                contentTypesRoot,
                androidx.compose.runtime.internal.a_2(productMst, 802480018, true)
            )
            Unit
        }
    }
}
