/*
 * WebView client that marks a page as no longer loading. Whenever a page finishes, it writes false
 * into the Compose MutableState passed at construction, which recomposes anything that reads that
 * state. Every variant, 0 through 3 and the default, performs the same write.
 */
package app.ui.webview;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import androidx.webkit.WebViewClientCompat;

public final class WebViewPageFinishedClient extends WebViewClientCompat {
    public final int variant;
    public final MutableState loadingState;

    public WebViewPageFinishedClient(MutableState mutableState, int variant) {
        this.variant = variant;
        this.loadingState = mutableState;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        switch (this.variant) {
            case 0:
                // Neither the WebView nor the url is read, so the write happens for any page that
                // reports finishing.
                this.loadingState.setValue(Boolean.FALSE);
                return;
            case 1:
                this.loadingState.setValue(Boolean.FALSE);
                return;
            case 2:
                this.loadingState.setValue(Boolean.FALSE);
                return;
            case 3:
                this.loadingState.setValue(Boolean.FALSE);
                return;
            default:
                this.loadingState.setValue(Boolean.FALSE);
                return;
        }
    }
}
