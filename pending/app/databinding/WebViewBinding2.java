package app.databinding;

import android.view.View;
import android.webkit.WebView;

import aa.d_2;
import aa.m_2;

/**
 * Layout with only a WebView and no bound variables, so d() just clears the dirty flags.
 */
public final class WebViewBinding2 extends m_2 {
  public final WebView webView;

  public long dirtyFlags;

  public WebViewBinding2(d_2 bindingComponent, View root,
      WebView webView) {
    super(0, root, bindingComponent);
    this.webView = webView;
  }

  @Override
  public final boolean j() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void l() {
    synchronized (this) {
      // Bit 0x1 is the only flag; it just marks that an initial pass is pending.
      dirtyFlags = 1L;
    }
    q();
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void d() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
