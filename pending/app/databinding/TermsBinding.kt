/*
 * Binds a layout holding a WebView, a ProgressBar and an included topbar binding to a view model.
 * A Boolean content value picks which of the WebView and the progress bar is shown, and the
 * navigation value becomes the topbar title. A topbar click ends in viewModel.retry(). Changes are
 * kept as bits in pendingFlags: o() sets one bit per observed value, l() sets the full-rebind bit
 * 0x10, and d() takes and clears the bits under the lock before it touches any view. l(), j() and
 * t() also call the same-named method on topbar.
 */
package app.databinding

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import callback.ClickHandler
import callback.ClickListenerImpl
import pl.com.renneno.ecommerce.R
import adapters.ViewBindings

class TermsBinding : TermsBindingBase, ClickHandler {

    companion object {

        @JvmField
        val INCLUDES = vf.m_2(4)

        init {
            INCLUDES.y(
                0,
                intArrayOf(3),
                intArrayOf(R.layout.general_topbar), arrayOf("general_topbar")
            )
        }
    }

    /**
     * Starts with every bit set. The constructor's call to l() replaces this with 0x10, so the
     * first d() applies everything.
     */
    @JvmField
    var pendingFlags = -1L

    @JvmField
    val contentHandler: ClickListenerImpl

    constructor(root: View) : this(root, aa.m_2.n(root, 4, INCLUDES, null))

    /**
     * sourceId is ignored, so any listener that reports here triggers retry(), including
     * contentHandler with source id 1.
     */
    override fun onCallbackClick(sourceId: Int) {
        viewModel?.retry()
    }

    /**
     * bindings has four slots: 0 is the root layout, 1 the WebView, 2 the ProgressBar and 3 the
     * included topbar binding.
     */
    private constructor(root: View, bindings: Array<Any?>) : super(
        null,
        root,
        bindings[1] as WebView,
        bindings[2] as ProgressBar,
        bindings[3] as ProductActionBinding
    ) {

        (bindings[0] as ConstraintLayout).setTag(null as Any?)
        webView.setTag(null as Any?)
        progressBar.setTag(null as Any?)
        val contained: aa.m_2? = topbar
        if (contained != null) {
            contained.j = this
        }
        root.setTag(R.id.dataBinding, this)
        contentHandler = ClickListenerImpl(this, 1)

        // l() marks bit 0x10, and that bit makes d() hand contentHandler to the topbar, so the
        // call has to come after contentHandler is assigned.
        l()
    }

    /**
     * Reports pending work while any own bit is set, and otherwise asks topbar.
     */
    override fun j() =
        synchronized(this) {
            pendingFlags != 0L
        } || topbar.j()

    override fun l() {
        synchronized(this) {
            pendingFlags = 0x10L
        }
        topbar.l()
        q()
    }

    /**
     * Only fieldId 0 marks the binding dirty; any other field id returns false and leaves
     * pendingFlags alone. localFieldId 0 is the index d() uses for content (bit 0x1), 1 is the
     * index for navigation (bit 0x2), and 2 maps to 0x4.
     */
    override fun o(localFieldId: Int, fieldId: Int, `object`: Any?) = when (localFieldId) {
        0 ->
            if (fieldId != 0) {
                false
            } else {
                synchronized(this) {
                    pendingFlags = pendingFlags or 0x1L
                }
                true
            }
        1 ->
            if (fieldId != 0) {
                false
            } else {
                synchronized(this) {
                    pendingFlags = pendingFlags or 0x2L
                }
                true
            }
        2 ->
            if (fieldId != 0) {
                false
            } else {
                synchronized(this) {
                    pendingFlags = pendingFlags or 0x4L
                }
                true
            }
        else -> false
    }

    override fun t(lifecycleOwner: LifecycleOwner?) {
        super.t(lifecycleOwner)
        topbar.t(lifecycleOwner)
    }

    override fun d() {
        var flags: Long
        var viewModelContentInvNullFalse = 0
        var viewModelNavigationGet: String? = null
        var viewModelContentNullFalse1 = false
        var viewModelContentInvNullFalse1 = 0
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            flags = pendingFlags
            pendingFlags = 0L
        }
        val viewModel = this.viewModel

        // 0x1b is 0x1|0x2|0x8|0x10. Of these, 0x19 leaves out 0x2 and 0x1a leaves out 0x1, so a
        // content change alone skips the navigation read, and a navigation change alone skips the
        // content read.
        if (flags and 0x1bL != 0L) {
            if (flags and 0x19L != 0L) {
                val content = viewModel?.content
                u(0, content)
                val contentValue = aa.m_2.s(content?.value)
                flags = flags or if (contentValue) 0x40L else 0x20L
                flags = flags or if (contentValue) 0x100L else 0x80L
                // Example: content true gives the WebView 0 (VISIBLE) and the progress bar 4
                // (INVISIBLE), and passes false for topbar.e. Content false gives 8 (GONE), 0
                // (VISIBLE) and true.
                viewModelContentInvNullFalse = if (contentValue) 0 else 8
                viewModelContentInvNullFalse1 = if (contentValue) 4 else 0
                viewModelContentNullFalse1 = !contentValue
            }
            if (flags and 0x1aL != 0L) {
                val navigation = viewModel?.navigation
                u(1, navigation)
                // A null navigation leaves the title null, and that null is still passed to
                // setTitle.
                if (navigation != null) {
                    viewModelNavigationGet = navigation.value
                }
            }
        }

        if (0x19L and flags != 0L) {

            webView.visibility = viewModelContentInvNullFalse
            progressBar.visibility = viewModelContentInvNullFalse1
            ViewBindings.setVisible(topbar.e, viewModelContentNullFalse1)
        }
        // Only the full-rebind bit set by l() reapplies the fixed topbar settings.
        if (0x10L and flags != 0L) {

            topbar.setHighlighted(false)
            topbar.setClickHandler(contentHandler)
        }
        if (0x1aL and flags != 0L) {

            topbar.setTitle(viewModelNavigationGet)
        }
        topbar.e()
    }

}
