/*
 * Compose UI for the donation address step. DonationAddressScreen collects the view model's state
 * and renders AddressForm from it, passing a DonationAddressScreenEventHandler built from the same
 * view model as the event sink. AddressForm draws each field from the state, and every edit or
 * button press goes out as one event object rather than changing anything locally. Field errors
 * arrive in the state as string resource ids, and a loading flag puts a ProgressOverlay on top of
 * the form.
 */
package com.renneno.ecommerce.ui.modules.donation.address

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import app.ui.compose4.ElevatedButton
import com.renneno.ecommerce.ui.modules.donation.address.DonationAddressViewModel
import app.ui.donation.EmailChanged
import app.ui.donation.FirstNameChanged
import app.ui.donation.LastNameChanged
import app.ui.donation.StreetChanged
import app.ui.donation.BuildingChanged
import app.ui.donation.PostalCodeChanged
import app.ui.donation.CityChanged
import app.ui.donation.VoivodeshipChanged
import app.ui.donation.PhoneNumberPrefixChanged
import app.ui.donation.PhoneNumberChanged
import app.ui.donation.ComponentBase
import donation.SubmitClicked
import com.renneno.ecommerce.ui.widgets.composables.AppExposedDropdown
import com.renneno.ecommerce.ui.widgets.composables.AppTextField as BasicAppTextField
import app.ui.donation.DonationAddressUiState
import pl.com.renneno.ecommerce.R

/**
 * The form is stateless. Every edit is sent as an event (a ComponentBase), and the shown values and
 * errors come only from state, so nothing typed survives unless the state echoes it back.
 */
