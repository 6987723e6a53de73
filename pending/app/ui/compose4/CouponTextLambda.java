/*
 * Re-invokes ButtonsKt.TextButton with the label, click handler, modifier and the two long colors
 * captured at construction, using the composer it is handed and not reading changedArg.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

import ui.Modifier;

public final class CouponTextLambda implements Function2 {
   public final String label;
   public final Function0 onClick;
   public final Modifier modifier;
   /**
    * Both colors are raw longs, so there is no null fallback step like the one in the price
    * lambdas.
    */
   public final long containerColor;
   public final long contentColor;
   public final int changed;
   public final int defaults;

   public CouponTextLambda(String label, Function0 onClick, Modifier modifier, long containerColor, long contentColor, int changed, int defaults) {
      this.label = label;
      this.onClick = onClick;
      this.modifier = modifier;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Setting bit 0 before updateChangedFlags turns a captured mask of 2 into 3; defaults is
      // passed on unmodified.
      int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
      ButtonsKt.TextButton(this.label, this.onClick, this.modifier, this.containerColor, this.contentColor, composer, updatedChanged, this.defaults);
      return Unit.INSTANCE;
   }
}
