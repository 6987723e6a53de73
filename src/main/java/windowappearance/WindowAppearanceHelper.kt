package windowappearance

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** The window's bars' look (declared nowhere; written from its caller): AndroidX's insets controller. */
class WindowAppearanceHelper(window: Window, view: View) {
    private val controller = WindowInsetsControllerCompat(window, view)

    var isLightStatusBar: Boolean
        get() = controller.isAppearanceLightStatusBars
        set(value) {
            controller.isAppearanceLightStatusBars = value
        }
}
