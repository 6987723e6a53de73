/*
 * Binds one string to a Chip's text. invalidateAll marks the binding dirty and requestRebind
 * schedules a pass; executeBindings then clears the flags and writes text into the chip.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.chip.Chip;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.TextBindingAdapters;

public final class ChipLabelBinding extends ViewDataBinding {

	public static final int NO_VIEW_ID;

	/**
	 * Bit 0x2 is set by invalidateAll; the bits are read and changed only under the object's lock.
	 */
	public long dirtyFlags;

	public final Chip chip;

	/**
	 * This field has no setter, so assigning it marks nothing dirty; the new text shows only after
	 * invalidateAll triggers a pass.
	 */
	public String text;

	static {
		NO_VIEW_ID = 0;
	}

	public ChipLabelBinding(DataBindingComponent bindingComponent, View root, Chip chip) {
		super(bindingComponent, root, 0);
		this.chip = chip;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2;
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
		long dirty = 0;
		// Copying and resetting the flags under the lock means a change made during this pass sets
		// fresh bits for the next pass instead of being lost.
		synchronized (this) {
			dirty = dirtyFlags;
			dirtyFlags = 0;
		}

		String text = this.text;

		// The 0x3 mask covers both bits, so the chip is written after invalidateAll (0x2) or after
		// any 0x1 mark.
		if ((dirty & 0x3) != 0) {
			TextBindingAdapters.setText(this.chip, text);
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
