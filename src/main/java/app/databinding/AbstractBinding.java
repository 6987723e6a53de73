package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

/**
 * Passes the local field count, root and component straight to ViewDataBinding.
 */
public abstract class AbstractBinding extends ViewDataBinding {
  public AbstractBinding(int localFieldCount, View root, Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }

  /** ViewDataBinding.mapBindings, opened for the app's mapper, which builds its bindings from the mapped views. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

}
