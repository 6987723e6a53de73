/*
 * Supplies the composable bodies of the guest return confirmation through one Function3 object,
 * with kind choosing which body runs. Kind 0 draws the confirmation screen inside scaffold
 * padding: a centered box with nested columns holding an envelope icon, an upper-cased title, a
 * description and a resend button, plus a progress overlay when showBanner is true. Kind 1 returns
 * a modifier that draws behind content through a remembered TintDrawer. Kind 2 calls actionItem
 * for a list item, and every other kind shows a top bar action only when showBanner is true. Each
 * branch casts its arguments: a scope or value first, the Composer second, change flags third.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.guestorder

import app.guestorder.ReturnsGuestConfirmCalls as b_2
import app.guestorder.ReturnsGuestConfirmCalls as d_2
import app.guestorder.ReturnsGuestConfirmCalls as AppButtons
import app.guestorder.ReturnsGuestConfirmCalls as CouponGroupsComposables
import app.guestorder.ReturnsGuestConfirmCalls as FontWeights
import app.guestorder.ReturnsGuestConfirmCalls as ImageComposables
import androidx.compose.foundation.layout.Arrangement as Arrangements
import app.guestorder.ReturnsGuestConfirmCalls as BoxLayouts
import app.guestorder.ReturnsGuestConfirmCalls as ColumnLayouts
import app.guestorder.ReturnsGuestConfirmCalls as ModifierFactory
import androidx.compose.foundation.layout.PaddingValues as PaddingSpec
import androidx.compose.foundation.layout.RowScope as RowContentScope
import app.guestorder.ReturnsGuestConfirmCalls as SizeModifiers
import androidx.compose.foundation.lazy.LazyItemScope as ListItemScope
import app.guestorder.ReturnsGuestConfirmCalls as TextComposables
import app.guestorder.ReturnsGuestConfirmCalls as ModifierHelper
import app.guestorder.ReturnsGuestConfirmCalls as ComposeNodeCompanion
import app.ui.pagecontainer.ContainerUtils as LayoutOutlines
import pl.com.renneno.ecommerce.R
import app.guestorder.ReturnsGuestConfirmCalls as ProductComposables
import app.guestorder.ReturnsGuestConfirmCalls as PainterResources
import app.guestorder.ReturnsGuestConfirmCalls as StringResources
import androidx.compose.runtime.Composer as GroupComposer
import app.guestorder.ReturnsGuestConfirmCalls as NodeUpdater
import app.guestorder.ReturnsGuestConfirmCalls as SlotMarkers
import app.guestorder.ReturnsGuestConfirmCalls as RoundedShapes
import app.guestorder.ReturnsGuestConfirmCalls as TextStyling
import androidx.compose.ui.text.style.TextAlign
import theme.AppColors
import theme.AppTextStyles
import androidx.compose.ui.graphics.Color as TintColor
import app.guestorder.ReturnsGuestConfirmCalls as TintLocals
import androidx.compose.ui.Alignment as Alignments
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import androidx.compose.ui.Modifier as UiModifier
import app.guestorder.ReturnsGuestConfirmCalls as NodeUpdates
import java.util.Locale

/**
 * onResend and showBanner do different jobs in each kind. In kind 0 they are the resend action and
 * the overlay switch, and in the top bar branch they are the click action and the visibility
 * switch.
 */
