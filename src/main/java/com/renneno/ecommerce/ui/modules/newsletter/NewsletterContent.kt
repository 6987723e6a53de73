package com.renneno.ecommerce.ui.modules.newsletter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.com.renneno.ecommerce.R

/**
 * The newsletter sheet's e-mail field (declared nowhere; written from the sheet's call): the view model's e-mail, edited
 * in place, with its error; once the view model has subscribed it, [dismiss] closes the sheet.
 */
@Composable
fun NewsletterContent(viewModel: NewsletterDialogViewModel, dismiss: () -> Unit) {
    val email by viewModel.email.observeAsState()
    val error by viewModel.errorMessage.observeAsState()
    val loading by viewModel.isLoading.observeAsState(false)
    val subscribed by viewModel.subscribed.observeAsState(false)
    LaunchedEffect(subscribed) { if (subscribed) dismiss() }
    OutlinedTextField(
        value = email.orEmpty(),
        onValueChange = { viewModel.email.value = it },
        modifier = Modifier.fillMaxWidth(),
        enabled = !loading,
        label = { Text(stringResource(R.string.newsletter_email_label)) },
        isError = error != null,
        supportingText = error?.let { { Text(stringResource(it)) } },
        singleLine = true,
    )
}
