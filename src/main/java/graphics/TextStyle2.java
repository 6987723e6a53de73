/*
 * Names a font by family, style and asset; typeface starts null and is the only field that is not
 * final.
 */
package graphics;

import android.graphics.Typeface;

public final class TextStyle2 {
   public final String fontFamily;
   public final String fontStyle;
   public final String fontAsset;
   public Typeface typeface;

   public TextStyle2(String fontFamily, String fontStyle, String fontAsset) {
      this.fontFamily = fontFamily;
      this.fontStyle = fontStyle;
      this.fontAsset = fontAsset;
   }
}
