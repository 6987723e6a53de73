package app.databinding;

import android.view.View;
import android.webkit.WebView;

import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentViewModel;

import aa.d_2;
import aa.m_2;

/**
 * Base binding holding a payment WebView; mViewModel is set by a subclass, and no field is
 * observed.
 */
public abstract class PaymentWebBinding extends m_2 {
  public OrderPaymentViewModel mViewModel;

  public final WebView webView;

  public PaymentWebBinding(d_2 _bindingComponent,
      View _root, WebView webView) {
    super(0, _root, _bindingComponent);
    this.webView = webView;
  }
}
