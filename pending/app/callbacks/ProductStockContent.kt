/*
 * Emits clickable stock or store entries, choosing the layout with a variant flag. Variant 0 runs
 * in a flow scope and emits one stock item per StockEntry. Variant 1 runs in a constraints scope
 * and builds a horizontally scrolling row with one store item per StoreInfo, each sized from the
 * available width. Both variants skip their body when the change flags allow it. Both also
 * remember one click action per element, keyed on the element and the click callback.
 */
package app.callbacks

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.ui.b_2
import androidx.compose.ui.node.d_2
import availability.StockEntry
import availability.StoreInfo
import clicks.ItemClickAction
import com.renneno.ecommerce.ui.modules.product.card.ProductStockStatusUiModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import layout.Arrangements
import layout.ConstraintsScope
import layout.FlowScope
import layout.LayoutModifiers
import layout.RowLayout
import layout.RowPolicy
import layout.Sizing
import modifiers.Alignments
import modifiers.BaseModifier
import modifiers.UiModifier
import nodes.NodeSupport
import runtime.LocalsMap
import runtime.NodeUpdater
import runtime.RememberSlots
import runtime.UiComposer
import scroll.Scrolling
import ui.ComposableBlock

class ProductStockContent(
    @JvmField val variant: Int,
    @JvmField val items: List<*>,
    @JvmField val onItemClick: Function1<*, *>) : ComposableBlock {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
return when(this.variant) {
            0 -> {
                receiver as FlowScope
                val composer = composerArg as UiComposer
                val flags = changedArg as Int
                // The body runs unless skipping is allowed. The second argument is false only when
                // bit 0x10 is set and bit 0x1 is clear: flags 16 gives 16 == 16, so skipping is
                // allowed; flags 17 gives 17 != 16, so the body must run.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    for(element in this.items as List<StockEntry>) {
                        val name: String = element.name
                        val stockStatus: ProductStockStatusUiModel = element.stockStatus
                        val onItemClick = this.onItemClick
                        // The non-short-circuit `or` records both the callback and the element on
                        // every pass. A change to either one rebuilds this element's click action.
                        val changed = composer.changed(onItemClick) or composer.changed(element)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === RememberSlots.EMPTY) {
                            // Tag 15 marks stock-entry clicks; the store branch uses 16 with the
                            // same callback and element.
                            onClick = ItemClickAction(15, onItemClick, element)
                            composer.updateRememberedValue(onClick)
                        }
                        AvailabilityComponents.stockItem(name, stockStatus, null, false, onClick as Function0<*>, composer, 0, 12)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // The constraints scope is read later for maxWidth, so its change state feeds the
                // skip decision below.
                val scope = receiver as ConstraintsScope
                val composer = composerArg as UiComposer
                var flags = changedArg as Int
                // When neither bit 2 nor bit 4 is already set, the scope is compared here: 4 marks
                // it changed, 2 marks it unchanged.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                // The mask 0x13 covers bits 16, 2 and 1. Flags 18 (16 plus "scope unchanged")
                // allows skipping, while 20 (16 plus "scope changed") gives 20 & 0x13 = 16, not
                // 18, so the body runs.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val base = BaseModifier.EMPTY
                    // The modifier chain is applied from the inside out: full width, intrinsic max
                    // height, horizontal scroll with a remembered scroll state, then horizontal
                    // padding of 16.
                    val rowModifier: UiModifier = LayoutModifiers.paddingHorizontal(
                        Scrolling.horizontalScroll(
                            LayoutModifiers.intrinsicHeight(Sizing.fillWidth(base, 1.0f), IntrinsicSize.Max),
                            Scrolling.rememberState(composer),
                            false,
                        ),
                        16, 0.0f, 2,
                    )
                    // The row spaces its children 8 apart, and each store item is one child.
                    val rowPolicy: RowPolicy = RowLayout.rowPolicy(Arrangements.spacedBy(8), Alignments.rowAlignment, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals: LocalsMap = composer.currentLocals()
                    val modifier: UiModifier = b_2.c(rowModifier, composer)
                    val nodeFactory: Function0<*> = d_2.b
                    composer.startNode()
                    // A node is created on first composition and the existing one is reused
                    // afterwards, before its policy, locals, hash and modifier are set.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(rowPolicy, d_2.f, composer)
                    NodeUpdater.set(locals, d_2.e, composer)
                    NodeUpdater.setHash(composer, keyHash, d_2.g)
                    NodeUpdater.update(d_2.h, composer)
                    // The node's modifier is applied together with the items and a group key, and
                    // the returned iterator gives each item, which is then cast to StoreInfo.
                    val iterator = NodeSupport.applyModifierAndIterate(composer, modifier, d_2.d, 565982958, this.items)
                    while (iterator.hasNext()) {
                        val element = iterator.next() as StoreInfo
                        val title: String = element.title
                        val description: String = element.description
                        val onItemClick = this.onItemClick
                        val changed = composer.changed(onItemClick) or composer.changed(element)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === RememberSlots.EMPTY) {
                            onClick = ItemClickAction(16, onItemClick, element)
                            composer.updateRememberedValue(onClick)
                        }
                        // Each store item is as wide as the constraint's maxWidth minus 32, twice
                        // the horizontal padding of 16. For example, maxWidth 360 gives items 328
                        // wide, so each one nearly fills the visible row.
                        AvailabilityComponents.storeItem(title, description, onClick as Function0<*>, Sizing.width(base, scope.maxWidth() - 32), composer, 0)
                    }
                    composer.endGroup(false)
                    // This ends the row node begun with startNode, after all store items have been
                    // emitted as its children.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
}
