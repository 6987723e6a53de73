package app.ui.compose4;

import composelambda.ComposableLambdaFactory;

import foundation.BackgroundKt;
import foundation.BorderStyle;

import graphics.ColorValue;
import graphics.ShapeSpec;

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

import ui.Modifier;

/**
 * Content of the bordered price label; it is always passed false for enabled, and its colors fall
 * back to the defaults when a ColorValue is null.
 */
public final class PriceLabelLambda implements Function2 {
   public final ColorValue containerColor;
   public final long defaultContainerColor;
   public final ColorValue contentColor;
   public final long defaultContentColor;
   public final ColorValue borderColor;
   public final Modifier modifier;
   public final Function0 onClick;
   public final ShapeSpec shape;
   public final PaddingValues contentPadding;
   public final String label;
   public final TextStyle2 textStyle;

   public PriceLabelLambda(ColorValue containerColor, long defaultContainerColor, ColorValue contentColor, long defaultContentColor, ColorValue borderColor, Modifier modifier, Function0 onClick, ShapeSpec shape, PaddingValues contentPadding, String label, TextStyle2 textStyle) {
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
      if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         composer.skipToGroupEnd();
      } else {
         PaddingValues2 defaultPadding = TextDefaults.contentPadding;
         ColorValue container = this.containerColor;
         long containerValue = container != null ? container.value : this.defaultContainerColor;
         ColorValue content = this.contentColor;
         long defaultContent = this.defaultContentColor;
         // Both disabled colors are 0 because the button is never enabled here.
         ChipColors colors = TextDefaults.filledColors(containerValue, content != null ? content.value : defaultContent, 0L, 0L, composer, 12);
         ColorValue border = this.borderColor;
         // Border falls back to the content color when no border color is set
         BorderStyle borderStyle = BackgroundKt.border(1, border != null ? border.value : content != null ? content.value : defaultContent);
         Modifier mod = SizeModifiers.sizeModifier(this.modifier, 40, 0.0F, 2);
         androidx.compose.runtime.internal.a_2 labelContent = ComposableLambdaFactory.composableLambda(1476603851, new ButtonContentLambda(this.label, this.textStyle, 0), composer);
         // The third argument is false, so the label shows in its disabled state and does not
         // respond to onClick.
         androidx.compose.material3.a_2.b(this.onClick, mod, false, this.shape, colors, borderStyle, this.contentPadding, null, labelContent, composer, 805306368, 292);
      }

      return Unit.INSTANCE;
   }
}
