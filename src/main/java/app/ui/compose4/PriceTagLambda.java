/*
 * Draws a filled price tag button. It resolves the container and content colors from optional
 * Color overrides, takes the disabled colors as they are and sets both elevations to zero. It
 * applies a height constraint to the caller's modifier and hands all of this, with the caller's
 * enabled flag, shape and padding, to Material3 Button. The body is skipped when the composer
 * reports no work.
 */
package app.ui.compose4;

import app.compose.ComposeUnits;

import androidx.compose.material3.ButtonElevation;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Modifier;

/**
 * Content of the filled price tag button; an explicit Color overrides the matching default
 * color.
 */
public final class PriceTagLambda implements Function2 {
   public final Color containerColor;
   public final long defaultContainerColor;
   public final Color contentColor;
   public final long defaultContentColor;
   /**
    * Disabled colors are plain longs with no override, so they reach buttonColors unchanged.
    */
   public final long disabledContainerColor;
   public final long disabledContentColor;
   public final Modifier modifier;
   public final Function0 onClick;
   /**
    * Forwarded as is, unlike the price label and subtitle lambdas, which pass a literal false.
    */
   public final boolean enabled;
   public final Shape shape;
   public final PaddingValues contentPadding;
   public final String label;
   public final TextStyle textStyle;

   public PriceTagLambda(Color containerColor, long defaultContainerColor, Color contentColor, long defaultContentColor, long disabledContainerColor, long disabledContentColor, Modifier modifier, Function0 onClick, boolean enabled, Shape shape, PaddingValues contentPadding, String label, TextStyle textStyle) {
      this.containerColor = containerColor;
      this.defaultContainerColor = defaultContainerColor;
      this.contentColor = contentColor;
      this.defaultContentColor = defaultContentColor;
      this.disabledContainerColor = disabledContainerColor;
      this.disabledContentColor = disabledContentColor;
      this.modifier = modifier;
      this.onClick = onClick;
      this.enabled = enabled;
      this.shape = shape;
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
         Color container = this.containerColor;
         // A null Color means no override was given, so the long default is used instead. The
         // content color is resolved the same way.
         long containerValue = container != null ? ComposeUnits.argb(container) : this.defaultContainerColor;
         Color content = this.contentColor;
         // Example: with contentColor null and defaultContentColor set, the long default becomes
         // the content color, while a non-null containerColor is converted by ComposeUnits.argb.
         ButtonColors colors = ComposeUnits.buttonColors(containerValue, content != null ? ComposeUnits.argb(content) : this.defaultContentColor, this.disabledContainerColor, this.disabledContentColor, 0, composer, 0);
         float elevation = 0;
         // Both elevation values are zero, so the filled button is drawn flat in the states these
         // two arguments cover.
         ButtonElevation styles = ComposeUnits.buttonElevation(elevation, elevation, composer, 0);
         // Applied to the caller's modifier with 40 and 0.0F, the same call the price label and
         // subtitle lambdas make.
         Modifier mod = ComposeUnits.heightIn(this.modifier, 40, 0.0F, 2);
         // The label is ButtonContentLambda.kt's composable lambda itself, already a ComposableLambda.
         kotlin.jvm.functions.Function3 labelContent = ButtonContentLambdaKt.buttonContent(this.label, this.textStyle);
         // The border and interaction source slots get null, while the resolved colors and the
         // zero elevation fill the colors and elevation slots.
         androidx.compose.material3.ButtonKt.Button(this.onClick, mod, this.enabled, this.shape, colors, styles, null, this.contentPadding, null, labelContent, composer, 805306368, 320);
      }

      return Unit.INSTANCE;
   }
}
