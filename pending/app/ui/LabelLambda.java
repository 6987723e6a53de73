/*
 * Replays one call to PageContainerComposeKt.renderTag using the text, three long values and the
 * click handler captured when the instance was built.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class LabelLambda implements Function2 {
   public final String text;
   /**
    * The three long values are passed to renderTag in field order, so their order must match its
    * parameters.
    */
   public final long color1;
   public final long color2;
   public final long color3;
   public final Function0 onClick;

   public LabelLambda(String text, long color1, long color2, long color3, Function0 onClick, int kind) {
      this.text = text;
      this.color1 = color1;
      this.color2 = color2;
      this.color3 = color3;
      this.onClick = onClick;
   }

   @Override
   public Object invoke(Object p0, Object p1) {
      Composer composer = (Composer)p0;
      String label = this.text;
      long first = this.color1;
      long second = this.color2;
      long third = this.color3;
      Function0 click = this.onClick;
      ((Integer)p1).intValue();
      // The change flags are always computed from 1, whatever the incoming argument holds.
      int changedFlags = ComposerUtils.updateChangedFlags(1);
      PageContainerComposeKt.renderTag(label, first, second, third, click, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
