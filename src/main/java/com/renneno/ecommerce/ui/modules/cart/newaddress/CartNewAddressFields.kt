package com.renneno.ecommerce.ui.modules.cart.newaddress

import app.ui3.CartNewAddressUiState
import com.renneno.ecommerce.data.api.models.EmailValidationResult

/** The names as the form checks them: without the spaces around them. */
internal val CartNewAddressUiState.firstNameValue get() = firstName.trim()

internal val CartNewAddressUiState.lastNameValue get() = lastName.trim()

/** The e-mail check's answer: an address that can't be used is refused (422), so an answer counts as valid unless it says otherwise. */
internal val EmailValidationResult.isValid get() = this["is_valid"] != false

internal val EmailValidationResult.message get() = this["message"] as? String
