/*
 * A view group whose layout and drawing overrides are empty, so it neither positions nor draws its
 * children.
 */
package app.maps.compose

import android.content.Context
import android.graphics.Canvas
import android.view.ViewGroup

public class MapContainerView(context: Context) : ViewGroup(context) {

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }

    public override fun dispatchDraw(canvas: Canvas) {
    }
}
