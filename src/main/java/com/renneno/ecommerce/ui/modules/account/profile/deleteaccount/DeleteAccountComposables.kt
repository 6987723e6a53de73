/*
 * Builds the delete-account screen: a top bar that forwards to the shared AppTopBar, and a form
 * column with the description, an e-mail field and a delete button. All state and callbacks come
 * from the caller.
 */
package com.renneno.ecommerce.ui.modules.account.profile.deleteaccount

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
import buttons.PrimaryButton
import com.renneno.ecommerce.ui.modules.account.profile.passchange.FormField
import components.AppTopBar
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles

/** The delete-account screen's top bar: back and the title (written from its call). */
@Composable
fun ToolbarWithBackArrow(onBackClick: () -> Unit, text: String) = AppTopBar(onNavigationClick = onBackClick, title = text)

/** The form: what deleting does, the account's e-mail to confirm it, and the delete button (off while deleting). */
@Composable
fun DeleteAccountScreenContent(
    modifier: Modifier,
    emailData: String,
    emailError: Int?,
    saveButtonEnabled: Boolean,
    onEmailChange: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.profile_delete_description), style = AppTextStyles.bodyMedium)
        // The shared FormField hides its text by default, so VisualTransformation.None is passed
        // to keep the e-mail readable. A non-null emailError string resource turns on the field's
        // error state and its supporting text.
        FormField(R.string.general_email, emailData, emailError, VisualTransformation.None, onEmailChange)
        // The label is upper-cased in code, and the button is enabled only while saveButtonEnabled
        // is true.
        PrimaryButton(stringResource(R.string.profile_delete_button).uppercase(), onSubmit, Modifier.fillMaxWidth(), enabled = saveButtonEnabled)
    }
}
