package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.rma.EmailRecipient
import app.rma.ModeSelector
import app.rma.PhoneRecipient
import app.rma.RmaGuestFormUiState
import app.rma.ToggleMode
import components.AppButton
import components.AppTopBar
import pl.com.renneno.ecommerce.R
import theme.AppColors

// The guest return form's top bar and body (declared nowhere; written from RmaGuestFormScreen's calls and the compiled
// lambdas of the switchable screens: the header's title, back sending ToggleMode.PRIMARY, the form sending the typed
// order number and e-mail and, with both filled, NEXT sending ToggleMode.SECONDARY).

/** The screens these composables draw. */
enum class SwitchableScreens { RMA_GUEST_FORM }

@Composable
fun SwitchableScreenLambda(callback: (ModeSelector) -> Unit, screen: SwitchableScreens) =
    AppTopBar(onNavigationClick = { callback(ToggleMode.PRIMARY) }, title = stringResource(R.string.returns_guest_form_header_title))

/** The header, the form's error from the shop (if any), the order number and e-mail fields with their errors, and NEXT. */
@Composable
fun ScreenContent(screen: SwitchableScreens, state: RmaGuestFormUiState, onEvent: (ModeSelector) -> Unit) =
    Column(Modifier.fillMaxSize().padding(top = 64.dp).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        Text(stringResource(R.string.returns_guest_form_header_title).uppercase(), Modifier.fillMaxWidth().padding(top = 16.dp))
        Text(stringResource(R.string.returns_guest_form_header_description), Modifier.fillMaxWidth().padding(top = 4.dp), color = AppColors.gray595959)
        Spacer(Modifier.height(16.dp))
        state.globalError?.takeIf { it.isNotBlank() }?.let { Text(it, Modifier.padding(bottom = 8.dp), color = AppColors.errorRed) }
        OutlinedTextField(state.orderNumber, { onEvent(PhoneRecipient(it)) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.returns_guest_form_input_number_label)) },
            isError = state.orderNumberError != null, supportingText = state.orderNumberError?.let { { Text(stringResource(it)) } },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next))
        Spacer(Modifier.height(16.dp))
        OutlinedTextField(state.email, { onEvent(EmailRecipient(it)) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.returns_guest_form_input_email_hint)) },
            isError = state.emailError != null, supportingText = state.emailError?.let { { Text(stringResource(it)) } },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done))
        Spacer(Modifier.height(24.dp))
        AppButton(stringResource(R.string.general_next).uppercase(), { onEvent(ToggleMode.SECONDARY) }, Modifier.fillMaxWidth(),
            enabled = state.orderNumber.isNotBlank() && state.email.isNotBlank())
        if (state.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
    }
