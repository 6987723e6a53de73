/*
 * Renders the military application form from MilitaryUiState. Every answer, checkbox and error
 * flag comes from the state, and each user action goes to onEvent as a MilitaryEvent instead of
 * changing anything locally. The only local state is whether a Choice list is open. A Box stacks
 * the scrolling form and, while isLoading, a centred progress indicator drawn over it.
 */
package com.renneno.ecommerce.ui.modules.account.activities.military

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import components.CheckboxWithText
import format.buildLinkText
import military.DocumentAvailableSelected
import military.FirstAgreementToggled
import military.MilitaryEvent
import military.MilitaryUiState
import military.NextClicked
import military.SecondAgreementToggled
import military.SpecialForceSelected
import military.TermsClicked
import pl.com.renneno.ecommerce.R
import theme.AppColors

/** The military form's top bar (declared nowhere; no event of the form leaves it, so it holds nothing). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GeneralTopBar(onEvent: (MilitaryEvent) -> Unit) = CenterAlignedTopAppBar(title = {})

/**
 * The military form (declared nowhere, written from the compiled `app/ui/screens/ScreenContent.kt`, which waits): the
 * title, the special force and "document available" (yes/no) choices, the two agreements (the second's text opens
 * the terms), NEXT, and a progress overlay while the application is sent. A missing answer shows "required".
 */
@Composable
fun MilitaryScaffoldContent(modifier: Modifier, state: MilitaryUiState, onEvent: (MilitaryEvent) -> Unit) {
    Box(modifier.fillMaxSize()) {
        // Padding comes after verticalScroll, so it belongs to the scrolled content: 16 dp at the
        // sides and 24 dp above and below.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp, 24.dp)) {
            Text(stringResource(R.string.military_title).uppercase())
            val yes = stringResource(R.string.general_yes)
            val no = stringResource(R.string.general_no)
            // mapOf keeps insertion order, so the options list yes first, then no.
            val documentOptions = mapOf(true to yes, false to no)
            Choice(stringResource(R.string.military_unit_field_label), state.selectedSpecialForce,
                stringResource(R.string.military_unit_field_placeholder), state.specialForces,
                state.isSpecialForceRequiredError) { onEvent(SpecialForceSelected(it)) }
            // A null isDocumentAvailable has no entry, so the value is "" and the placeholder
            // shows. A picked label maps back by comparing with yes, so picking no sends false.
            Choice(stringResource(R.string.military_document_field_label), documentOptions[state.isDocumentAvailable] ?: "",
                stringResource(R.string.military_document_field_placeholder), documentOptions.values.toList(),
                state.isDocumentAvailabilityRequiredError) { label -> onEvent(DocumentAvailableSelected(label == yes)) }
            // Toggling only sends an event; the box changes when the state's checked flag changes.
            CheckboxWithText(state.isFirstAgreementChecked, { onEvent(FirstAgreementToggled) },
                AnnotatedString(stringResource(R.string.military_first_checkbox)), Modifier.padding(top = 16.dp),
                isError = state.isFirstAgreementsRequiredError)
            // The link span is underlined in the primary text colour, and tapping it sends
            // TermsClicked.
            CheckboxWithText(state.isSecondAgreementChecked, { onEvent(SecondAgreementToggled) },
                buildLinkText(stringResource(R.string.military_second_checkbox), { onEvent(TermsClicked) },
                    SpanStyle(color = AppColors.textPrimary, textDecoration = TextDecoration.Underline)),
                isError = state.isSecondAgreementsRequiredError)
            Button(onClick = { onEvent(NextClicked) }, modifier = Modifier.fillMaxWidth().padding(top = 50.dp)) {
                Text(stringResource(R.string.general_next).uppercase())
            }
        }
        if (state.isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}

/** A choice among texts: the field shows the chosen one (or the placeholder); tapped, it lists the options. */
@Composable
private fun Choice(label: String, value: String, placeholder: String, options: List<String>, isError: Boolean, onSelect: (String) -> Unit) {
    // remember keeps the open state across recompositions but not across configuration changes, so
    // the list closes on rotation.
    var expanded by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(top = 16.dp)) {
        Text(label)
        // Tapping toggles the list. An empty value shows the placeholder instead; for example,
        // value "" with placeholder "Select" shows "Select".
        Text(value.ifEmpty { placeholder }, Modifier.fillMaxWidth().clickable { expanded = !expanded }.padding(vertical = 12.dp))
        // Options are drawn inline under the field, pushing later fields down.
        if (expanded) options.forEach { option ->
            Text(option, Modifier.fillMaxWidth().clickable { expanded = false; onSelect(option) }.padding(12.dp))
        }
        // The required-field message shows whenever isError is set, whether or not the list is
        // open.
        if (isError) Text(stringResource(R.string.error_empty_field), color = AppColors.errorRed)
    }
}
