package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import binding.DataBindingComponent;

/**
 * Plain holder for a recycler view; there are no expressions to bind.
 */
public final class RecyclerViewBinding extends BindingBase {

  public static final int DEFAULT_FLAGS;

  public long mDirtyFlags;

  public final RecyclerView recyclerView;

  static {
    DEFAULT_FLAGS = 0;
  }

  public RecyclerViewBinding(final DataBindingComponent bindingComponent, final View root,
      final RecyclerView recyclerView) {
    super(0, root, bindingComponent);
    this.recyclerView = recyclerView;
  }

  @Override
  public final void executeBindings() {
    // Only clears the dirty flags, which is all a rebind needs here.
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
  public final void requestRebind() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    scheduleRebind();
  }

  @Override
  public final boolean fieldChange(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }
}
