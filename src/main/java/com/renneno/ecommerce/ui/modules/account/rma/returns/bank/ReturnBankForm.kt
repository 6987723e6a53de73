package com.renneno.ecommerce.ui.modules.account.rma.returns.bank

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.base.AccountHolderChange
import app.ui.base.AgreementToggle
import app.ui.base.BankAccountNumberChange
import app.ui.base.BankScreenEvent
import app.ui.base.NextClick
import app.ui.base.OpenCountryPicker
import app.ui.base.ReturnBankUiState
import com.renneno.ecommerce.ui.common.composables.LoadingIndicator
import com.renneno.ecommerce.ui.widgets.composables.AppTextField
import components.AppButton
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTypography

/** The bank step's top bar (ReturnBankContent's; declared nowhere, written from its call): its title. No event of the step leads back (the system back does). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ReturnBankTopBar(onEvent: (BankScreenEvent) -> Unit) {
    CenterAlignedTopAppBar(title = { Text(stringResource(R.string.return_title)) })
}

/**
 * The bank step's form (ReturnBankContent's; declared nowhere, written from its call and the compiled bank form of the
 * other version): the header, the country code (its tap opens the country picker) and the account number with its
 * error, the holder and the agreement when the shop asks for them, and NEXT while the form is valid.
 */
@Composable
internal fun ReturnBankForm(state: ReturnBankUiState, onEvent: (BankScreenEvent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(top = 64.dp, start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.returns_bank_header_title),
            style = AppTypography.Body.copy(fontWeight = FontWeight.Bold),
            color = AppColors.Black,
        )
        Text(text = stringResource(R.string.returns_bank_header_description), style = AppTypography.Body, color = AppColors.gray595959)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ReturnBankTextField(value = state.countryCode, onClick = { onEvent(OpenCountryPicker) })
            AppTextField(
                value = state.bankAccountNumber,
                onValueChange = { onEvent(BankAccountNumberChange(it)) },
                label = stringResource(R.string.returns_bank_input_hint),
                error = state.bankAccountNumberError?.let { stringResource(it) },
            )
        }
        if (state.isAccountHolderValidationVisible) {
            AppTextField(
                value = state.accountHolder,
                onValueChange = { onEvent(AccountHolderChange(it)) },
                label = stringResource(R.string.returns_bank_account_holder_label),
                placeholder = stringResource(R.string.returns_bank_account_holder_hint),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = state.isAccountHolderAgreementChecked, onCheckedChange = { onEvent(AgreementToggle) })
                Text(text = state.accountHolderAgreement)
            }
        }
        AppButton(
            text = stringResource(R.string.general_next).uppercase(),
            onClick = { onEvent(NextClick) },
            modifier = Modifier.fillMaxWidth(),
            enabled = state.isNextEnabled,
        )
    }
    if (state.isLoading) {
        LoadingIndicator()
    }
}
