package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renneno.ecommerce.ui.widgets.MarqueeTextView;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.TextBindingAdapters;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One binding class serves several layouts, chosen by bindingType. The first constructor maps a
 * two-view tree (LinearLayout root, TextView at index 1) for types 0 and 1, and the second wraps
 * an existing MarqueeTextView as type 2. invalidateAll writes a different full-refresh bit per
 * type, 2 for the text rows and 4 otherwise. executeBindings uses the same type switch to decide
 * which bits to test and which adapter to call, so the two switches must stay in step.
 */
public final class MarqueeRowBinding extends ViewDataBinding {
  // selects which of the layouts sharing this class is bound (0 and 1: text rows, 2: marquee view)
  public final int bindingType;

  public final TextView tagView;

  public long dirtyFlags;

  /**
   * Used for the text-row types; bindingType is stored first because invalidateAll, called at the
   * end, branches on it.
   */
  public MarqueeRowBinding(View PagesListItemView, int bindingType) {
    super(null, PagesListItemView, 0);
    this.bindingType = bindingType;

    Object[] bindings = ViewDataBinding.mapBindings(null, PagesListItemView, 2, null, null);
    // All bits are set here, then invalidateAll at the end of the constructor replaces them with
    // the type's refresh bit.
    this.dirtyFlags = -1L;
    LinearLayout firstView = (LinearLayout) bindings[0];
    firstView.setTag(null);
    this.tagView = (TextView) bindings[1];
    this.tagView.setTag(null);
    PagesListItemView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Does not call invalidateAll, so dirtyFlags keeps its default 0 until a caller invalidates.
   */
  public MarqueeRowBinding(DataBindingComponent bindingComponent, View root, MarqueeTextView marqueeView) {
    super(bindingComponent, root, 0);
    this.bindingType = 2;
    this.tagView = marqueeView;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    // Every type other than 0 or 1 falls to default, so type 2 gets refresh bit 4.
    switch (bindingType) {
      case 0:
      case 1:
        synchronized (this) {
          dirtyFlags = 2L;
        }
        requestRebind();
        return;
      default:
        synchronized (this) {
          dirtyFlags = 4L;
        }
        requestRebind();
        return;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirty_ = 0;
    synchronized(this) {
      dirty_ = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    switch (bindingType) {
      case 0:
      case 1:
        // Refresh bit 2 falls inside mask 0x3, so a full refresh sets the row's text to null.
        if ((dirty_ & 0x3L) != 0) {
          TextViewBindingAdapter.setText(this.tagView, null);
        }
        return;
      default:
        if ((dirty_ & 0x1L) != 0) {
          ((MarqueeTextView) this.tagView).setTextColor(0);
          throw null;
        }
        // Refresh bit 4 falls inside mask 0x6, so on a full refresh bindMarquee receives the
        // marquee view and null.
        if ((dirty_ & 0x6L) != 0) {
          TextBindingAdapters.bindMarquee((MarqueeTextView) this.tagView, null);
        }
        return;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
