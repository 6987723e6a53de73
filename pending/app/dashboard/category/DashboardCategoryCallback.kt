/*
 * Acts as a single-argument function whose behaviour is chosen by arityCode. Code 0 treats the
 * argument as a message string and shows it with the fragment's context. Any other code treats it
 * as a MessageDialogState and shows a snackbar on the fragment's view, with a wrapping message and
 * an action. Both branches need the fragment attached, because requireContext and requireView
 * throw otherwise.
 */
package app.dashboard.category

import android.widget.TextView
import app.core.ClickListener
import app.core.MessageDialogState
import app.dispatch4.Snackbar
import app.ui.MiscHelpers
import app.util2.DimensionUtils
import com.renneno.ecommerce.ui.modules.dashboard.category.DashboardCategoryFragment
import pl.com.renneno.ecommerce.R

class DashboardCategoryCallback(
  val `self`: DashboardCategoryFragment,
  val arityCode: Int
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (arityCode) {
      0 -> {
        // The cast fails with ClassCastException unless p1 is a String; a null p1 also fails,
        // since the target type is non-null.
        val message = p1 as String
        val noRequestCode = DashboardCategoryFragment.noRequestCode
        val context = `self`.requireContext()
        DimensionUtils.showMessage(context, message)
      }
      else -> {
        // Every code other than 0 lands here, so p1 must be a non-null MessageDialogState.
        val messageDialogState = p1 as MessageDialogState
        val noRequestCode = DashboardCategoryFragment.noRequestCode
        val requireView = `self`.requireView()
        val styleAttrs = Snackbar.styleAttrs
        val createSnackbarMessage =
            MiscHelpers.createSnackbarMessage(messageDialogState.message, 0, requireView, requireView)
        // The action label and the click handling both come from the same dialog state.
        createSnackbarMessage.setAction(messageDialogState.actionLabel, ClickListener(messageDialogState, 2))
        // Allow long messages to wrap over several lines
        createSnackbarMessage.view.findViewById<TextView>(R.id.snackbar_text)
            ?.setSingleLine(false)
        createSnackbarMessage.show()
      }
    }
  }
}
