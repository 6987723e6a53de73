/*
 * Shows an error string in the title view it inherits. setError stores the text, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings copies and clears the flags
 * under the lock and writes the text when either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

import pl.com.renneno.ecommerce.R;

import app.util.TextBindingAdapters;

public final class GenericErrorBinding extends ErrorBaseBinding {

	/**
	 * Filled once in the static initializer, mapping the close, icon and button view ids to slots
	 * 2, 3 and 4.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	public long dirtyFlags;

	static {
		viewIdMap.put(R.id.generic_error_close, 2);
		viewIdMap.put(R.id.generic_error_icon, 3);
		viewIdMap.put(R.id.generic_error_button, 4);
	}

	public GenericErrorBinding(
					DataBindingComponent bindingComponent,
					View root,
					ImageView icon,
					TextView title,
					ConstraintLayout container,
					MaterialButton button) {
		super(bindingComponent, root, icon, title, container, button);
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2;
		}
		super.requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void executeBindings() {
		long dirty = 0;
		synchronized (this) {
			dirty = dirtyFlags;
			dirtyFlags = 0;
		}

		String text = this.text;

		// For example, setError("Timeout") leaves dirty at 0x1, so 0x1 & 0x3 is nonzero and the
		// title is set to that string.
		if ((dirty & 0x3) != 0) {
			TextBindingAdapters.setText(this.title, text);
		}
	}

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void setError(String error) {
		this.text = error;
		synchronized (this) {
			// OR-ing the bit keeps any 0x2 already pending from invalidateAll.
			dirtyFlags |= 0x1;
		}
		super.requestRebind();
	}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
