/*
 * Builds the chat fragment's view binding by hand. It inflates the chat layout, optionally
 * attaches it to the parent, then looks up five required child views in a fixed order. It returns
 * the binding only when every lookup succeeds, with the root ConstraintLayout filling both root
 * slots. Otherwise it throws, naming the first view that was missing.
 */
package ai.priledex.chat.controller

import ai.priledex.ui.view.ChatInputView
import ai.priledex.ui.view.NotificationBar
import ai.priledex.ui.view.PriledexLogoView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.ZowieFragmentChatBinding
import pl.com.renneno.ecommerce.R
import androidx.viewbinding.ViewBindings as ViewFinder

internal object ChatBindingInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean,
) -> ZowieFragmentChatBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ZowieFragmentChatBinding {
        // Inflating against the parent without attaching lets the parent supply layout params.
        // Attaching is done by hand on the next line, and parent must then be non-null or the !!
        // throws.
        val root = inflater.inflate(R.layout.priledex_fragment_chat, parent, false)
        if (attachToParent) parent!!.addView(root)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.chatInputView
        // Each nested check sets missingId just before its own lookup. For example, if
        // notificationBar is absent, the error names it even though the two views before it were
        // found.
        val chatInputView: ChatInputView? = ViewFinder.findChildViewById(root, R.id.chatInputView)
        if (chatInputView != null) {
            // The cast requires the layout's root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            val rootLayout = root as ConstraintLayout
            missingId = R.id.initialLoadingView
            val initialLoadingView: ProgressBar? = ViewFinder.findChildViewById(root, R.id.initialLoadingView)
            if (initialLoadingView != null) {
                missingId = R.id.notificationBar
                val notificationBar: NotificationBar? = ViewFinder.findChildViewById(root, R.id.notificationBar)
                if (notificationBar != null) {
                    missingId = R.id.recyclerView
                    val recyclerView: RecyclerView? = ViewFinder.findChildViewById(root, R.id.recyclerView)
                    if (recyclerView != null) {
                        missingId = R.id.priledexLogoView
                        val priledexLogoView: PriledexLogoView? = ViewFinder.findChildViewById(root, R.id.priledexLogoView)
                        if (priledexLogoView != null) {
                            return ZowieFragmentChatBinding(
                                rootLayout,
                                chatInputView,
                                rootLayout,
                                initialLoadingView,
                                notificationBar,
                                recyclerView,
                                priledexLogoView,
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/entry form for the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
