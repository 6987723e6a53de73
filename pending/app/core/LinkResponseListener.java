package app.core;

import com.appsflyer.share.LinkGenerator;

import kotlin.Result;

/**
 * Bridges the AppsFlyer link callback into a continuation: the response resumes it, an error
 * resumes it with an exception.
 */
public final class LinkResponseListener implements LinkGenerator.ResponseListener {

    public final ia0.k_2 responseCallback;

    public LinkResponseListener(ia0.k_2 continuation) {
        this.responseCallback = continuation;
    }

    @Override
    public final void onResponse(String response) {
        u60.k_2 companion = Result.e;
        this.responseCallback.h(response);
    }

    @Override
    public final void onResponseError(String errorMessage) {
        // The error text becomes the Throwable message so callers can read it.
        Throwable t = new Throwable(errorMessage);
        this.responseCallback.o(t);
    }
}
