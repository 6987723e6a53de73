/*
 * Packs fifteen bodies (kinds 0 to 13 and an else branch) into one two-argument function object,
 * each reading the two captured values first and second. Kinds 0 to 3 compute a grid item span
 * from the scope, an index and the list element at that index. Every other kind treats the
 * arguments as a ComposerState and a packed int, asks shouldCompose, and then either emits UI or
 * skips to the group end. Kinds 4, 9, 12 and 13 emit a layout node in one fixed order: build the
 * measure policy and modifier, start the reusable node, create or reuse it, set the updaters, run
 * the content, then end the node.
 */
package app.ui

import app.dispatch.LambdaDispatcher
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.b_2
import androidx.compose.ui.node.d_2
import content.ContentLambda
import app.ui.lambda.MultiLambda
import layout.Arrangements
import layout.BoxLayouts
import layout.Insets
import layout.Paddings
import layout.RowContentScope
import layout.RowLayouts
import layout.Sizing
import lazygrid.ItemSpan
import lazygrid.ItemSpanScope
import material.ButtonSizes
import material.ContentScope
import material.IconComponents
import material.ItemColors
import material.ListContentScope
import material.PanelContentScope
import material.TextComponents
import material.TypeScale
import measure.LayoutCallbacks
import runtime.ComposerState
import runtime.MutableValue
import runtime.Slots
import runtime.Updaters
import scopes.LayoutScope
import semantics.SemanticsModifiers
import uicore.Alignments
import uicore.Modifiers
import vectors.VectorImage

/**
 * kind picks the branch in invoke, and first and second are cast differently per branch, so a pair
 * of values that does not match its kind fails with a ClassCastException only when invoked.
 */
