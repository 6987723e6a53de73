package com.renneno.ecommerce.domain.account

import app.cart5.AppPreferences
import com.squareup.moshi.Moshi
import javax.inject.Inject

/**
 * What the splash reads to tell whether the saved auth token is still valid: the token from the preferences, and the
 * Moshi that parses its payload.
 */
class IsAuthTokenValidUseCase
@Inject
constructor(
    val preferencesRepository: AppPreferences,
    val moshi: Moshi,
)
