package labels;

import androidx.compose.runtime.Composer;

import app.compose.ComposeCompiled;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Row content of the text button (app.ui.compose4.PriceSubtitleLambda): its label in the button's text style. The
 * kind is accepted as the caller passes it.
 */
public final class LabelLambda implements Function3 {
   public final String label;

   public LabelLambda(String label, int kind) {
      this.label = label;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         // Every argument but the text keeps its default (mask bits 1-17).
         ComposeCompiled.Text(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
