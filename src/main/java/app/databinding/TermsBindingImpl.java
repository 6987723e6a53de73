/*
 * Binds the terms view model's HTML content and title LiveData to the web view, the progress bar
 * and the top bar. Each stream's change marks its bit and requests a rebind, and executeBindings
 * redraws from the current values.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;

import com.renneno.ecommerce.ui.modules.terms.TermsViewModel;

import pl.com.renneno.ecommerce.R;

/**
 * The terms screen's binding (fragment_terms): the regulation's HTML from the view model's content
 * in the web view, its title in the top bar.
 */
public final class TermsBindingImpl extends TermsBindingBase {
    /**
     * Bit 0 is the content, bit 1 the title and bit 2 a full invalidation; a title change sets 2.
     */
    public long dirtyFlags = -1L;

    public TermsBindingImpl(View root) {
        super(null, root, (WebView) root.findViewById(R.id.terms_web),
                (ProgressBar) root.findViewById(R.id.terms_progress),
                new ProductActionBinding(root.findViewById(R.id.terms_top_bar)));
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so changes that arrive while the views are redrawn trigger another
            // pass.
            dirtyFlags = 0;
        }
        TermsViewModel viewModel = this.viewModel;
        LiveData<String> content = viewModel == null ? null : viewModel.getContent();
        LiveData<String> title = viewModel == null ? null : viewModel.getTitle();
        updateLiveDataRegistration(0, content);
        updateLiveDataRegistration(1, title);
        String html = content == null ? null : content.getValue();
        // A null HTML leaves the web view showing its previous page.
        if (html != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
        // The bar shows only while a view model exists and its content is still null. With no view
        // model, or once HTML arrives, it is hidden.
        progressBar.setVisibility(viewModel != null && html == null ? View.VISIBLE : View.GONE);
        // A missing stream or value passes null as the title.
        contentHandler.setTitle(title == null ? null : title.getValue());
    }
}
