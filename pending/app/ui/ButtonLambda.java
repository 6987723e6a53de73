/*
 * Supplies the composable body for a blog header entry. Kind 0 hands a kind 1 copy, made
 * composable through ComposableLambdaFactory, to AppScaffold.Scaffold. Any other kind draws
 * AccountMenuKt.BlogDetail from the item's uiModel and its onNotifyClick callback. The held item
 * is shared by both instances.
 */
package app.ui;

import app.ui.pagecontainer.BlogHeaderItem;
import composable.ComposableLambdaFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import theme.AppScaffold;

public final class ButtonLambda implements Function2 {
   public final int kind;
   public final BlogHeaderItem button;

   public ButtonLambda(BlogHeaderItem button, int kind) {
      this.kind = kind;
      this.button = button;
   }

   @Override
   public Object invoke(Object p0, Object p1) {
      switch (this.kind) {
         case 0:
            Composer composer = (Composer)p0;
            int changed = (Integer)p1;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // kind 0 wraps the kind 1 content in the app scaffold
               AppScaffold.Scaffold(
                  ComposableLambdaFactory.composableLambda(-1464281480, new ButtonLambda(this.button, 1), composer),
                  composer,
                  6
               );
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         default:
            composer = (Composer)p0;
            changed = (Integer)p1;
            // When shouldExecute declines, nothing is drawn and skipToGroupEnd moves the composer
            // past this group. The onNotifyClick callback is passed straight through and is not
            // remembered.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               BlogHeaderItem item = this.button;
               AccountMenuKt.BlogDetail(item.uiModel, null, item.onNotifyClick, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
      }
   }
}
