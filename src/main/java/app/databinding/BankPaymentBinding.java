/*
 * Abstract binding that holds a RecyclerView and a CartBankViewModel variable for a bank payment
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingBase;
import app.binding.BindingComponent;
import com.renneno.ecommerce.ui.modules.cart.payment.bank.CartBankViewModel;

public abstract class BankPaymentBinding extends BindingBase {
  public final RecyclerView recyclerView;

  /**
   * Not read anywhere in this class.
   */
  public CartBankViewModel bankModel;

  public BankPaymentBinding(BindingComponent bindingComponent, View root, RecyclerView recyclerView) {
    super(1, root, bindingComponent);
    this.recyclerView = recyclerView;
  }

}
