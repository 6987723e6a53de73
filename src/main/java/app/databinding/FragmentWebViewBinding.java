/*
 * Binding for a layout with a single WebView, kept as a final field. It declares no variables, so
 * setVariable rejects every id and executeBindings only resets the flag that invalidateAll sets to
 * 1 and hasPendingBindings reports.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FragmentWebViewBinding extends ViewDataBinding {
  public final WebView webView;

  /**
   * Zero until invalidateAll runs; the constructor does not call it.
   */
  public long dirtyFlags;

  public FragmentWebViewBinding(DataBindingComponent bindingComponent, View root,
      WebView webView) {
    super(bindingComponent, root, 0);
    this.webView = webView;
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
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
