/*
 * Binds a click callback and a modifier into a two-argument composable that renders a button
 * chosen by kind. Kinds 0 to 2 delegate to the button composables of the delivery points map, the
 * cart error and the info screens. Every other kind builds an outlined button inline. Only that
 * inline branch reads the incoming int, using it to decide whether to draw or to skip.
 */
package app.deliverypoints;

import app.ui.model.ProductComposablesKt;
import com.renneno.ecommerce.ui.modules.account.prilera.info.PrileRaInfoComposables;
import com.renneno.ecommerce.ui.modules.cart.error.CartErrorComposables;
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import app.compose.ComposeCompiled;
import app.compose.ComposeUnits;
import theme.AppColors;

public final class MapScreenLambda implements Function2 {
   // Selects which composable is rendered.
   public final int kind;
   public final Function0 onClick;
   public final androidx.compose.ui.Modifier modifier;

   /**
    * This two-argument form fixes kind 3, which reaches the inline outlined button.
    */
   public MapScreenLambda(androidx.compose.ui.Modifier modifier, Function0 onClick) {
      this.kind = 3;
      this.modifier = modifier;
      this.onClick = onClick;
   }

   /**
    * The changed argument is dropped; the delegates receive updateChangedFlags(1) instead.
    */
   public MapScreenLambda(Function0 onClick, androidx.compose.ui.Modifier modifier, int changed, int kind) {
      this.kind = kind;
      this.onClick = onClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object position) {
      int kind = this.kind;
      Function0 onClick = this.onClick;
      androidx.compose.ui.Modifier modifier = this.modifier;
      switch(kind) {
      case 0: {
         androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
         ((Integer)position).intValue();
         DeliveryPointsMapComposables.MapActionButton(onClick, modifier, composerImpl, ComposeCompiled.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      case 1: {
         androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
         ((Integer)position).intValue();
         CartErrorComposables.CartErrorButton(onClick, modifier, composerImpl, ComposeCompiled.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      case 2: {
         androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
         ((Integer)position).intValue();
         PrileRaInfoComposables.InfoButton(onClick, modifier, composerImpl, ComposeCompiled.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      default: {
         androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
         int changed = (Integer)position;
         // Passes (changed & 3) != 2 and the low bit to shouldExecute; with changed 2 the first is
         // false. When it returns false, skipToGroupEnd skips this group's content.
         if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            PaddingValues contentPadding = androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();
            // Both colors come from AppColors: surface is the container color, and onSurface is
            // the content color and also colors the 1-wide border.
            long containerColor = AppColors.surface();
            long contentColor = AppColors.onSurface();
            androidx.compose.material3.ButtonColors colors = ComposeUnits.outlinedButtonColors(containerColor, contentColor, 0L, 0L, 12, composerImpl, 0);
            androidx.compose.foundation.BorderStroke border = ComposeUnits.border(1, contentColor);
            // The button receives horizontal padding of 16 on each side and none vertically.
            contentPadding = ComposeUnits.paddingValues(16, 0.0F, 16, 0.0F);
            androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            boolean enabled = false;
            // Applies heightIn with 36 to the caller's modifier, so the caller's own modifiers are
            // kept.
            androidx.compose.ui.Modifier sizedModifier = ComposeUnits.heightIn(modifier, 36, 0.0F, 2);
            // onClick goes straight to the button, and its content comes from
            // ProductComposablesKt.getContentLambda().
            androidx.compose.material3.ButtonKt.OutlinedButton(this.onClick, sizedModifier, enabled, shape, colors, null, border, contentPadding, null, ProductComposablesKt.getContentLambda(), composerImpl, 819462144, 292);
         } else {
            composerImpl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
