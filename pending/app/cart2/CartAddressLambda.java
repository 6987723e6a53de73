/*
 * Defers one of two composable calls until it is invoked as a Kotlin two-argument function with a
 * composer and a changed value. Each constructor records the arguments of one call and fixes id.
 * invoke switches on id, casts the stored fields back and forwards them. Both calls share the same
 * fields, so a field's runtime type depends on which constructor built the object.
 */
package app.cart2;

import com.renneno.ecommerce.data.api.models.CartAddress;
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewComposables;

import app.callbacks.ProductComponents;
import app.navigation.PricesUiModel;
import app.navigation.ProductPossiblePriceUiModel;
import app.navigation.RalbeLioUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r5.i_2;
import r5.n_2;

public final class CartAddressLambda
  implements Function2 {
  public final int id;
  
  /**
   * Builds variant 0 for InvoiceSection: address and extra keep their declared types, and
   * onSuccess and onError hold Function0 callbacks.
   */
  public CartAddressLambda(CartAddress address, DisableNotifications extra, boolean enabled, boolean params, Function0 onClick2, Function0 onSuccess, Function0 onError, g6.o_2 onClick, int changed) {
    this.id = 0;
    this.address = address;
    this.extra = extra;
    this.enabled = enabled;
    this.params = params;
    this.onClick2 = onClick2;
    this.onSuccess = onSuccess;
    this.onError = onError;
    this.onClick = onClick;
  }
  
  @Override
  public final Object invoke(Object composer, Object changed) {
    // id is final and set only by a constructor, so the branch taken for an object never changes
    // between invocations.
    switch (this.id) {
      case 0:
        CartOverviewComposables.InvoiceSection((CartAddress)this.address, (DisableNotifications)this.extra, this.enabled, this.params, this.onClick2, (Function0)this.onSuccess, (Function0)this.onError, (g6.o_2)this.onClick, (n_2)composer, i_2.A(1));
        return Unit.INSTANCE;
      default:
        // Any id other than 0 lands here. In variant 1, address holds a PricesUiModel, extra a
        // String, onError an Integer and onClick a ProductPossiblePriceUiModel, so these casts
        // hold only for objects built by the second constructor.
        ProductComponents.ProductDetailsSection((PricesUiModel)this.address, (String)this.extra, (RalbeLioUiModel)this.onSuccess, (Integer)this.onError, this.enabled, this.params, (ProductPossiblePriceUiModel)this.onClick, this.onClick2, (n_2)composer, i_2.A(1));
        return Unit.INSTANCE;
    }
  }
  
  public final Object address;
  
  public final boolean enabled;
  
  public final Object extra;
  
  public final Object onError;
  
  public final Object onClick;
  
  public final Object onSuccess;
  
  public final boolean params;
  
  public final Function0 onClick2;
  
  /**
   * Builds variant 1 for ProductDetailsSection, filling the same shared fields with product data
   * instead of cart data.
   */
  public CartAddressLambda(PricesUiModel address, String extra, RalbeLioUiModel onSuccess, Integer onError, boolean enabled, boolean params, ProductPossiblePriceUiModel onClick, Function0 onClick2, int changed) {
    this.id = 1;
    this.address = address;
    this.extra = extra;
    this.onSuccess = onSuccess;
    this.onError = onError;
    this.enabled = enabled;
    this.params = params;
    this.onClick = onClick;
    this.onClick2 = onClick2;
  }
}
