/*
 * A CarouselBinding for a taxonomy search carousel with a title and a recycler view. Like the
 * other bindings without variables, it only tracks whether invalidateAll has run since the last
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.DataBindingComponent;

public final class TaxonomySearchCarouselBinding extends CarouselBinding  {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The title and recycler view ids get indexes 1 and 2 in this static table.
    sViewsWithIds.put(R.id.taxonomy_search_carousel_title, 1);
    sViewsWithIds.put(R.id.taxonomy_search_carousel_recycler, 2);
  }

  public long dirtyFlags;

  public TaxonomySearchCarouselBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
    super(bindingComponent, root, recyclerView);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // Sets bit 0 and requests a rebind; the pass that follows clears the bit without
          // touching any view.
          dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
