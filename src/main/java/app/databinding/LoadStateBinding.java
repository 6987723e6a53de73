package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for a loading-state layout whose only view is the ProgressBar held by
 * LoadingIndicatorBinding. It has no variables, so executeBindings only clears the flag that
 * invalidateAll sets.
 */
public final class LoadStateBinding extends LoadingIndicatorBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Registers the progress view id under index 1, once when the class loads.
    sViewsWithIds.put(R.id.load_state_progress, 1);
  }

  public long dirtyFlags;

  public LoadStateBinding(DataBindingComponent bindingComponent, View root, ProgressBar progressBar) {
    super(bindingComponent, root, progressBar);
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
      // Any nonzero value makes hasPendingBindings report true until the next executeBindings.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
