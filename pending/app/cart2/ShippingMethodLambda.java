/*
 * Packages either a delivery method section or an FAQ item as a Kotlin Function2. The constructor
 * chooses id, and invoke reads it to pick the call. Both variants reuse the same fields, so
 * invoke's casts are correct only for the variant that built the object.
 */
package app.cart2;

import com.renneno.ecommerce.data.api.models.DeliveryTime;
import com.renneno.ecommerce.data.api.models.ShippingMethod;
import com.renneno.ecommerce.ui.modules.account.help.faq.FaqComposablesKt;
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewComposables;

import app.faq.FaqUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r5.i_2;
import r5.n_2;

public final class ShippingMethodLambda
  implements Function2 {
  public final int id;
  
  public ShippingMethodLambda(ShippingMethod shippingMethod, DeliveryTime onSelect, boolean enabled, boolean deliveryTime, g6.o_2 onSelect2, int changed) {
    this.id = 0;
    this.shippingMethod = shippingMethod;
    this.onSelect = onSelect;
    this.enabled = enabled;
    this.deliveryTime = deliveryTime;
    this.onSelect2 = onSelect2;
  }
  
  @Override
  public final Object invoke(Object composer, Object changed) {
    switch (this.id) {
      case 0:
        CartOverviewComposables.DeliveryMethodSection((ShippingMethod)this.shippingMethod, (DeliveryTime)this.onSelect, this.enabled, this.deliveryTime, (g6.o_2)this.onSelect2, (n_2)composer, i_2.A(1));
        return Unit.INSTANCE;
      default:
        // Id 1 reads the FaqUiModel from shippingMethod, a Function0 from onSelect and a Function1
        // from onSelect2. enabled and deliveryTime are passed in that order as the item's two
        // flags.
        FaqComposablesKt.FaqItem((FaqUiModel)this.shippingMethod, this.enabled, this.deliveryTime, (Function0)this.onSelect, (Function1)this.onSelect2, (n_2)composer, i_2.A(1));
        return Unit.INSTANCE;
    }
  }
  
  /**
   * A ShippingMethod for id 0 and a FaqUiModel for id 1.
   */
  public final Object shippingMethod;
  
  public final Object onSelect;
  
  public final boolean enabled;
  
  public final boolean deliveryTime;
  
  public final Object onSelect2;
  
  public ShippingMethodLambda(FaqUiModel shippingMethod, boolean enabled, boolean deliveryTime, Function0 onSelect, Function1 onSelect2, int changed) {
    this.id = 1;
    this.shippingMethod = shippingMethod;
    this.enabled = enabled;
    this.deliveryTime = deliveryTime;
    this.onSelect = onSelect;
    this.onSelect2 = onSelect2;
  }
}
