/*
 * Holds four unrelated callbacks behind one Function1, chosen by kind, with holder, index and
 * secondary reinterpreted per branch. Kind 0 adds a fixed header and then one item per list entry
 * to a lazy scope. Kind 1 updates a scroller position from the text cursor and places the item at
 * the negative offset. Kind 2 places an item shifted by a clamped scroll value. All other kinds
 * prune a recompose scope's tracked instances recorded under another token. Every branch casts its
 * fields and argument without checks, so the constructor arguments must match the kind.
 */
package app.deliverypoints2

import androidx.compose.foundation.gestures.Orientation
import app.collection.TokenMap
import app.dispatch.MappingFunction
import app.layout.MeasuredItem
import app.layout.PositionScope
import app.runtime.CompositionRecord
import app.runtime.DerivedValue
import app.runtime.RecomposeScope
import app.scroll.ScrollingLayout
import app.ui.DispatchingCallback
import app.ui.ListItemContent
import app.ui.address.ItemActionCoroutine
import app.ui.address.LayoutResultHolder
import app.ui.address.StockStatusMapping
import app.ui.support.LazyLayoutState
import app.ui5.ScopeMapUtils

class ListSectionContent(
    @JvmField val holder: Any?,
    @JvmField val index: Int,
    @JvmField val secondary: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * This constructor always builds kind 1, storing the mapping as holder and the measured item
     * as secondary.
     */
    constructor(holder: StockStatusMapping, directiveStore: MeasuredItem, index: Int) :
            this(holder, index, directiveStore, 1)

    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                val list = holder as List<*>
                val function1 = secondary as Function1<*, *>
                val lazyListScope = value as LazyLayoutState
                // The header is added before the entries, so it is the first item of this block,
                // using the literal "header" as both key and content type.
                lazyListScope.item(
                    "header",
                    "header",
                    androidx.compose.runtime.internal.a_2(DeliveryPointsComposable(index, 0), 1915163816, true)
                )
                val keyFunction = MappingFunction(27)
                val contentTypeFunction = MappingFunction(28)
                val size = list.size
                lazyListScope.items(
                    size,
                    DispatchingCallback(8, keyFunction, list),
                    DispatchingCallback(9, contentTypeFunction, list),
                    androidx.compose.runtime.internal.a_2(ListItemContent(2, list, function1), 802480018, true),
                )
                return Unit
            }

            1 -> {
                val mapping = holder as StockStatusMapping
                val item = secondary as MeasuredItem
                val scope = value as PositionScope
                val cursorOffset = mapping.cursorOffset
                val scrollerPosition = mapping.scrollerPosition
                val transformedText = mapping.transformedText
                // The layout result may be absent; its value is then passed as null to the cursor
                // rectangle calculation.
                val layoutResult = mapping.layoutResultProvider.invoke() as LayoutResultHolder?
                val cursorRect = ItemActionCoroutine.cursorRectInScroller(
                    scope,
                    cursorOffset,
                    transformedText,
                    layoutResult?.value,
                    false,
                    item.width
                )
                // The cursor rectangle, index and item height go into the scroller position before
                // its offset is read, so the placement below uses the updated offset.
                scrollerPosition.update(Orientation.Vertical, cursorRect, index, item.height)
                // Example: an offset of 12.6 places the item at y = -13; x is always 0.
                PositionScope.placeRelative(scope, item, 0, Math.round(-scrollerPosition.offset()))
                return Unit
            }

            2 -> {
                val layout = holder as ScrollingLayout
                val item = secondary as MeasuredItem
                val scope = value as PositionScope
                var scroll = layout.scrollState.value()
                // Negative scroll is clamped to 0, and index caps it from above: with scroll 150
                // and index 100 the offset is -100, with scroll 40 it is -40.
                if (scroll < 0) {
                    scroll = 0
                }
                val offset = -(if (scroll <= index) scroll else index)
                val vertical = layout.isVertical
                // The offset applies only on the scroll axis; the other coordinate stays 0.
                val x = if (vertical) 0 else offset
                val y = if (!vertical) 0 else offset
                // motionPlacement is true only for this one placement call and is reset right
                // after it.
                scope.motionPlacement = true
                PositionScope.placeRelativeWithLayer(scope, item, x, y)
                scope.motionPlacement = false
                return Unit
            }

            else -> {
                // Pruning runs only when the scope's current token equals index, the given map is
                // the scope's own tracked-instances map and the argument is a CompositionRecord;
                // otherwise nothing happens.
                val scope = holder as RecomposeScope
                val instances = secondary as TokenMap?
                if (scope.currentToken == index && instances == scope.trackedInstances && value is CompositionRecord) {
                    // Walks the table's control bytes and drops every instance recorded under another token.
                    val metadata = instances!!.metadata
                    // lastIndex is metadata.size - 2, so a metadata array with fewer than two
                    // Longs skips the walk entirely.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slot = metadata[group]
                            // When this masked test equals the full constant, the whole group of
                            // eight slots is passed over. Otherwise its slots are read one byte at
                            // a time, lowest first, via the shift at the end of the inner loop.
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // count is 8 for every group before lastIndex and 7 on the last
                                // one. With lastIndex 2, group 0 gives (-2).inv() = 1 and ushr 31
                                // yields 0, while group 2 gives 0.inv() = -1 and ushr 31 yields 1.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((0xffL and slot) < 128L) {
                                        // A slot whose low byte is below 128 is treated as holding
                                        // an entry; its index is group * 8 + j, so group 2 with j
                                        // 3 gives slot 19.
                                        val slotIndex = (group shl 3) + j
                                        val instance = instances.keys[slotIndex]
                                        val remove = instances.values[slotIndex] != index
                                        if (remove) {
                                            // The instance is first removed from the record's
                                            // observations for this scope. A DerivedValue then
                                            // leaves the derived states only if no observation
                                            // still holds it, and leaves the scope's tracked
                                            // dependencies when that set exists.
                                            val observations = value.observations
                                            ScopeMapUtils.removeScope(observations, instance, scope)
                                            if (instance is DerivedValue) {
                                                if (!observations.contains(instance)) {
                                                    ScopeMapUtils.removeEntry(value.derivedStates, instance)
                                                }
                                                scope.trackedDependencies?.remove(instance)
                                            }
                                        }
                                        if (remove) {
                                            // The map entry itself is removed last, after the
                                            // observation bookkeeping that still reads the
                                            // instance.
                                            instances.removeValueAt(slotIndex)
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }
                return Unit
            }
        }
    }
}
