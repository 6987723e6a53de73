package databinding

import android.view.View
import android.widget.TextView

/** ActionButtonView's views (priledex_view_action_button); [kind] is the view kind the call sites pass. */
internal class ActionButtonBinding(val kind: Int, val buttonTextTextView: TextView, val root: View)
