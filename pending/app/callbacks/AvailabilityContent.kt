/*
 * Builds a vertical column of availability content and fills it according to the current state. If
 * the availabilities list is non-empty, a store list is shown. Otherwise a logged-out user gets
 * either a sign-up prompt (when signed up) or a settings prompt, and a logged-in user gets the
 * logged-in content. A search button follows in every case. Each branch runs inside its own keyed
 * group, and the settings action is remembered across recompositions until one of its inputs
 * changes.
 */
package app.callbacks

import android.content.Context
import androidx.compose.ui.b_2
import androidx.compose.ui.node.d_2
import androidx.compose.ui.platform.h_2
import animation.VisibilityScope
import app.util.StringResources
import kotlin.jvm.functions.Function0
import layout.Arrangements
import layout.ColumnLayout
import layout.ColumnPolicy
import layout.LayoutModifiers
import layout.Sizing
import modifiers.Alignments
import modifiers.BaseModifier
import modifiers.UiModifier
import permissions.PermissionActions
import pl.com.renneno.ecommerce.R
import runtime.LocalsMap
import runtime.NodeUpdater
import runtime.RememberSlots
import runtime.UiComposer
import ui.ComposableBlock

class AvailabilityContent(
    @JvmField val availabilities: List<*>,
    @JvmField val isUserLoggedIn: Boolean,
    @JvmField val isSignedUp: Boolean,
    @JvmField val onSignUp: Function0<*>,
    @JvmField val isMobileDeviceRegionSupportedFlow: Boolean,
    @JvmField val isPushRegionOn: Boolean,
    @JvmField val onDialogButtonClick: Function0<*>,
) : ComposableBlock {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        receiver as VisibilityScope
        val composer = composerArg as UiComposer
        changedArg as Int
        val columnPolicy: ColumnPolicy = ColumnLayout.columnPolicy(Arrangements.top, Alignments.columnAlignment, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals: LocalsMap = composer.currentLocals()
        val base = BaseModifier.EMPTY
        val modifier: UiModifier = b_2.c(base, composer)
        val nodeFactory: Function0<*> = d_2.b
        composer.startNode()
        // On first composition a new node is created from the factory; on later passes the
        // existing node is reused. The setters below must run after one of these two calls.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // Layout policy, locals, key hash and modifier are written onto the current node on each
        // pass, whether it was just created or reused.
        NodeUpdater.set(columnPolicy, d_2.f, composer)
        NodeUpdater.set(locals, d_2.e, composer)
        NodeUpdater.setHash(composer, keyHash, d_2.g)
        NodeUpdater.update(d_2.h, composer)
        NodeUpdater.set(modifier, d_2.d, composer)
        val availabilities = this.availabilities
        if (availabilities.isNotEmpty()) {
            // Each branch uses a distinct group key, so switching branches replaces the old
            // content instead of reusing its slots.
            composer.startGroup(-2144762212)
            AvailabilityComponents.storeList(availabilities, composer, 0)
            composer.endGroup(false)
        } else {
            val isUserLoggedIn = this.isUserLoggedIn
            // The branches are checked in order. Logged out and signed up gives the guest sign-up
            // section. Logged out and not signed up gives the localization section. Logged in
            // gives the logged-in content, whatever isSignedUp is.
            if (!isUserLoggedIn && isSignedUp) {
                composer.startGroup(-2063018008)
                LayoutModifiers.spacer(Sizing.height(base, 4), composer)
                AvailabilityComponents.infoSection(
                    StringResources.get(R.string.product_availability_header_guest, composer),
                    StringResources.get(R.string.product_availability_description_guest, composer),
                    StringResources.get(R.string.general_sign_up, composer),
                    onSignUp,
                    composer,
                    0,
                )
                composer.endGroup(false)
            } else if (!isUserLoggedIn) {
                composer.startGroup(-2062456195)
                // The Context is read from the composer's locals. It is passed into the action and
                // is also one of the keys that decide whether the action is rebuilt.
                val context = composer.consume(h_2.b) as Context
                LayoutModifiers.spacer(Sizing.height(base, 4), composer)
                val header = StringResources.get(R.string.product_availability_header_localization, composer)
                val description = StringResources.get(R.string.product_availability_description_localization, composer)
                val buttonLabel = StringResources.get(R.string.settings_label, composer)
                val isMobileDeviceRegionSupportedFlow = this.isMobileDeviceRegionSupportedFlow
                // The non-short-circuit `or` runs every change check on every pass, so each one
                // records its value even when an earlier check already reported a change.
                val changed = composer.changedFlag(isMobileDeviceRegionSupportedFlow) or composer.changedInstance(context)
                val isPushRegionOn = this.isPushRegionOn
                val anyChanged = changed or composer.changedFlag(isPushRegionOn)
                var action = composer.rememberedValue()
                // The action is rebuilt only on first composition (empty slot) or when the region
                // flag, push flag or context changed; otherwise the remembered instance is reused.
                if (anyChanged || action === RememberSlots.EMPTY) {
                    action = ToggleAction(isMobileDeviceRegionSupportedFlow, context, isPushRegionOn)
                    composer.updateRememberedValue(action)
                }
                // The remembered action is not used directly as the button callback. It is first
                // wrapped by the permission request helper.
                AvailabilityComponents.infoSection(
                    header,
                    description,
                    buttonLabel,
                    PermissionActions.rememberRequestAction(action as Function0<*>, composer),
                    composer,
                    0,
                )
                composer.endGroup(false)
            } else {
                composer.startGroup(-2144712819)
                AvailabilityComponents.loggedInContent(0, composer)
                composer.endGroup(false)
            }
        }
        // The search button is emitted after whichever branch ran, so it is always the last child
        // of the column.
        AvailabilityComponents.searchButton(
            0,
            StringResources.get(R.string.availability_bottom_dialog_open_search, composer),
            onDialogButtonClick,
            composer,
        )
        // This closing call ends the group opened with startNode, after all the column's children
        // have been emitted.
        composer.endGroup(true)
        return Unit
    }
}
