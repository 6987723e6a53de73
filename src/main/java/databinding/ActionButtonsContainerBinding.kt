package databinding

import ai.priledex.ui.view.ActionButtonView
import android.view.View

/** ActionButtonsContainerView's three buttons (priledex_view_action_buttons_container); [kind] as the call site passes. */
internal class ActionButtonsContainerBinding(val root: View, val firstView: ActionButtonView, val secondView: ActionButtonView, val thirdView: ActionButtonView, val kind: Int)
