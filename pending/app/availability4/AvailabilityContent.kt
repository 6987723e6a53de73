package app.availability4

import android.content.Context
import app.loyalty.info.UiCallback
import app.ui.StateAccessor
import callbacks.IndexedCallback
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import com.renneno.ecommerce.ui.modules.availabilityV2.AvailabilityHeader
import com.renneno.ecommerce.ui.modules.availabilityV2.EmailSection
import com.renneno.ecommerce.ui.modules.availabilityV2.LocationSection
import com.renneno.ecommerce.ui.modules.availabilityV2.SizesSection
import com.renneno.ecommerce.ui.modules.availabilityV2.StoreList
import effects.CallbackEffects
import lambdas.ContentLambda
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.ContentPadding
import layout.FillModifiers
import layout.PaddingModifiers
import layout.SizeModifiers
import pdfviewer.listener.StringUtils
import runtime.ComposerEmpty
import runtime.ComposerUtils
import runtime.ObservableState
import runtime.SlotComposer
import scroll.ScrollModifiers
import ui.Alignments
import ui.ModifierCompanion

/**
 * Content lambda for the availability screen: a padded box holding a column, whose scrollable part
 * shows the header and then exactly one of the location prompt, the email section or the store
 * list, followed by the sizes section and an optional loading overlay.
 */
