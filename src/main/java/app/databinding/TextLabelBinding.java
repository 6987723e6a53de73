/*
 * Binds a nullable String to the TextView inside a ConstraintLayout root. mapBindings finds the
 * two views, the constructor attaches the binding to the root and calls invalidateAll, and
 * executeBindings copies text into the view when bit 1 or refresh bit 2 is set. No setter for text
 * is declared, so a new value shows only after another invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.com.renneno.ecommerce.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;

public final class TextLabelBinding extends ViewDataBinding {
  public static final int NO_ID;

  /**
   * All bits are set at first; the constructor's invalidateAll replaces them with 2.
   */
  public long dirtyFlags = -1;

  public final TextView textView;

  public String text;

  static {
    NO_ID = 0;
  }

  public TextLabelBinding(View root) {
    super(null, root, 0);
    final Object[] bindings = mapBindings(null, root, 2, null, null);
    final ConstraintLayout firstEl = (ConstraintLayout) bindings[0];
    firstEl.setTag(null);
    this.textView = (TextView) bindings[1];
    this.textView.setTag(null);
    
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copy and reset happen in one locked step, so a flag raised during the pass stays set for the
    // next one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String text = this.text;
    // Mask 3 covers bits 1 and 2. After the constructor's invalidateAll, 2 & 3 = 2, so the first
    // pass writes the text, null included.
    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(this.textView, text);
    }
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
