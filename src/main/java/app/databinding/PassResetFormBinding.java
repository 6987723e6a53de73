/*
 * Holds the views of the PassResetForm screen, including a ComposeView, a submit button, three
 * text views and four images, plus a PassResetFormViewModel field. The class is abstract and
 * implements no rebind methods, so subclasses own all binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renneno.ecommerce.ui.modules.passresetform.PassResetFormViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class PassResetFormBinding extends ViewDataBinding {
	
	public final ComposeView composeView;
	public final ImageView icon;
	public final ImageView closeIcon;
	public final ImageView footerIcon;
	public final MaterialButton submitButton;
	public final TextView headline;
	public final TextView message;
	public final ImageView logo;
	public final TextView footer;
	
	public PassResetFormBinding(
					DataBindingComponent bindingComponent,
					View root,
					TextView headline,
					ComposeView composeView,
					MaterialButton submitButton,
					ImageView icon,
					TextView message,
					ImageView closeIcon,
					ImageView logo,
					TextView footer,
					ImageView footerIcon) {
		// The base class sizes its observer storage from this count, here seven local-field slots.
		super(bindingComponent, root, 7);
		this.headline = headline;
		this.composeView = composeView;
		this.submitButton = submitButton;
		this.icon = icon;
		this.message = message;
		this.closeIcon = closeIcon;
		this.logo = logo;
		this.footer = footer;
		this.footerIcon = footerIcon;
	}

	/**
	 * This is a plain field with no setter, so assigning it does not mark the binding dirty or
	 * schedule a pass.
	 */
	public PassResetFormViewModel viewModel;
}
