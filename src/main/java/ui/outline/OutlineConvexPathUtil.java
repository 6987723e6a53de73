/*
 * Sets an Outline's shape to a caller-supplied convex path through the platform's convex-path
 * setter.
 */
package ui.outline;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineConvexPathUtil {

  public static void setOutlineConvexPath(Outline outline, Path trianglePath) {
    outline.setConvexPath(trianglePath);
  }
}
