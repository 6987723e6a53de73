/*
 * Immutable record of a text string with its width and maximum width.
 */
package graphics;

public final class Placement {
   public final float maxWidth;
   public final String text;
   public final float width;

   /**
    * Arguments come as maxWidth, then width.
    */
   public Placement(String text, float maxWidth, float width) {
      this.text = text;
      this.width = width;
      this.maxWidth = maxWidth;
   }
}
