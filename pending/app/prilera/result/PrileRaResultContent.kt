/*
 * Implements several composable content lambdas in one class: kind picks one branch of invoke, and
 * data carries that branch's model (a result model, a claim reason state, a survey question state,
 * a returned product item, a survey or a fragment class). invoke receives the lambda's three
 * arguments, and each branch casts the ones it needs, with the composer always second and the
 * changed flags third where they are read. Branches that read changed ask composer.shouldExecute
 * whether to emit their content, and call skipToGroupEnd otherwise. Every node and replace group a
 * branch opens is closed with a matching composer.end before it returns.
 */
package app.prilera.result

import androidx.compose.ui.node.d_2
import app.ui.rmareason.ClaimReasonUiState
import com.renneno.ecommerce.data.api.models.Survey
import com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonHeader
import com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonProductSummary
import com.renneno.ecommerce.ui.modules.account.prilera.result.JumpResult
import com.renneno.ecommerce.ui.modules.account.prilera.result.JumpScore
import com.renneno.ecommerce.ui.modules.account.prilera.result.JumpTabsContent
import com.renneno.ecommerce.ui.modules.account.prilera.result.TimingBar
import draw.PainterModifiers
import font.FontWeight
import foundation.ScrollKt
import layout.AlignElement
import layout.Arrangement
import layout.BoxKt
import layout.BoxScopeInstance
import layout.ColumnKt
import layout.FlowRowScope
import layout.LayoutModifiers
import layout.PaddingValues
import layout.SizeModifiers
import app.ui.layout.Text
import pl.com.renneno.ecommerce.R
import app.util.IconResources
import app.util.StringResources
import rmaproduct.RmaProductItem
import runtime.Composer
import runtime.Updater
import app.compose3.SurveyQuestionUiState
import text.TextStyle
import textstyle.TextAlign
import theme.AppColors
import theme.AppTextStyles
import ui.Alignments
import ui.Modifier
import uilayout.ContentScales
import java.util.Locale

/**
 * kind is fixed at construction and selects the branch. data must have the type that branch casts
 * to, or the cast throws. Every kind other than 0 to 4 takes the last branch.
 */
