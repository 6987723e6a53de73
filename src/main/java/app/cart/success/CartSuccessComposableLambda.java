/*
 * Adapts one of two card composables from CartSuccessScreenKtKt to a Function2 taking a composer
 * and a changed value. It captures all card arguments at construction and forwards them unchanged
 * on each invocation. The variant picks GuestCard or LoggedCard.
 */
package app.cart.success;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.cart.success.CartSuccessScreenKtKt;

public final class CartSuccessComposableLambda  implements Function2 {

   /**
    * 0 selects GuestCard; every other value selects LoggedCard.
    */
   public final int variant;
   public final boolean flag;
   public final String text;
   public final Function0 firstAction;
   public final Function0 secondAction;
   public final androidx.compose.ui.Modifier modifier;

   /**
    * The sixth int argument is ignored and never stored.
    */
   public CartSuccessComposableLambda(boolean flag, String text, Function0 firstAction, Function0 secondAction, androidx.compose.ui.Modifier modifier, int unused, int variant) {
      this.variant = variant;
      this.flag = flag;
      this.text = text;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      int variant = this.variant;
      androidx.compose.ui.Modifier modifier = this.modifier;
      Function0 secondAction = this.secondAction;
      Function0 firstAction = this.firstAction;
      String text = this.text;
      boolean flag = this.flag;
     androidx.compose.runtime.Composer composer;
      switch (variant) {
         case 0:
                composer = (androidx.compose.runtime.Composer) composerObject;
               CartSuccessScreenKtKt.GuestCard(flag, text, firstAction, secondAction, modifier, composer, app.compose.ComposeCompiled.updateChangedFlags(24576 | 1));
             break;
         default:
              composer = (androidx.compose.runtime.Composer) composerObject;
              CartSuccessScreenKtKt.LoggedCard(flag, text, firstAction, secondAction, modifier, composer, app.compose.ComposeCompiled.updateChangedFlags(24576 | 1));
            break;
      }

      return Unit.INSTANCE;
   }
}
