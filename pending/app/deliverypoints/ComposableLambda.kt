package app.deliverypoints

import app.account.AccountTopBarIcons
import app.blog.BlogActions
import app.compose.font.FontWeights
import app.compose.foundation.FoundationModifiers
import app.compose.graphics.ColorValues
import app.compose.layout.Arrangements
import app.compose.layout.BoxPolicies
import app.compose.layout.ColumnPolicies
import app.compose.layout.ColumnScopeImpl
import app.compose.layout.PaddingInsets
import app.compose.layout.PaddingModifiers
import app.compose.layout.SizeModifiers
import app.compose.lazy.LazyItemScopeSpec
import app.compose.material.ButtonStyleDefaults
import app.compose.material.IconButtonColorDefaults
import app.compose.material.IconButtons
import app.compose.material.TextComposables
import app.compose.modifier.Alignments
import app.compose.modifier.EmptyModifier
import app.compose.runtime.ComposerSentinels
import app.compose.runtime.NodeUpdater
import app.compose.runtime.RecomposingComposer
import app.compose.text.TextStyleValue
import app.compose.util.Preconditions
import app.functions.TriFunction
import app.loyalty.LoyaltyActions
import app.loyalty.icons.LoyaltyTopBarIcons
import app.profile.ProfileActions
import app.screens.ScreenActions
import app.screens.icons.ScreenTopBarIcons
import app.settings.SettingsRows
import app.toolbar.ToolbarActions
import app.ui.MiscHelpers
import app.ui.compose4.AppTextField
import app.util.StringResources
import app.util.outlines.OutlineHelpers
import com.renneno.ecommerce.ui.modules.blog.BlogComposables
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