class PrileRaResultContent(
    val kind: Int, val `data`: Any?) : Function3<Any?, Any?, Any?, Unit> {
  override operator fun invoke(
    first: Any?,
    second: Any?,
    third: Any?,
  ) {
    when (kind) {
      // Ski jumping result screen content
      0 -> {
        val data = data as PrileRaResultUiModel
        val innerPadding = first as PaddingValues
        val composer = second as Composer
        // Bits 1 and 2 of changed describe innerPadding, because that is the value the next test
        // checks with composer.changed.
        var changed = third as Int
        // When bits 1 and 2 are both clear, they are filled in: 4 if the padding changed, 2 if it
        // did not.
        if ((changed and 6) == 0) {
          changed = changed or (if (!composer.changed(innerPadding)) 2 else 4)
        }
        // The second argument is false only when (changed and 0x13) equals 18. For example, an
        // incoming 16 with unchanged padding becomes 18, so the branch may be skipped. With
        // changed padding it becomes 20, and 20 and 0x13 is 16, so the content is emitted.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          val fillMaxSize = SizeModifiers.fillMaxSize
          // The background image fills the whole size and is cropped. The same fillMaxSize value
          // is reused as the base of the column's modifier below.
          val background = PainterModifiers.paint(fillMaxSize,
              IconResources.painterResource(R.drawable.img_start_jump, 0, composer), null, ContentScales.Crop, 0f,
              null, 54)
          val boxPolicy = BoxKt.boxMeasurePolicy(Alignments.TopStart, false)
          val boxKeyHash = composer.compoundKeyHash.hashCode()
          val boxLocalMap = composer.currentCompositionLocalMap
          val boxModifier = androidx.compose.ui.b_2.c(background, composer)
          val constructor = d_2.b
          // A node is created while the composer is inserting and reused otherwise. In both cases
          // the Updater calls that follow apply boxPolicy, boxLocalMap, boxKeyHash and boxModifier
          // to it, so they must come after it is opened.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = d_2.f
          Updater.set(boxPolicy, setMeasurePolicy, composer)
          val setLocalMap = d_2.e
          Updater.set(boxLocalMap, setLocalMap, composer)
          val setKeyHash = d_2.g
          Updater.setCompositeKeyHash(composer, boxKeyHash, setKeyHash)
          val applyLocalMap = d_2.h
          Updater.update(applyLocalMap, composer)
          val setModifier = d_2.d
          Updater.set(boxModifier, setModifier, composer)

          // The modifier starts from the full size, then adds the scaffold padding, then symmetric
          // padding of 16 and 0, and applies vertical scrolling last, after both paddings.
          val columnModifier = ScrollKt.verticalScroll(
              LayoutModifiers.symmetricPaddingDefault(LayoutModifiers.padding(fillMaxSize, innerPadding), 16f, 0f, 2),
              ScrollKt.rememberScrollState(composer), true)
          val horizontalAlignment = Alignments.CenterHorizontally
          val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
          val columnKeyHash = composer.compoundKeyHash.hashCode()
          val columnLocalMap = composer.currentCompositionLocalMap
          val columnMaterialized = androidx.compose.ui.b_2.c(columnModifier, composer)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          // The column reuses the box's constructor and setter values but applies its own policy,
          // locals, key hash and modifier to a node opened inside the box.
          Updater.set(columnPolicy, setMeasurePolicy, composer)
          Updater.set(columnLocalMap, setLocalMap, composer)
          Updater.setCompositeKeyHash(composer, columnKeyHash, setKeyHash)
          Updater.update(applyLocalMap, composer)
          Updater.set(columnMaterialized, setModifier, composer)

          // Leaves 70 of space above the score.
          LayoutModifiers.Spacer(SizeModifiers.height(Modifier, 70f), composer)
          // score must be non-null when this kind runs, because !! throws NullPointerException for
          // a null score.
          val score = data.score!!
          // Each child call sits in its own replace group with a distinct key, and end(false)
          // closes that group before the next one starts.
          composer.startReplaceGroup(1258869940)
          JumpScore(score.toDouble(), composer, 0)
          composer.end(false)
          composer.startReplaceGroup(1258950261)
          JumpResult(data.achievementLabel, composer, 0)
          composer.end(false)
          composer.startReplaceGroup(1259027606)
          // Distance scores come before judge scores, with 8 of space between them. The nullable
          // ScoreUI values are passed on as they are.
          JumpTabsContent(data.distanceScores, composer, 0)
          composer.end(false)
          val spacing = 8f
          LayoutModifiers.Spacer(SizeModifiers.height(Modifier, spacing), composer)
          composer.startReplaceGroup(1259157558)
          JumpTabsContent(data.judgeScores, composer, 0)
          composer.end(false)
          LayoutModifiers.Spacer(SizeModifiers.height(Modifier, spacing), composer)
          composer.startReplaceGroup(1259342225)
          // Take-off and landing timing are drawn together in one bar, the last child of the
          // column.
          TimingBar(data.takeOffTiming, data.landingTiming, composer, 0)
          composer.end(false)
          // Closes the column and the box nodes
          composer.end(true)
          composer.end(true)
        } else {
          // When the test above allows skipping, none of the box, column or child calls run in
          // this pass.
          composer.skipToGroupEnd()
        }
      }
      // Claim reason list header
      1 -> {
        // first is not read here. Skipping is allowed only when (changed and 0x11) equals 16, that
        // is, bit 4 is set and bit 0 is clear.
        val state = data as ClaimReasonUiState
        val composer = second as Composer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          ClaimReasonHeader(0, composer)
          val product = state.product
          // Both branches open a replace group, each with its own key, and share the end(false)
          // below. With no product the group stays empty, and the header is followed directly by
          // the 16 spacer.
          if (product != null) {
            composer.startReplaceGroup(1648139990)
            ClaimReasonProductSummary(product, composer, 0)
          } else {
            composer.startReplaceGroup(1644961932)
          }
          composer.end(false)
          LayoutModifiers.Spacer(SizeModifiers.height(Modifier, 16f), composer)
          // The title uses textMedium with its weight changed to SemiBold.
          val title = StringResources.stringResource(R.string.claim_select_reason_title, composer)
          Text(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
              TextStyle.copyDefault(AppTextStyles.textMedium, 0L, 0L, FontWeight.SemiBold, null, 0L, null, 0, 0L,
                  null, null, 0, 16777211), composer, 0, 0, 131070)
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Survey question message shown while visible
      2 -> {
        // This branch has no changed check and always runs. A null messageRes still opens and
        // closes an empty group, so each case has a group with its own key.
        val state = data as SurveyQuestionUiState
        val composer = second as Composer
        val messageRes = state.messageRes
        if (messageRes == null) {
          composer.startReplaceGroup(-1099156264)
          composer.end(false)
        } else {
          composer.startReplaceGroup(-1099156263)
          val message = StringResources.stringResource(messageRes, composer)
          val color = AppColors.TextAccent
          val style = AppTextStyles.textMedium
          // The message fills the width, with 8 and 4 of edge padding, and is drawn in the accent
          // color with textMedium.
          Text(message, LayoutModifiers.edgePaddingDefault(SizeModifiers.fillMaxWidth(Modifier, 1f), 8f, 4f, 0f, 0f, 12),
              color, null, 0L, null, null, null, 0L, null, TextAlign(5), 0L, 0, false, 0, 0, style, composer, 384, 0,
              130040)
          composer.end(false)
        }
      }
      // Returned product quantity and size row
      3 -> {
        // The FlowRow scope feeds bits 1 and 2 of changed the same way the padding does in the
        // first branch.
        val item = data as RmaProductItem
        val scope = first as FlowRowScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          // Quantity and size both come from item.product. The quantity is always shown, formatted
          // through cart_overview_product_quantity.
          val product = item.product
          val quantity = product.quantity
          val size = product.size
          val quantityText = StringResources.formattedStringResource(R.string.cart_overview_product_quantity,
              arrayOf<Any>(quantity), composer)
          val style = AppTextStyles.textSmall
          val color = AppColors.TextSecondary
          Text(quantityText, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style,
              composer, 384, 0, 131066)
          // The separator and the size appear only when the size has a non-blank character. For a
          // size of "M", the row reads quantity, 8 of space, a vertically centered "|" in the
          // primary color, 8 of space, then the formatted size. A null, empty or blank size leaves
          // only the quantity and an empty group.
          if (!size.isNullOrBlank()) {
            composer.startReplaceGroup(-1107578510)
            val spacing = 8f
            LayoutModifiers.Spacer(SizeModifiers.width(Modifier, spacing), composer)
            val separatorColor = AppColors.TextPrimary
            val centerVertically = Alignments.CenterVertically
            Text("|", AlignElement(centerVertically), separatorColor, null, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, style, composer, 390, 0, 131064)
            LayoutModifiers.Spacer(SizeModifiers.width(Modifier, spacing), composer)
            Text(StringResources.formattedStringResource(R.string.order_details_product_size, arrayOf<Any>(size),
                composer), null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style,
                composer, 384, 0, 131066)
          } else {
            composer.startReplaceGroup(-1113726554)
          }
          composer.end(false)
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Survey button label
      4 -> {
        // Uppercasing with Locale.ROOT keeps the label independent of the device's default locale.
        // The button style has its weight changed to Bold.
        val survey = data as Survey
        val composer = second as Composer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          val label = survey.buttonLabel.uppercase(Locale.ROOT)
          Text(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
              TextStyle.copyDefault(AppTextStyles.textButton, 0L, 0L, FontWeight.Bold, null, 0L, null, 0, 0L, null,
                  null, 0, 16777211), composer, 0, 0, 131070)
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Chat fragment container, or an error message when the fragment class is missing
      else -> {
        // A null data is allowed here and selects the error branch. Any non-null value must be a
        // Class or the cast throws.
        val fragmentClass = data as Class<*>?
        val innerPadding = first as PaddingValues
        val composer = second as Composer
        var changed = third as Int
        // The changed flags are handled the same way as in the first branch, here for the padding
        // around the box.
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          // Unlike the first branch, the scaffold padding comes before the full-size modifier.
          val paddedModifier = LayoutModifiers.padding(Modifier, innerPadding)
          val fillMaxSize = SizeModifiers.fillMaxSize
          val boxModifier = paddedModifier.then(fillMaxSize)
          val boxPolicy = BoxKt.boxMeasurePolicy(Alignments.TopStart, false)
          val keyHash = composer.compoundKeyHash.hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materialized = androidx.compose.ui.b_2.c(boxModifier, composer)
          val constructor = d_2.b
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set(boxPolicy, d_2.f, composer)
          Updater.set(localMap, d_2.e, composer)
          Updater.setCompositeKeyHash(composer, keyHash, d_2.g)
          Updater.update(d_2.h, composer)
          Updater.set(materialized, d_2.d, composer)
          // With a class, it is passed along with fillMaxSize so the content fills the box.
          // Without one, SemiBold textLarge text is centered in the box through
          // BoxScopeInstance.align, with 32 of padding on every side.
          if (fragmentClass != null) {
            composer.startReplaceGroup(-1464697719)
            androidx.fragment.compose.a_2.a(fragmentClass, fillMaxSize, null, null, null, composer, 48)
            composer.end(false)
          } else {
            composer.startReplaceGroup(-1464499877)
            val message = StringResources.stringResource(R.string.priledex_initialization_error_message, composer)
            val style = TextStyle.copyDefault(AppTextStyles.textLarge, 0L, 0L, FontWeight.SemiBold, null, 0L, null, 0,
                0L, null, null, 0, 16777211)
            val color = AppColors.TextPrimary
            val padded = LayoutModifiers.allPadding(Modifier, 32f)
            val center = Alignments.Center
            Text(message, BoxScopeInstance.INSTANCE.align(padded, center), color, null, 0L, null, null, null, 0L,
                null, TextAlign(3), 0L, 0, false, 0, 0, style, composer, 384, 0, 130040)
            composer.end(false)
          }
          // Only the box node is closed here, after whichever replace group ran has already been
          // ended.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }

}
