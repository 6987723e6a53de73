/*
 * Binds one Integer field, textValue, to a single TextView through TextBindingAdapters.setTextRes.
 * Only invalidateAll sets a dirty bit (0x2). executeBindings snapshots and clears the flags and,
 * if any bit of 0x3 is set, passes the current textValue to the adapter. Assigning the field
 * requests no rebind, so a new value appears only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.TextBindingAdapters;

import androidx.databinding.ViewDataBinding;

import pl.com.renneno.ecommerce.R;

public final class IntegerTextBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final android.widget.TextView textView;
  public Integer textValue;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
   */
  public long dirtyFlags = 0xffffffffffffffffL;

  static {
    DEFAULT_VALUE = 0;
  }

  public IntegerTextBinding(View root) {
                  // Two slots, 0 for the ConstraintLayout root and 1 for the TextView, with no
                  // includes and no id map.
                  this(root, ViewDataBinding.mapBindings(null, root, 2, (IncludedLayouts) null, (android.util.SparseIntArray) null));
    }

private IntegerTextBinding(View root, Object[] bindings) {
        super(null, root, 0);
    this.textView = (android.widget.TextView) bindings[1];
        root.setTag(R.id.dataBinding, this);

    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.textView.setTag(null);
    invalidateAll();
    }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read after the flags are cleared, so the adapter gets the latest assigned value, which may
    // be null.
    java.lang.Integer textValue = this.textValue;

    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapters.setTextRes(this.textView, textValue);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
