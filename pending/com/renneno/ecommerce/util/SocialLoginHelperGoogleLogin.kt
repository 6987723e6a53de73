/*
 * Requests a credential through the helper's credentialHelper and returns its Failure result. A
 * user cancellation is caught and returned as null instead of being thrown.
 */
package com.renneno.ecommerce.util

import androidx.credentials.exceptions.GetCredentialCancellationException
import app.AppContext
import auth.CredentialRequest
import auth.Failure

internal suspend fun SocialLoginHelper.googleLogin(
    context: AppContext,
    request: CredentialRequest,
): Failure? {
    return try {
        credentialHelper.getCredential(context, request)
    } catch (e: GetCredentialCancellationException) {
        null
    }
}
