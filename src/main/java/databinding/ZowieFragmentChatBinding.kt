package databinding

import ai.priledex.ui.view.ChatInputView
import ai.priledex.ui.view.NotificationBar
import ai.priledex.ui.view.PriledexLogoView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The chat screen's views (priledex_fragment_chat), as ChatBindingInflater finds them. */
class ZowieFragmentChatBinding(
    val root: ConstraintLayout,
    val chatInputView: ChatInputView,
    val layout: ConstraintLayout,
    val initialLoadingView: ProgressBar,
    val notificationBar: NotificationBar,
    val recyclerView: RecyclerView,
    val priledexLogoView: PriledexLogoView,
) {
    /** The message list (other names of [recyclerView]). */
    val chatList: RecyclerView get() = recyclerView
    val recycler: RecyclerView get() = recyclerView
}
