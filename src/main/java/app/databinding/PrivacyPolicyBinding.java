/*
 * Abstract holder for a screen with a WebView, a ProgressBar and an embedded ProductActionBinding,
 * plus a PrivacyPolicyViewModel field; it has no rebind logic of its own.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renneno.ecommerce.ui.modules.privacypolicy.PrivacyPolicyViewModel;

public abstract class PrivacyPolicyBinding extends ViewDataBinding {
	
	public final ProductActionBinding listAdapter;

	public final ProgressBar progressBar;

	public final WebView webView;

	public PrivacyPolicyViewModel viewModel;

	public PrivacyPolicyBinding(
					DataBindingComponent bindingComponent, 
					View root,
					WebView webView,
					ProgressBar progressBar,
					ProductActionBinding listAdapter) {
		
		// The base class reserves three local-field slots for observed values.
		super(bindingComponent, root, 3);
		this.webView = webView;
		this.progressBar = progressBar;
		this.listAdapter = listAdapter;
	}
}
