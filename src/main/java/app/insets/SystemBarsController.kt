package app.insets

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** The window's bars (declared nowhere; written from its caller): AndroidX's insets controller under [impl]. */
class SystemBarsController(window: Window, view: View) {
    val impl = Impl(WindowInsetsControllerCompat(window, view))

    class Impl(private val controller: WindowInsetsControllerCompat) {
        /** Dark icons on light bars, or light icons when [light] is false. */
        fun setLightBars(light: Boolean) {
            controller.isAppearanceLightStatusBars = light
            controller.isAppearanceLightNavigationBars = light
        }
    }
}
