package app.ui.compose4;

import app.compose.ComposeUnits;

import androidx.compose.foundation.BorderStroke;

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
 * Content of the bordered price label; it is always passed false for enabled, and its colors fall
 * back to the defaults when a Color is null.
 */
public final class PriceLabelLambda implements Function2 {
   public final Color containerColor;
   public final long defaultContainerColor;
   public final Color contentColor;
   public final long defaultContentColor;
   public final Color borderColor;
   public final Modifier modifier;
   public final Function0 onClick;
   public final Shape shape;
   public final PaddingValues contentPadding;
   public final String label;
   public final TextStyle textStyle;

   public PriceLabelLambda(Color containerColor, long defaultContainerColor, Color contentColor, long defaultContentColor, Color borderColor, Modifier modifier, Function0 onClick, Shape shape, PaddingValues contentPadding, String label, TextStyle textStyle) {
      this.containerColor = containerColor;
      this.defaultContainerColor = defaultContainerColor;
      this.contentColor = contentColor;
      this.defaultContentColor = defaultContentColor;
      this.borderColor = borderColor;
      this.modifier = modifier;
      this.onClick = onClick;
      this.shape = shape;
      this.contentPadding = contentPadding;
      this.label = label;
      this.textStyle = textStyle;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         composer.skipToGroupEnd();
      } else {
         PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
         Color container = this.containerColor;
         long containerValue = container != null ? ComposeUnits.argb(container) : this.defaultContainerColor;
         Color content = this.contentColor;
         long defaultContent = this.defaultContentColor;
         // Both disabled colors are 0 because the button is never enabled here.
         ButtonColors colors = ComposeUnits.outlinedButtonColors(containerValue, content != null ? ComposeUnits.argb(content) : defaultContent, 0L, 0L, 12, composer, 0);
         Color border = this.borderColor;
         // Border falls back to the content color when no border color is set
         BorderStroke borderStyle = ComposeUnits.border(1, border != null ? ComposeUnits.argb(border) : content != null ? ComposeUnits.argb(content) : defaultContent);
         Modifier mod = ComposeUnits.heightIn(this.modifier, 40, 0.0F, 2);
         // The label is ButtonContentLambda.kt's composable lambda itself, already a ComposableLambda.
         kotlin.jvm.functions.Function3 labelContent = ButtonContentLambdaKt.buttonContentMedium(this.label, this.textStyle);
         // The defaults mask (292) leaves enabled, elevation and the interaction source at their
         // defaults, so the false placeholder is not read: the label stays enabled.
         androidx.compose.material3.ButtonKt.OutlinedButton(this.onClick, mod, false, this.shape, colors, null, borderStyle, this.contentPadding, null, labelContent, composer, 805306368, 292);
      }

      return Unit.INSTANCE;
   }
}
