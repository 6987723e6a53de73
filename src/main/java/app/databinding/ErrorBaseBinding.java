/*
 * Abstract base for error layouts. It holds an icon, a title, a container and a button plus the
 * error text, which getError returns and which subclasses must accept through setError.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ErrorBaseBinding extends ViewDataBinding {
	public ErrorBaseBinding(
			DataBindingComponent bindingComponent, 
			View root,
			ImageView icon, 
			TextView title, 
			ConstraintLayout container, 
			MaterialButton button) {
		
		// No observed local fields are reserved.
		super(bindingComponent, root, 0);

		this.button = button;
		this.icon = icon;
		this.container = container;
		this.title = title;
	}

	public final ImageView icon;
	public final ConstraintLayout container;
	public final TextView title;
	public final MaterialButton button;

	/**
	 * Backing value for getError; GenericErrorBinding's setError writes it before requesting a
	 * rebind.
	 */
	public String text;

	/** The error's text (the layout's `error` variable), shown in the title. */
	public String getError() {
		return text;
	}

	public abstract void setError(String error);
}
