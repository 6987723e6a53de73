/*
 * Suspends the calling coroutine until the registered listener or callback resumes it, passing the
 * cancellable continuation in as ContinuationCallback or CredentialCallback.
 */
package app.ui5

import callbacks.ContinuationCallback
import app.credentials.CredentialCallback
import app.tasks.ApiCall
import app.tasks.ProductCompletable
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ApiCall<*>.awaitListener() {
    suspendCancellableCoroutine<Unit> { cont ->
        addListener(ContinuationCallback(cont))
    }
}

suspend fun ProductCompletable.awaitCallback(): Any? =
    suspendCancellableCoroutine { cont ->
        setCallback(CredentialCallback(cont))
    }
