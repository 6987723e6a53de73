package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import binding.BindingBase;
import binding.BindingComponent;

/**
 * Base binding with a text view and a compose view; isVisible drives the text view's visibility in
 * subclasses.
 */
public abstract class TextComposeViewBinding extends BindingBase {
  public static final int NO_FLAGS = 0;

  public final TextView textView;

  public final ComposeView composeView;

  public Boolean isVisible;

  public TextComposeViewBinding(BindingComponent bindingComponent, View root,
      TextView textView, ComposeView composeView) {
    super(0, root, bindingComponent);
    this.textView = textView;
    this.composeView = composeView;
  }
}
