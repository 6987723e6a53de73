/*
 * Abstract binding holder that exposes one WebView and passes a local field count of 0, so it
 * observes nothing itself.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class WebViewBinding extends ViewDataBinding {
    public final WebView webView;

    public WebViewBinding(DataBindingComponent _bindingComponent, View _root, WebView webView2) {
        super(_bindingComponent, _root, 0);
        this.webView = webView2;
    }
}
