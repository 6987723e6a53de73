/*
 * Binds the privacy policy view model's content and loading LiveData to the screen. A change in
 * either stream marks its bit and requests a rebind. executeBindings then clears the flags and
 * redraws the web view, the top bar's title and the progress bar from the streams' current values.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;

import com.renneno.ecommerce.ui.modules.privacypolicy.PrivacyPolicyViewModel;
import com.renneno.ecommerce.ui.modules.privacypolicy.Screen;

import pl.com.renneno.ecommerce.R;

/**
 * The privacy policy screen's binding (fragment_privacy_policy): the policy's HTML from the view
 * model's content state in the web view, and the progress bar while the loading state is true.
 */
public final class PrivacyPolicyBindingImpl extends PrivacyPolicyBinding {
    /**
     * Bit 0 marks the content state, bit 1 the loading state and bit 2 a full invalidation. Any
     * set bit means a rebind is pending; the constructor's invalidateAll replaces the starting -1
     * with 4.
     */
    public long dirtyFlags = -1L;

    public PrivacyPolicyBindingImpl(View root) {
        super(null, root, (WebView) root.findViewById(R.id.privacy_policy_web),
                (ProgressBar) root.findViewById(R.id.privacy_policy_progress),
                new ProductActionBinding(root.findViewById(R.id.privacy_policy_top_bar)));
        // Stores this binding on the root view under R.id.dataBinding, so a lookup from the view
        // finds it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through this call.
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
            // Content (id 0) sets 1 and loading (id 1) sets 2; executeBindings redraws everything
            // whichever bit is set.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before the values are read means a change that arrives during this pass
            // sets its bit again and is not lost.
            dirtyFlags = 0;
        }
        PrivacyPolicyViewModel viewModel = this.viewModel;
        LiveData<Screen> content = viewModel == null ? null : viewModel.getContentState();
        LiveData<Boolean> loading = viewModel == null ? null : viewModel.getLoadingState();
        // Ids 0 and 1 match the bits onFieldChange shifts. With no view model both streams are
        // null, so nothing is observed.
        updateLiveDataRegistration(0, content);
        updateLiveDataRegistration(1, loading);
        Screen screen = content == null ? null : content.getValue();
        // Until a screen arrives, the web view and title keep what they last showed.
        if (screen != null) {
            webView.loadDataWithBaseURL(null, screen.getContent(), "text/html", "utf-8", null);
            listAdapter.setTitle(screen.getTitle());
        }
        // Boolean.TRUE.equals shows the bar only for a true value; a null stream or null value
        // hides it.
        progressBar.setVisibility(loading != null && Boolean.TRUE.equals(loading.getValue()) ? View.VISIBLE : View.GONE);
    }
}
