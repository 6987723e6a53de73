package graphics;

/** A named colour of the PDF viewer's palette: the colour, packed as Compose's Color holds it. */
public final class ColorValue {
   public final long color;

   public ColorValue(long color) {
      this.color = color;
   }
}
