/*
 * Shows count as a plus-prefixed badge label. The public constructor finds the one TextView
 * through mapBindings, registers the binding on the root and calls invalidateAll, so the first
 * scheduled pass always writes the label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pl.com.renneno.ecommerce.R;

import app.util.TextBindingAdapters;

public final class CountBadgeBinding extends ViewDataBinding {

	/**
	 * The value starts at -1, but the constructor's invalidateAll replaces it with 0x2 before any
	 * pass runs.
	 */
	public long dirtyFlags = -1;

	public final TextView label;

	public Integer count;

	public CountBadgeBinding(View root) {
		// mapBindings returns a one-slot array filled from the root's tagged views, and index 0 is
		// the label.
		this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
	}

	private CountBadgeBinding(View root, Object[] bindings) {
		super(null, root, 0);

		this.label = (TextView) bindings[0];
		// mapBindings has already found the view by its tag, so the tag is cleared.
		this.label.setTag(null);

		// Lets the data binding library find this binding from its root view.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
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

		Integer localCount = count;
		String countLabel = null;
		if ((dirty & 0x3) != 0) {
			// String concatenation is used here, so a count of 5 gives "+5" and a null count gives
			// "+null".
			countLabel = "+" + localCount;
		}

		if ((dirty & 0x3) != 0) {
			TextBindingAdapters.setText(this.label, countLabel);
		}
	}

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
