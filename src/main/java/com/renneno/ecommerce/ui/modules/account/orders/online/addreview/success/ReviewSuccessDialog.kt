/*
 * Shows a composable message dialog whose title, message and close-button text come from
 * review-success string resources. Any way of closing it, whether dismissing or pressing the
 * button, goes back through the shared navigateBack method.
 */
package com.renneno.ecommerce.ui.modules.account.orders.online.addreview.success

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.R
import components.MessageDialog
import basedialog.BaseComposeDialog as ComposeDialogFragment
import dialog.DialogStyle
import dialog.NavigateBack
import app.navigation.navigateSafe as navigateSafely

class ReviewSuccessDialog : ComposeDialogFragment() {

    @Composable
    override fun Content() {
        val text = stringResource(R.string.review_success_title)
        val text2 = stringResource(R.string.review_success_message)
        val buttonText = stringResource(R.string.action_close)
        // Dismissing the dialog and pressing its button both leave the screen
        MessageDialog(DialogStyle, text, text2, buttonText, ::navigateBack, ::navigateBack)
    }

    private fun navigateBack() {
        // Passes a NavigateBack direction, with null as the second argument, to the safe
        // navigation extension on this fragment's nav controller.
        findNavController().navigateSafely(NavigateBack(), null)
    }
}
