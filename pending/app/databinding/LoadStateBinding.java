package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import pl.com.renneno.ecommerce.R;

import aa.d_2;

/**
 * Subclass binding of a progress layout; sViewsWithIds maps the progress bar id to binding slot 1.
 */
public final class LoadStateBinding extends LoadingIndicatorBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.load_state_progress, 1);
  }

  public long dirtyFlags;

  public LoadStateBinding(d_2 bindingComponent, View root, ProgressBar progressBar) {
    super(bindingComponent, root, progressBar);
  }

  @Override
  public final boolean j() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void l() {
    synchronized (this) {
      // There are no variables, so bit 0x1 only forces one empty pass.
      dirtyFlags = 1L;
    }
    q();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void d() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
