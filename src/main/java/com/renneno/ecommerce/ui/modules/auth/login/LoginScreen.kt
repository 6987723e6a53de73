/*
 * Draws a two-field login form whose text and errors live in the view model's LiveData. Each field
 * observes its value and its error, and each keystroke writes straight back into that LiveData,
 * whose new value then recomposes the field. The field composable is shared with the registration
 * form.
 */
package com.renneno.ecommerce.ui.modules.auth.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import pl.com.renneno.ecommerce.R

/** The login form's fields: e-mail and password, each with the error the view model sets for it. */
@Composable
fun LoginScreen(viewModel: LoginViewModel) {
    // observeAsState is given no initial value, so it yields null until the LiveData holds one;
    // LoginField shows that null as an empty field.
    val email by viewModel.email.observeAsState()
    val password by viewModel.password.observeAsState()
    val emailError by viewModel.emailError.observeAsState()
    val passwordError by viewModel.passwordError.observeAsState()
    Column {
        // Setting value directly assumes the main thread, which onValueChange runs on; the write
        // is what redraws the typed text.
        LoginField(email, { viewModel.email.value = it }, R.string.login_email, emailError, KeyboardType.Email)
        LoginField(password, { viewModel.password.value = it }, R.string.login_password, passwordError, KeyboardType.Password)
    }
}

/** One field of the form with its error (the registration form uses it too). */
@Composable
internal fun LoginField(value: String?, onChange: (String) -> Unit, label: Int, error: Int?, type: KeyboardType) {
    // An error is a string resource id: null leaves the field normal with no supporting text, and
    // any id marks the field red and shows that string beneath it. Only KeyboardType.Password
    // masks the text; every other type shows it plainly.
    OutlinedTextField(
        value = value.orEmpty(),
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        isError = error != null,
        supportingText = error?.let { { Text(stringResource(it)) } },
        visualTransformation = if (type == KeyboardType.Password) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = type),
        singleLine = true,
    )
}
