/*
 * Contact form screen. ContactScreen collects the view model's ui state and remembers an event
 * adapter, and ContactContent draws every field from that state and reports each edit, choice and
 * tap as a ContactEvent. Only the prefix menu's open flag and the file picker launcher live in
 * composition. Errors arrive as string resource ids and appear under their field or section. Files
 * come from the system multiple-content picker, and their URIs go on as one event.
 */
package com.renneno.ecommerce.ui.modules.account.help.contact

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.contact.BackClicked
import app.account.contact.ContactEvent
import app.account.contact.ContactUiState
import app.account.contact.OnEmailChange
import app.account.contact.OnFileRemoved
import app.account.contact.OnFilesSelected
import app.account.contact.OnMessageChange
import app.account.contact.OnOrderNumberChange
import app.account.contact.OnPhoneNumberChange
import app.account.contact.OnPrefixChange
import app.account.contact.OnTermsAcceptedChange
import app.account.contact.OnTopicChange
import app.account.contact.RegulationClicked
import app.account.contact.SubmitClicked
import com.renneno.ecommerce.ui.modules.account.help.ScreenAppBar
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/** The contact form (ContactFragment): the view model's state, its events through ContactScreenOnEvent. */
@Composable
fun ContactScreen(viewModel: ContactViewModel) {
    // Collection stops while the lifecycle is below STARTED, so the form shows the last state
    // collected.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // The adapter is remembered per view model, so the content gets the same callback on every
    // recomposition.
    val onEvent = remember(viewModel) { ContactScreenOnEvent(viewModel) }
    // ContactContent takes only plain state and a callback, so it can be composed without a view
    // model.
    ContactContent(uiState, onEvent)
}

/**
 * Every control shows only what state holds, so an edit appears only once the view model emits a
 * new state containing it.
 */
@Composable
internal fun ContactContent(state: ContactUiState, onEvent: (ContactEvent) -> Unit) {
    // An empty pick (a cancelled picker) sends no event.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) onEvent(OnFilesSelected(uris))
    }
    // Inside, the Scaffold's padding is applied first so the content clears the app bar. Scrolling
    // comes next, and the 16dp inset last, so the inset scrolls along with the fields.
    Scaffold(
        topBar = {
            ScreenAppBar(
                title = stringResource(R.string.help_screen_contact),
                hasBackIcon = true,
                onBackIconClick = { onEvent(BackClicked) },
                trailingIcon = {},
                backgroundColor = AppColors.white,
                elevation = 0.dp,
                title_textColor = AppColors.gray171717,
            )
        },
        containerColor = AppColors.white,
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            ContactField(state.email, R.string.account_contact_email, state.emailError) { onEvent(OnEmailChange(it)) }

            Text(stringResource(R.string.account_contact_topic), style = AppTextStyles.body14, modifier = Modifier.padding(top = 16.dp))
            // The spinner appears above the topic list while topics load, and any topics already
            // in state are still listed.
            if (state.isTopicsLoading) CircularProgressIndicator()
            // Topics are compared as strings, so two equal topic strings would both appear
            // selected.
            state.topics.forEach { topic ->
                Row(
                    Modifier.fillMaxWidth().selectable(topic == state.selectedTopic) { onEvent(OnTopicChange(topic)) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With onClick null the radio takes no clicks of its own, and a tap anywhere
                    // on the selectable row sends OnTopicChange.
                    RadioButton(selected = topic == state.selectedTopic, onClick = null)
                    Text(topic, style = AppTextStyles.body14)
                }
            }
            state.topicError?.let { ErrorText(it) }

            ContactField(state.orderNumber, R.string.account_contact_order_number, null) { onEvent(OnOrderNumberChange(it)) }

            Row(verticalAlignment = Alignment.CenterVertically) {
                // The menu's open flag is local to this composition and is not part of the ui
                // state, so it resets whenever the form leaves composition.
                var expanded by remember { mutableStateOf(false) }
                Box {
                    // The button's label is the currently selected prefix.
                    TextButton(onClick = { expanded = true }) { Text(state.selectedPrefix) }
                    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                        // Choosing a prefix closes the menu first and then reports the choice.
                        state.prefixes.forEach { prefix ->
                            DropdownMenuItem(text = { Text(prefix) }, onClick = {
                                expanded = false
                                onEvent(OnPrefixChange(prefix))
                            })
                        }
                    }
                }
                // Inside the row, the field's fillMaxWidth takes the width left after the prefix
                // button.
                ContactField(state.phoneNumber, R.string.account_contact_phone_number, state.phoneNumberError) {
                    onEvent(OnPhoneNumberChange(it))
                }
            }

            // Only the message field turns off singleLine, so it can grow to several lines.
            ContactField(state.message, R.string.account_contact_message, state.messageError, singleLine = false) {
                onEvent(OnMessageChange(it))
            }

            TextButton(onClick = { picker.launch("*/*") }) { Text(stringResource(R.string.account_contact_attach_files)) }
            state.attachedFiles.forEach { file ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(file.name, style = AppTextStyles.body14, modifier = Modifier.weight(1f))
                    // A file is removed by its URI, so two attachments sharing a URI are removed
                    // together.
                    TextButton(onClick = { onEvent(OnFileRemoved(file.uri)) }) { Text(stringResource(R.string.account_contact_remove_file)) }
                }
            }
            state.fileError?.let { ErrorText(it) }

            // The toggleable row passes the negated current value to OnTermsAcceptedChange, and
            // the checkbox's null handler leaves the row as the only tap target.
            Row(
                Modifier.fillMaxWidth().toggleable(state.isTermsAccepted) { onEvent(OnTermsAcceptedChange(it)) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(checked = state.isTermsAccepted, onCheckedChange = null)
                Text(stringResource(R.string.account_contact_terms), style = AppTextStyles.body14)
            }
            // The regulations text is a separate tap target that sends RegulationClicked without
            // touching the terms tick.
            Text(
                stringResource(R.string.account_contact_regulations),
                style = AppTextStyles.body14,
                color = AppColors.gray171717,
                modifier = Modifier.clickable { onEvent(RegulationClicked) }.padding(vertical = 8.dp),
            )
            state.termsError?.let { ErrorText(it) }

            // While loading, a spinner shows above Send and the button is disabled, so repeated
            // taps do not send again.
            if (state.isLoading) CircularProgressIndicator()
            Button(onClick = { onEvent(SubmitClicked) }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.account_contact_send))
            }
        }
    }
}

/**
 * Label and error are string resource ids. With no error the supporting text is null, so the field
 * reserves no line for it.
 */
@Composable
private fun ContactField(value: String, label: Int, error: Int?, singleLine: Boolean = true, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(stringResource(label)) },
        isError = error != null,
        supportingText = error?.let { { Text(stringResource(it)) } },
        singleLine = singleLine,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
    )
}

@Composable
private fun ErrorText(error: Int) {
    // The error colour is a fixed literal rather than one taken from AppColors.
    Text(stringResource(error), style = AppTextStyles.body14, color = Color(0xFFB00020))
}
