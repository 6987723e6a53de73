/*
 * Renders the bank-details form from ClaimBankUiState and turns each interaction into a
 * ClaimBankEvent for the view model. It keeps no form state itself. ClaimBankScreen collects the
 * view model's StateFlow and hands it to ClaimBankContent, which lays out a Scaffold with a back
 * button, a bottom Next button and a column of fields, followed by a loading indicator while
 * isLoading is set. The country prefix field is read-only and sized from measured text so that
 * both its label and its value fit.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.bank

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import claim.ClaimBankUiState
import com.renneno.ecommerce.ui.common.composables.LoadingIndicator
import com.renneno.ecommerce.ui.widgets.composables.AppTextField
import components.AppButton
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTypography
import androidx.compose.ui.text.font.FontWeight
import utils.pxToDp

@Composable
fun ClaimBankScreen(viewModel: ClaimBankViewModel) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new state triggers recomposition.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    ClaimBankContent(uiState = state, eventHandler = viewModel::onEvent)
}

@Composable
private fun ClaimBankContent(uiState: ClaimBankUiState, eventHandler: (ClaimBankEvent) -> Unit) {
    Scaffold(
        topBar = {
            IconButton(onClick = { eventHandler(ClaimBankEvent.BackClicked) }) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
        },
        bottomBar = {
            NextButton(
                enabled = uiState.isNextEnabled,
                onClick = { eventHandler(ClaimBankEvent.NextClicked) },
            )
        },
        containerColor = AppColors.background,
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Tapping the prefix only sends a click event; the view model posts the picker
                    // command with the loaded codes.
                    CountryCodeInput(
                        countryCode = uiState.countryCode,
                        onClick = { eventHandler(ClaimBankEvent.CountryCodeClicked) },
                    )
                    // Raw text is forwarded unfiltered, so spaces count toward the 26-character
                    // rule for "PL".
                    AppTextField(
                        value = uiState.bankAccountNumber,
                        onValueChange = { eventHandler(ClaimBankEvent.BankAccountNumberChanged(it)) },
                        label = stringResource(id = R.string.returns_bank_account_number_label),
                    )
                }
                // Matches validateForm, which only requires the holder and agreement while this
                // flag is true.
                if (uiState.isAccountHolderValidationVisible) {
                    AppTextField(
                        value = uiState.accountHolder,
                        onValueChange = { eventHandler(ClaimBankEvent.AccountHolderChanged(it)) },
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = uiState.isAccountHolderAgreementChecked,
                            onCheckedChange = { eventHandler(ClaimBankEvent.AgreementToggled) },
                        )
                        Text(text = uiState.accountHolderAgreement)
                    }
                }
                // Edits here never change whether Next is enabled.
                AppTextField(
                    value = uiState.complaintDescription,
                    onValueChange = { eventHandler(ClaimBankEvent.ComplaintDescriptionChanged(it)) },
                    label = stringResource(id = R.string.returns_description_label),
                )
            }
        }
    )
    if (uiState.isLoading) {
        LoadingIndicator()
    }
}

@Composable
private fun NextButton(enabled: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background)
            .padding(16.dp)
    ) {
        // The label is uppercased at runtime from the string resource.
        AppButton(
            text = stringResource(id = R.string.general_next).uppercase(),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled
        )
    }
}

@Composable
private fun CountryCodeInput(
    countryCode: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val countryCodeLabel = stringResource(id = R.string.returns_bank_prefix_label)
    val textMeasurer = rememberTextMeasurer()
    // Keyed on countryCode so the text is remeasured only when the prefix changes.
    val valueLayout = remember(countryCode) {
        textMeasurer.measure(countryCode, AppTypography.input)
    }
    // The label is measured in bold; if the rendered label style differs, the computed width may
    // not match.
    val labelLayout = remember(countryCodeLabel) {
        textMeasurer.measure(countryCodeLabel, AppTypography.input.copy(fontWeight = FontWeight.Bold))
    }
    // Measured sizes are in pixels and are converted to dp before being mixed with the dp
    // constants below.
    val labelWidth = pxToDp(labelLayout.size.width)
    val valueWidth = pxToDp(valueLayout.size.width)
    // Example: a 60.dp label and a 20.dp value give max(60, 16+2+20+2+48+1 = 89) = 89.dp, so the
    // value side wins, while a 120.dp label would win instead.
    val spacing = 2.dp
    // Wide enough for the label, or for the value with paddings and the trailing icon
    val fieldWidth = max(labelWidth, 16.dp + spacing + valueWidth + spacing + 48.dp + 1.dp)
    // With readOnly and a no-op onValueChange, the prefix can only change through the click and
    // picker path.
    AppTextField(
        value = countryCode,
        onValueChange = {},
        modifier = modifier.width(fieldWidth),
        label = countryCodeLabel,
        readOnly = true,
        onClick = onClick,
        trailingIcon = {
            Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null)
        },
    )
}
