/*
 * Drives a cart screen's visibility from two boolean states on its view model. A loading state
 * shows or hides the overlay and progress bar together, and a content state shows or hides the
 * compose content view. Change callbacks through o() set bits in dirtyFlags. d() takes those bits
 * and reads and applies only the states whose bits are set, passing each state to u() under local
 * ids 0 and 1, the same ids o() dispatches on.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewBindingAdapter
import pl.com.renneno.ecommerce.R

/**
 * Binding slots are 0 root layout, 1 compose content view, 2 loading overlay, 3 progress bar, 4
 * top bar and 5 item list, matching the indices in VIEWS_WITH_IDS.
 */
class CartBinding private constructor(view: View, bindings: Array<Any?>) : BaseCartBinding(
    null, view, bindings[1] as ComposeView, bindings[5] as ComposeView, bindings[4] as ComposeView
) {
    /**
     * Bit 1 marks a loading change, bit 2 a content change and bit 8 a full invalidation; the -1
     * start is replaced by 8 when init calls l().
     */
    var dirtyFlags = -1L
    val loadingOverlay: View
    val progressBar: ProgressBar

    init {
        composeView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        loadingOverlay = bindings[2] as View
        loadingOverlay.setTag(null)
        progressBar = bindings[3] as ProgressBar
        progressBar.setTag(null)
        view.setTag(R.id.dataBinding, this)
        l()
    }

    constructor(view: View) : this(view, aa.m_2.n(view, 6, null, VIEWS_WITH_IDS))

    override fun d() {
        var dirtyFlags: Long
        // The flags are read and cleared under the lock, so a change flagged during this pass sets
        // fresh bits for a later one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var contentVisible = false
        val loading: Boolean
        // Mask 0xd covers bits 1, 4 and 8, and mask 0xe covers bits 2, 4 and 8; for example, flags
        // of 1 read and apply only loading and leave the compose view untouched.
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xdL) != 0L) {
                val loadingState = viewModel?.loading
                u(0, loadingState)
                loading = aa.m_2.s(loadingState?.d() as Boolean?)
            } else {
                loading = false
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                val contentState = viewModel?.contentVisible
                u(1, contentState)
                contentVisible = aa.m_2.s(contentState?.d() as Boolean?)
            }
        } else {
            loading = false
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            ViewBindingAdapter.setVisible(composeView, contentVisible)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            ViewBindingAdapter.setVisible(loadingOverlay, loading)
            ViewBindingAdapter.setVisible(progressBar, loading)
        }
    }

    override fun j(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun l() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        q()
    }

    /**
     * Only fieldId 0 marks a state dirty; any other field or local id returns false and leaves the
     * flags unchanged.
     */
    override fun o(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeLoading((`object` as androidx.lifecycle.h0_2<*>?), fieldId)
            1 -> return onChangeContentVisible((`object` as androidx.lifecycle.h0_2<*>?), fieldId)
        }
        return false
    }

    private fun onChangeLoading(loading: androidx.lifecycle.h0_2<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1
                }
                return true
            }
        }
        return false
    }

    private fun onChangeContentVisible(contentVisible: androidx.lifecycle.h0_2<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2
                }
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val VIEWS_WITH_IDS = SparseIntArray()

        init {
            VIEWS_WITH_IDS.put(R.id.cart_top_bar, 4)
            VIEWS_WITH_IDS.put(R.id.cart_items, 5)
        }
    }

}
