/*
 * Abstract holder for the search screen's views and its view model: a button, a back button, a
 * Compose host, a results list, a search field, a layout and a nested ProductActionBinding. The
 * constructor stores each view as passed and hands BindingBase a local field count of six. Binding
 * logic is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.search.BrileMexSearchViewModel;
import com.google.android.material.button.MaterialButton;

import app.binding.BindingBase;
import app.binding.BindingComponent;

public abstract class BrileMexSearchBinding extends BindingBase {

  /**
   * Public and not assigned in this class, so it stays null until a caller or subclass sets it.
   */
  public BrileMexSearchViewModel viewModel;

  public final MaterialButton button;

  public final ImageButton backButton;

  public final ComposeView composeView;

  public final RecyclerView resultsList;

  public final EditText searchField;

  public final ConstraintLayout layout;

  public final ProductActionBinding adapter;

  public BrileMexSearchBinding(final BindingComponent _bindingComponent, final View _root,
      final MaterialButton button, final ImageButton backButton, final ComposeView composeView,
      final RecyclerView resultsList, final EditText searchField, final ConstraintLayout layout,
      final ProductActionBinding adapter) {
    // Six is the number of local observable slots reserved for registrations made by subclasses.
    super(6, _root, _bindingComponent);
    this.button = button;
    this.backButton = backButton;
    this.composeView = composeView;
    this.resultsList = resultsList;
    this.searchField = searchField;
    this.layout = layout;
    this.adapter = adapter;
  }
}
