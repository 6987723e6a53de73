/*
 * Sets an Outline's shape to a caller-supplied path through the platform's general path setter.
 */
package ui.outline;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlinePathUtil {

  public static void setOutlinePath(Outline outline, Path trianglePath) {
    outline.setPath(trianglePath);
  }
}
