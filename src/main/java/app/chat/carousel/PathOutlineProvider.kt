/*
 * Gives a view an outline shaped by a fixed Path.
 */
package app.chat.carousel

import android.graphics.Outline
import android.graphics.Path
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

internal class PathOutlineProvider(val path: Path) : ViewOutlineProvider() {
    /**
     * Outline.setPath is available from API 30; earlier levels fall back to setConvexPath.
     */
    override fun getOutline(view: View?, outline: Outline) { if (Build.VERSION.SDK_INT >= 30) outline.setPath(path) else outline.setConvexPath(path) }
}
