/*
 * A binding with no views or variables of its own. It passes the local field count, root and
 * component on to ViewDataBinding, and its dirty flag only tracks whether invalidateAll has run
 * since the last executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class SimpleBinding extends ViewDataBinding {

	public static final int NO_VIEW_ID;

	public long dirtyFlags;

	static {
		NO_VIEW_ID = 0;
	}

	public SimpleBinding(int localFieldCount, View root, Object bindingComponent) {
		super(bindingComponent, root, localFieldCount);
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void executeBindings() {
		// Nothing is bound, so the pass only clears the pending state that hasPendingBindings
		// reports.
		synchronized (this) {
			dirtyFlags = 0;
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
