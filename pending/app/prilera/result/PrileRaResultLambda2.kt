/*
 * Renders one of two parts of the jump result from a JumpState; which part depends on the
 * constructor used to build the object. Kind 0 draws the state's text resource as an uppercase
 * white label. Kind 1 hands the state to JumpResult.
 */
package app.prilera.result

import com.renneno.ecommerce.ui.modules.account.prilera.result.JumpResult
import com.renneno.ecommerce.ui.modules.account.prilera.result.JumpState
import font.FontWeight
import layout.LayoutModifiers
import app.ui.layout.Text
import app.util.StringResources
import app.util.TextUnits
import runtime.Composer
import runtime.Updater
import theme.AppColors
import theme.AppTextStyles
import ui.Modifier
import java.util.Locale

class PrileRaResultLambda2 private constructor(
    val kind: Int,
    val jumpState: JumpState) : Function2<Composer, Int, Unit> {

  // Renders the jump state label.
  constructor(jumpState: JumpState) : this(0, jumpState)

  // Renders the whole jump result for the given state.
  constructor(jumpState: JumpState, variant: Int) : this(1, jumpState)

  override operator fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        // Skipping is allowed only when the two low bits of changed equal 2. With changed 0, the
        // label is always emitted.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Uppercasing with Locale.ROOT means the label does not follow the casing rules of the
          // default locale.
          val text = StringResources.stringResource(jumpState.textId, composer).uppercase(Locale.ROOT)
          val color = AppColors.White
          val modifier = LayoutModifiers.symmetricPadding(Modifier, 16f, 10f)
          val fontWeight = FontWeight.ExtraBold
          val fontFamily = AppTextStyles.accentFontFamily
          val fontSize = TextUnits.sp(16)
          val lineHeight = TextUnits.em(1)
          Text(text, modifier, color, null, fontSize, null, fontWeight, fontFamily, TextUnits.sp(0), null, null,
              lineHeight, 0, false, 0, 0, null, composer, 102261168, 48, 259624)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // This kind ignores the incoming changed value and always calls JumpResult.
        JumpResult(jumpState, composer, Updater.updateChangedFlags(1))
      }
    }
  }

}
