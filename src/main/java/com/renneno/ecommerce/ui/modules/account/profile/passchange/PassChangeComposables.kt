package com.renneno.ecommerce.ui.modules.account.profile.passchange

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.account.profile.CurrentPasswordChange
import app.account.profile.NewPasswordChange
import app.account.profile.NewPasswordRepeatChange
import app.account.profile.PassChangeUiState
import app.account.profile.SaveChange
import buttons.PrimaryButton
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/** What the password change screen sends: the back arrow ([PassChangeClickEvent]) and the form's [app.account.profile.PasswordChange]s. */
interface PassChangeEvent

/** The top bar's back arrow. */
object PassChangeClickEvent : PassChangeEvent

/** The password change screen's top bar: back, then the title. */
@Composable
fun TopBar(title: String, onBackPressed: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(R.drawable.ic_profile_back), null, Modifier.size(24.dp).clickable(onClick = onBackPressed))
        Text(title, Modifier.padding(start = 16.dp), style = AppTextStyles.titleMedium)
    }
}

/** The form: the current password, the new one (with its rules once typed) and its repeat, the server's error, and save. */
@Composable
fun PassChangeForm(uiState: PassChangeUiState, onEvent: (PassChangeEvent) -> Unit, modifier: Modifier) {
    Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        FormField(R.string.pass_change_current, uiState.currentPassword, uiState.currentPasswordError) { onEvent(CurrentPasswordChange(it)) }
        FormField(R.string.pass_change_new, uiState.newPassword, uiState.newPasswordError) { onEvent(NewPasswordChange(it)) }
        uiState.validation?.let { ValidationRules(it) }
        FormField(R.string.pass_change_new_repeat, uiState.newPasswordRepeat, uiState.newPasswordRepeatError) { onEvent(NewPasswordRepeatChange(it)) }
        uiState.globalError?.let { Text(it, color = AppColors.errorRed, style = AppTextStyles.bodyMedium) }
        PrimaryButton(stringResource(R.string.pass_change_save).uppercase(), { onEvent(SaveChange) }, Modifier.fillMaxWidth())
    }
}

/** A labelled form field with its error, its text hidden unless [visualTransformation] says otherwise (the profile's forms). */
@Composable
fun FormField(label: Int, value: String, error: Int?, visualTransformation: VisualTransformation = PasswordVisualTransformation(), onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        isError = error != null,
        supportingText = error?.let { { Text(stringResource(it)) } },
        visualTransformation = visualTransformation,
        singleLine = true,
    )
}
