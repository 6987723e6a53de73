/*
 * Body of the no-card dialog: a title, a description, then a refresh button or a spinner, and an
 * info button. The buttons only call refreshLoyaltyCard and openCardInfo on the view model. The
 * results come back through its events. An info event posts a global navigation command to the
 * loyalty info screen. A refreshed event dismisses the DialogFragment that hosts this compose
 * view.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.nocard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.navigation7.ActionGlobalToLoyaltyInfo
import components.AppButton
import loyalty.LoyaltyCardInfoEvent
import loyalty.LoyaltyCardRefreshedEvent
import loyalty.LoyaltyProgramNoCardViewModel
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles

/**
 * The no-card dialog's content (declared nowhere; written from the dialog's call): the customer has no card yet;
 * refresh looks for it again, and the info button opens the programme's info. A card found closes the dialog.
 */
@Composable
fun LoyaltyProgramNoCardDialog(viewModel: LoyaltyProgramNoCardViewModel) {
    // Collected as Compose state, so a change to isLoading recomposes the button area.
    val state by viewModel.state.collectAsState()
    val view = LocalView.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, so one observer is registered for each view model instance rather
    // than on every recomposition.
    LaunchedEffect(viewModel) {
        // The observation follows lifecycleOwner's lifecycle, not the effect's coroutine. Event
        // types other than the two handled below are ignored.
        viewModel.events.observe(lifecycleOwner) { event ->
            when (event) {
                is LoyaltyCardInfoEvent -> viewModel.postCommand(ActionGlobalToLoyaltyInfo())
                is LoyaltyCardRefreshedEvent -> FragmentManager.findFragment<DialogFragment>(view).dismiss()
            }
        }
    }
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        Text(
            text = stringResource(R.string.loyalty_program_no_card_title),
            style = AppTextStyles.body16.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = stringResource(R.string.loyalty_program_no_card_description), style = AppTextStyles.body16)
        Spacer(modifier = Modifier.height(24.dp))
        // While loading, the spinner takes the refresh button's place, so no second refresh can be
        // started until the state clears.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        } else {
            AppButton(
                text = stringResource(R.string.loyalty_program_no_card_refresh),
                onClick = { viewModel.refreshLoyaltyCard() },
                modifier = Modifier.fillMaxWidth()
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The info button is shown in both states, so the info screen can be opened even during a
        // refresh.
        AppButton(
            text = stringResource(R.string.loyalty_program_no_card_info),
            onClick = { viewModel.openCardInfo() },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