internal class AvailabilityContent(
    private val state: ProductAvailabilityUiState,
    private val hasLocationAccess: Boolean,
    private val onAction: Function1<ProductAvailabilityAction, Unit>,
    private val sizesExpanded: ObservableState<Boolean>,
    private val context: Context,
    private val otherSizesExpanded: ObservableState<Boolean>,
) : ContentLambda {

    /**
     * p1 is the scaffold padding, p2 the composer and p3 the change bitmask passed in by the
     * caller.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val paddingValues = p1 as ContentPadding
        val composer = p2 as SlotComposer
        var i = p3 as Int
        // When the caller has not said whether the padding changed (bits 1 and 2 clear), it is
        // compared here: 4 marks it changed, 2 unchanged.
        if ((i and 6) == 0) {
            i = i or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // Skipping is allowed only when the padding is known unchanged; (i and 0x13) == 18 means
        // bit 2 (unchanged) and bit 16 are set and bit 1 is clear.
        if (composer.shouldExecute(i and 1, (i and 0x13) != 18)) {
            // Outer box inside the scaffold's inner padding
            val paddedModifier = PaddingModifiers.padding(
                ModifierCompanion.instance,
                paddingValues,
            )
            val boxPolicy = BoxLayout.measurePolicy(
                Alignments.topStart,
                false,
            )
            val hash = composer.compoundKeyHash.hashCode()
            val currentCompositionLocalMap = composer.currentLocals()
            val modifierBox = androidx.compose.ui.b_2.c(paddedModifier, composer)
            val constructor = androidx.compose.ui.node.d_2.b
            composer.startReusableNode()
            // A new node is created on first composition; on recomposition the existing node is
            // reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setPolicy = androidx.compose.ui.node.d_2.f
            ComposerUtils.set(boxPolicy, setPolicy, composer)
            val setLocals = androidx.compose.ui.node.d_2.e
            ComposerUtils.set(currentCompositionLocalMap, setLocals, composer)
            val setKeyHash = androidx.compose.ui.node.d_2.g
            ComposerUtils.updateKeyHash(composer, hash, setKeyHash)
            val hashUpdate = androidx.compose.ui.node.d_2.h
            ComposerUtils.applyUpdate(hashUpdate, composer)
            val setModifier = androidx.compose.ui.node.d_2.d
            ComposerUtils.set(modifierBox, setModifier, composer)

            // Column holding the content and the bottom section
            val fillModifier = SizeModifiers.fillElement
            val top = Arrangements.top
            val start = Alignments.start
            val columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
            val hash2 = composer.compoundKeyHash.hashCode()
            val currentCompositionLocalMap2 = composer.currentLocals()
            val modifierColumn = androidx.compose.ui.b_2.c(fillModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposerUtils.set(columnPolicy, setPolicy, composer)
            ComposerUtils.set(currentCompositionLocalMap2, setLocals, composer)
            StringUtils.updateNodeHash(hash2, composer, setKeyHash, composer, hashUpdate)
            ComposerUtils.set(modifierColumn, setModifier, composer)

            // Scrollable column
            val scrollModifier = ScrollModifiers.verticalScroll(
                FillModifiers.fillMax(),
                ScrollModifiers.rememberScrollState(composer),
                true,
            )
            val scrollPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
            val hash3 = composer.compoundKeyHash.hashCode()
            val currentCompositionLocalMap3 = composer.currentLocals()
            val modifierScroll = androidx.compose.ui.b_2.c(scrollModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposerUtils.set(scrollPolicy, setPolicy, composer)
            ComposerUtils.set(currentCompositionLocalMap3, setLocals, composer)
            StringUtils.updateNodeHash(hash3, composer, setKeyHash, composer, hashUpdate)
            ComposerUtils.set(modifierScroll, setModifier, composer)

            val state = this.state
            val productName = state.productName
            val stores = state.stores
            val productSize = state.productSize
            val productImage = state.productImage
            val onAction = this.onAction
            val onActionChanged = composer.changed(onAction)
            var rememberedValue = composer.rememberedValue()
            val empty = ComposerEmpty.value
            // Callbacks are cached in the composition and rebuilt only when onAction changes, so
            // child composables receive a stable instance and can skip recomposition.
            if (onActionChanged || rememberedValue === empty) {
                rememberedValue = IndexedCallback(29, onAction)
                composer.updateRememberedValue(rememberedValue)
            }
            AvailabilityHeader(
                productName,
                productSize,
                productImage,
                rememberedValue as Function0<Unit>,
                composer,
                0,
            )

            val hasLocationAccess = this.hasLocationAccess
            val otherSizesExpanded2 = otherSizesExpanded
            // Branch order matters: without location access the location prompt wins even if
            // stores are loaded; an empty store list shows the email sign-up; a non-empty one
            // shows the list; null stores show nothing here.
            if (!hasLocationAccess) {
                // Each branch opens its own replace group with a distinct key so switching
                // branches replaces the previous content instead of mixing slots.
                composer.startReplaceGroup(1262987664)
                val isGuest = state.isGuest
                val stateChanged = composer.changed(state)
                val context = this.context
                // The allow-location callback captures both state and context, so it is rebuilt
                // when either changes.
                val allowChanged = stateChanged or composer.changedInstance(context)
                var rememberedValue2 = composer.rememberedValue()
                if (allowChanged || rememberedValue2 === empty) {
                    rememberedValue2 = UiCallback(29, state, context)
                    composer.updateRememberedValue(rememberedValue2)
                }
                val onAllowLocationPress = CallbackEffects.rememberCallback(
                    rememberedValue2 as Function0<Unit>,
                    composer,
                )
                val skipChanged = composer.changed(onAction)
                var rememberedValue3 = composer.rememberedValue()
                if (skipChanged || rememberedValue3 === empty) {
                    rememberedValue3 = ActionCallback(0, onAction)
                    composer.updateRememberedValue(rememberedValue3)
                }
                LocationSection(
                    isGuest,
                    onAllowLocationPress,
                    rememberedValue3 as Function0<Unit>,
                    FillModifiers.fillMax(),
                    composer,
                    0,
                )
                composer.end(false)
            } else if (stores != null && stores.isEmpty()) {
                composer.startReplaceGroup(1263787526)
                val email = state.email
                val isGuest = state.isGuest
                val emailError = state.emailError
                val shouldExpandOtherSizes = otherSizesExpanded2.value
                val otherSizesExpanded4 = composer.changed(otherSizesExpanded2)
                var rememberedValue6 = composer.rememberedValue()
                if (otherSizesExpanded4 || rememberedValue6 === empty) {
                    rememberedValue6 = StateAccessor(
                        otherSizesExpanded2,
                        21,
                    )
                    composer.updateRememberedValue(rememberedValue6)
                }
                val onToggle = rememberedValue6 as Function0<Unit>
                val emailChanged = composer.changed(onAction)
                var rememberedValue7 = composer.rememberedValue()
                if (emailChanged || rememberedValue7 === empty) {
                    // Index 0 makes ActionFunction wrap text into EmailChanged, and index 1 wraps
                    // it into LinkClicked.
                    rememberedValue7 = ActionFunction(
                        0,
                        onAction,
                    )
                    composer.updateRememberedValue(rememberedValue7)
                }
                val onEmailChanged = rememberedValue7 as Function1<String, Unit>
                val linkChanged = composer.changed(onAction)
                var rememberedValue8 = composer.rememberedValue()
                if (linkChanged || rememberedValue8 === empty) {
                    rememberedValue8 = ActionFunction(
                        1,
                        onAction,
                    )
                    composer.updateRememberedValue(rememberedValue8)
                }
                val onLinkClicked = rememberedValue8 as Function1<String, Unit>
                EmailSection(
                    email,
                    emailError,
                    isGuest,
                    shouldExpandOtherSizes,
                    onToggle,
                    onEmailChanged,
                    onLinkClicked,
                    composer,
                    0,
                )
                composer.end(false)
            } else {
                if (stores != null && !stores.isEmpty()) {
                    composer.startReplaceGroup(594978215)
                    StoreList(
                        stores,
                        composer,
                        0,
                    )
                } else {
                    // An empty group still has to be opened and closed so the slot table keeps the
                    // same structure when stores is null.
                    composer.startReplaceGroup(1257525309)
                }
                composer.end(false)
            }
            // Closes the scrollable column node, so the sizes section below sits outside the
            // scroll area.
            composer.end(true)
            // The sizes section appears only once stores are known, empty or not.
            if (stores != null) {
                composer.startReplaceGroup(1900537481)
                val shouldExpand = otherSizesExpanded2.value
                val isEmpty = stores.isEmpty()
                val isGuest2 = state.isGuest
                val clickChanged = composer.changed(onAction)
                var rememberedValue9 = composer.rememberedValue()
                if (clickChanged || rememberedValue9 === empty) {
                    rememberedValue9 = ActionCallback(1, onAction)
                    composer.updateRememberedValue(rememberedValue9)
                }
                val onClick = rememberedValue9 as Function0<Unit>
                val sizesExpanded2 = sizesExpanded
                val sizesChanged = composer.changed(sizesExpanded2)
                var rememberedValue10 = composer.rememberedValue()
                if (sizesChanged || rememberedValue10 === empty) {
                    rememberedValue10 = StateAccessor(
                        sizesExpanded2,
                        22,
                    )
                    composer.updateRememberedValue(rememberedValue10)
                }
                SizesSection(
                    hasLocationAccess,
                    isEmpty,
                    shouldExpand,
                    isGuest2,
                    onClick,
                    rememberedValue10 as Function0<Unit>,
                    composer,
                    0,
                )
            } else {
                composer.startReplaceGroup(1893453671)
            }
            composer.end(false)
            // Closes the outer column; the loading overlay is drawn inside the box, on top of the
            // column.
            composer.end(true)
            if (state.isLoading) {
                composer.startReplaceGroup(-1956009782)
                ProgressOverlay(
                    null,
                    false,
                    false,
                    false,
                    composer,
                    48,
                    13,
                )
            } else {
                composer.startReplaceGroup(-1963592847)
            }
            composer.end(false)
            composer.end(true)
        } else {
            // Nothing this lambda reads has changed, so the whole subtree is left as it was.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
