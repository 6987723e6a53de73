package app.databinding;

import android.view.View;
import android.webkit.WebView;

import app.databinding.base.BindingBase;
import app.databinding.base.DataBindingComponent;

public abstract class WebViewBinding extends BindingBase {
    /**
     * The WebView is held as given and may be null if the caller passes null.
     */
    public final WebView webView;

    public WebViewBinding(DataBindingComponent _bindingComponent, View _root, WebView webView2) {
        // Zero local fields, so this binding observes nothing itself.
        super(0, _root, _bindingComponent);
        this.webView = webView2;
    }
}
