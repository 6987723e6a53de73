/*
 * Adapts a LandingPageFragment callback that takes one argument, and the type given at
 * construction picks what invoke does with p1. It hands a message state to SnackbarFactory, shows
 * a toast, opens a calendar entry, or shows a long snackbar. p1 is cast without a check, so a
 * value of the wrong type for the chosen branch throws ClassCastException.
 */
package app.ui.landingpage

import android.content.res.ColorStateList
import android.widget.TextView
import app.core.ClickListener
import app.core.MessageDialogState
import app.ui.MiscHelpers
import com.renneno.ecommerce.data.api.models.PageContainerEvent
import com.renneno.ecommerce.ui.modules.landingpage.LandingPageFragment
import app.dispatch4.Snackbar
import contextutils.openCalendarAdd
import contextutils.showToast
import pl.com.renneno.ecommerce.R
import snackbars.SnackbarFactory

class LandingPageCallback(private val fragment: LandingPageFragment, private val type: Int) :
  Function1<Any?, Unit> {


  override fun invoke(p1: Any?) {
    when (type) {
      0 -> {
        val state = p1 as MessageDialogState
        fragment.navigator = SnackbarFactory.create(fragment, state)
      }
      1 -> {
        val message = p1 as String
        fragment.requireContext().showToast(message)
      }
      2 -> {
        val event = p1 as PageContainerEvent
        // A missing name or subtitle becomes an empty string and a missing date stays null, so the
        // calendar entry still opens for partial events.
        fragment.requireContext().openCalendarAdd(
          event.name.orEmpty(),
          event.subtitle.orEmpty(),
          event.dateFrom?.toInstant(),
          event.dateTo?.toInstant()
        )
      }
      else -> {
        val state = p1 as MessageDialogState
        val view = fragment.requireView()
        val snackbar = MiscHelpers
          .createSnackbarMessage(state.message, Snackbar.LENGTH_LONG, view, view)
        snackbar.view.apply {
          // backgroundColor is a color resource id resolved through the snackbar's context. When
          // it is null, the default snackbar background stays.
          state.backgroundColor?.let {
            backgroundTintList = ColorStateList.valueOf(
              snackbar.context.getColor(it))
          }
        }
        snackbar
          .setAction(state.actionText, ClickListener(state, 4))
        // Lifting the one-line limit lets long messages wrap instead of being cut off.
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)?.apply {
          isSingleLine = false
          maxLines = Int.MAX_VALUE
        }
        snackbar.show()
      }
    }
  }
}
