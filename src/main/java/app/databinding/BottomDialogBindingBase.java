/*
 * Abstract base for bottom-dialog bindings that exposes a shared view model field and forwards the
 * component, root and local field count to ViewDataBinding, in a different argument order from the
 * superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;

public abstract class BottomDialogBindingBase extends ViewDataBinding {

  public BaseViewModel viewModel;

  public BottomDialogBindingBase(final int _localFieldCount, final View _root,
      final Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