class ComposeSwitchLambda(val kind: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind outside 0 to 13, including a negative one, falls into the else branch.
        when (kind) {
            0 -> {
                val scope = p1 as ItemSpanScope
                val intValue = (p2 as Number).toInt()
                // An index past the end of the list throws IndexOutOfBoundsException; the element
                // at that index is passed along with the scope and the index itself.
                val it = (first as WishListRepository).invoke(scope, intValue, (second as ArrayList<*>)[intValue]) as ItemSpan
                // Returns a new ItemSpan built from the same packed value rather than the returned
                // instance.
                return ItemSpan(it.packedValue)
            }
            1 -> {
                val scope = p1 as ItemSpanScope
                val intValue = (p2 as Number).toInt()
                // Same steps as kind 0.
                val it = (first as WishListRepository).invoke(scope, intValue, (second as ArrayList<*>)[intValue]) as ItemSpan
                return ItemSpan(it.packedValue)
            }
            2 -> {
                val scope = p1 as ItemSpanScope
                val intValue = (p2 as Number).toInt()
                // Casts to List rather than ArrayList, so any List implementation is accepted
                // here.
                val it = (first as WishListRepository).invoke(scope, intValue, (second as List<*>)[intValue]) as ItemSpan
                return ItemSpan(it.packedValue)
            }
            3 -> {
                val scope = p1 as ItemSpanScope
                val intValue = (p2 as Number).toInt()
                val it = (first as WishListRepository).invoke(scope, intValue, (second as List<*>)[intValue]) as ItemSpan
                return ItemSpan(it.packedValue)
            }
            4 -> {
                val composer = p1 as ComposerState
                val intValue = (p2 as Number).toInt()
                // The low bit of p2 and whether its low two bits differ from 2 decide the branch;
                // for example p2 = 2 passes (0, false), and p2 = 3 passes (1, true).
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    val minWidth = ButtonSizes.minWidth
                    val minHeight = ButtonSizes.minHeight
                    // defaultMinSize is chained first onto the empty modifier and the padding from
                    // first is chained after it, so the order of the two in the chain is fixed
                    // here.
                    val modifier = Paddings.padding(Sizing.defaultMinSize(Modifiers.EMPTY, minWidth, minHeight), first as Insets)
                    val arrangement = Arrangements.start
                    val alignment = Alignments.centerVertically
                    val content = second as ContentLambda
                    val measurePolicy = RowLayouts.measurePolicy(arrangement, alignment, composer, 54)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocals()
                    val materialized = b_2.c(modifier, composer)
                    val factory = d_2.b
                    // Emit the row layout node
                    composer.startReusableNode()
                    // On first insertion a new node comes from the factory; on recomposition the
                    // node already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(measurePolicy, d_2.f, composer)
                    Updaters.set(locals, d_2.e, composer)
                    val setHash = d_2.g
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current hash, so an unchanged recomposition skips the
                    // write.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        CommonHelpers.setCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updaters.set(materialized, d_2.d, composer)
                    // Content runs after the updaters and before end, so whatever it emits is
                    // placed inside this row node.
                    content.invoke(RowContentScope.INSTANCE, composer, 6)
                    composer.end(true)
                } else {
                    // Skipping leaves the previously emitted output in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as ComposerState
                val intValue = (p2 as Number).toInt()
                val string = second as String
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    val string2 = first as String
                    // Kotlin's or on Booleans does not short-circuit, so both strings are passed
                    // to changed on every pass even when the first already differs.
                    val changed = composer.changed(string2) or composer.changed(string)
                    var remembered = composer.rememberedValue()
                    // The lambda is rebuilt when either string changed or the slot is still empty
                    // on first composition; otherwise the stored instance is reused.
                    if (changed || remembered === Slots.EMPTY) {
                        remembered = MultiLambda(6, string2, string)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function1<*, *>
                    // The visible text is first, while the semantics lambda captures both first
                    // and second.
                    TextComponents.text(string2, SemanticsModifiers.semantics(Modifiers.EMPTY, false, function), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as ComposerState
                val intValue = (p2 as Number).toInt()
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    // Draws the vector image from first with second as its description string.
                    IconComponents.icon(first as VectorImage, second as String, null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                // The cast of first runs before the shouldCompose check, so a wrong type fails
                // even on a pass that would skip.
                val string3 = first as String
                val composer = p1 as ComposerState
                val intValue = (p2 as Number).toInt()
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    val changed = composer.changed(string3)
                    var remembered = composer.rememberedValue()
                    // The semantics lambda is keyed only on the string, so it is rebuilt just when
                    // that string changes.
                    if (changed || remembered === Slots.EMPTY) {
                        remembered = LambdaDispatcher(string3, 6)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function1<*, *>
                    // Text color comes from the contentColor of the ItemColors passed as second.
                    TextComponents.text(string3, SemanticsModifiers.semantics(Modifiers.EMPTY, false, function), (second as ItemColors).contentColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as ComposerState
                val intValue = (p2 as Number).toInt()
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    // Supplies the label style from the TypeScale to the content in second.
                    TextComponents.provideStyle((first as TypeScale).labelStyle, second as a_2, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as ComposerState
                val intValue = (p2 as Number).toInt()
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    val content = first as a_2
                    val scope = second as ContentScope
                    // Measure policy aligned to top-start, with false passed as its second
                    // argument.
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocals()
                    val materialized = b_2.c(Modifiers.EMPTY, composer)
                    val factory = d_2.b
                    // Emit the box layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(measurePolicy, d_2.f, composer)
                    Updaters.set(locals, d_2.e, composer)
                    val setHash = d_2.g
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        CommonHelpers.setCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updaters.set(materialized, d_2.d, composer)
                    // The ContentScope from second is passed to the content, which runs inside the
                    // box node.
                    content.invoke(scope, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = p1 as ComposerState
                val intValue = (p2 as Number).toInt()
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    (first as a_2).invoke(second as ListContentScope, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as ComposerState
                val intValue = (p2 as Number).toInt()
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    (first as a_2).invoke(second as PanelContentScope, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = p1 as ComposerState
                val intValue = (p2 as Number).toInt()
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    val state = first as MutableValue
                    var remembered = composer.rememberedValue()
                    // Only an empty slot triggers creation, with no changed check on state, so the
                    // lambda keeps the state instance captured on first composition.
                    if (remembered === Slots.EMPTY) {
                        remembered = StateSetterLambda(state, 29)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function1<*, *>
                    // The remembered lambda is attached as the onPositioned callback of the box.
                    val modifier = LayoutCallbacks.onPositioned(Modifiers.EMPTY, function)
                    val content = second as a_2
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocals()
                    val materialized = b_2.c(modifier, composer)
                    val factory = d_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(measurePolicy, d_2.f, composer)
                    Updaters.set(locals, d_2.e, composer)
                    val setHash = d_2.g
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        CommonHelpers.setCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updaters.set(materialized, d_2.d, composer)
                    // This content takes only the composer and 0, with no scope receiver.
                    content.invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = p1 as ComposerState
                val intValue = (p2 as Number).toInt()
                // As in kind 7, the string is cast before the skip check.
                val string4 = first as String
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    val changed = composer.changed(string4)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Slots.EMPTY) {
                        // The semantics lambda is rebuilt only when this string changes or the
                        // slot is empty.
                        remembered = LambdaDispatcher(string4, 12)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function1<*, *>
                    val modifier = SemanticsModifiers.semantics(Modifiers.EMPTY, false, function)
                    val content = second as a_2
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocals()
                    val materialized = b_2.c(modifier, composer)
                    val factory = d_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(measurePolicy, d_2.f, composer)
                    Updaters.set(locals, d_2.e, composer)
                    val setHash = d_2.g
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        CommonHelpers.setCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updaters.set(materialized, d_2.d, composer)
                    content.invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Catch-all branch that forwards to the ContentLambda in first with the
                // LayoutScope in second.
                val composer = p1 as ComposerState
                val intValue = (p2 as Number).toInt()
                if (composer.shouldCompose(intValue and 1, (intValue and 3) != 2)) {
                    (first as ContentLambda).invoke(second as LayoutScope, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
