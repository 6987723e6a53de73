/*
 * Turns a packed size and a Density into a corner radius; AbsoluteCornerSize and PercentCornerSize
 * implement it.
 */
package shape.corner;

import androidx.compose.ui.unit.Density;

public interface CornerResolver {
    float resolve(long size, Density density);
}
