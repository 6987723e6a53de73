/*
 * Builds a lookup table indexed by InstrumentData.Type ordinal for switch statements over that
 * enum.
 */
package instrument;

import com.facebook.internal.instrument.InstrumentData;

public abstract class InstrumentTypeMap {
   // Switch table over InstrumentData.Type ordinals.
   public static final int[] $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type;

   static {
      // Sized to the enum's constant count; entries 1 to 5 map to themselves and slot 0 stays 0.
      int[] map = new int[InstrumentData.Type.values().length];
      // Each write sits in its own try, so a NoSuchFieldError leaves only that slot unset.
      try {
         map[1] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[2] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[3] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[4] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[5] = 5;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type = map;
   }
}
