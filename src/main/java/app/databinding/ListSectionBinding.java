/*
 * Abstract base for a list section with title and subtitle text views, an action button and a
 * RecyclerView, built on BindingBase rather than directly on ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import availability2.AvailabilitySizeChooserViewModel;

import app.binding.BindingBase;
import app.binding.BindingComponent;

public abstract class ListSectionBinding extends BindingBase {
  public final MaterialButton actionButton;

  /**
   * Public and not final, with no setter in this class, so whoever builds or subclasses the
   * binding assigns it directly.
   */
  public AvailabilitySizeChooserViewModel viewModel;

  public final RecyclerView recyclerView;

  public final TextView subtitleView;

  public final TextView titleView;

  public ListSectionBinding(BindingComponent _bindingComponent,
      View _root, TextView titleView, TextView subtitleView,
      MaterialButton actionButton, RecyclerView recyclerView) {
    super(1, _root, _bindingComponent);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
  }
}
