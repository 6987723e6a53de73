/*
 * Binds a title and subtitle layout that has no variables. The only dirty bit ever set is 4, from
 * invalidateAll, and executeBindings then writes null text to the title view.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.TextBindingAdapters
import pl.com.renneno.ecommerce.R

/**
 * Slots are 0 root layout, 1 subtitle and 2 title, from the three-entry mapBindings call.
 */
class PageTitleBinding private constructor(view: View, bindings: Array<Any?>) : androidx.databinding.ViewDataBinding(null, view, 0) {
    val subtitleView: TextView = bindings[1] as TextView
    /**
     * The -1 start is overwritten with 4 by invalidateAll in init before any pass.
     */
    var dirtyFlags = -1L
    val titleView: TextView

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        titleView = bindings[2] as TextView
        titleView.setTag(null)
        subtitleView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    constructor(view: View) : this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, null))

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Mask 5 covers bit 1, which is never set here, and bit 4; the subtitle is never written.
        if ((dirtyFlags and 5L) != 0L) {
            TextBindingAdapters.setText(titleView, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val BINDING_FLAGS: Int = 0
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
