/*
 * A ContentBinding with no bound variables. invalidateAll sets bit 0x1 and schedules a rebind, and
 * executeBindings just clears it, so no view is written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import pl.com.renneno.ecommerce.R;

public final class UpsellCartBinding extends ContentBinding {

	/**
	 * Filled once when the class loads, mapping the title and recycler view ids to slots 1 and 2.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	public long dirtyFlags;

	static {
		viewIdMap.put(R.id.upsell_cart_title, 1);
		viewIdMap.put(R.id.upsell_cart_recyclerview, 2);
	}

	public UpsellCartBinding(int localFieldCount, View root, Object bindingComponent) {
		super(localFieldCount, root, bindingComponent);
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1;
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
		// Clearing the flag under the lock is all a pass does, and it makes hasPendingBindings
		// false again.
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
