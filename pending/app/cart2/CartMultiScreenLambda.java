/*
 * Defers one of three composable calls behind a Kotlin Function2 whose invoke takes a composer and
 * a changed value: an agreement section, an ambassador card or a shipping info section. Each
 * constructor stores its arguments in a shared set of Object and boolean fields and sets id to 0,
 * 1 or 2. invoke switches on id to cast the fields back. A field's real type therefore depends on
 * the constructor; for example, shippingMethod is a Function0 for ids 0 and 1 but a List for id 2.
 */
package app.cart2;

import java.util.List;

import ambassador.details.AmbassadorCardTemplateUiModel;

import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsScreenKt;
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewComposables;
import com.renneno.ecommerce.ui.modules.product.card.shippinginfo.ShippingInfoComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r5.i_2;
import r5.n_2;

public final class CartMultiScreenLambda
  implements Function2 {
  public final int id;
  
  public CartMultiScreenLambda(boolean enabled, Function0 shippingMethod, Function0 onSelect, Function0 enabled2, boolean selected, g6.o_2 onSelect2, int changed) {
    this.id = 0;
    this.enabled = enabled;
    this.shippingMethod = shippingMethod;
    this.onSelect = onSelect;
    this.enabled2 = enabled2;
    this.selected = selected;
    this.onSelect2 = onSelect2;
  }
  
  @Override
  public final Object invoke(Object composer, Object changed) {
    switch (this.id) {
      case 0:
        // Id 0 reads the three Function0 callbacks from shippingMethod, onSelect and enabled2, and
        // a g6.o_2 from onSelect2.
        CartOverviewComposables.AgreementSection(this.enabled, (Function0)this.shippingMethod, (Function0)this.onSelect, (Function0)this.enabled2, this.selected, (g6.o_2)this.onSelect2, (n_2)composer, i_2.A(1));
        return Unit.INSTANCE;
      case 1:
        // Id 1 reads the card's String from enabled2 and its AmbassadorCardTemplateUiModel from
        // onSelect2, with the two callbacks in shippingMethod and onSelect.
        AmbassadorDetailsScreenKt.AmbassadorCard(this.enabled, this.selected, (String)this.enabled2, (AmbassadorCardTemplateUiModel)this.onSelect2, (Function0)this.shippingMethod, (Function0)this.onSelect, (n_2)composer, i_2.A(1));
        return Unit.INSTANCE;
      default:
        // Only the third constructor sets an id other than 0 or 1, and it stores a Function1 in
        // onSelect2 rather than the g6.o_2 used by id 0.
        ShippingInfoComposablesKt.ShippingInfoSection((List)this.shippingMethod, (String)this.onSelect, (String)this.enabled2, this.enabled, this.selected, (Function1)this.onSelect2, (n_2)composer, i_2.A(1));
        return Unit.INSTANCE;
    }
  }
  
  public final boolean enabled;
  
  public final Object shippingMethod;
  
  public final Object onSelect;
  
  public final Object onSelect2;
  
  public final boolean selected;
  
  public CartMultiScreenLambda(boolean enabled, boolean selected, String enabled2, AmbassadorCardTemplateUiModel onSelect2, Function0 shippingMethod, Function0 onSelect, int changed) {
    this.id = 1;
    this.enabled = enabled;
    this.selected = selected;
    this.enabled2 = enabled2;
    this.onSelect2 = onSelect2;
    this.shippingMethod = shippingMethod;
    this.onSelect = onSelect;
  }
  
  /**
   * Holds a Function0 for id 0 and a String for ids 1 and 2.
   */
  public final Object enabled2;
  
  public CartMultiScreenLambda(List shippingMethod, String onSelect, String enabled2, boolean enabled, boolean selected, Function1 onSelect2, int changed) {
    this.id = 2;
    this.shippingMethod = shippingMethod;
    this.onSelect = onSelect;
    this.enabled2 = enabled2;
    this.enabled = enabled;
    this.selected = selected;
    this.onSelect2 = onSelect2;
  }
}
