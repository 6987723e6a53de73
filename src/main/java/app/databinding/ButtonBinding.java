/*
 * Abstract binding that holds one MaterialButton and observes nothing; the constructor passes a
 * local field count of 0 to ViewDataBinding and stores the button.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ButtonBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS;

  public final MaterialButton button;

  static {
    DEFAULT_FLAGS = 0;
  }

  public ButtonBinding(final DataBindingComponent _bindingComponent, final View _root, final MaterialButton button) {
    super(_bindingComponent, _root, 0);
    this.button = button;
  }
}
