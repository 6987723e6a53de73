/*
 * Draws the password-change screen. PassChangeScreen collects the view model's UI state and passes
 * it, together with the view model's onEvent as the callback, to PassChangeContent, which places
 * the form inside a Scaffold under a titled top bar. ValidationRules shows four password checks,
 * one for each boolean in PassChangeValidationUiModel. ValidationRow draws each check as an icon
 * and a text, both tinted by whether that check passed.
 */
package com.renneno.ecommerce.ui.modules.account.profile.passchange

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.profile.PassChangeUiState
import app.account.profile.PassChangeValidationUiModel
import app.account.profile.PassChangeViewModel
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
public fun PassChangeScreen(viewModel: PassChangeViewModel) {
    // Collection pauses while the lifecycle is below its active state, so recomposition follows
    // the state only while the screen is shown.
    val uiState by viewModel.uiStateWrapper.collectAsStateWithLifecycle()
    // Passing a state and a callback instead of the view model lets PassChangeContent be driven by
    // any state and event sink.
    PassChangeContent(uiState, viewModel::onEvent)
}

@Composable
internal fun PassChangeContent(uiState: PassChangeUiState, onEvent: (PassChangeEvent) -> Unit) {
    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.account_change_password),
                onBackPressed = { onEvent(PassChangeClickEvent) },
            )
        },
        containerColor = AppColors.Swatch3,
    ) { paddingValues ->
        PassChangeForm(uiState, onEvent, Modifier.padding(paddingValues))
    }
}

@Composable
internal fun ValidationRow(text: String, result: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // A passing check shows ic_check tinted Swatch11, and a failing check shows ic_close
        // tinted Black; the text uses the same color.
        val painter = painterResource(if (result) R.drawable.ic_check else R.drawable.ic_close)
        val color = if (result) AppColors.Swatch11 else AppColors.Black
        // The content description is null, so the icon is decorative and the text next to it
        // carries the meaning.
        Icon(painter, null, Modifier.size(16.dp).align(Alignment.CenterVertically), tint = color)
        Spacer(Modifier.size(2.dp))
        Text(text, color = color, style = AppTextStyles.labelLarge.copy(fontWeight = FontWeight.Medium))
    }
}

@Composable
internal fun ValidationRules(validation: PassChangeValidationUiModel) {
    Column {
        ValidationRow(stringResource(R.string.password_validation_first), validation.firstPassValidation)
        ValidationRow(stringResource(R.string.password_validation_second), validation.secondPassValidation)
        ValidationRow(stringResource(R.string.password_validation_third), validation.thirdPassValidation)
        ValidationRow(stringResource(R.string.password_validation_fourth), validation.fourthPassValidation)
    }
}
