/*
 * Abstract holder for a label and a MaterialButton with a text field. It implements no rebind
 * methods, so subclasses own the binding of text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextButtonBinding extends ViewDataBinding {
	
	public final TextView label;
	public final MaterialButton button;

	public TextButtonBinding(
					DataBindingComponent bindingComponent, 
					View root, 
					TextView label,
					MaterialButton button) {

		super(bindingComponent, root, 0);

		this.label = label;
		this.button = button;
	}

	public String text;
}
