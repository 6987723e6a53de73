/*
 * Abstract base binding that keeps a layout's two MaterialButton views as final fields and passes
 * the component and root to ViewDataBinding with zero observed local fields, leaving all binding
 * logic to subclasses.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBinding extends ViewDataBinding {
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public DualButtonBinding(DataBindingComponent _bindingComponent,
      View _root, MaterialButton firstButton, MaterialButton secondButton) {
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

}
