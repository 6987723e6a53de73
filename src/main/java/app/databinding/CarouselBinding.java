/*
 * Abstract base binding that holds the RecyclerView of a carousel layout; subclasses supply the
 * dirty-flag handling.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CarouselBinding extends ViewDataBinding {
  public static final int LOCAL_ID = 0;

  public final RecyclerView recyclerView;

  public CarouselBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
    // Zero local fields for androidx's ViewDataBinding, so no observable field is tracked.
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }
}
