/*
 * Emits a top bar inside a sheet as a hand-built Compose group. Content opens a restart group,
 * decides from the changed bits whether to run, and otherwise skips to the group end. When it
 * runs, it remembers a derived offset state, a layer block, a semantics block, a pointer handler,
 * an offset source and a click callback, in slot order. It then builds the container modifier
 * chain, emits a box node with that modifier, and renders TopBarLayout inside the node.
 * endRestartGroup then attaches a RestartLambda to the scope it returns.
 */
package app.ui.layout

import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import arrange.Arrangements
import arrange.AxisAlignment
import arrange.BoxPolicies
import composables.ComposableLambdaFactory
import derivations.OffsetComputation
import graphics.LayerModifiers
import helpers.ComposeHelpers
import helpers.StateLambda
import input.PointerModifiers
import lambdas.StatelessLambda
import measure.LayoutModifiers
import modifiers.IndexedLambda
import modifiers.StateCallback
import mods.Alignments
import mods.EmptyModifier
import offsets.OffsetSource
import restart.RestartLambda
import runtime.GroupComposer
import runtime.NodeUpdaters
import runtime.ReadableState
import runtime.Sentinels
import semantics.SemanticModifiers
import units.DpValue

object SheetContainer {

    fun Content(
        sheet: BarConfig,
        composer: GroupComposer,
        changed: Int,
    ) {
        val expandedHeight = sheet.expandedHeight
        composer.startRestartGroup(2137486921)
        // dirty merges the caller's changed flags with this call's check on sheet: 4 when sheet
        // differs from the last composition, 2 when it does not.
        val dirty = changed or (if (composer.changed(sheet)) 4 else 2)
        // shouldExecute receives the lowest bit and whether the low two bits differ from 2. When
        // it returns false, skipToGroupEnd below keeps the previous output.
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val colors = sheet.colors
            val scrollBinding = sheet.scrollBinding
            // Throws IllegalArgumentException before anything is remembered if expandedHeight is
            // NaN or infinite.
            require(!expandedHeight.isNaN() && expandedHeight.isFinite()) { "The expandedHeight is expected to be specified and finite" }

            val dependenciesChanged = composer.changed(colors) or composer.changed(scrollBinding)
            // Each rememberedValue call reads the next slot of this group, so the remembered
            // values below must keep their order. Sentinels.empty marks a slot that has never been
            // filled.
            var offsetState = composer.rememberedValue()
            val empty = Sentinels.empty
            // The offset state is rebuilt when colors or scrollBinding change, not when only the
            // sheet itself changes.
            if (dependenciesChanged || offsetState === empty) {
                offsetState = androidx.compose.runtime.g_2.c(OffsetComputation(1, sheet))
                composer.updateRememberedValue(offsetState)
            }
            // The DpValue amount of the offset state and the DefaultEffects motion spec go to
            // l_2.a. Its result keys the layer block below.
            val elevation = androidx.compose.animation.l_2.a(
                ((offsetState as ReadableState).value as DpValue).amount,
                MotionSpecs.resolve(MotionSchemeKeyTokens.DefaultEffects, composer),
                null,
                composer,
                0,
                12,
            )

            // Wraps BarTitleLambda for sheet under a fixed key, and the result is handed to
            // TopBarLayout as titleContent.
            val titleContent = ComposableLambdaFactory.create(-1658896622, BarTitleLambda(1, sheet), composer)
            composer.startReplaceGroup(690108113)
            composer.end(false)

            val base = EmptyModifier.instance
            val modifier = sheet.modifier.append(base)
            val elevationChanged = composer.changed(elevation)
            var layerBlock = composer.rememberedValue()
            // Rebuilt whenever elevation changes, so the layer block always captures the current
            // value.
            if (elevationChanged || layerBlock === empty) {
                layerBlock = StateLambda(elevation, 14)
                composer.updateRememberedValue(layerBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val layered = LayerModifiers.withBlock(modifier, layerBlock as (Any?) -> Unit)
            var semanticsBlock = composer.rememberedValue()
            // The semantics block, pointer handler and click callback have no keys and are created
            // only when their slot is still empty.
            if (semanticsBlock === empty) {
                semanticsBlock = StatelessLambda(13)
                composer.updateRememberedValue(semanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val described = SemanticModifiers.describe(layered, false, semanticsBlock as (Any?) -> Unit)
            var pointerHandler = composer.rememberedValue()
            if (pointerHandler === empty) {
                pointerHandler = TouchBlocker.instance
                composer.updateRememberedValue(pointerHandler)
            }
            val touchModifier = PointerModifiers.withHandler(described, Unit, pointerHandler as PointerInputEventHandler)

            // Emit the container node by hand
            val measurePolicy = BoxPolicies.create(Alignments.origin, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val materialized = androidx.compose.ui.b_2.c(touchModifier, composer)
            val factory = androidx.compose.ui.node.d_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdaters.set(measurePolicy, androidx.compose.ui.node.d_2.f, composer)
            NodeUpdaters.set(localMap, androidx.compose.ui.node.d_2.e, composer)
            val setKeyHash = androidx.compose.ui.node.d_2.g
            // The key hash is written on first insertion or when it differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdaters.set(materialized, androidx.compose.ui.node.d_2.d, composer)

            // Inner content starts from the empty modifier padded by sheet.insets, not from
            // sheet.modifier, which already went to the outer node.
            var content = LayerModifiers.withDefaults(AxisAlignment.padded(base, sheet.insets))
            if (scrollBinding != null) {
                val scrollState = scrollBinding.state
                if (scrollState != null) {
                    // When scrollBinding carries a state, a StateCallback on it is attached to the
                    // content; a null result leaves the chain as it was.
                    val tracked = LayoutModifiers.withCallback(content, StateCallback(2, scrollState))
                    if (tracked != null) {
                        content = tracked
                    }
                }
            }
            // Tests the sheet's bits in dirty for 4, so the offset provider is recreated only when
            // sheet itself changed, unlike offsetState above.
            val sheetChanged = (dirty and 0xe) == 4
            var offsetSource = composer.rememberedValue()
            if (sheetChanged || offsetSource === empty) {
                offsetSource = SheetOffsetProvider(sheet)
                composer.updateRememberedValue(offsetSource)
            }
            val scrolledOffset = offsetSource as OffsetSource
            val iconColor = colors.iconColor
            val titleColor = colors.titleColor
            val subtitleColor = colors.subtitleColor
            val actionColor = colors.actionColor
            val title = sheet.title
            val titleStyle = sheet.titleStyle
            val subtitleStyle = sheet.subtitleStyle
            val arrangement = Arrangements.standard
            val titleAlignment = sheet.titleAlignment
            val actions = sheet.actions
            val height = sheet.expandedHeight
            var onClick = composer.rememberedValue()
            if (onClick === empty) {
                onClick = IndexedLambda(17)
                composer.updateRememberedValue(onClick)
            }
            // Rendered between startReusableNode and end(true), so TopBarLayout's output becomes
            // children of the box node.
            @Suppress("UNCHECKED_CAST")
            TopBarLayout.render(
                content,
                scrolledOffset,
                iconColor,
                titleColor,
                actionColor,
                subtitleColor,
                title,
                titleStyle,
                subtitleStyle,
                onClick as () -> Unit,
                arrangement,
                titleAlignment,
                actions,
                titleContent,
                height,
                composer,
                0,
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        // When a scope is returned, its updateBlock is set to a RestartLambda holding this object,
        // sheet and the original changed flags.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = RestartLambda(this, sheet, changed, 12)
        }
    }
}
