/*
 * Holds one shared Paint, created once at class load.
 */
package app.image.decode2;

import android.graphics.Paint;

public abstract class PaintHolder {
  public static final Paint PAINT = new Paint(3);
}
