/*
 * Draws the body of the product availability screen inside the padding a scaffold passes in,
 * written directly against the Compose runtime. A padded box holds a full-size column. That column
 * first holds a vertically scrolling column with the header plus one of a location prompt, an
 * email section or a store list, and then a sizes section. After the column, the box holds an
 * optional progress overlay. Every callback given to a child composable is cached in the
 * composer's slot table and rebuilt only when what it captures changes. Nodes, groups and
 * remembered values must open and close in the same order on every run, because the composer
 * matches them by position.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.availability4

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement as Arrangements
import androidx.compose.foundation.layout.PaddingValues as ContentPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as ObservableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.ComposeCompiled
import callbacks.IndexedCallback
import com.renneno.ecommerce.ui.modules.availabilityV2.AvailabilityContentCalls.ProgressOverlay
import com.renneno.ecommerce.ui.modules.availabilityV2.AvailabilityContentCalls.AvailabilityHeader
import com.renneno.ecommerce.ui.modules.availabilityV2.AvailabilityContentCalls.EmailSection
import com.renneno.ecommerce.ui.modules.availabilityV2.AvailabilityContentCalls.LocationSection
import com.renneno.ecommerce.ui.modules.availabilityV2.AvailabilityContentCalls.SizesSection
import com.renneno.ecommerce.ui.modules.availabilityV2.AvailabilityContentCalls.StoreList
import com.renneno.ecommerce.ui.modules.availabilityV2.AvailabilityContentCalls
import com.renneno.ecommerce.ui.modules.availabilityV2.AvailabilityContentCalls as CallbackEffects

/**
 * Invoked by the scaffold as its content lambda with padding, composer and change flags.
 * sizesExpanded and otherSizesExpanded are mutable states held outside this class; this code reads
 * otherSizesExpanded and writes both through the callbacks it builds.
 */
