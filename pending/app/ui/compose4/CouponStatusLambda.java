/*
 * Re-invokes ButtonsKt.ElevatedButton with the arguments captured at construction and the composer
 * it is handed, without reading changedArg. Unlike the other chip lambdas, it carries two changed
 * masks, and both are forwarded to the call together with defaults.
 */
package app.ui.compose4;

import graphics.ColorValue;
import graphics.ShapeSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.PaddingValues;

import runtime.Composer;
import runtime.ComposerUtils;

import text.TextStyle2;

import ui.Modifier;

public final class CouponStatusLambda implements Function2 {
   public final String label;
   public final Function0 onClick;
   public final Modifier modifier;
   public final boolean enabled;
   public final ColorValue containerColor;
   public final ColorValue contentColor;
   /**
    * Plain long defaults sit next to the nullable ColorValue fields; which one ElevatedButton uses
    * is decided inside that call, not here.
    */
   public final long defaultContainerColor;
   public final long defaultContentColor;
   public final boolean active;
   public final ShapeSpec shape;
   public final PaddingValues contentPadding;
   public final TextStyle2 textStyle;
   public final int changed;
   /**
    * Second changed mask, forwarded after the first one.
    */
   public final int changedHigh;
   public final int defaults;

   public CouponStatusLambda(String label, Function0 onClick, Modifier modifier, boolean enabled, ColorValue containerColor, ColorValue contentColor, long defaultContainerColor, long defaultContentColor, boolean active, ShapeSpec shape, PaddingValues contentPadding, TextStyle2 textStyle, int changed, int changedHigh, int defaults) {
      this.label = label;
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.defaultContainerColor = defaultContainerColor;
      this.defaultContentColor = defaultContentColor;
      this.active = active;
      this.shape = shape;
      this.contentPadding = contentPadding;
      this.textStyle = textStyle;
      this.changed = changed;
      this.changedHigh = changedHigh;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
      // Only the first mask gets bit 0 set. The high mask goes through updateChangedFlags as
      // captured, so a captured 4 stays 4 going in, while a first mask of 4 enters as 5.
      int updatedChangedHigh = ComposerUtils.updateChangedFlags(this.changedHigh);
      ButtonsKt.ElevatedButton(this.label, this.onClick, this.modifier, this.enabled, this.containerColor, this.contentColor, this.defaultContainerColor, this.defaultContentColor, this.active, this.shape, this.contentPadding, this.textStyle, composer, updatedChanged, updatedChangedHigh, this.defaults);
      return Unit.INSTANCE;
   }
}
