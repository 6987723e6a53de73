package app.ui.compose4;

import composelambda.ComposableLambdaFactory;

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
import app.ui.layout.TextStyleSet;

import text.TextStyle2;

import ui.Modifier;

/**
 * Content of the filled price tag button; an explicit ColorValue overrides the matching default
 * color.
 */
public final class PriceTagLambda implements Function2 {
   public final ColorValue containerColor;
   public final long defaultContainerColor;
   public final ColorValue contentColor;
   public final long defaultContentColor;
   public final long disabledContainerColor;
   public final long disabledContentColor;
   public final Modifier modifier;
   public final Function0 onClick;
   public final boolean enabled;
   public final ShapeSpec shape;
   public final PaddingValues contentPadding;
   public final String label;
   public final TextStyle2 textStyle;

   public PriceTagLambda(ColorValue containerColor, long defaultContainerColor, ColorValue contentColor, long defaultContentColor, long disabledContainerColor, long disabledContentColor, Modifier modifier, Function0 onClick, boolean enabled, ShapeSpec shape, PaddingValues contentPadding, String label, TextStyle2 textStyle) {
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
      if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         composer.skipToGroupEnd();
      } else {
         PaddingValues2 defaultPadding = TextDefaults.contentPadding;
         ColorValue container = this.containerColor;
         // A null ColorValue means no override was given, so the long default is used instead. The
         // content color is resolved the same way.
         long containerValue = container != null ? container.value : this.defaultContainerColor;
         ColorValue content = this.contentColor;
         ChipColors colors = TextDefaults.buttonColors(containerValue, content != null ? content.value : this.defaultContentColor, this.disabledContainerColor, this.disabledContentColor, composer, 0);
         float elevation = 0;
         // Both elevation values are 0, so the button draws flat in every state.
         TextStyleSet styles = TextDefaults.textStyles(elevation, elevation);
         // Height 40 with the defaults mask 2, so the second size argument keeps its default.
         Modifier mod = SizeModifiers.sizeModifier(this.modifier, 40, 0.0F, 2);
         androidx.compose.runtime.internal.a_2 labelContent = ComposableLambdaFactory.composableLambda(-1454967009, new ButtonContentLambda(this.label, this.textStyle, 2), composer);
         // The nulls leave the border and interaction slots at their defaults; the two trailing
         // integers are the changed and defaults masks.
         androidx.compose.material3.a_2.a(this.onClick, mod, this.enabled, this.shape, colors, styles, null, this.contentPadding, null, labelContent, composer, 805306368, 320);
      }

      return Unit.INSTANCE;
   }
}
