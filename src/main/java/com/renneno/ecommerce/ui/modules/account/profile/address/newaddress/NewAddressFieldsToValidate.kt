package com.renneno.ecommerce.ui.modules.account.profile.address.newaddress

import app.account.change.NewAddressUiState

/** The names as the form checks and saves them: without the spaces around them. */
internal fun NewAddressUiState.firstNameToValidate() = firstName.trim()

internal fun NewAddressUiState.lastNameToValidate() = lastName.trim()
