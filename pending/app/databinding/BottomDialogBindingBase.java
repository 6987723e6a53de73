package app.databinding;

import android.view.View;

import binding.BindingBase;

import viewmodels.ViewModelHolder;

/**
 * Dialog binding base that carries a view model holder for subclasses.
 */
public abstract class BottomDialogBindingBase extends BindingBase {

  public ViewModelHolder viewModel;

  public BottomDialogBindingBase(final int _localFieldCount, final View _root,
      final Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }
}
