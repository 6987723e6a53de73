package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Passes the local field count, root and component straight to ViewDataBinding.
 */
public abstract class AbstractBinding extends ViewDataBinding {
  public AbstractBinding(int localFieldCount, View root, Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }

}
