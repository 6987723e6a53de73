/*
 * Click callback that, when invoked, passes the captured delivery point to onSelect and returns
 * Unit.INSTANCE.
 */
package app.deliverypoints2;

import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeliveryPointClickAction implements Function0 {
   public final int variant;
   public final Function1 onSelect;
   public final DeliveryPointUiModel $point;

   public DeliveryPointClickAction(Function1 onSelect, DeliveryPointUiModel point, int variant) {
      this.variant = variant;
      this.onSelect = onSelect;
      this.$point = point;
   }

   @Override
   public final Object invoke() {
      // Both variant values make the same call, so variant does not change what invoke does.
      switch (this.variant) {
         case 0:
            this.onSelect.invoke(this.$point);
            return Unit.INSTANCE;
         default:
            this.onSelect.invoke(this.$point);
            return Unit.INSTANCE;
      }
   }
}
