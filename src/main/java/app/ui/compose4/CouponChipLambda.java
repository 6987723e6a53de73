/*
 * Draws a small text-style coupon chip. It builds button colors from the stored container color
 * and a fixed gray, then adds height and padding to the caller's modifier. It hands these to
 * Material3 TextButton with a rectangle shape and a small label content. The body is skipped when
 * the composer reports no work.
 */
package app.ui.compose4;

import app.compose.ComposeUnits;

import androidx.compose.ui.graphics.RectangleShapeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;

import androidx.compose.ui.text.TextStyle;

import theme.AppColors;

import androidx.compose.ui.Modifier;

public final class CouponChipLambda implements Function2 {
   public final long containerColor;
   public final Modifier modifier;
   public final Function0 onClick;
   public final boolean enabled;
   public final PaddingValues contentPadding;
   public final String label;
   public final TextStyle textStyle;

   public CouponChipLambda(long containerColor, Modifier modifier, Function0 onClick, boolean enabled, PaddingValues contentPadding, String label, TextStyle textStyle) {
      this.containerColor = containerColor;
      this.modifier = modifier;
      this.onClick = onClick;
      this.enabled = enabled;
      this.contentPadding = contentPadding;
      this.label = label;
      this.textStyle = textStyle;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Arithmetic on the mask: changed = 2 gives false and 0, and changed = 3 gives true and 1.
      if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         composer.skipToGroupEnd();
      } else {
         PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
         // The gray is fixed, so the caller cannot change this color; it is the third color
         // argument below.
         long borderColor = AppColors.grayA9A9A9();
         // The first color argument is 0L, and the stored container color goes second.
         ButtonColors colors = ComposeUnits.textButtonColors(0L, this.containerColor, borderColor, 5, composer, 0);
         Modifier mod = ComposeUnits.padding(ComposeUnits.heightIn(this.modifier, 20, 0.0F, 2), 1, 0.0F);
         // The label is ButtonContentLambda.kt's composable lambda itself, already a ComposableLambda.
         kotlin.jvm.functions.Function3 content = ButtonContentLambdaKt.buttonContentSmall(this.label, this.textStyle);
         // The rectangle shape is always used, whatever the caller's modifier. The nulls fill the
         // elevation, border and interaction source slots, and contentPadding comes from the
         // caller.
         androidx.compose.material3.ButtonKt.TextButton(this.onClick, mod, this.enabled, RectangleShapeKt.getRectangleShape(), colors, null, null, this.contentPadding, null, content, composer, 805309440, 352);
      }

      return Unit.INSTANCE;
   }
}
