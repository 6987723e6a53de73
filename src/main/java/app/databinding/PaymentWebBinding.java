package app.databinding;

import android.view.View;
import android.webkit.WebView;

import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding a payment WebView; viewModel is set by a subclass, and no field is
 * observed.
 */
public abstract class PaymentWebBinding extends ViewDataBinding {
  public OrderPaymentViewModel viewModel;

  public final WebView webView;

  public PaymentWebBinding(DataBindingComponent _bindingComponent,
      View _root, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.webView = webView;
  }
}
