package app.deliverypoints;

import app.ui.model.ProductComposablesKt;
import com.renneno.ecommerce.ui.modules.account.prilera.info.PrileRaInfoComposables;
import com.renneno.ecommerce.ui.modules.cart.error.CartErrorComposables;
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import t4.n1_2;
import t4.w1_2;
import theme.AppColors;

/**
 * Button lambda for several screens; kind chooses the button, and each gets the same click
 * callback and modifier.
 */
public final class MapScreenLambda implements Function2 {
   // Selects which composable is rendered.
   public final int kind;
   public final Function0 onClick;
   public final g6.o_2 modifier;

   /**
    * Kind 3 draws the outlined 36-high button in the default branch.
    */
   public MapScreenLambda(g6.o_2 modifier, Function0 onClick) {
      this.kind = 3;
      this.modifier = modifier;
      this.onClick = onClick;
   }

   /**
    * The changed argument is not stored; branches 0 to 2 always pass A(1).
    */
   public MapScreenLambda(Function0 onClick, g6.o_2 modifier, int changed, int kind) {
      this.kind = kind;
      this.onClick = onClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object position) {
      int kind = this.kind;
      Function0 onClick = this.onClick;
      g6.o_2 modifier = this.modifier;
      switch(kind) {
      case 0: {
         r5.n_2 composerImpl = (r5.n_2)composer;
         ((Integer)position).intValue();
         DeliveryPointsMapComposables.MapActionButton(onClick, modifier, composerImpl, r5.i_2.A(1));
         return Unit.INSTANCE;
      }
      case 1: {
         r5.n_2 composerImpl = (r5.n_2)composer;
         ((Integer)position).intValue();
         CartErrorComposables.CartErrorButton(onClick, modifier, composerImpl, r5.i_2.A(1));
         return Unit.INSTANCE;
      }
      case 2: {
         r5.n_2 composerImpl = (r5.n_2)composer;
         ((Integer)position).intValue();
         PrileRaInfoComposables.InfoButton(onClick, modifier, composerImpl, r5.i_2.A(1));
         return Unit.INSTANCE;
      }
      // Kind 3 or any other kind above 2 draws the outlined button.
      default: {
         r5.n_2 composerImpl = (r5.n_2)composer;
         int changed = (Integer)position;
         // Drawing is skipped when the low two flag bits equal 2 and the composer allows skipping.
         if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            n1_2 contentPadding = o5.m_2.a;
            long containerColor = AppColors.surface;
            long contentColor = AppColors.onSurface;
            o5.l_2 colors = o5.m_2.f(containerColor, contentColor, 0L, 0L, composerImpl, 12);
            // The border is 1 wide and uses the content color, so outline and text match.
            n4.o_2 border = n4.g_2.a(1, contentColor);
            // Replaces the default padding with 16 horizontal padding.
            contentPadding = t4.c_2.e(16, 0.0F, 2);
            b5.d_2 shape = b5.e_2.a;
            // Passed as the enabled flag, so this button is always shown disabled.
            boolean enabled = false;
            g6.o_2 sizedModifier = w1_2.g(modifier, 36, 0.0F, 2);
            androidx.compose.material3.a_2.b(this.onClick, sizedModifier, enabled, shape, colors, border, contentPadding, null, ProductComposablesKt.contentLambda, composerImpl, 819462144, 292);
         } else {
            composerImpl.R();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
