/*
 * Packs many small UI and concurrency callbacks behind one three-argument function type, and picks
 * a body by the arity number fixed at construction. Most branches are composable bodies that take
 * the composer in p2 and change flags in p3, then either emit text, chips, images or layout nodes
 * or skip to the end of their group. Branches 12, 19 and 20 build modifiers from values kept in
 * composer slots. Branch 12 creates a branch-13 instance that measures with a cached minimum size,
 * so the two work as a pair. Branch 17 applies text-field selection requests and reports whether
 * it took them, and the remaining branches forward to callbacks, a channel, or the captured mutex
 * and semaphore objects.
 */
package app.ui

import actions.DeliveryAction
import actions.PlacementAction
import androidx.compose.foundation.text.HandleState
import androidx.compose.ui.unit.LayoutDirection
import banners.BannerState
import callbacks.PositionProvider
import chips.ChipViews
import clip.ClipModifiers
import com.renneno.ecommerce.data.api.models.BasketballTeam
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.ui.modules.account.orders.products.OrderProductViews
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import com.renneno.ecommerce.ui.modules.dashboard.DashboardSheetContent
import composables.ComposableLambdas
import coroutinelocks.LockRequest
import drawing.Backgrounds
import editing.EditingValue
import filters.ColorFilterGroup
import filters.ColorOption
import font.CachingFontResolver
import font.FontResolver
import font.FontWeights
import graphics.BasicShapes
import graphics.ColorValue
import handlers.ErrorCallback
import images.RemoteImage
import layout.BoxLayouts
import layout.LayoutModifiers
import layout.SizeModifiers
import layout.VerticalAlignModifier
import material.MaterialText
import material.PickerColors
import material.PickerState
import material.TabIndicators
import material.TabScope
import measure.ContentScales
import measure.MeasurableNode
import measure.MeasureHost
import measure.MeasureModifiers
import modifier.Alignments
import modifier.BaseModifier
import modifier.UiModifier
import orders.OrderScreenState
import pl.com.renneno.ecommerce.R
import pointer.PointerChange
import ranges.RangeUtils
import app.util.StringResources
import reviews.SectionState
import rma.RmaProductRow
import runtime.ComposerHandle
import runtime.ComposerValues
import runtime.IntValueState
import runtime.NodeUpdater
import runtime.StateCell
import runtime.ValueHolder
import selectionmodes.SelectionAdjustments
import selects.SelectContext
import shapes.RoundedShapes
import sheets.BottomSheetHost
import swatches.ColorSwatches
import text.TextHelpers
import text.TextStyleValue
import textfield.TextFieldSelectionNode
import textlayout.SelectionDragHandler
import textlayout.TextMeasures
import textlayout.TextMinSizeCache
import textstyle.TextDecorations
import theme.AppColors
import theme.AppTypography
import theme.ThemeWrapper
import units.LayoutConstraints
import units.PackedSize
import units.ScreenDensity
import widgets.SectionHeader

// Shared three-argument lambda; `arity` selects which body runs.
class LambdaFunction(@JvmField val arity: Int, @JvmField val captured: Any?) : (Any?, Any?, Any?) -> Any? {

    /**
     * Secondary constructor that fixes arity to 28 and captures the mutex, so invoke runs the
     * lock-cancellation branch; the request argument is accepted but not kept in any field.
     */
    constructor(mutex: kotlinx.coroutines.sync.a_2, request: LockRequest) : this(28, mutex)


