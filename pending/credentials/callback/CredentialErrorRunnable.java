/*
 * Delivers a credential-retrieval error to a callback when run, so the report can be handed to an
 * executor or handler as a plain Runnable. Variant 0 passes the stored exception through
 * unchanged; any other variant substitutes an unknown-error exception when the stored one is null.
 */
package credentials.callback;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;

import callbacks.CallbackProvider;
import callbacks.CredentialCallback;

public final class CredentialErrorRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 forwards the exception exactly as given (null included), any
     * other value applies the null fallback.
     */
    public final int variant;
    public final CallbackProvider callback;
    public final GetCredentialException error;

    public CredentialErrorRunnable(CallbackProvider callbackProvider, GetCredentialException getCredentialException, int i) {
        this.variant = i;
        this.callback = callbackProvider;
        this.error = getCredentialException;
    }

    @Override
    public final void run() {
        GetCredentialException getCredentialException;
        GetCredentialException getCredentialException2;
        switch (this.variant) {
            case 0:
                getCredentialException = this.error;
                ((CredentialCallback) this.callback).onError(getCredentialException);
                return;
            default:
                // Falls back to a generic error when the provider returned nothing.
                getCredentialException2 = this.error;
                // Only a null exception is replaced; a non-null one reaches the callback
                // unchanged.
                if (getCredentialException2 == null) {
                    getCredentialException2 = new GetCredentialUnknownException("No provider data returned");
                }
                getCredentialException = getCredentialException2;
                ((CredentialCallback) this.callback).onError(getCredentialException);
                return;
        }
    }
}
