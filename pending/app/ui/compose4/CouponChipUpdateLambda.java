/*
 * Re-invokes ButtonsKt.CouponChip with every argument captured at construction and the composer it
 * is handed; the changedArg parameter is not read.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.PaddingValues;

import runtime.Composer;
import runtime.ComposerUtils;

import text.TextStyle2;

import ui.Modifier;

public final class CouponChipUpdateLambda implements Function2 {
   public final String label;
   public final Function0 onClick;
   public final Modifier modifier;
   public final boolean enabled;
   public final PaddingValues contentPadding;
   public final TextStyle2 textStyle;
   /**
    * Held as a raw long rather than a color object, so there is no null case to fall back from.
    */
   public final long containerColor;
   public final int changed;
   public final int defaults;

   public CouponChipUpdateLambda(String label, Function0 onClick, Modifier modifier, boolean enabled, PaddingValues contentPadding, TextStyle2 textStyle, long containerColor, int changed, int defaults) {
      this.label = label;
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.contentPadding = contentPadding;
      this.textStyle = textStyle;
      this.containerColor = containerColor;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Bit 0 is forced on before updateChangedFlags, so a captured 0 goes in as 1 and a captured
      // 6 as 7; defaults passes through unmodified.
      int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
      ButtonsKt.CouponChip(this.label, this.onClick, this.modifier, this.enabled, this.contentPadding, this.textStyle, this.containerColor, composer, updatedChanged, this.defaults);
      return Unit.INSTANCE;
   }
}
