package com.renneno.ecommerce.data.api.models

/**
 * The data of validateEmail's answer. Callers only need the call to succeed (an address that can't be used answers
 * 422), so its fields stay as the server sends them.
 */
typealias EmailValidationResult = Map<String, Any?>
