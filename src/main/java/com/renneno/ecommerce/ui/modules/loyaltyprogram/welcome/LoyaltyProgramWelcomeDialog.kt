/*
 * Draws the loyalty programme's welcome dialog in Compose and connects its taps and its closing to
 * the view model. Two remembered handlers wrap the view model's close and onButtonClicked. A
 * launched effect observes the view model's close events and dismisses the DialogFragment that
 * holds this composition. The layout is a padded column: a close icon at the top end, a bold
 * title, a description, and a full-width button.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import components.AppButton
import loyalty.LoyaltyProgramWelcomeViewModel
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles

/**
 * The programme's welcome dialog's content (declared nowhere; written from the dialog's call and its two compiled
 * actions): the close icon runs [LoyaltyProgramWelcomeDialogAction1] (close), the button
 * [LoyaltyProgramWelcomeDialogAction2] (close when signed in, else on). The view model's close closes the dialog.
 */
@Composable
fun LoyaltyProgramWelcomeDialog(viewModel: LoyaltyProgramWelcomeViewModel) {
    // Keyed on viewModel, so recompositions reuse the same handler, and a new view model instance
    // gets a new one.
    val onClose = remember(viewModel) {
        LoyaltyProgramWelcomeDialogAction1(0, viewModel, LoyaltyProgramWelcomeViewModel::class.java, "close", "close()V", 0)
    }
    // Built the same way as onClose and keyed the same way, but for the view model's
    // onButtonClicked.
    val onButton = remember(viewModel) {
        LoyaltyProgramWelcomeDialogAction2(0, viewModel, LoyaltyProgramWelcomeViewModel::class.java, "onButtonClicked", "onButtonClicked()V", 0)
    }
    val view = LocalView.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on viewModel, so the observer is registered once per view model and not on every
    // recomposition. Observing with the composition's lifecycle owner removes the observer when
    // that owner is destroyed. FragmentManager.findFragment throws IllegalStateException if the
    // view does not belong to a fragment.
    LaunchedEffect(viewModel) {
        viewModel.closeEvents.observe(lifecycleOwner) { FragmentManager.findFragment<DialogFragment>(view).dismiss() }
    }
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        // Aligned to the column's end, and the whole icon is the tap target for closing.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.loyalty_program_welcome_close),
            modifier = Modifier.align(Alignment.End).clickable { onClose() }
        )
        Text(
            text = stringResource(R.string.loyalty_program_welcome_title),
            style = AppTextStyles.body16.copy(fontWeight = FontWeight.Bold)
        )
        // The spacers add 8 dp between the title and the description and 24 dp above the button,
        // on top of the column's 24 dp padding.
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = stringResource(R.string.loyalty_program_welcome_description), style = AppTextStyles.body16)
        Spacer(modifier = Modifier.height(24.dp))
        AppButton(
            text = stringResource(R.string.loyalty_program_welcome_button),
            onClick = { onButton() },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
