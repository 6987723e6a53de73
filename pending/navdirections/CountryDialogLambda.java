/*
 * Holds either a country option call or a dialog button call as a Kotlin Function2. Each
 * constructor sets id, and invoke switches on it to choose the call. Both variants share the
 * label, flag, resId and onDismiss fields.
 */
package navdirections;

import com.renneno.ecommerce.ui.modules.account.settings.country.CountryComposables;
import com.renneno.ecommerce.ui.modules.account.prilera.dialog.PrileRaDialogComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r5.i_2;
import r5.n_2;

public final class CountryDialogLambda
  implements Function2 {
  public final int id;
  
  /**
   * Variant 0: resId is forwarded to CountryOption right after the label, followed by the flag and
   * onDismiss.
   */
  public CountryDialogLambda(int resId, int changed, String label, Function0 onDismiss, boolean flag) {
    this.id = 0;
    this.label = label;
    this.resId = resId;
    this.flag = flag;
    this.onDismiss = onDismiss;
  }
  
  @Override
  public final Object invoke(Object composer, Object changed) {
    switch (this.id) {
      case 0:
        CountryComposables.CountryOption(this.label, this.resId, this.flag, this.onDismiss, (n_2)composer, i_2.A(1));
        return Unit.INSTANCE;
      default:
        // In this variant resId carries the composer's changed flags.
        PrileRaDialogComposables.DialogButton(this.label, this.flag, this.onDismiss, (n_2)composer, i_2.A(this.resId | 0x1));
        return Unit.INSTANCE;
    }
  }
  
  public final String label;
  
  public final boolean flag;
  
  public final int resId;
  
  public final Function0 onDismiss;
  
  /**
   * Variant 1: the trailing int lands in resId, and invoke sets its lowest bit with the OR before
   * handing it on.
   */
  public CountryDialogLambda(String label, boolean flag, Function0 onDismiss, int resId) {
    this.id = 1;
    this.label = label;
    this.flag = flag;
    this.onDismiss = onDismiss;
    this.resId = resId;
  }
}
