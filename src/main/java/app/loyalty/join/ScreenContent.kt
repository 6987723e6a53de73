/*
 * Draws the e-mail change form straight from EmailChangeUiState and holds no state of its own.
 * Each keystroke goes back through onEvent as EmailChange or PasswordChange, and the save tap goes
 * back as Submit. The holder of uiState owns every value shown here, so the form redraws only when
 * it gets a new state.
 */
package app.loyalty.join

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.account.emailchange.EmailChange
import app.account.emailchange.EmailChangeEvent
import app.account.emailchange.EmailChangeUiState
import app.account.emailchange.PasswordChange
import app.account.emailchange.Submit
import buttons.PrimaryButton
import com.renneno.ecommerce.ui.modules.account.profile.passchange.FormField
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/**
 * The e-mail change form (the name its screen imports it by): the current e-mail, the new one and the password that
 * confirms it, the server's error, and save.
 */
@Composable
fun ScreenContent(uiState: EmailChangeUiState, onEvent: (EmailChangeEvent) -> Unit) {
    // The 12 dp spacing applies to every row, including the error text when it is present.
    Column(Modifier.fillMaxWidth().padding(top = 64.dp, start = 16.dp, end = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.email_change_current, uiState.currentEmail), style = AppTextStyles.bodyMedium)
        // The new e-mail passes VisualTransformation.None explicitly so it shows as typed.
        FormField(R.string.email_change_new, uiState.email, uiState.emailError, VisualTransformation.None) { onEvent(EmailChange(it)) }
        // Leaves the transformation to FormField's default.
        FormField(R.string.email_change_password, uiState.password, uiState.passwordError) { onEvent(PasswordChange(it)) }
        // This row is composed only while globalError is non-null, so the spacing closes up when
        // there is no error.
        uiState.globalError?.let { Text(it, color = AppColors.errorRed, style = AppTextStyles.bodyMedium) }
        // Disabled while isLoading, so another Submit cannot be sent until the pending one
        // finishes.
        PrimaryButton(stringResource(R.string.email_change_save).uppercase(), { onEvent(Submit) }, Modifier.fillMaxWidth(), enabled = !uiState.isLoading)
    }
}
