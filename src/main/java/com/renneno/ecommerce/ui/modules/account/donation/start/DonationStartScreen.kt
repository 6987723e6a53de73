/*
 * Collects a giving-away code with a text field bound both ways to the view model's code flow,
 * then offers Continue and the rules. The view model's isCodeEmpty flag drives the field's error
 * text. Every keystroke clears that flag, so the error stays only until the user types again.
 * Continue and the rules button each get a click action remembered per view model.
 */
package com.renneno.ecommerce.ui.modules.account.donation.start

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose4.OutlinedButton
import com.renneno.ecommerce.ui.widgets.composables.AppTextField
import components.TextButton
import donationstart.DonationStartViewModel
import pl.com.renneno.ecommerce.R

/**
 * The account version's giving-away start (declared nowhere; written from its actions): the code, Continue
 * ([ValidateDonationCode]) and the rules ([OpenDonationRules]).
 */
@Composable
fun DonationStartScreen(viewModel: DonationStartViewModel) {
    // The field writes straight back into both flows, so both must be mutable and owned by the
    // view model; typing reaches the view model without any event.
    val code by viewModel.code.collectAsStateWithLifecycle()
    val isCodeEmpty by viewModel.isCodeEmpty.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        AppTextField(
            value = code,
            onValueChange = { viewModel.code.value = it; viewModel.isCodeEmpty.value = false },
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(R.string.clothes_giving_away_start_code),
            error = if (isCodeEmpty) stringResource(R.string.clothes_giving_away_start_code_empty) else null,
        )
        Spacer(Modifier.height(16.dp))
        // Kotlin's uppercase() uses the invariant locale, so the label's casing does not follow
        // language-specific case rules.
        TextButton(stringResource(R.string.general_next).uppercase(), remember(viewModel) { ValidateDonationCode(viewModel) }, Modifier.fillMaxWidth())
        Spacer(Modifier.height(8.dp))
        // As with Continue, the action is remembered per view model so recompositions reuse it.
        OutlinedButton(stringResource(R.string.clothes_giving_away_start_rules), remember(viewModel) { OpenDonationRules(viewModel) }, Modifier.fillMaxWidth())
    }
}
