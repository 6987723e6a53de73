package app.databinding;

import android.view.View;

import binding.BindingBase;

/**
 * Passes the local field count, root and component straight to BindingBase.
 */
public abstract class AbstractBinding extends BindingBase {
  public AbstractBinding(int localFieldCount, View root, Object bindingComponent) {
    super(localFieldCount, root, bindingComponent);
  }

}