@Composable
fun AddressForm(
    state: DonationAddressUiState,
    onEvent: (ComponentBase) -> Unit,
) {
    // BoxWithConstraints exposes maxHeight, the height available to the screen. The column below
    // uses it as its own minimum height, so a short form still fills the viewport.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .heightIn(min = maxHeight),
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        // The string is resolved first and then upper-cased with Kotlin's uppercase(), which uses
        // invariant-locale rules.
        Text(
            text = stringResource(id = R.string.clothes_giving_away_address_header).uppercase(),
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The email field is composed only when state.isGuest is true. Otherwise neither the field
        // nor its error is ever shown, even if emailError is set.
        if (state.isGuest) {
            // In every field, a null error id means no error is shown. A non-null id is resolved
            // with stringResource on each recomposition.
            BasicAppTextField(
                value = state.email,
                onValueChange = { onEvent(EmailChanged(it)) },
                modifier = Modifier.padding(horizontal = 16.dp),
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                ),
                placeholder = stringResource(id = R.string.general_email_short),
                label = stringResource(id = R.string.general_email_short),
                error = state.emailError?.let { stringResource(id = it) },
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        BasicAppTextField(
            value = state.firstName,
            onValueChange = { onEvent(FirstNameChanged(it)) },
            modifier = Modifier.padding(horizontal = 16.dp),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            placeholder = stringResource(id = R.string.general_first_name),
            label = stringResource(id = R.string.general_first_name),
            error = state.firstNameError?.let { stringResource(it) },
        )

        Spacer(modifier = Modifier.height(16.dp))

        BasicAppTextField(
            value = state.lastName,
            onValueChange = { onEvent(LastNameChanged(it)) },
            modifier = Modifier.padding(horizontal = 16.dp),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            placeholder = stringResource(id = R.string.general_last_name),
            label = stringResource(id = R.string.general_last_name),
            error = state.lastNameError?.let { stringResource(id = it) },
        )

        Spacer(modifier = Modifier.height(16.dp))

        BasicAppTextField(
            value = state.street,
            onValueChange = { onEvent(StreetChanged(it)) },
            modifier = Modifier.padding(horizontal = 16.dp),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            placeholder = stringResource(id = R.string.new_address_street),
            label = stringResource(id = R.string.new_address_street),
            error = state.streetError?.let { stringResource(id = it) },
        )

        Spacer(modifier = Modifier.height(16.dp))

        BasicAppTextField(
            value = state.building,
            onValueChange = { onEvent(BuildingChanged(it)) },
            modifier = Modifier.padding(horizontal = 16.dp),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            placeholder = stringResource(id = R.string.new_address_house_local),
            label = stringResource(id = R.string.new_address_house_local),
            error = state.buildingError?.let { stringResource(id = it) },
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Postal code gets a numeric keyboard, a fixed "##-###" mask and a filter regex supplied
        // by state.postcodeInputFilter. The visible label only hints at the shape of the value;
        // the mask and regex handling live inside the text field.
        BasicAppTextField(
            value = state.postalCode,
            onValueChange = { onEvent(PostalCodeChanged(it)) },
            modifier = Modifier.padding(horizontal = 16.dp),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
            placeholder = stringResource(id = R.string.new_address_postcode),
            label = "_ _ - _ _ _",
            mask = "##-###",
            regex = state.postcodeInputFilter,
            error = state.postalCodeError?.let { stringResource(id = it) },
        )

        Spacer(modifier = Modifier.height(16.dp))

        // This condition picks the city control. The suggestions dropdown is used only when the
        // postal code has no error and state.cities has at least one entry. For example, a postal
        // code error with three cities, or no error with an empty list, both fall through to the
        // plain text field.
        if (state.postalCodeError == null && state.cities.isNotEmpty()) {
            AppExposedDropdown(
                value = state.city,
                onValueChange = { onEvent(CityChanged(it)) },
                options = state.cities,
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 16.dp),
                placeholder = stringResource(id = R.string.new_address_city),
                label = stringResource(id = R.string.new_address_city),
                error = state.cityError?.let { stringResource(id = it) },
                readOnly = false,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
            )
        } else {
            // This state exists only inside the else branch. When the dropdown branch is chosen it
            // leaves composition, so the flag starts again at false whenever the text field
            // returns.
            var isExpanded by remember { mutableStateOf(false) }
            // The chevron's rotation animates between 0 and 180 degrees, following isExpanded.
            val trailingIconRotation by animateFloatAsState(
                targetValue = if (isExpanded) 180f else 0f,
            )
            BasicAppTextField(
                value = state.city,
                onValueChange = { onEvent(CityChanged(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .onFocusChanged {
                        // The flag mirrors focus alone, so the chevron points up exactly while the
                        // city text field is focused.
                        isExpanded = it.isFocused
                    },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
                placeholder = stringResource(id = R.string.new_address_city),
                label = stringResource(id = R.string.new_address_city),
                error = state.cityError?.let { stringResource(id = it) },
                trailingIcon = {
                    ToolbarIconContent(
                        icon = R.drawable.ic_chevron_down,
                        trailingIconRotation = trailingIconRotation,
                        alignment = Alignment.CenterEnd,
                    )
                },
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Unlike the city control, the voivodeship dropdown is always shown, even if
        // state.voivodeships is empty.
        AppExposedDropdown(
            value = state.voivodeship,
            onValueChange = { onEvent(VoivodeshipChanged(it)) },
            options = state.voivodeships,
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 16.dp),
            placeholder = stringResource(id = R.string.clothes_giving_away_address_county_placeholder),
            label = stringResource(id = R.string.clothes_giving_away_address_county_label),
            error = state.voivodeshipsError?.let { stringResource(id = it) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The prefix and number share the row's width in a 1:2 ratio after the fixed 8 dp gap. For
        // example, a 328 dp row leaves 320 dp, split into about 107 dp and 213 dp.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        ) {
            // No keyboardOptions are passed here, so this field uses the text field's own
            // defaults.
            BasicAppTextField(
                value = state.phoneNumberPrefix,
                onValueChange = { onEvent(PhoneNumberPrefixChanged(it)) },
                modifier = Modifier.weight(1f),
                placeholder = stringResource(id = R.string.new_address_prefix),
                label = stringResource(id = R.string.new_address_prefix),
                error = state.phoneNumberPrefixError?.let { stringResource(id = it) },
            )

            Spacer(modifier = Modifier.width(8.dp))

            // This is the only field with ImeAction.Done; all the others use Next to move through
            // the form in order.
            BasicAppTextField(
                value = state.phoneNumber,
                onValueChange = { onEvent(PhoneNumberChanged(it)) },
                modifier = Modifier.weight(2f),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done,
                ),
                placeholder = stringResource(id = R.string.new_address_phone),
                label = stringResource(id = R.string.new_address_phone),
                error = state.phoneNumberError?.let { stringResource(id = it) },
            )
        }

        // Pushes the button to the bottom when the form is shorter than the screen
        Spacer(modifier = Modifier.weight(1f))

        // This fixed spacer keeps at least 24 dp above the button even when the weighted spacer
        // gets zero height because the form overflows.
        Spacer(modifier = Modifier.height(24.dp))

        // The button sends SubmitClicked whatever the state holds. Any checks on the field errors
        // happen wherever the event is handled, not in this composable.
        ElevatedButton(
            text = stringResource(id = R.string.general_next).uppercase(),
            onClick = { onEvent(SubmitClicked) },
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
    }
}

/**
 * Screen entry point. It connects the view model's state stream to AddressForm and overlays a
 * progress indicator while the state reports loading.
 */
@Composable
fun DonationAddressScreen(viewModel: DonationAddressViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state triggers recomposition of the form.
    val state by viewModel.stateHolder.collectAsStateWithLifecycle()

    Box(modifier = Modifier.fillMaxSize()) {
        AddressForm(
            state = state,
            onEvent = DonationAddressScreenEventHandler(viewModel),
        )

        // Because the overlay is declared after the form in the same Box, it is drawn on top of
        // the form. The form stays composed underneath and keeps its scroll position.
        if (state.isLoading) {
            ProgressOverlay()
        }
    }
}
