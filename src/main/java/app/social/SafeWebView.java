/*
 * WebView whose window-focus callback swallows any NullPointerException thrown by the base
 * implementation, so that exception never reaches the caller; other exceptions still propagate.
 */
package app.social;

import android.content.Context;
import android.webkit.WebView;

public final class SafeWebView extends WebView {
    public SafeWebView(Context context) {
        super(context);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        try {
            super.onWindowFocusChanged(hasFocus);
        } catch (NullPointerException e) {
        }
    }
}