    /**
     * Casts captured and the three arguments to the types the chosen branch expects, so pairing an
     * arity with the wrong captured object or arguments fails with ClassCastException at the first
     * cast. Composable branches read the composer from p2 and an Int of change flags from p3 and
     * mostly ignore p1. Branches 12, 13, 17, 18, 19 and 20 return a value; every other branch
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val e = captured
        when (arity) {
            0 -> {
                val state = e as LabelsState
                val composer = p2 as ComposerHandle
                val intValue = p3 as Int
                // Passes bit 0 of the flags and whether bits 0x11 differ from exactly 16; for
                // example p3 = 16 gives (0, false) and p3 = 17 gives (1, true). When shouldExecute
                // returns false the branch calls skipToGroupEnd instead of emitting anything. The
                // same test guards the other composable branches except 21.
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    for (label in state.labels as List<String>) {
                        // Every label gets its own modifier chain: a chipBackground fill with
                        // 4-radius rounded corners, wrapped by symmetric padding of 16 and 8.
                        val chipModifier = LayoutModifiers.paddingSymmetric(Backgrounds.background(BaseModifier.INSTANCE, AppColors.chipBackground, RoundedShapes.rounded(4)), 16, 8)
                        val measurePolicy = BoxLayouts.measurePolicy(Alignments.boxStart, false)
                        // Key hash, local map and materialized modifier are read before startNode
                        // and written into the node after it is created or reused.
                        val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                        val localMap = composer.currentLocalMap()
                        val materialized = androidx.compose.ui.b_2.c(chipModifier, composer)
                        val factory = androidx.compose.ui.node.d_2.b
                        // Opens a node group that end(true) closes below. When the composer is
                        // inserting, a new node is created from the factory; otherwise the
                        // existing node at this position is reused. The NodeUpdater calls then
                        // write measure policy, locals, key hash and modifier onto that node, so
                        // they must stay after this create-or-reuse step.
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(measurePolicy, androidx.compose.ui.node.d_2.f, composer)
                        NodeUpdater.set(localMap, androidx.compose.ui.node.d_2.e, composer)
                        NodeUpdater.setKeyHash(composer, hashCode, androidx.compose.ui.node.d_2.g)
                        NodeUpdater.initialize(androidx.compose.ui.node.d_2.h, composer)
                        NodeUpdater.set(materialized, androidx.compose.ui.node.d_2.d, composer)
                        // The label is drawn in primaryText with bodyStyle copied to medium
                        // weight.
                        MaterialText.text(label, null, AppColors.primaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleValue.copyDefault(AppTypography.bodyStyle, 0L, 0L, FontWeights.medium, null, 0L, null, 0, 0L, null, null, 0, 16777211), composer, 384, 0, 131066)
                        // Closes the node opened by startNode for this label, so each loop
                        // iteration emits one self-contained chip node holding its text.
                        composer.end(true)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val selectedTab = e as IntValueState
                val scope = p1 as TabScope
                val composer = p2 as ComposerHandle
                // Reads the selected index from the captured state and asks the tab scope for that
                // tab's indicator offset, drawn in primaryText colour.
                TabIndicators.DEFAULT.indicator(scope.indicatorOffset(selectedTab.intValue(), true), Float.NaN, 3, AppColors.primaryText, null, composer, 3504, 16)
                return Unit
            }

            2 -> {
                val dialog = e as ConfirmDialog
                val composer = p2 as ComposerHandle
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // Upper-cases the dialog's confirm text and draws it underlined in
                    // buttonStyle; branches 3, 4, 6, 9 and 10 follow the same pattern with their
                    // own text, colour or style.
                    val text = dialog.confirmText.uppercase()
                    MaterialText.text(text, null, 0L, null, 0L, null, null, null, 0L, TextDecorations.underline, null, 0L, 0, false, 0, 0, AppTypography.buttonStyle, composer, 805306368, 0, 130558)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val element = e as PageElement
                val composer = p2 as ComposerHandle
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val text = element.buttonLabel.uppercase()
                    // Copies buttonStyle with semiBold weight, leaving the other copied fields at
                    // the defaults passed here.
                    val style = TextStyleValue.copyDefault(AppTypography.buttonStyle, 0L, 0L, FontWeights.semiBold, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    MaterialText.text(text, null, 0L, null, 0L, null, null, null, 0L, TextDecorations.underline, null, 0L, 0, false, 0, 0, style, composer, 805306368, 0, 130558)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val dialog = e as ActionDialog
                val composer = p2 as ComposerHandle
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val text = dialog.buttonText.uppercase()
                    // Unlike the neighbouring dialog branches, passes the dialog's own buttonColor
                    // instead of 0L as the text colour.
                    MaterialText.text(text, null, dialog.buttonColor, null, 0L, null, null, null, 0L, TextDecorations.underline, null, 0L, 0, false, 0, 0, AppTypography.buttonStyle, composer, 805306368, 0, 130554)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val state = e as LinkButtonState
                val composer = p2 as ComposerHandle
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // A null text becomes an empty string before upper-casing, so the button
                    // renders blank; branches 7, 8 and 11 handle null the same way.
                    val text = (state.text ?: "").uppercase()
                    // Builds the style from buttonStyle with the state's textAlign, and adds an
                    // underline only when state.underlined is true; the text fills the full
                    // available width.
                    val style = TextStyleValue.copyDefault(AppTypography.buttonStyle, 0L, 0L, null, null, 0L, if (state.underlined) TextDecorations.underline else null, state.textAlign, 0L, null, null, 0, 16740351)
                    MaterialText.text(text, SizeModifiers.fillMaxWidth(BaseModifier.INSTANCE, 1.0f), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131068)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val dialog = e as InfoDialog
                val composer = p2 as ComposerHandle
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val text = dialog.buttonText.uppercase()
                    MaterialText.text(text, null, 0L, null, 0L, null, null, null, 0L, TextDecorations.underline, null, 0L, 0, false, 0, 0, AppTypography.actionStyle, composer, 805306368, 0, 130558)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val state = e as OutlinedActionState
                val composer = p2 as ComposerHandle
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val text = (state.text ?: "").uppercase()
                    // Plain upper-cased text in buttonStyle with no underline; branch 8 has the
                    // same body for PrimaryActionState.
                    MaterialText.text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, AppTypography.buttonStyle, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val state = e as PrimaryActionState
                val composer = p2 as ComposerHandle
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val text = (state.text ?: "").uppercase()
                    MaterialText.text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, AppTypography.buttonStyle, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val dialog = e as MessageDialog
                val composer = p2 as ComposerHandle
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val text = dialog.buttonText.uppercase()
                    MaterialText.text(text, null, 0L, null, 0L, null, null, null, 0L, TextDecorations.underline, null, 0L, 0, false, 0, 0, AppTypography.actionStyle, composer, 805306368, 0, 130558)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val dialog = e as NoticeDialog
                val composer = p2 as ComposerHandle
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val text = dialog.buttonText.uppercase()
                    MaterialText.text(text, null, 0L, null, 0L, null, null, null, 0L, TextDecorations.underline, null, 0L, 0, false, 0, 0, AppTypography.actionStyle, composer, 805306368, 0, 130558)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val banner = e as BannerState
                val composer = p2 as ComposerHandle
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val text = (banner.buttonText ?: "").uppercase()
                    // Passes null as the style, leaving MaterialText.text to apply its own
                    // default.
                    MaterialText.text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val style = e as TextStyleValue
                val composer = p2 as ComposerHandle
                // Everything from here to end(false) forms one replace group. The four
                // rememberedValue calls below read consecutive slots in it, so their order must
                // not change or each would receive another one's stored value.
                composer.startReplaceGroup(1582736677)
                // Density, font resolver and layout direction come from composition locals; all
                // three feed the cached minimum size below.
                val density = composer.consume(androidx.compose.ui.platform.n_2.h) as ScreenDensity
                val fontResolver = composer.consume(androidx.compose.ui.platform.n_2.k) as FontResolver
                val direction = composer.consume(androidx.compose.ui.platform.n_2.n) as LayoutDirection
                // Uses the non-short-circuit or, so both changed calls run on every pass and the
                // number of compared values stays the same; the font check below does the same.
                val styleChanged = composer.changed(style) or composer.changedInt(direction.ordinal)
                var resolvedSlot = composer.rememberedValue()
                if (styleChanged || resolvedSlot === ComposerValues.EMPTY) {
                    // The resolved style is recomputed only when the style or the direction's
                    // ordinal changed, or on first composition while the slot still holds EMPTY.
                    resolvedSlot = TextHelpers.resolveDefaults(style, direction)
                    composer.updateRememberedValue(resolvedSlot)
                }
                val resolved = resolvedSlot as TextStyleValue
                val fontChanged = composer.changed(fontResolver) or composer.changed(resolved)
                var typefaceSlot = composer.rememberedValue()
                if (fontChanged || typefaceSlot === ComposerValues.EMPTY) {
                    val spanStyle = resolved.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    val fontWeight = spanStyle.fontWeight
                    // Missing font attributes fall back before lookup: weight to
                    // FontWeights.normal, style value to 0 and synthesis value to 65535.
                    val weight = fontWeight ?: FontWeights.normal
                    val fontStyle = spanStyle.fontStyle
                    val styleValue = fontStyle?.value ?: 0
                    val synthesis = spanStyle.fontSynthesis
                    val synthesisValue = synthesis?.value ?: 65535
                    // Requires the composition-local FontResolver to be a CachingFontResolver,
                    // otherwise this cast throws; the returned holder is remembered until the
                    // resolver or the resolved style changes.
                    typefaceSlot = (fontResolver as CachingFontResolver).resolve(fontFamily, weight, styleValue, synthesisValue)
                    composer.updateRememberedValue(typefaceSlot)
                }
                val typeface = typefaceSlot as ValueHolder
                var cacheSlot = composer.rememberedValue()
                // The cache object is created once for this slot and afterwards mutated in place,
                // so its identity stays the same across recompositions.
                if (cacheSlot === ComposerValues.EMPTY) {
                    val value = typeface.getValue()
                    val newCache = TextMinSizeCache()
                    cacheSlot = newCache
                    newCache.layoutDirection = direction
                    newCache.density = density
                    newCache.fontResolver = fontResolver
                    newCache.style = style
                    newCache.typeface = value
                    // The first minimum size is measured from the style, density and resolver
                    // current at creation.
                    newCache.minSize = TextMeasures.minSize(style, density, fontResolver)
                    composer.updateRememberedValue(cacheSlot)
                }
                val cache = cacheSlot as TextMinSizeCache
                val value = typeface.getValue()
                // Refreshes the cache only when some input differs from what it holds, recomputing
                // minSize from the resolved style. For example, a density change from 2.0 to 3.0
                // updates density and minSize while the same cache instance is kept.
                if (direction != cache.layoutDirection || density != cache.density || fontResolver != cache.fontResolver || resolved != cache.style || value != cache.typeface) {
                    cache.layoutDirection = direction
                    cache.density = density
                    cache.fontResolver = fontResolver
                    cache.style = resolved
                    cache.typeface = value
                    cache.minSize = TextMeasures.minSize(resolved, density, fontResolver)
                }
                // Because the cache instance does not change after creation, changedInstance is
                // false on later passes and the branch-13 measure block built here is reused. That
                // block reads cache.minSize when measuring, so the in-place updates above still
                // reach layout.
                val cacheChanged = composer.changedInstance(cache)
                var measureBlock = composer.rememberedValue()
                if (cacheChanged || measureBlock === ComposerValues.EMPTY) {
                    measureBlock = LambdaFunction(13, cache)
                    composer.updateRememberedValue(measureBlock)
                }
                // Wraps the base modifier with a layout modifier that runs the measure block, then
                // closes the group before returning that modifier.
                val result = MeasureModifiers.layout(BaseModifier.INSTANCE, measureBlock as (Any?, Any?, Any?) -> Any?)
                composer.end(false)
                return result
            }

            13 -> {
                // Measures with the minimum size coerced into the incoming constraints.
                val cache = e as TextMinSizeCache
                val scope = p1 as MeasureHost
                val measurable = p2 as MeasurableNode
                val constraints = p3 as LayoutConstraints
                // minSize packs width in the upper 32 bits and height in the lower 32 bits.
                val minSize = cache.minSize
                val packed = constraints.packed
                val minWidth = LayoutConstraints.minWidth(packed)
                val bounds = constraints.packed
                // Each packed dimension is coerced into the constraint's min to max range before
                // being passed to copy. For example, a minSize width of 100 with a width range of
                // 0 to 80 yields 80, and a height of 40 with a height range of 50 to 200 yields
                // 50.
                val placeable = measurable.measure(LayoutConstraints.copy(packed, RangeUtils.coerceIn((minSize shr 32).toInt(), minWidth, LayoutConstraints.maxWidth(bounds)), 0, RangeUtils.coerceIn((minSize and 0xffffffffL).toInt(), LayoutConstraints.minHeight(bounds), LayoutConstraints.maxHeight(bounds)), 0, 10))
                // Reports the measured child's own width and height as this layout's size and
                // places the child through a PlacementAction.
                return MeasureHost.layoutDefault(scope, placeable.width, placeable.height, PlacementAction(placeable, 1))
            }

            14 -> {
                val swatches = e as ColorSwatches
                val composer = p2 as ComposerHandle
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // Draws one 8-unit circle per colour, in list order.
                    for (color in swatches.colors as ArrayList<ColorValue>) {
                        val value = color.value
                        val sized = SizeModifiers.size(BaseModifier.INSTANCE, 8)
                        val shape = RoundedShapes.CIRCLE
                        var swatch = Backgrounds.background(sized, value, shape)
                        // White swatches get an outline so they stay visible.
                        if (ColorValue.equalsColor(value, ColorValue.WHITE)) {
                            // The border is 1 unit wide in AppColors.outline and reuses the circle
                            // shape, so it follows the swatch edge.
                            swatch = swatch.then(Backgrounds.border(BaseModifier.INSTANCE, 1, AppColors.outline, shape))
                        }
                        // Each swatch is an empty box whose look comes entirely from its modifier.
                        BoxLayouts.box(swatch, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val callback = e as ErrorCallback
                val error = p1 as Throwable
                // Forwards the throwable given as p1 to the captured callback; p2 and p3 are
                // ignored.
                callback.invoke(error)
                return Unit
            }

            16 -> {
                val pickerState = e as PickerState
                val composer = p2 as ComposerHandle
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val surface = AppColors.surface
                    val primaryText = AppColors.primaryText
                    // The picker colours are built from just two values, surface and primaryText,
                    // in the argument order PickerColors.colors defines.
                    androidx.compose.material3.f_2.b(pickerState, null, null, PickerColors.colors(surface, primaryText, primaryText, surface, primaryText, primaryText, primaryText, primaryText, composer, 196614, 31847614), null, null, null, composer, 1572864)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                val node = e as TextFieldSelectionNode
                // start and end arrive as p1 and p2. p3 tells whether they are already in original
                // text coordinates; when it is false, each one is mapped back through the node's
                // offset mapping.
                var start = p1 as Int
                var end = p2 as Int
                val isOriginal = p3 as Boolean
                if (!isOriginal) {
                    start = node.offsetMapping.toOriginal(start)
                }
                if (!isOriginal) {
                    end = node.offsetMapping.toOriginal(end)
                }
                val handled: Boolean
                // Returns true only when the field is enabled, the requested range differs from
                // the current selection, and both ends lie between 0 and the text length;
                // otherwise returns false.
                if (node.enabled) {
                    val selection = node.value.selection
                    // The current selection packs start in the upper 32 bits and end in the lower
                    // 32 bits. A request identical to it returns false without calling the manager
                    // or the value callback.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Checks the ordered pair, so reversed ranges are accepted. With text
                        // "hello" (length 5) and a current selection of 2 to 2, a request of 4 to
                        // 1 passes and is applied, while 1 to 9 fails.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= node.value.annotatedString.text.length) {
                            // A non-empty range given in transformed coordinates takes one manager
                            // path; a collapsed range, or one already in original coordinates,
                            // takes the other.
                            if (!isOriginal && start != end) {
                                node.manager.j(true)
                            } else {
                                val manager = node.manager
                                manager.w(false)
                                manager.t(HandleState.None)
                            }
                            val onValueChange = node.state.onValueChange
                            val annotatedString = node.value.annotatedString
                            val range = TextHelpers.textRange(start, end)
                            // Publishes a new EditingValue made of the unchanged annotated text
                            // and the new range through the state's onValueChange; this branch
                            // does not assign the node's value itself.
                            onValueChange.invoke(EditingValue(annotatedString, range, null))
                            handled = true
                        } else {
                            // Out-of-range requests run the same two manager calls as the
                            // collapsed case before reporting false.
                            val manager = node.manager
                            manager.w(false)
                            manager.t(HandleState.None)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }

            18 -> {
                val channel = e as kotlinx.coroutines.channels.a_2
                val select = p1 as SelectContext
                // Wraps the element passed as p3 together with the channel and the select context
                // into a DeliveryAction tagged 9 and returns it; p2 is ignored.
                return DeliveryAction(p3, channel, select, 9)
            }

            19 -> {
                val selectionManager = e as androidx.compose.foundation.text.selection.i_2
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerHandle
                // Replace group around three remembered slots read in a fixed order: the size
                // cell, the position provider and the size callback.
                composer.startReplaceGroup(-1914520728)
                val density = composer.consume(androidx.compose.ui.platform.n_2.h) as ScreenDensity
                var sizeSlot = composer.rememberedValue()
                if (sizeSlot === ComposerValues.EMPTY) {
                    // The size cell starts at PackedSize(0L) and is created only while its slot is
                    // EMPTY, so later passes keep the same cell.
                    sizeSlot = androidx.compose.runtime.g_2.i(PackedSize(0L))
                    composer.updateRememberedValue(sizeSlot)
                }
                val magnifierSize = sizeSlot as StateCell
                val managerChanged = composer.changedInstance(selectionManager)
                var positionSlot = composer.rememberedValue()
                if (managerChanged || positionSlot === ComposerValues.EMPTY) {
                    // Rebuilt when the captured manager instance changes; it receives the same
                    // state cell as the size callback below, so both refer to one stored size.
                    positionSlot = PositionProvider(19, selectionManager, magnifierSize)
                    composer.updateRememberedValue(positionSlot)
                }
                val function = positionSlot as () -> Unit
                val densityChanged = composer.changed(density)
                var sizeCallback = composer.rememberedValue()
                if (densityChanged || sizeCallback === ComposerValues.EMPTY) {
                    // Rebuilt when density changes; its last argument is 1 here and 3 in branch
                    // 20.
                    sizeCallback = SizeChangeCallback(density, magnifierSize, 1)
                    composer.updateRememberedValue(sizeCallback)
                }
                val function1 = sizeCallback as (Any?) -> Unit
                // Appends a modifier built from the position function and the size callback to the
                // incoming modifier, and returns the result after the group is closed.
                val result = androidx.compose.ui.b_2.a(modifier, androidx.compose.foundation.text.selection.e_2(function, function1))
                composer.end(false)
                return result
            }

            20 -> {
                val selectionManager = e as androidx.compose.foundation.text.selection.j_2
                val modifier = p1 as UiModifier
                val composer = p2 as ComposerHandle
                // Same structure as branch 19 for another manager type, with its own group key and
                // the tags 20 and 3.
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(androidx.compose.ui.platform.n_2.h) as ScreenDensity
                var sizeSlot = composer.rememberedValue()
                if (sizeSlot === ComposerValues.EMPTY) {
                    sizeSlot = androidx.compose.runtime.g_2.i(PackedSize(0L))
                    composer.updateRememberedValue(sizeSlot)
                }
                val magnifierSize = sizeSlot as StateCell
                val managerChanged = composer.changedInstance(selectionManager)
                var positionSlot = composer.rememberedValue()
                if (managerChanged || positionSlot === ComposerValues.EMPTY) {
                    positionSlot = PositionProvider(20, selectionManager, magnifierSize)
                    composer.updateRememberedValue(positionSlot)
                }
                val function = positionSlot as () -> Unit
                val densityChanged = composer.changed(density)
                var sizeCallback = composer.rememberedValue()
                if (densityChanged || sizeCallback === ComposerValues.EMPTY) {
                    sizeCallback = SizeChangeCallback(density, magnifierSize, 3)
                    composer.updateRememberedValue(sizeCallback)
                }
                val function1 = sizeCallback as (Any?) -> Unit
                val result = androidx.compose.ui.b_2.a(modifier, androidx.compose.foundation.text.selection.e_2(function, function1))
                composer.end(false)
                return result
            }

            21 -> {
                val row = e as RmaProductRow
                val composer = p2 as ComposerHandle
                var intValue = p3 as Int
                // When the caller left bits 2 and 4 unset, computes change flags for p1 itself: 4
                // if p1 changed, 2 if not. p1 is used only for this check.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.changed(p1)) 4 else 2)
                }
                // This skip test masks with 0x13 and compares against 18. For example, p3 = 0 with
                // p1 unchanged becomes 2, and 2 and 0x13 is 2, so the second argument is true.
                if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    val args = arrayOfNulls<Any>(1)
                    val product = row.product
                    val quantity = product.quantity
                    val size = product.size
                    args[0] = quantity
                    // Formats the product quantity into the quantity string resource through
                    // StringResources with the composer.
                    val quantityText = StringResources.format(R.string.cart_overview_product_quantity, args, composer)
                    val style = AppTypography.bodyStyle
                    val color = AppColors.secondaryText
                    MaterialText.text(quantityText, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 384, 0, 131066)
                    // The size part is shown only when size is non-null and not blank. Each
                    // outcome opens a replace group with its own key, so the two layouts occupy
                    // separate groups, and end(false) below closes whichever one was started.
                    if (size != null && !size.isBlank()) {
                        composer.startReplaceGroup(204173587)
                        val spacing = 8f
                        LayoutModifiers.spacer(SizeModifiers.width(BaseModifier.INSTANCE, spacing), composer)
                        val separatorColor = AppColors.primaryText
                        val alignment = Alignments.verticalCenter
                        // The separator is a "|" between two 8-unit spacers, vertically centred
                        // and coloured primaryText rather than the secondaryText used for the
                        // values.
                        MaterialText.text("|", VerticalAlignModifier(alignment), separatorColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 390, 0, 131064)
                        LayoutModifiers.spacer(SizeModifiers.width(BaseModifier.INSTANCE, spacing), composer)
                        MaterialText.text(StringResources.format(R.string.order_details_product_size, arrayOf<Any?>(size), composer), null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 384, 0, 131066)
                    } else {
                        composer.startReplaceGroup(198028519)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val group = e as ColorFilterGroup
                val composer = p2 as ComposerHandle
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // Emits one colour chip per option with its label and value, passing the
                    // surface colour wrapped in a ColorValue and false for every chip.
                    for (option in group.options as List<ColorOption>) {
                        val surface = AppColors.surface
                        ChipViews.colorChip(option.label, option.value, ColorValue(surface), false, null, composer, 3456, 16)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val handler = e as SelectionDragHandler
                val change = p2 as PointerChange
                val position = change.position
                // Extends the handler's selection to the pointer position carried by the change in
                // p2, using the drag adjustment; p1 and p3 are ignored.
                handler.selection.extendTo(position, SelectionAdjustments.dragAdjustment)
                return Unit
            }

            24 -> {
                val section = e as SectionState
                val composer = p2 as ComposerHandle
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // Renders the section title as a header, with the other arguments left at null
                    // or 0.
                    SectionHeader.render(section.title, null, 0, composer, 0, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                val screen = e as OrderScreenState
                val composer = p2 as ComposerHandle
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val header = screen.header
                    val number = header.number
                    // Passes the header date, 0 and the order number to productHeader.
                    OrderProductViews.productHeader(header.date, 0, number, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                val team = e as BasketballTeam
                val composer = p2 as ComposerHandle
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val logoUrl = team.logo.url
                    val scale = ContentScales.cover
                    // The logo is clipped to 8-radius rounded corners, kept square by a 1.0 aspect
                    // ratio, backed by a surface-coloured rectangle, and scaled with cover.
                    RemoteImage.image(logoUrl, null, Backgrounds.background(LayoutModifiers.aspectRatio(ClipModifiers.clip(BaseModifier.INSTANCE, RoundedShapes.rounded(8)), 1.0f), AppColors.surface, BasicShapes.RECTANGLE), scale, composer, 1572912, 1976)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                val fragment = e as DashboardFragment
                val sheet = p1 as BottomSheetHost
                val composer = p2 as ComposerHandle
                // Wraps the sheet content inside the app theme; the content is remembered under a
                // fixed key and holds the fragment and the sheet host.
                ThemeWrapper.theme(ComposableLambdas.rememberLambda(-2072201429, DashboardSheetContent(fragment, sheet), composer), composer, 6)
                return Unit
            }

            28 -> {
                // Clears the owner and unlocks when a waiting lock request is cancelled.
                val mutex = e as kotlinx.coroutines.sync.a_2
                kotlinx.coroutines.sync.a_2.Z.set(mutex, null)
                mutex.f(null)
                return Unit
            }

            else -> {
                // Any arity other than 0 through 28 ends here, so captured must then be of this
                // semaphore type or the cast throws.
                val semaphore = e as kotlinx.coroutines.sync.b_2
                semaphore.d()
                return Unit
            }
        }
    }
}
