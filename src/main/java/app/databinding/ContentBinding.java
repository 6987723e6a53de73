/*
 * Abstract base that passes a local field count, a root view and a binding component on to
 * ViewDataBinding, taking them in a different argument order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
	public ContentBinding(
					int localFieldCount, View root, Object bindingComponent) {
		super(bindingComponent, root, localFieldCount);
	}
}
