/*
 * Emits one of several small Compose UIs chosen by arity, each wiring the shared callback into a
 * click handler. Branches 0, 1, 4 and else emit top-bar icon buttons, branch 2 a title bar, branch
 * 3 a scrolling column of rows and a label, and branch 5 a lazy-list item with a button. Each
 * handler is an action object built from callback plus a branch-specific number and cached in a
 * remembered slot. ToolbarActions, LoyaltyActions, ScreenActions and BlogActions all alias
 * AccountClickAction. Branches 3 and 5 create layout nodes directly and must keep start and end
 * node calls balanced.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.deliverypoints

import app.deliverypoints.ComposableLambdaCalls as AccountTopBarIcons
import account.AccountClickAction as BlogActions
import androidx.compose.ui.text.font.FontWeight.Companion as FontWeights
import app.deliverypoints.ComposableLambdaCalls as FoundationModifiers
import androidx.compose.ui.graphics.Color.Companion as ColorValues
import androidx.compose.foundation.layout.Arrangement as Arrangements
import ui.returnstore.success.ReturnStoreSuccessCalls as BoxPolicies
import ui.returnstore.success.ReturnStoreSuccessCalls as ColumnPolicies
import ui.returnstore.success.ReturnStoreSuccessCalls as ColumnScopeImpl
import androidx.compose.foundation.layout.PaddingValues as PaddingInsets
import app.deliverypoints.ComposableLambdaCalls as PaddingModifiers
import ui.returnstore.success.ReturnStoreSuccessCalls as SizeModifiers
import androidx.compose.foundation.lazy.LazyItemScope as LazyItemScopeSpec
import app.deliverypoints.ComposableLambdaCalls as ButtonStyleDefaults
import app.deliverypoints.ComposableLambdaCalls as IconButtonColorDefaults
import app.guestorder.ComposeLambdaCalls.IconButtons
import ui.returnstore.success.ReturnStoreSuccessCalls as TextComposables
import androidx.compose.ui.Alignment.Companion as Alignments
import androidx.compose.ui.Modifier as EmptyModifier
import androidx.compose.runtime.Composer.Companion as ComposerSentinels
import ui.returnstore.success.ReturnStoreSuccessCalls as NodeUpdater
import androidx.compose.runtime.Composer as RecomposingComposer
import app.deliverypoints.ComposableLambdaCalls as TextStyleValue
import app.deliverypoints.ComposableLambdaCalls as Preconditions
import kotlin.jvm.functions.Function3 as TriFunction
import account.AccountClickAction as LoyaltyActions
import app.deliverypoints.ComposableLambdaCalls as LoyaltyTopBarIcons
import app.profile.ProfileActions
import account.AccountClickAction as ScreenActions
import app.deliverypoints.ComposableLambdaCalls as ScreenTopBarIcons
import app.deliverypoints.ComposableLambdaCalls as SettingsRows
import account.AccountClickAction as ToolbarActions
import app.ui.MiscHelpers
import app.rma2.ScreenLambdaCalls.AppTitleBar
import app.compose.ComposeCompiled as StringResources
import ui.returnstore.success.ReturnStoreSuccessCalls as OutlineHelpers
import app.deliverypoints.ComposableLambdaCalls as BlogComposables
import app.deliverypoints.ComposableLambdaCalls as DeliveryPointsTopBarIcons
import pl.com.renneno.ecommerce.R
import ui.returnstore.success.ReturnStoreSuccessCalls as b_2
import ui.returnstore.success.ReturnStoreSuccessCalls as d_2
import theme.AppColors
import theme.AppTextStyles

// Each arity value selects one composable body sharing the same callback.
class ComposableLambda(
  val arity: Int,
  val callback: (Any?) -> Unit,
) : TriFunction<Any?, Any?, Any?, Any?> {
  /**
   * o is read only by branches 3 (PaddingValues) and 5 (LazyItemScope). o1 is always the Composer,
   * and o2, where read, is the changed flags as an Int, so a wrong type throws ClassCastException.
   */
  override fun invoke(
    o: Any?,
    o1: Any?,
    o2: Any?,
  ): Any? {
    val emptyModifier = EmptyModifier
    // Empty is what rememberedValue returns for a slot never written, which forces the first
    // composition to build each handler.
    val empty = ComposerSentinels.Empty
    // callback is the value compared by composer.changed and captured by every action object, so a
    // new callback instance replaces the cached handler the next time a branch composes.
    val callback = this.callback
    when (arity) {
      0 -> {
        val composer = o1 as RecomposingComposer
        val changed = o2 as Int
        // With changed = 16, changed and 0x11 equals 16, so the first argument is false. With
        // changed = 0 or 1 it is true. changed and 1 is passed on as the second argument.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          val callbackChanged = composer.changed(callback)
          var onClick = composer.rememberedValue()
          // Rebuild the remembered click handler only when the callback changed.
          if (callbackChanged || onClick === empty) {
            onClick = ToolbarActions(10, callback)
            composer.updateRememberedValue(onClick)
          }
          IconButtons.IconButton(onClick as Function0<*>, null, false, null, null,
              DeliveryPointsTopBarIcons.NAVIGATION_ICON, composer, 1572864, 62)
        } else {
          // Skipping keeps the button emitted earlier, with its remembered handler, and builds no
          // new action object.
          composer.skipToGroupEnd()
        }
        return Unit
      }
      1 -> {
        val composer = o1 as RecomposingComposer
        val changed = o2 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          val callbackChanged = composer.changed(callback)
          var onClick = composer.rememberedValue()
          if (callbackChanged || onClick === empty) {
            // Same as branch 0 except for the number 6 and LoyaltyTopBarIcons. That alias,
            // DeliveryPointsTopBarIcons, ScreenTopBarIcons and AccountTopBarIcons all name
            // ComposableLambdaCalls, so the icon buttons share one NAVIGATION_ICON.
            onClick = LoyaltyActions(6, callback)
            composer.updateRememberedValue(onClick)
          }
          IconButtons.IconButton(onClick as Function0<*>, null, false, null, null,
              LoyaltyTopBarIcons.NAVIGATION_ICON, composer, 1572864, 62)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      // Branch 2 reads no changed flags, so it never skips and recomputes the title and colors on
      // every call; only the click handler is cached.
      2 -> {
        val composer = o1 as RecomposingComposer
        val title = StringResources.stringResource(R.string.loyalty_program_info_title, composer)
        val minHeight = ButtonStyleDefaults.MIN_HEIGHT
        val contentColor = AppColors.content
        // Gives a transparent container, with AppColors.content passed for both of the next two
        // color arguments.
        val colors = ButtonStyleDefaults.buttonColors(ColorValues.Transparent, 0L, contentColor, contentColor, composer, 50)
        val horizontal = Alignments.CenterHorizontally
        val aligned = ColumnScopeImpl.align(horizontal, emptyModifier)
        val callbackChanged = composer.changed(callback)
        var onClick = composer.rememberedValue()
        if (callbackChanged || onClick === empty) {
          onClick = LoyaltyActions(16, callback)
          composer.updateRememberedValue(onClick)
        }
        AppTitleBar(onClick as Function0<*>, title, aligned, 0, false, null, colors, null, composer, 24576, 168)
        return Unit
      }
      3 -> {
        val innerPadding = o as PaddingInsets
        val composer = o1 as RecomposingComposer
        var changed = o2 as Int
        // When changed and 6 is 0, bit 4 or bit 2 is added depending on whether
        // composer.changed(innerPadding) reports a change. For example, changed = 16 becomes 20 or
        // 18.
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // Continuing that example, 18 and 0x13 is 18, so unchanged padding with changed = 16
        // passes false. 20 and 0x13 is 16, which passes true.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
          val scrollModifier = FoundationModifiers.verticalScroll(
              PaddingModifiers.padding(SizeModifiers.fillMaxSize, innerPadding),
              FoundationModifiers.rememberScrollState(composer), true)
          val arrangement = Arrangements.Top
          val alignment = Alignments.Start
          // The outer column's measure policy uses Top arrangement and Start alignment, and the
          // inner column below reuses both.
          val measurePolicy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 0)
          val keyHash = composer.compoundKeyHash.hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materialized = b_2.c(scrollModifier, composer)
          val constructor = d_2.b
          // Node creation and the five setter calls must stay in this order and be matched by
          // composer.endNode() below.
          composer.startReusableNode()
          // On the first composition a node is created with constructor. On later ones the
          // existing node is reused, and the setters below apply to it.
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          // The setter locals are kept because the inner column below applies the same ones in the
          // same order.
          val setMeasurePolicy = d_2.f
          NodeUpdater.set(measurePolicy, setMeasurePolicy, composer)
          val setLocalMap = d_2.e
          NodeUpdater.set(localMap, setLocalMap, composer)
          val setKeyHash = d_2.g
          NodeUpdater.setKeyHash(composer, keyHash, setKeyHash)
          val applyUpdate = d_2.h
          NodeUpdater.applyAssertion(applyUpdate, composer)
          val setModifier = d_2.d
          NodeUpdater.set(materialized, setModifier, composer)
          val widthModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
          if (!(1.0f > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
          }
          val weightedModifier = MiscHelpers.applySpacing(1.0f, true, widthModifier)
          val innerMeasurePolicy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 0)
          val innerKeyHash = composer.compoundKeyHash.hashCode()
          val innerLocalMap = composer.currentCompositionLocalMap
          val innerMaterialized = b_2.c(weightedModifier, composer)
          // This nested node is closed by the first composer.endNode() below, before the delete
          // label, so the label becomes a child of the outer scrolling column.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          NodeUpdater.set(innerMeasurePolicy, setMeasurePolicy, composer)
          NodeUpdater.set(innerLocalMap, setLocalMap, composer)
          // Receives the same setKeyHash and applyUpdate that the outer node used in two separate
          // calls.
          OutlineHelpers.setKeyHashAndAssert(innerKeyHash, composer, setKeyHash, composer, applyUpdate)
          NodeUpdater.set(innerMaterialized, setModifier, composer)
          SettingsRows.sectionHeader(StringResources.stringResource(R.string.profile_and_pref_personal_data, composer), null, composer, 0)
          val changeEmailTitle = StringResources.stringResource(R.string.profile_change_email, composer)
          // Each rememberedValue call reads the next slot in composition order, so the four
          // handler blocks in this branch must keep their order. Inserting or removing one shifts
          // the slot each later block reads.
          val emailCallbackChanged = composer.changed(callback)
          var onChangeEmail = composer.rememberedValue()
          if (emailCallbackChanged || onChangeEmail === empty) {
            onChangeEmail = ProfileActions(7, callback)
            composer.updateRememberedValue(onChangeEmail)
          }
          // The three rows and the delete label wrap callback in ProfileActions numbered 7, 8, 9
          // and 10. Only the billing row passes a description.
          SettingsRows.settingsRow(changeEmailTitle, onChangeEmail as Function0<*>, null, null, false, false, composer, 24576, 44)
          val changePasswordTitle = StringResources.stringResource(R.string.profile_change_password, composer)
          val passwordCallbackChanged = composer.changed(callback)
          var onChangePassword = composer.rememberedValue()
          if (passwordCallbackChanged || onChangePassword === empty) {
            onChangePassword = ProfileActions(8, callback)
            composer.updateRememberedValue(onChangePassword)
          }
          SettingsRows.settingsRow(changePasswordTitle, onChangePassword as Function0<*>, null, null, false, false, composer, 0, 60)
          val billingTitle = StringResources.stringResource(R.string.profile_billing_address_title, composer)
          val billingDescription = StringResources.stringResource(R.string.profile_billing_address_description, composer)
          val billingCallbackChanged = composer.changed(callback)
          var onBillingAddress = composer.rememberedValue()
          if (billingCallbackChanged || onBillingAddress === empty) {
            onBillingAddress = ProfileActions(9, callback)
            composer.updateRememberedValue(onBillingAddress)
          }
          SettingsRows.settingsRow(billingTitle, onBillingAddress as Function0<*>, null, billingDescription, false, false, composer, 0, 52)
          composer.endNode()
          val deleteAccountLabel = StringResources.stringResource(R.string.profile_delete_account, composer)
          val deleteColor = AppColors.Red
          // Copies the body style, passing FontWeights.SemiBold and zero or null for every other
          // override.
          val deleteStyle = TextStyleValue.copyDefault(AppTextStyles.body, 0L, 0L, FontWeights.SemiBold, null, 0L, null, 0, 0L,
              null, null, 0, 16777211)
          val deleteModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
          val deleteCallbackChanged = composer.changed(callback)
          var onDeleteAccount = composer.rememberedValue()
          if (deleteCallbackChanged || onDeleteAccount === empty) {
            onDeleteAccount = ProfileActions(10, callback)
            composer.updateRememberedValue(onDeleteAccount)
          }
          TextComposables.text(deleteAccountLabel,
              PaddingModifiers.paddingAll(FoundationModifiers.clickable(15, deleteModifier, null, onDeleteAccount as Function0<*>, false), 16),
              deleteColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, deleteStyle, composer, 384, 0, 131064)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      4 -> {
        val composer = o1 as RecomposingComposer
        val changed = o2 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          val callbackChanged = composer.changed(callback)
          var onClick = composer.rememberedValue()
          if (callbackChanged || onClick === empty) {
            onClick = ScreenActions(14, callback)
            composer.updateRememberedValue(onClick)
          }
          IconButtons.IconButton(onClick as Function0<*>, null, false, null, null,
              ScreenTopBarIcons.NAVIGATION_ICON, composer, 1572864, 62)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      5 -> {
        // Uses the same changed-bit check as branch 3, but compares the LazyItemScope instead of
        // the padding.
        val itemScope = o as LazyItemScopeSpec
        val composer = o1 as RecomposingComposer
        var changed = o2 as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(itemScope)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
          // Sizes the item to 80 percent of the list's maximum width and height. A 1000 px tall
          // viewport, for example, gives an 800 px tall item.
          val itemModifier = with(itemScope) { emptyModifier.fillParentMaxSize(0.8f) }
          val measurePolicy = BoxPolicies.measurePolicy(Alignments.TopStart, false)
          val keyHash = composer.compoundKeyHash.hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materialized = b_2.c(itemModifier, composer)
          val constructor = d_2.b
          // A single box node is started here and closed by the endNode after moreButton, so the
          // button is its only child.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          NodeUpdater.set(measurePolicy, d_2.f, composer)
          NodeUpdater.set(localMap, d_2.e, composer)
          NodeUpdater.setKeyHash(composer, keyHash, d_2.g)
          NodeUpdater.applyAssertion(d_2.h, composer)
          NodeUpdater.set(materialized, d_2.d, composer)
          val callbackChanged = composer.changed(callback)
          var onClick = composer.rememberedValue()
          if (callbackChanged || onClick === empty) {
            onClick = BlogActions(13, callback)
            composer.updateRememberedValue(onClick)
          }
          BlogComposables.moreButton(onClick as Function0<*>, composer, 0)
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        val composer = o1 as RecomposingComposer
        val changed = o2 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          val colors = IconButtonColorDefaults.colors(0L, AppColors.Black, 0L, composer, 13)
          val callbackChanged = composer.changed(callback)
          var onClick = composer.rememberedValue()
          if (callbackChanged || onClick === empty) {
            onClick = BlogActions(18, callback)
            composer.updateRememberedValue(onClick)
          }
          IconButtons.IconButton(onClick as Function0<*>, null, false, colors, null,
              AccountTopBarIcons.NAVIGATION_ICON, composer, 1572864, 54)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
