/*
 * Abstract binding pairing a TextView with a ComposeView and holding a nullable isVisible flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TextComposeViewBinding extends ViewDataBinding {
  public static final int NO_FLAGS = 0;

  public final TextView textView;

  public final ComposeView composeView;

  /**
   * ShipmentAddressItemBinding unboxes this with null read as false and passes it to the text
   * view's visibility.
   */
  public Boolean isVisible;

  public TextComposeViewBinding(DataBindingComponent bindingComponent, View root,
      TextView textView, ComposeView composeView) {
    super(bindingComponent, root, 0);
    this.textView = textView;
    this.composeView = composeView;
  }
}