class ReturnsGuestConfirmLambda(
    val onResend: Function0<Unit>,
    val showBanner: Boolean,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Takes the same three values as the primary constructor with the first two swapped, so
     * callers can pass showBanner first.
     */
    public constructor(showBanner: Boolean, onResend: Function0<Unit>, kind: Int) : this(
        onResend, showBanner, kind
    )

    /**
     * Returns Unit from the composable branches and a Modifier from kind 1. A wrong argument type
     * fails with a ClassCastException at the first cast.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Any kind other than 0, 1 or 2, including a negative one, falls through to the top bar
        // branch.
        when (this.kind) {
            0 -> {
                // Guest return confirmation content inside the scaffold padding
                val innerPadding = first as PaddingSpec
                val composer = second as GroupComposer
                var changed = third as Int
                // Bits masked by 6 being zero means the caller did not report the padding's state.
                // The composer then compares the padding with its stored value and records 4 if it
                // changed or 2 if it did not.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 4 else 2
                }
                // A changed padding gives 4, and 4 and 0x13 is 0, not 18, so the first argument is
                // true and the body runs. Only 18 passes false, which leaves the decision to
                // shouldExecute with bit 0 of the flags.
                if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
                    // Fills the available size, then insets by innerPadding so the box stays
                    // inside the area the scaffold leaves free.
                    val paddedModifier = ModifierFactory.padding(SizeModifiers.fillMaxSize, innerPadding)
                    val boxPolicy = BoxLayouts.measurePolicy(Alignments.Center, false)
                    // Folds the composer's Long key hash to an Int before it is stored on the
                    // node.
                    val boxKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    // Captures the current composition locals so they can be attached to the node
                    // once it exists.
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = b_2.c(paddedModifier, composer)
                    ComposeNodeCompanion.instance.javaClass
                    val constructor = d_2.b
                    // When inserting, a new node is built with constructor; otherwise the node
                    // already at this position is reused. The same pattern repeats for both
                    // columns below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Values go onto the current node in a fixed order: measure policy, locals,
                    // key hash, update, then modifier.
                    val setMeasurePolicy = d_2.f
                    NodeUpdater.set(boxPolicy, setMeasurePolicy, composer)
                    val setLocals = d_2.e
                    NodeUpdater.set(boxLocals, setLocals, composer)
                    val setKeyHash = d_2.g
                    NodeUpdater.setKeyHash(composer, boxKeyHash, setKeyHash)
                    val applyUpdate = d_2.h
                    NodeUpdater.applyUpdate(applyUpdate, composer)
                    val setModifier = d_2.d
                    NodeUpdater.set(boxModifier, setModifier, composer)

                    // Outer centered column
                    val columnArrangement = Arrangements.Center
                    val centerHorizontally = Alignments.CenterHorizontally
                    // Both columns share the Center arrangement and horizontal centering, so icon,
                    // texts and button stack in the middle.
                    val outerPolicy = ColumnLayouts.measurePolicy(
                        columnArrangement, centerHorizontally, composer, 54
                    )
                    // Read again for this node rather than reusing boxKeyHash, since the hash
                    // follows the composer's current position.
                    val outerKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val outerLocals = composer.currentCompositionLocalMap
                    val baseModifier = ModifierCompanion
                    val outerModifier = b_2.c(baseModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(outerPolicy, setMeasurePolicy, composer)
                    NodeUpdater.set(outerLocals, setLocals, composer)
                    // Applies the key hash and the update step in one call, in the same order as
                    // the separate calls made for the box.
                    NodeUpdates.setKeyHashAndApply(outerKeyHash, composer, setKeyHash, composer, applyUpdate)
                    NodeUpdater.set(outerModifier, setModifier, composer)

                    // Inner column with horizontal padding
                    val largeSpacing = 32f
                    val innerBase = ModifierFactory.symmetricPadding(
                        baseModifier, largeSpacing, 0f, 2
                    )
                    val innerPolicy = ColumnLayouts.measurePolicy(
                        columnArrangement, centerHorizontally, composer, 54
                    )
                    val innerKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerModifier = b_2.c(innerBase, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(innerPolicy, setMeasurePolicy, composer)
                    NodeUpdater.set(innerLocals, setLocals, composer)
                    NodeUpdates.setKeyHashAndApply(innerKeyHash, composer, setKeyHash, composer, applyUpdate)
                    NodeUpdater.set(innerModifier, setModifier, composer)
                    // The envelope icon is sized by chaining height 32 and then width 24 on the
                    // same base modifier.
                    val envelope = PainterResources.painterResource(R.drawable.ic_email_envelope, 0, composer)
                    val iconModifier = SizeModifiers.height(baseModifier, largeSpacing)
                    val mediumSpacing = 24f
                    ImageComposables.image(
                        envelope,
                        null,
                        SizeModifiers.width(iconModifier, mediumSpacing),
                        null, null, 0f, null, composer, 440, 120
                    )
                    // Upper-casing with Locale.ROOT keeps the title the same on every device
                    // locale, unlike the default locale's case rules.
                    val title = LayoutOutlines.formatLabel(
                        mediumSpacing,
                        R.string.returns_guest_confirm_header_title,
                        baseModifier,
                        composer,
                        composer
                    ).uppercase(Locale.ROOT)
                    // Derives a bold variant of title16; every other argument is passed as zero or
                    // null.
                    val titleStyle = TextStyling.copy(
                        AppTextStyles.title16, 0L, 0L, FontWeights.bold, null,
                        0L, null, 0, 0L, null, null, 0, 16777211
                    )
                    // The title is centered and drawn in the primary text color.
                    TextComposables.text(
                        title, null, AppColors.textPrimary, null, 0L,
                        null, null, null, 0L,
                        null, TextAlign.Center, 0L, 0, false, 0, 0, titleStyle,
                        composer, 384, 0, 130042
                    )
                    val smallSpacing = 16f
                    // The description keeps its resource casing, unlike the title, and uses the
                    // secondary color with the Body style.
                    val description = LayoutOutlines.formatLabel(
                        smallSpacing,
                        R.string.returns_guest_confirm_header_description,
                        baseModifier, composer, composer
                    )
                    TextComposables.text(
                        description, null, AppColors.textSecondary, null, 0L,
                        null, null, null, 0L,
                        null, TextAlign.Center, 0L, 0, false, 0, 0, AppTextStyles.Body,
                        composer, 384, 0, 130042
                    )
                    LayoutOutlines.bindVisibilityAndStyle(composer, true, baseModifier, mediumSpacing, composer)
                    val resendLabel = StringResources.stringResource(
                        R.string.returns_guest_confirm_button_resend, composer
                    ).uppercase(Locale.ROOT)
                    // The resend button is clipped to the shape returned by percent(80).
                    val buttonModifier = ModifierHelper.clip(
                        baseModifier, RoundedShapes.percent(80)
                    )
                    val tinySpacing = 8f
                    // The button's content padding is built from 16, 8, 16 and 8.
                    val buttonPadding = FixedPadding(
                        smallSpacing, tinySpacing, smallSpacing, tinySpacing
                    )
                    val buttonStyle = TextStyling.copy(
                        AppTextStyles.label16, 0L, 0L, FontWeights.bold, null,
                        0L, null, 0, 0L, null, null, 0, 16777211
                    )
                    // onResend is handed to the button as its action, so pressing resend runs the
                    // caller's lambda directly.
                    AppButtons.textButton(
                        resendLabel, this.onResend, buttonModifier,
                        false, null, null, 0L, 0L,
                        false, null, buttonPadding, buttonStyle, composer,
                        0, 6, 1016
                    )
                    composer.endNode()
                    // Each branch opens its own replace group with a distinct key. Toggling
                    // showBanner then swaps the group's content instead of mixing slots from both
                    // branches.
                    if (this.showBanner) {
                        composer.startReplaceGroup(2082622314)
                        // ProgressOverlay is emitted only while showBanner is true.
                        app.guestorder.ReturnsGuestConfirmCalls.ProgressOverlay(null, false, false, false, composer, 0, 15)
                    } else {
                        composer.startReplaceGroup(2078061563)
                    }
                    // Closes whichever replace group was opened above, so both branches leave the
                    // group stack balanced.
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    // When skipped, the screen emitted on the previous composition is kept as it
                    // was.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Modifier drawn with the remembered tint lambda
                val modifier = first as UiModifier
                val composer = second as GroupComposer
                (third as Int).javaClass
                // Brackets the tint lookup and remembered lambda in a replace group, closed at 244
                // before returning.
                composer.startReplaceGroup(-196777734)
                // Reads the current tint color from composition locals and converts its packed
                // value to a Long so it can be compared and stored.
                val color = (composer.consume(TintLocals.current) as TintColor).value.toLong()
                // Uses a non-short-circuit or, so every changed call runs and records its value
                // even when an earlier one already reports a change.
                val invalid = composer.changed(color) or
                    composer.changed(this.onResend) or
                    composer.changed(this.showBanner)
                var drawBlock = composer.rememberedValue()
                // The draw lambda is rebuilt only when color, onResend or showBanner changed, or
                // nothing has been remembered yet. Otherwise the stored TintDrawer is reused
                // across recompositions.
                if (invalid || drawBlock == SlotMarkers.empty) {
                    drawBlock = TintDrawer(
                        color, this.onResend, this.showBanner
                    )
                    composer.updateRememberedValue(drawBlock)
                }
                // Returns the incoming modifier extended with drawBehind, so the tint is drawn
                // beneath whatever the modifier decorates.
                val result = ModifierHelper.drawBehind(
                    modifier, drawBlock as Function1<*, *>
                )
                composer.endReplaceGroup()
                return result
            }
            2 -> {
                val itemScope = first as ListItemScope
                val composer = second as GroupComposer
                val changed = third as Int
                // A mask of 0x11 with 16 expected: flags of 16 give 16 and 17, which is 16, so the
                // first argument is false and skipping depends only on bit 0.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // showBanner is passed to actionItem here instead of switching a group, so the
                    // item is emitted on every execution.
                    CouponGroupsComposables.actionItem(
                        0, this.onResend,
                        composer, showBanner
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Top app bar action, shown only when enabled
                val actionsScope = first as RowContentScope
                val composer = second as GroupComposer
                val changed = third as Int
                // Same skip test as kind 2: only a masked value of 16 lets the composer skip this
                // action.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // When showBanner is false, only an empty replace group is emitted, so no
                    // action button appears.
                    if (this.showBanner) {
                        composer.startReplaceGroup(-843559607)
                        // The button gets 8 as the third of its four edge paddings, and onResend
                        // as its click action.
                        ProductComposables.actionButton(
                            this.onResend,
                            ModifierFactory.edgePadding(
                                ModifierCompanion,
                                0f, 0f, 8f, 0f, 11
                            ),
                            composer, 48, 0
                        )
                    } else {
                        composer.startReplaceGroup(-846830417)
                    }
                    composer.endReplaceGroup()
                } else {
                    // When skipped, the previously emitted top bar action, or its absence, stays
                    // unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
