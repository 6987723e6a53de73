/*
 * Abstract binding for a terms screen that keeps a WebView, a progress bar and a nested
 * ProductActionBinding as final fields beside a public view model field; the 3 passed to
 * ViewDataBinding reserves three observed-field slots.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.renneno.ecommerce.ui.modules.terms.TermsViewModel;

public abstract class TermsBindingBase extends androidx.databinding.ViewDataBinding {

    // variables
    public TermsViewModel viewModel;

    // views
    public final ProductActionBinding contentHandler;
    public final ProgressBar progressBar;
    public final WebView webView;

    public TermsBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, WebView webView, ProgressBar progressBar, ProductActionBinding contentHandler) {
        super(bindingComponent, root, 3);
        
        this.progressBar = progressBar;
        this.webView = webView;
        this.contentHandler = contentHandler;
    }
}
