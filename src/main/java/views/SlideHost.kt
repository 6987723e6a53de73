package views

import android.view.View

/** A host whose [primaryView] the typing listener's type 0 slides back to translationX 0 when an animation ends. */
interface SlideHost {
    val primaryView: View
}
