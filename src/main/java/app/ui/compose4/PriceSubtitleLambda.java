/*
 * Draws an outlined subtitle button with the stored container and content colors, zero inner
 * padding, a rectangle shape and a label built from LabelLambda. The body is skipped when the
 * composer reports no work.
 */
package app.ui.compose4;

import app.compose.ComposeCompiled;
import app.compose.ComposeUnits;

import androidx.compose.ui.graphics.RectangleShapeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import labels.LabelLambda;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;

import androidx.compose.ui.Modifier;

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
      // Arithmetic on the mask: changed = 2 gives false and 0, and changed = 3 gives true and 1.
      if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         composer.skipToGroupEnd();
      } else {
         // The two stored colors are passed first, and the remaining two color arguments are 0L.
         ButtonColors colors = ComposeUnits.outlinedButtonColors(this.containerColor, this.contentColor, 0L, 0L, 12, composer, 0);
         float padding = 0;
         // All four sides are zero, and this value is what the button call receives for
         // contentPadding.
         PaddingValues noPadding = ComposeUnits.paddingValues(padding, padding, padding, padding);
         Modifier mod = ComposeUnits.heightIn(this.modifier, 40, 0.0F, 2);
         androidx.compose.runtime.internal.ComposableLambda labelContent = ComposeCompiled.rememberLambda(-1968922521, new LabelLambda(this.label, 2), composer);
         // Unlike the tag lambda, enabled is the literal false rather than a field, and the label
         // content is cast to Function3 to fit the content slot.
         androidx.compose.material3.ButtonKt.OutlinedButton(this.onClick, mod, false, RectangleShapeKt.getRectangleShape(), colors, null, null, noPadding, null, (kotlin.jvm.functions.Function3) labelContent, composer, 819465216, 292);
      }

      return Unit.INSTANCE;
   }
}
