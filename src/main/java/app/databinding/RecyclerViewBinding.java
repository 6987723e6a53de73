/*
 * Holds one RecyclerView with no bound expressions and no observed fields. invalidateAll sets bit
 * 0x1 and requests a rebind, and executeBindings only clears the flags under the lock, so
 * hasPendingBindings reports true only between those two calls.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class RecyclerViewBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS;

  /**
   * Starts at 0 because the constructor never calls invalidateAll, so a new instance has no
   * pending bindings.
   */
  public long mDirtyFlags;

  public final RecyclerView recyclerView;

  static {
    DEFAULT_FLAGS = 0;
  }

  public RecyclerViewBinding(final DataBindingComponent bindingComponent, final View root,
      final RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