// Each arity value selects one composable body sharing the same callback.
class ComposableLambda(
  val arity: Int,
  val callback: (Any?) -> Any?,
) : TriFunction {
  override fun invoke(
    o: Any?,
    o1: Any?,
    o2: Any?,
  ): Any? {
    val emptyModifier = EmptyModifier.INSTANCE
    val empty = ComposerSentinels.EMPTY
    val callback = this.callback
    when (arity) {
      0 -> {
        val composer = o1 as RecomposingComposer
        val changed = o2 as Int
        // Bit 0 of changed forces execution; otherwise the body is skipped when the changed bits
        // under 0x11 equal 16.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          val callbackChanged = composer.changed(callback)
          var onClick = composer.rememberedValue()
          // Rebuild the remembered click handler only when the callback changed.
          if (callbackChanged || onClick === empty) {
            // Each branch builds its handler with a distinct arity code, so the same callback
            // triggers different actions per branch.
            onClick = ToolbarActions(10, callback)
            composer.updateRememberedValue(onClick)
          }
          // 1572864 and 62 are the changed and default masks passed to iconButton; only onClick
          // and the icon are supplied.
          IconButtons.iconButton(onClick as Function0<*>, null, false, null, null,
              DeliveryPointsTopBarIcons.NAVIGATION_ICON, composer, 1572864, 62)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      1 -> {
        val composer = o1 as RecomposingComposer
        val changed = o2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          val callbackChanged = composer.changed(callback)
          var onClick = composer.rememberedValue()
          if (callbackChanged || onClick === empty) {
            onClick = LoyaltyActions(6, callback)
            composer.updateRememberedValue(onClick)
          }
          IconButtons.iconButton(onClick as Function0<*>, null, false, null, null,
              LoyaltyTopBarIcons.NAVIGATION_ICON, composer, 1572864, 62)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      2 -> {
        val composer = o1 as RecomposingComposer
        // This branch takes no changed flags and never skips, so it runs on every recomposition.
        val title = StringResources.stringResource(R.string.loyalty_program_info_title, composer)
        val minHeight = ButtonStyleDefaults.MIN_HEIGHT
        val contentColor = AppColors.BUTTON_CONTENT
        val colors = ButtonStyleDefaults.buttonColors(ColorValues.TRANSPARENT, 0L, contentColor, contentColor, composer, 50)
        val horizontal = Alignments.CENTER_HORIZONTALLY
        val aligned = ColumnScopeImpl.INSTANCE.align(emptyModifier, horizontal)
        val callbackChanged = composer.changed(callback)
        var onClick = composer.rememberedValue()
        // The remembered slot is reused across recompositions; only a changed callback or an unset
        // slot replaces it.
        if (callbackChanged || onClick === empty) {
          onClick = LoyaltyActions(16, callback)
          composer.updateRememberedValue(onClick)
        }
        AppTextField(onClick as Function0<*>, title, aligned, 0, false, null, colors, null, composer, 24576, 168)
        return Unit
      }
      3 -> {
        val innerPadding = o as PaddingInsets
        val composer = o1 as RecomposingComposer
        var changed = o2 as Int
        // When the caller left the padding's stability bits unset, they are filled in from
        // composer.changed: 4 if it changed, 2 if not.
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // With the padding bit included the skip mask widens to 0x13, so a changed padding forces
        // execution.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          // Padding is applied before scrolling so the scroll area sits inside the insets.
          val scrollModifier = FoundationModifiers.verticalScroll(
              PaddingModifiers.padding(SizeModifiers.FILL_MAX_SIZE, innerPadding),
              FoundationModifiers.rememberScrollState(composer), true)
          val arrangement = Arrangements.TOP
          val alignment = Alignments.START
          val measurePolicy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 0)
          val keyHash = composer.compoundKeyHash.hashCode()
          val localMap = composer.currentCompositionLocalMap()
          val materialized = androidx.compose.ui.b_2.c(scrollModifier, composer)
          val constructor = androidx.compose.ui.node.d_2.b
          // Node creation and the five setter calls must stay in this order and be matched by
          // composer.end(true) below.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = androidx.compose.ui.node.d_2.f
          NodeUpdater.set(measurePolicy, setMeasurePolicy, composer)
          val setLocalMap = androidx.compose.ui.node.d_2.e
          NodeUpdater.set(localMap, setLocalMap, composer)
          val setKeyHash = androidx.compose.ui.node.d_2.g
          NodeUpdater.setCompositeKeyHash(composer, keyHash, setKeyHash)
          val applyUpdate = androidx.compose.ui.node.d_2.h
          NodeUpdater.update(applyUpdate, composer)
          val setModifier = androidx.compose.ui.node.d_2.d
          NodeUpdater.set(materialized, setModifier, composer)
          // The weight check is constant-true here; it mirrors the guard weight enforces for
          // values that are not greater than zero.
          val widthModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
          if (!(1.0f > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
          }
          // The inner column takes the remaining height, pushing the delete-account text to the
          // bottom of the scrolling column.
          val weightedModifier = MiscHelpers.weight(1.0f, true, widthModifier)
          val innerMeasurePolicy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 0)
          val innerKeyHash = composer.compoundKeyHash.hashCode()
          val innerLocalMap = composer.currentCompositionLocalMap()
          val innerMaterialized = androidx.compose.ui.b_2.c(weightedModifier, composer)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          NodeUpdater.set(innerMeasurePolicy, setMeasurePolicy, composer)
          NodeUpdater.set(innerLocalMap, setLocalMap, composer)
          OutlineHelpers.setKeyHashAndUpdate(innerKeyHash, composer, setKeyHash, composer, applyUpdate)
          NodeUpdater.set(innerMaterialized, setModifier, composer)
          SettingsRows.sectionHeader(StringResources.stringResource(R.string.profile_and_pref_personal_data, composer), null, composer, 0)
          val changeEmailTitle = StringResources.stringResource(R.string.profile_change_email, composer)
          // Each row checks the callback again because each remember occupies its own slot in the
          // composition.
          val emailCallbackChanged = composer.changed(callback)
          var onChangeEmail = composer.rememberedValue()
          if (emailCallbackChanged || onChangeEmail === empty) {
            onChangeEmail = ProfileActions(7, callback)
            composer.updateRememberedValue(onChangeEmail)
          }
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
          // Closes the inner weighted column; the delete text below belongs to the outer column.
          composer.end(true)
          val deleteAccountLabel = StringResources.stringResource(R.string.profile_delete_account, composer)
          val deleteColor = AppColors.ERROR
          // 16777211 marks every field except the font weight as defaulted, so only SEMI_BOLD
          // overrides BODY.
          val deleteStyle = TextStyleValue.copyDefault(AppTextStyles.BODY, 0L, 0L, FontWeights.SEMI_BOLD, null, 0L, null, 0, 0L,
              null, null, 0, 16777211)
          val deleteModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
          val deleteCallbackChanged = composer.changed(callback)
          var onDeleteAccount = composer.rememberedValue()
          if (deleteCallbackChanged || onDeleteAccount === empty) {
            onDeleteAccount = ProfileActions(10, callback)
            composer.updateRememberedValue(onDeleteAccount)
          }
          // The clickable area is padded 16 on all sides around a full-width row, widening the tap
          // target.
          TextComposables.text(deleteAccountLabel,
              PaddingModifiers.paddingAll(FoundationModifiers.clickable(15, deleteModifier, null, onDeleteAccount as Function0<*>, false), 16),
              deleteColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, deleteStyle, composer, 384, 0, 131064)
          // Closes the outer scrolling column opened above.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      4 -> {
        val composer = o1 as RecomposingComposer
        val changed = o2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          val callbackChanged = composer.changed(callback)
          var onClick = composer.rememberedValue()
          if (callbackChanged || onClick === empty) {
            onClick = ScreenActions(14, callback)
            composer.updateRememberedValue(onClick)
          }
          IconButtons.iconButton(onClick as Function0<*>, null, false, null, null,
              ScreenTopBarIcons.NAVIGATION_ICON, composer, 1572864, 62)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      5 -> {
        val itemScope = o as LazyItemScopeSpec
        val composer = o1 as RecomposingComposer
        var changed = o2 as Int
        // Same stability fill-in as the padding branch, applied to the item scope.
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(itemScope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          // Each item takes 0.8 of the parent's size, leaving part of the next item visible.
          val itemModifier = itemScope.fillParentFraction(0.8f)
          val measurePolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
          val keyHash = composer.compoundKeyHash.hashCode()
          val localMap = composer.currentCompositionLocalMap()
          val materialized = androidx.compose.ui.b_2.c(itemModifier, composer)
          val constructor = androidx.compose.ui.node.d_2.b
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          NodeUpdater.set(measurePolicy, androidx.compose.ui.node.d_2.f, composer)
          NodeUpdater.set(localMap, androidx.compose.ui.node.d_2.e, composer)
          NodeUpdater.setCompositeKeyHash(composer, keyHash, androidx.compose.ui.node.d_2.g)
          NodeUpdater.update(androidx.compose.ui.node.d_2.h, composer)
          NodeUpdater.set(materialized, androidx.compose.ui.node.d_2.d, composer)
          val callbackChanged = composer.changed(callback)
          var onClick = composer.rememberedValue()
          if (callbackChanged || onClick === empty) {
            onClick = BlogActions(13, callback)
            composer.updateRememberedValue(onClick)
          }
          BlogComposables.moreButton(onClick as Function0<*>, composer, 0)
          // Closes the box node opened for the item.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        val composer = o1 as RecomposingComposer
        val changed = o2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // 13 is the default mask, so only the content color is set to ICON_TINT.
          val colors = IconButtonColorDefaults.colors(0L, AppColors.ICON_TINT, 0L, composer, 13)
          val callbackChanged = composer.changed(callback)
          var onClick = composer.rememberedValue()
          if (callbackChanged || onClick === empty) {
            onClick = BlogActions(18, callback)
            composer.updateRememberedValue(onClick)
          }
          IconButtons.iconButton(onClick as Function0<*>, null, false, colors, null,
              AccountTopBarIcons.NAVIGATION_ICON, composer, 1572864, 54)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
