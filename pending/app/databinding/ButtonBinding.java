package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import binding.BindingBase;
import binding.DataBindingComponent;

/**
 * Wraps a single button with no observed fields.
 */
public abstract class ButtonBinding extends BindingBase {

  public static final int DEFAULT_FLAGS;

  public final MaterialButton button;

  static {
    DEFAULT_FLAGS = 0;
  }

  public ButtonBinding(final DataBindingComponent _bindingComponent, final View _root, final MaterialButton button) {
    super(0, _root, _bindingComponent);
    this.button = button;
  }
}
