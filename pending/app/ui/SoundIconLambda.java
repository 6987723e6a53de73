/*
 * Draws a sound icon with padding 12, picking the sound-off drawable while the held flag is true
 * and the sound-on drawable otherwise. The flag is read on each run from the c field of the a_2
 * object, cast to SnapshotMutableState and unboxed as a Boolean. Kinds 0, 1 and any other value
 * run the same body.
 */
package app.ui;

import androidx.media3.ui.compose.state.a_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.ModifierFactory;
import app.ui.layout.ErrorBoxContent;
import pl.com.renneno.ecommerce.R;
import app.util.IconResources;
import runtime.Composer;
import runtime.SnapshotMutableState;
import ui.ModifierCompanion;

public final class SoundIconLambda implements Function2 {
   public final int kind;
   /**
    * invoke casts this object's c field to SnapshotMutableState and unboxes its value as a
    * Boolean. A different type there throws ClassCastException, and a null value throws
    * NullPointerException.
    */
   public final a_2 soundState;

   public SoundIconLambda(a_2 soundState, int kind) {
      this.kind = kind;
      this.soundState = soundState;
   }

   @Override
   public Object invoke(Object p0, Object p1) {
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      // The sound-on drawable id, the modifier companion and the state are read once before the
      // switch, and every branch uses them.
      int soundOnIcon = R.drawable.ic_sound_on;
      a_2 state = this.soundState;
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)p0;
            int changed = (Integer)p1;
            if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
               // With the flag false, painterResource receives R.drawable.ic_sound_on; with the
               // flag true, it receives R.drawable.ic_sound_off.
               ErrorBoxContent.Icon(
                  IconResources.painterResource(
                     ((Boolean)((SnapshotMutableState)state.c).getValue()).booleanValue() ? R.drawable.ic_sound_off : soundOnIcon,
                     0,
                     composer
                  ),
                  null,
                  ModifierFactory.padding(modifier, 12),
                  0L,
                  composer,
                  440,
                  8
               );
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)p0;
            int changed = (Integer)p1;
            if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
               ErrorBoxContent.Icon(
                  IconResources.painterResource(
                     ((Boolean)((SnapshotMutableState)state.c).getValue()).booleanValue() ? R.drawable.ic_sound_off : soundOnIcon,
                     0,
                     composer
                  ),
                  null,
                  ModifierFactory.padding(modifier, 12),
                  0L,
                  composer,
                  440,
                  8
               );
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)p0;
            int changed = (Integer)p1;
            // This default branch covers every kind other than 0 and 1, including negative values.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ErrorBoxContent.Icon(
                  IconResources.painterResource(
                     ((Boolean)((SnapshotMutableState)state.c).getValue()).booleanValue() ? R.drawable.ic_sound_off : soundOnIcon,
                     0,
                     composer
                  ),
                  null,
                  ModifierFactory.padding(modifier, 12),
                  0L,
                  composer,
                  440,
                  8
               );
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
