package databinding

import ai.priledex.ui.view.PriledexVectorView
import android.view.View

/** PlayButtonView's views (priledex_view_play_button); [kind] is the view kind the call sites pass. */
internal class PlayButtonBinding(val kind: Int, val playIconVectorView: PriledexVectorView, val root: View)
