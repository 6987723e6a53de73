/*
 * Captures a title, a subtitle and two callbacks, then renders either the cart dialog or the event
 * options sheet with them when invoked as a two-argument composable. The stored changed flags are
 * forwarded, while the incoming int is ignored.
 */
package app.ui.compose;

import app.elrinia.ui.EventComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
   // Selects which composable is rendered.
   public final int kind;
   public final String title;
   public final String subtitle;
   public final Function0 onConfirm;
   public final Function0 onDismiss;
   public final int changed;

   public ContentLambda(String title, String subtitle, Function0 onConfirm, Function0 onDismiss, int changed, int kind) {
      this.kind = kind;
      this.title = title;
      this.subtitle = subtitle;
      this.onConfirm = onConfirm;
      this.onDismiss = onDismiss;
      // Kept so that invoke can replay these change flags later.
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object position) {
      int value = this.kind;
      r5.n_2 composerImpl = (r5.n_2)composer;
      ((Integer)position).intValue();
      int changedFlags;
      switch(value) {
      case 0:
         // The stored flags get bit 0 set before going through A; for example, changed 6 becomes
         // 7. Both branches use the same arithmetic.
         changedFlags = this.changed;
         value = r5.i_2.A(changedFlags | 1);
         CartComposables.CartDialog(this.title, this.subtitle, this.onConfirm, this.onDismiss, composerImpl, value);
         return Unit.INSTANCE;
      // Any kind other than 0 shows EventOptionsSheet with the same four arguments in the same
      // order.
      default:
         changedFlags = this.changed;
         value = r5.i_2.A(changedFlags | 1);
         EventComposables.EventOptionsSheet(this.title, this.subtitle, this.onConfirm, this.onDismiss, composerImpl, value);
         return Unit.INSTANCE;
      }
   }
}