internal class AvailabilityContent(
    private val state: ProductAvailabilityUiState,
    private val hasLocationAccess: Boolean,
    private val onAction: Function1<ProductAvailabilityEvent, Unit>,
    private val sizesExpanded: ObservableState<Boolean>,
    private val context: Context,
    private val otherSizesExpanded: ObservableState<Boolean>,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p3 carries the change flags. Only bit 0 of them is passed on to shouldExecute, alongside the
     * parameters-changed test.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val paddingValues = p1 as ContentPadding
        val composer = p2 as Composer
        var i = p3 as Int
        // When the caller left the padding's change bits at zero, the composer is asked directly:
        // 4 is recorded if the padding differs from last time and 2 if it is the same. For
        // example, a first composition with i = 0 and new padding gives i = 4.
        if ((i and 6) == 0) {
            i = i or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // (i and 0x13) equals 18 only when the padding bits read 2, bit 4 is set and bit 0 is
        // clear; any other combination counts as changed. With i = 4, 4 and 0x13 is 0, so the body
        // runs. With i = 18, the composer may skip the body and keep the old output through
        // skipToGroupEnd.
        if (composer.shouldExecute((i and 0x13) != 18, i and 1)) {
            // Outer box inside the scaffold's inner padding
            val paddedModifier = Modifier.padding(
                paddingValues,
            )
            val boxPolicy = ComposeCompiled.boxMeasurePolicy(
                Alignment.TopStart,
                false,
            )
            // Each node is emitted in a fixed sequence. First the key hash, the current
            // composition locals and the materialized modifier are captured. Then a reusable node
            // is opened, created on first insertion or reused otherwise. Finally the policy,
            // locals, key hash and modifier are pushed into it through the setter objects. The two
            // columns below repeat this sequence.
            val hash = composer.compoundKeyHash.hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifierBox = ComposeCompiled.materializeModifier(paddedModifier, composer)
            // One constructor serves all three nodes. On recomposition, when not inserting,
            // useNode keeps the existing node and the constructor is not called.
            val constructor = ComposeCompiled.Constructor() as () -> Any?
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // These setter objects are created once per run and passed again for both column nodes
            // below.
            val setPolicy = ComposeCompiled.SetMeasurePolicy()
            ComposeCompiled.set(composer, boxPolicy, setPolicy)
            val setLocals = ComposeCompiled.SetResolvedCompositionLocals()
            ComposeCompiled.set(composer, currentCompositionLocalMap, setLocals)
            val setKeyHash = ComposeCompiled.SetCompositeKeyHash()
            ComposeCompiled.set(composer, hash, setKeyHash)
            val hashUpdate = ComposeCompiled.ApplyOnDeactivatedNodeAssertion()
            AvailabilityContentCalls.reconcile(hashUpdate, composer)
            val setModifier = ComposeCompiled.SetModifier()
            ComposeCompiled.set(composer, modifierBox, setModifier)

            // Column holding the content and the bottom section
            val fillModifier = Modifier.fillMaxSize()
            val top = Arrangements.Top
            val start = Alignment.Start
            // Column with top arrangement and start alignment, filling the box. It holds the
            // scrolling part and then the sizes section, so that section stays outside the scroll
            // area.
            val columnPolicy = ComposeCompiled.columnMeasurePolicy(top, start, composer, 0)
            val hash2 = composer.compoundKeyHash.hashCode()
            val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
            val modifierColumn = ComposeCompiled.materializeModifier(fillModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeCompiled.set(composer, columnPolicy, setPolicy)
            ComposeCompiled.set(composer, currentCompositionLocalMap2, setLocals)
            ComposeCompiled.set(composer, hash2, setKeyHash); AvailabilityContentCalls.reconcile(hashUpdate, composer)
            ComposeCompiled.set(composer, modifierColumn, setModifier)

            // Scrollable column
            val scrollModifier = Modifier.fillMaxWidth().verticalScroll(
                AvailabilityContentCalls.rememberScrollState(composer),
                true,
            )
            // Inner column, full width and vertically scrollable, with the same top/start layout
            // as its parent. Everything up to the first endNode is placed in it.
            val scrollPolicy = ComposeCompiled.columnMeasurePolicy(top, start, composer, 0)
            val hash3 = composer.compoundKeyHash.hashCode()
            val currentCompositionLocalMap3 = composer.currentCompositionLocalMap
            val modifierScroll = ComposeCompiled.materializeModifier(scrollModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeCompiled.set(composer, scrollPolicy, setPolicy)
            ComposeCompiled.set(composer, currentCompositionLocalMap3, setLocals)
            ComposeCompiled.set(composer, hash3, setKeyHash); AvailabilityContentCalls.reconcile(hashUpdate, composer)
            ComposeCompiled.set(composer, modifierScroll, setModifier)

            val state = this.state
            val productName = state.productName
            // stores is read once here and drives both the middle branch and the sizes section.
            val stores = state.stores
            val productSize = state.productSize
            val productImage = state.productImage
            val onAction = this.onAction
            val onActionChanged = composer.changed(onAction)
            var rememberedValue = composer.rememberedValue()
            val empty = Composer.Empty
            // The header callback is rebuilt when onAction differs from the previous composition
            // or when the slot still holds Composer.Empty on the first run. Otherwise the cached
            // instance is reused, so the header receives the same lambda.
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
            // Choice of the middle section. Without location access, the location prompt is shown
            // whatever stores holds. With access, an empty store list shows the email section, a
            // non-empty one shows the store list, and null shows nothing.
            if (!hasLocationAccess) {
                // Each branch opens a replace group under its own key, so when the branch changes,
                // one branch's remembered values are never matched to another's slots.
                composer.startReplaceGroup(1262987664)
                val isGuest = state.isGuest
                val stateChanged = composer.changed(state)
                val context = this.context
                // The settings lambda captures context. It is rebuilt when context is a different
                // instance or when state differs by equals; otherwise the cached one is kept.
                val allowChanged = stateChanged or composer.changedInstance(context)
                var rememberedValue2 = composer.rememberedValue()
                if (allowChanged || rememberedValue2 === empty) {
                    // Opens the system location-source settings screen.
                    rememberedValue2 = { context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
                    composer.updateRememberedValue(rememberedValue2)
                }
                val onAllowLocationPress = CallbackEffects.rememberCallback(
                    rememberedValue2 as Function0<Unit>,
                    composer,
                )
                // Each cached callback makes its own changed(onAction) check, because every check
                // and remembered value takes its own slot in sequence; sharing one result would
                // shift the slots that follow.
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
                    Modifier.fillMaxWidth(),
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            } else if (stores != null && stores.isEmpty()) {
                composer.startReplaceGroup(1263787526)
                val email = state.email
                val isGuest = state.isGuest
                val emailError = state.emailError
                // The expanded flag's current value is passed down, while the toggle reads and
                // flips the state object at click time. The toggle is therefore rebuilt only if a
                // different state object arrives.
                val shouldExpandOtherSizes = otherSizesExpanded2.value
                val otherSizesExpanded4 = composer.changed(otherSizesExpanded2)
                var rememberedValue6 = composer.rememberedValue()
                if (otherSizesExpanded4 || rememberedValue6 === empty) {
                    rememberedValue6 = {
                        otherSizesExpanded2.value = !otherSizesExpanded2.value
                    }
                    composer.updateRememberedValue(rememberedValue6)
                }
                val onToggle = rememberedValue6 as Function0<Unit>
                val emailChanged = composer.changed(onAction)
                var rememberedValue7 = composer.rememberedValue()
                if (emailChanged || rememberedValue7 === empty) {
                    // Index 0 turns each edited text into EmailChanged for onAction.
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
                    // Index 1 turns a clicked link string into LinkClicked.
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
                composer.endReplaceGroup()
            } else {
                // Reached with location access and stores either non-empty or null. Null leaves an
                // empty group, so the composer still sees a matching start and end.
                if (stores != null && !stores.isEmpty()) {
                    composer.startReplaceGroup(594978215)
                    StoreList(
                        stores,
                        composer,
                        0,
                    )
                } else {
                    composer.startReplaceGroup(1257525309)
                }
                composer.endReplaceGroup()
            }
            // Closes the scrolling column; what follows sits in the outer column below the scroll
            // area.
            composer.endNode()
            // The sizes section appears whenever stores is non-null, even without location access,
            // and isEmpty tells it whether the list is empty. For example, access granted with an
            // empty list gives the email section above and SizesSection with isEmpty true.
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
                    // This callback only ever sets sizesExpanded to true; sizesExpanded is not
                    // read anywhere in this body.
                    rememberedValue10 = {
                        sizesExpanded2.value = true
                    }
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
            composer.endReplaceGroup()
            // Closes the outer column. The overlay below comes after it in the box, so it draws on
            // top of the column.
            composer.endNode()
            // The overlay is shown only while state.isLoading is true. Otherwise an empty group
            // with a different key keeps the group structure balanced.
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
            composer.endReplaceGroup()
            // Closes the padded box.
            composer.endNode()
        } else {
            // Skipped: the composer keeps the nodes and remembered values from the previous run as
            // they were.
            composer.skipToGroupEnd()
        }
        // Unit is returned only to satisfy the Function3 signature.
        return Unit
    }
}
