package app.webview;

import android.net.Uri;
import android.webkit.WebResourceResponse;

/**
 * Allows to filter requests made by a web view.
 *
 * You can implement [shouldOverrideUrl] to block or execute an action when an URL is requested
 * by the web view or implement [interceptRequest], to return a [WebResourceResponse] suited
 * for the request.
 */
public interface WebRequestInterceptor {
    /**
     * Returns boolean indicating whether a request to a specific URL
     * should be processed by the web view or not.
     */
    boolean shouldOverrideUrl(Uri url);

    /**
     * Returns a [WebResourceResponse]
     * for a given [url].
     */
    WebResourceResponse interceptRequest(Uri url);
}
