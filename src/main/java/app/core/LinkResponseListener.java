/*
 * Turns LinkGenerator callbacks into the result of a suspended coroutine. A response resumes the
 * continuation with the response string, and an error resumes it with a failure.
 */
package app.core;

import com.appsflyer.share.LinkGenerator;

import kotlin.Result;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class LinkResponseListener implements LinkGenerator.ResponseListener {

    public final CancellableContinuation<? super String> responseCallback;

    public LinkResponseListener(CancellableContinuation<? super String> continuation) {
        this.responseCallback = continuation;
    }

    @Override
    public final void onResponse(String response) {
        Result.Companion companion = Result.Companion;
        // The raw string counts as a successful Result value when resumed.
        this.responseCallback.resumeWith(response);
    }

    @Override
    public final void onResponseError(String errorMessage) {
        // Wrapping the message in a Throwable lets the suspended caller receive it as a thrown
        // exception.
        Throwable t = new Throwable(errorMessage);
        this.responseCallback.resumeWith(ResultKt.createFailure(t));
    }
}
