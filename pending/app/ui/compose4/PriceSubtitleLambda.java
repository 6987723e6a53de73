package app.ui.compose4;

import composelambda.ComposableLambdaFactory;

import graphics.BitmapAccessor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import labels.LabelLambda;

import layout.PaddingValues2;
import layout.SizeModifiers;

import runtime.Composer;

import styles.ChipColors;
import app.ui.layout.TextDefaults;

import ui.Modifier;

/**
 * Content of the price subtitle: a disabled filled button with zero padding and the label drawn
 * through LabelLambda.
 */
public final class PriceSubtitleLambda implements Function2 {
   public final long containerColor;
   public final long contentColor;
   public final Modifier modifier;
   public final Function0 onClick;
   public final String label;

   public PriceSubtitleLambda(long containerColor, long contentColor, Modifier modifier, Function0 onClick, String label) {
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.modifier = modifier;
      this.onClick = onClick;
      this.label = label;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         composer.skipToGroupEnd();
      } else {
         ChipColors colors = TextDefaults.filledColors(this.containerColor, this.contentColor, 0L, 0L, composer, 12);
         float padding = 0;
         // All four sides are 0, which replaces the default content padding.
         PaddingValues2 noPadding = new PaddingValues2(padding, padding, padding, padding);
         Modifier mod = SizeModifiers.sizeModifier(this.modifier, 40, 0.0F, 2);
         androidx.compose.runtime.internal.a_2 labelContent = ComposableLambdaFactory.composableLambda(-1968922521, new LabelLambda(this.label, 2), composer);
         // The trailing masks differ from the other label buttons because this call passes a
         // different set of explicit and default arguments.
         androidx.compose.material3.a_2.b(this.onClick, mod, false, BitmapAccessor.INSTANCE, colors, null, noPadding, null, labelContent, composer, 819465216, 292);
      }

      return Unit.INSTANCE;
   }
}
