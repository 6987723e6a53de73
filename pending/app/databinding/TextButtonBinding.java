package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import binding.DataBindingComponent;
import binding.ViewDataBinding;

/**
 * Base binding pairing a label with a button; subclasses bind the text field.
 */
public abstract class TextButtonBinding extends ViewDataBinding {
	
	public final TextView label;
	public final MaterialButton button;

	public TextButtonBinding(
					DataBindingComponent bindingComponent, 
					View root, 
					TextView label,
					MaterialButton button) {

		super(0, root, bindingComponent);

		this.label = label;
		this.button = button;
	}

	public String text;
}
