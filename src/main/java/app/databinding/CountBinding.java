/*
 * Binds one nullable Integer count onto a single view. setCount stores the value, sets dirty bit
 * 0x1 and requests a rebind. executeBindings later takes and clears the flags under the object's
 * lock, then passes the view and count to ViewBindingAdapter.bindCount when bit 0x1 or the
 * full-refresh bit 0x2 is set.
 */
package app.databinding;

import android.view.View;

import pl.com.renneno.ecommerce.R;

import app.util.ViewBindingAdapter;

import androidx.databinding.ViewDataBinding;

public final class CountBinding extends ViewDataBinding {
  public static final int NO_ID;

  public final View contentView;

  public Integer mCount;

  /**
   * Starts with all bits set; the constructor's invalidateAll then replaces it with 2.
   */
  public long dirtyFlags = -1L;

  static {
    NO_ID = 0;
  }

  public CountBinding(View root) {
    super(null, root, 0);

    // The root is index 0 of the one-slot array; its tag is cleared before the binding itself is
    // stored on the root under R.id.dataBinding.
    Object[] bindings = ViewDataBinding.mapBindings(null, root, 1, null, null);
    this.contentView = (View) bindings[0];
    this.contentView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and reset in one locked step, so a setCount that runs during this pass
    // marks the field dirty again for the next pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Integer count = mCount;
    // Mask 0x3 covers both setCount (0x1) and invalidateAll (0x2), so either one triggers
    // bindCount.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.bindCount(this.contentView, count);
    }
  }

  public final void setCount(java.lang.Integer Count) {
    this.mCount = Count;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
