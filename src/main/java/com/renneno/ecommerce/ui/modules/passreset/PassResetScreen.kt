/*
 * Renders the password reset form in Compose. PassResetScreen observes the view model's loading,
 * message, email and error LiveData as state. It passes plain values and callbacks to the
 * stateless PassResetForm. Typing goes to onChangeEmail, the send button calls onReset, and new
 * LiveData values from the view model recompose the form. The file-level JVM name makes Java see
 * these top-level functions as members of a class named PassResetFragmentKt.
 */
@file:JvmName("PassResetFragmentKt")

package com.renneno.ecommerce.ui.modules.passreset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.compose4.ElevatedButton
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import com.renneno.ecommerce.ui.widgets.composables.AppTextField as BasicAppTextField
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/**
 * Top-level PassReset screen composable that wires the ViewModel and delegates UI layout to
 * [PassResetForm].
 */
@Composable
fun PassResetScreen(viewModel: PassResetViewModel) {
    // Starts at false before the LiveData emits. The form compares it with true, so a null value
    // also counts as not loading.
    val loading by viewModel.loading.observeAsState(initial = false)
    val message by viewModel.messages.observeAsState()
    // The field's text comes from the view model's result LiveData. orEmpty turns a null value
    // into an empty string, so the text field always gets a String.
    val email by viewModel.result.observeAsState(initial = "")
    // A string resource id for the field's error; null means no error is shown.
    val error by viewModel.errorMessage.observeAsState()

    PassResetForm(
        isLoading = loading == true,
        message = message?.resolveComposable(),
        email = email.orEmpty(),
        errorRes = error,
        onChangeEmail = viewModel::onChangeEmail,
        onReset = viewModel::runResetPassword,
    )
}

@Composable
fun PassResetForm(
    isLoading: Boolean,
    message: String?,
    email: String,
    errorRes: Int?,
    onChangeEmail: (String) -> Unit,
    onReset: () -> Unit,
) {
    // The Box lets the loading overlay be stacked over the whole scrolling column.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.pass_reset_title).uppercase(),
                color = AppColors.Black,
                style = AppTextStyles.captionText.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.pass_reset_description),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium,
            )
            Spacer(modifier = Modifier.height(24.dp))

            // A null, empty or whitespace-only message draws nothing, not even its 8 dp spacer.
            // Any other message appears above the email field.
            if (!message.isNullOrBlank()) {
                Text(
                    text = message,
                    color = AppColors.Swatch12,
                    style = AppTextStyles.labelLarge,
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Uses an email keyboard with a Done action. The error text is looked up from the
            // resource id only when errorRes is non-null.
            BasicAppTextField(
                value = email,
                onValueChange = onChangeEmail,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
                label = stringResource(R.string.general_email),
                placeholder = stringResource(R.string.general_email),
                error = errorRes?.let { stringResource(it) },
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Takes any leftover height in the column, placing the send button after it.
            Spacer(modifier = Modifier.weight(1f))

            ElevatedButton(
                text = stringResource(R.string.general_send).uppercase(),
                onClick = onReset,
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }

        // Drawn after the Column in the same Box, so the overlay covers the form while a request
        // is loading.
        if (isLoading) {
            ProgressOverlay()
        }
    }
}
