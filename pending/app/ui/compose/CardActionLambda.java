/*
 * Turns a captured label, position and g6.o_2 callback into a two-argument composable. On invoke
 * it picks one of two composables by kind and passes the captured values through, always with
 * flags derived from 1.
 */
package app.ui.compose;

import com.renneno.ecommerce.ui.modules.product.card.stores.ProductStoresComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardActionLambda implements Function2 {
   // Selects which composable is rendered.
   public final int kind;
   public final String label;
   public final int position;
   public final g6.o_2 callback;

   /**
    * Fixes kind at 0, so invoke renders PersonalizationProductDetails. The changed argument is
    * dropped.
    */
   public CardActionLambda(String label, int position, g6.o_2 callback, int changed) {
      this.kind = 0;
      this.label = label;
      this.position = position;
      this.callback = callback;
   }

   // The third argument is not stored; the fourth one becomes the position.
   public CardActionLambda(String label, g6.o_2 callback, int changed, int position) {
      this.kind = 1;
      this.label = label;
      this.callback = callback;
      this.position = position;
   }

   @Override
   public final Object invoke(Object composer, Object position) {
      int kind = this.kind;
      r5.n_2 composerImpl = (r5.n_2)composer;
      ((Integer)position).intValue();
      int flags;
      switch(kind) {
      case 0:
         flags = r5.i_2.A(1);
         CartComposables.PersonalizationProductDetails(this.position, flags, this.callback, this.label, composerImpl);
         return Unit.INSTANCE;
      // Kind 1 lands here. The flags and position swap argument places compared with case 0.
      default:
         flags = r5.i_2.A(1);
         ProductStoresComposablesKt.showSectionHeader(flags, this.position, this.callback, this.label, composerImpl);
         return Unit.INSTANCE;
      }
   }
}
