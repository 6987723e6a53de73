/*
 * Draws the registration header and form from RegistrationViewModel's LiveData. Each field, error
 * and rule flag is observed as Compose state, so a change in the view model redraws the form.
 * Typed text is written straight back into the view model's email and password, and the rule flags
 * are only read here.
 */
package com.renneno.ecommerce.ui.modules.registration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renneno.ecommerce.ui.modules.auth.login.LoginField
import pl.com.renneno.ecommerce.R

/** The registration screen's title above the form. */
@Composable
fun RegistrationHeader() {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.registration_title), fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.registration_description))
    }
}

/** The form: e-mail and password with the errors the view model sets, and the password's four rules as they are met. */
@Composable
fun RegistrationForm(viewModel: RegistrationViewModel) {
    // observeAsState starts from the LiveData's current value, so each of these is null while its
    // LiveData holds nothing.
    val email by viewModel.email.observeAsState()
    val password by viewModel.password.observeAsState()
    val emailError by viewModel.emailError.observeAsState()
    val passwordError by viewModel.passwordError.observeAsState()
    val hasMinLength by viewModel.hasMinLength.observeAsState()
    val hasMixedCase by viewModel.hasMixedCase.observeAsState()
    val hasDigit by viewModel.hasDigit.observeAsState()
    val hasSpecialCharacter by viewModel.hasSpecialCharacter.observeAsState()
    Column(Modifier.padding(horizontal = 16.dp)) {
        // Each keystroke sets the view model's LiveData, and that value returns through the
        // observed email state into the field. The field therefore shows only what the view model
        // holds.
        LoginField(email, { viewModel.email.value = it }, R.string.general_email, emailError, KeyboardType.Email)
        LoginField(password, { viewModel.password.value = it }, R.string.general_password, passwordError, KeyboardType.Password)
        PasswordRule(R.string.registration_password_min_length, hasMinLength)
        PasswordRule(R.string.registration_password_mixed_case, hasMixedCase)
        PasswordRule(R.string.registration_password_digit, hasDigit)
        PasswordRule(R.string.registration_password_special_character, hasSpecialCharacter)
    }
}

/** One rule of the password: green once met. */
@Composable
private fun PasswordRule(text: Int, met: Boolean?) {
    // A null flag, which occurs before the view model first sets it, counts as not met.
    Text(stringResource(text), color = if (met == true) Color(0xFF2E7D32) else Color(0xFF616161), fontSize = 13.sp)
}
