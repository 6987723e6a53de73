package app.ui.compose4;

import composelambda.ComposableLambdaFactory;

import graphics.BitmapAccessor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.PaddingValues;
import layout.PaddingValues2;
import layout.SizeModifiers;

import runtime.Composer;

import styles.ChipColors;
import app.ui.layout.TextDefaults;

import text.TextStyle2;

import theme.AppColors;

import ui.Modifier;

/**
 * Content of the coupon chip: an outlined chip in the given container color with a fixed Swatch4
 * border.
 */
public final class CouponChipLambda implements Function2 {
   public final long containerColor;
   public final Modifier modifier;
   public final Function0 onClick;
   public final boolean enabled;
   public final PaddingValues contentPadding;
   public final String label;
   public final TextStyle2 textStyle;

   public CouponChipLambda(long containerColor, Modifier modifier, Function0 onClick, boolean enabled, PaddingValues contentPadding, String label, TextStyle2 textStyle) {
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
      // Skips recomposition when bit 0 of changed is clear and the low bits equal 2.
      if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         composer.skipToGroupEnd();
      } else {
         PaddingValues2 defaultPadding = TextDefaults.contentPadding;
         long borderColor = AppColors.Swatch4;
         ChipColors colors = TextDefaults.outlinedColors(0L, this.containerColor, borderColor, composer, 5);
         // Sets the size to 20 and then applies padding of 1; the trailing 2 is the defaults mask,
         // so the second dimension keeps its default.
         Modifier mod = SizeModifiers.paddingModifier(SizeModifiers.sizeModifier(this.modifier, 20, 0.0F, 2), 1, 0.0F, 2);
         androidx.compose.runtime.internal.a_2 content = ComposableLambdaFactory.composableLambda(521751006, new ButtonContentLambda(this.label, this.textStyle, 1), composer);
         // The last two integers are the changed and defaults bitmasks for the call; they must
         // match the argument order used here.
         androidx.compose.material3.a_2.c(this.onClick, mod, this.enabled, BitmapAccessor.INSTANCE, colors, this.contentPadding, content, composer, 805309440, 352);
      }

      return Unit.INSTANCE;
   }
}
