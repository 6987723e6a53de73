/*
 * Draws the password reset form in Compose. PassResetFormScreen collects the view model's LiveData
 * as state and passes plain values and callbacks to PassResetFormContent, which draws an optional
 * resend button, an optional email field and two password fields. The content holds no state of
 * its own: each edit goes back to the view model through a callback, and the field only changes
 * once the matching LiveData emits. JvmName makes the Java-facing class PassResetFormKt.
 */
@file:JvmName("PassResetFormKt")

package com.renneno.ecommerce.ui.modules.passresetform

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.compose4.TonalButton
import com.renneno.ecommerce.ui.widgets.composables.AppTextField as BasicAppTextField
import pl.com.renneno.ecommerce.R

@Composable
fun PassResetFormScreen(viewModel: PassResetFormViewModel) {
    // Has no initial value, so it stays null until the LiveData first emits.
    val messages by viewModel.messages.observeAsState()
    // Initial values let the text fields and flags render before the LiveData emits anything.
    val email by viewModel.email.observeAsState(initial = "")
    val emailRequired by viewModel.emailRequired.observeAsState(initial = false)
    val emailError by viewModel.emailError.observeAsState()
    val password by viewModel.password.observeAsState(initial = "")
    val passwordError by viewModel.passwordError.observeAsState()
    val repeatPassword by viewModel.repeatPassword.observeAsState(initial = "")
    val repeatPasswordError by viewModel.repeatPasswordError.observeAsState()
    val loading by viewModel.passwordVisible.observeAsState(initial = false)
    // Null messages or text that is blank once resolved gives false and hides the resend button;
    // for example "  " resolves to blank and yields false.
    val resendEnabled = messages?.resolveComposable()?.isNotBlank() == true

    PassResetFormContent(
        email = email,
        emailError = emailError,
        emailRequired = emailRequired,
        password = password,
        passwordError = passwordError,
        repeatPassword = repeatPassword,
        repeatPasswordError = repeatPasswordError,
        resendEnabled = resendEnabled,
        onResend = viewModel::resendResetLink,
        loading = loading,
        onEmailChange = viewModel::onEmailChange,
        onPasswordChange = viewModel::onPasswordChange,
        onRepeatPasswordChange = viewModel::onRepeatPasswordChange
    )
}

/**
 * Error parameters are string resource ids, and null means no error is shown under that field.
 */
@Composable
fun PassResetFormContent(
    email: String,
    @StringRes
    emailError: Int?,
    emailRequired: Boolean,
    password: String,
    @StringRes
    passwordError: Int?,
    repeatPassword: String,
    @StringRes
    repeatPasswordError: Int?,
    resendEnabled: Boolean,
    onResend: () -> Unit,
    loading: Boolean,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onRepeatPasswordChange: (String) -> Unit,
) {
    Column {

        // The button is shown only when resendEnabled is true, and it is disabled while loading is
        // true.
        if (resendEnabled) {
            TonalButton(
                text = stringResource(id = R.string.pass_reset_button_resend),
                onClick = onResend,
                enabled = !loading
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The spacer after the email field sits inside this branch, so hiding the field leaves no
        // extra 16dp gap.
        if (emailRequired) {
            BasicAppTextField(
                value = email,
                onValueChange = onEmailChange,
                keyboardOptions = KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
                label = stringResource(id = R.string.general_email),
                placeholder = stringResource(id = R.string.general_email),
                error = emailError?.let { stringResource(id = emailError) }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        BasicAppTextField(
            value = password,
            onValueChange = onPasswordChange,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next
            ),
            label = stringResource(R.string.general_new_password),
            placeholder = stringResource(R.string.general_new_password),
            error = passwordError?.let { stringResource(id = passwordError) }
        )

        Spacer(modifier = Modifier.height(16.dp))

        BasicAppTextField(
            value = repeatPassword,
            onValueChange = onRepeatPasswordChange,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            label = stringResource(R.string.general_repeat_new_password),
            placeholder = stringResource(R.string.general_repeat_new_password),
            error = repeatPasswordError?.let { stringResource(id = repeatPasswordError) }
        )
    }
}
