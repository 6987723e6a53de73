/*
 * Supplies two callbacks that take two arguments for LandingPageFragment, and type chooses between
 * them. Type 0 is composable content that draws the page in AppScaffold from the view model's
 * chosenForYouData. Any other type reads the loyalty template preview result Bundle and posts a
 * matching MessageDialogState to productsStateFive.
 */
package app.ui.landingpage

import android.os.Bundle
import androidx.compose.runtime.Composer
import app.core.MessageDialogState
import theme.AppScaffold
import app.ui.compose.ComposeBlockLambda
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.ui.modules.landingpage.LandingPageFragment
import composition.ComposableLambdas
import livedatastate.LiveDataStates
import pl.com.renneno.ecommerce.R

class LandingPageComposeHandler(private val fragment: LandingPageFragment, private val type: Int) :
  Function2<Any?, Any?, Unit>  {

  override fun invoke(p1: Any?, p2: Any?) {
    when (type) {
      0 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        // shouldExecute receives whether (changed and 3) != 2. For example, with changed = 6, 6
        // and 3 = 2, so the composer may skip this body, and the else branch then calls
        // skipToGroupEnd.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          val lp = LiveDataStates.observe(fragment.viewModel.chosenForYouData, composer)
          // Remembered per containers list: whether the page contains an event header
          val containersChanged = composer.changed(lp.value?.containers)
          var hasEventsState = composer.rememberedValue()
          // Composer.Empty means nothing has been remembered yet, so the flag is computed on the
          // first composition and again whenever the containers list changes. Null data or a null
          // list gives false, and one EVENT_HEADER container gives true.
          if (containersChanged || hasEventsState == Composer.Empty) {
            hasEventsState = lp.value?.containers?.any {
              it.kind == PageContainerKind.EVENT_HEADER
            } ?: false
            composer.updateRememberedValue(hasEventsState)
          }
          AppScaffold.content(
            ComposableLambdas.remember(
              -1985509005,
              ComposeBlockLambda(
                fragment, lp,
                hasEventsState as Boolean
              ),
              composer
            ), composer, 6
          )
        } else {
          composer.skipToGroupEnd()
        }

      }
      else -> {
        val bundle = p2 as Bundle
        val vm = fragment.viewModel
        // getInt returns 0 for a missing key, and 0 or any code outside 1 to 3 posts nothing.
        when (bundle.getInt("loyalty_template_preview_result_key")) {
          1 -> {
            vm.productsStateFive.value = MessageDialogState(
              message = R.string.loyalty_card_template_preview_success,
              actionText = R.string.general_show,
              action = LandingPageNavigationAction(vm, 0)
            )
          }
          2 -> {
            vm.productsStateFive.value = MessageDialogState(
              backgroundColor = R.color.complementary_red,
              message = R.string.loyalty_card_template_preview_error,
              actionText = R.string.general_ok
            )
          }
          3 -> {
            vm.productsStateFive.value = MessageDialogState(
              message = R.string.loyalty_card_template_preview_already_active,
              actionText = R.string.general_ok
            )
          }
        }
      }
    }
  }
}
