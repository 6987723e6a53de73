package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import availability2.AvailabilitySizeChooserViewModel;

import aa.d_2;
import aa.m_2;

/**
 * Base for a list section; super gets 1 because one observable field is tracked, and mAdapter
 * holds the size chooser view model.
 */
public abstract class ListSectionBinding extends m_2 {
  public final MaterialButton actionButton;

  public AvailabilitySizeChooserViewModel mAdapter;

  public final RecyclerView recyclerView;

  public final TextView subtitleView;

  public final TextView titleView;

  public ListSectionBinding(d_2 _bindingComponent,
      View _root, TextView titleView, TextView subtitleView,
      MaterialButton actionButton, RecyclerView recyclerView) {
    super(1, _root, _bindingComponent);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
  }
}
