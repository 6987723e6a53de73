/*
 * Abstract binding that holds a Compose host view and a RangeSeekBar and observes nothing; the
 * constructor passes a local field count of 0 and stores both views for subclasses and callers to
 * use.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.jaygoo.widget.RangeSeekBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class RangeSliderBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS;

  public final ComposeView composeView;

  public final RangeSeekBar rangeSlider;

  static {
    DEFAULT_FLAGS = 0;
  }

  public RangeSliderBinding(final DataBindingComponent _bindingComponent, final View _root,
      final ComposeView composeView, final RangeSeekBar rangeSlider) {
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
    this.rangeSlider = rangeSlider;
  }
}
