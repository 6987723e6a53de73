/*
 * Abstract holder for the taxonomy screen's views and its view model: a coordinator layout, two
 * circular progress indicators, two lists, header and footer Compose hosts and a ViewPager2. The
 * constructor stores each view as passed and hands BindingBase a local field count of four.
 * Binding logic and view model wiring are left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.binding.BindingBase;
import app.binding.BindingComponent;

public abstract class TaxonomyFragmentBinding extends BindingBase {

  /**
   * Public and not assigned in this class, so it stays null until a caller or subclass sets it.
   */
  public TaxonomyViewModel viewModel;

  public final CoordinatorLayout coordinator;

  public final CircularProgressIndicator progressIndicator;

  public final CircularProgressIndicator refreshIndicator;

  public final RecyclerView itemsList;

  public final RecyclerView featuredList;

  public final ComposeView headerCompose;

  public final ComposeView footerCompose;

  public final ViewPager2 viewPager;

  public TaxonomyFragmentBinding(final BindingComponent _bindingComponent, final View _root,
      final CoordinatorLayout coordinator, final CircularProgressIndicator progressIndicator,
      final CircularProgressIndicator refreshIndicator, final RecyclerView itemsList,
      final RecyclerView featuredList, final ComposeView headerCompose,
      final ComposeView footerCompose, final ViewPager2 viewPager) {
    // Four is the number of local observable slots reserved for registrations made by subclasses.
    super(4, _root, _bindingComponent);
    this.coordinator = coordinator;
    this.progressIndicator = progressIndicator;
    this.refreshIndicator = refreshIndicator;
    this.itemsList = itemsList;
    this.featuredList = featuredList;
    this.headerCompose = headerCompose;
    this.footerCompose = footerCompose;
    this.viewPager = viewPager;
  }
}
