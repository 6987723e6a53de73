/*
 * Shows two optional string resources, valueText from startValue and labelText from endValue, and
 * hides each view whose resource id is null; hintText is always hidden. The two fields are read
 * only inside executeBindings. onFieldChange observes nothing, so a rebind comes after
 * invalidateAll.
 */
package app.databinding

import app.util.TextBindingAdapters
import app.util.ViewBindingAdapter
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding as BaseBinding
import pl.com.renneno.ecommerce.R

@Suppress("LocalVariableName")
class TextPairBinding private constructor(root: View, bindings: Array<Any?>) : BaseBinding(null, root, 0) {

    constructor(root: View) : this(root, BaseBinding.mapBindings(null, root, 4, null, null))

    @JvmField
    var startValue: Int? = null

    @JvmField
    var endValue: Int? = null

    @JvmField
    val labelText: TextView = bindings[2] as TextView

    @JvmField
    val valueText: TextView = bindings[1] as TextView

    /**
     * Bits tested: 1 with the start value, 2 with the end value, 4 for the hint and 8 for a full
     * invalidation. The value starts at -1 until invalidateAll sets 8.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val hintText: TextView

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        hintText = bindings[3] as TextView
        hintText.setTag(null)
        labelText.setTag(null)
        valueText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(index: Int, observable: Any?, i: Int): Boolean {
        return false
    }

    @Suppress("DuplicatedCode")
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val startValue: Int? = this.startValue
        val endValue: Int? = this.endValue
        // Example: after invalidateAll the flags are 8, which hits masks 9, 0xa and 0xc. With
        // startValue null and endValue set, valueText is hidden and labelText shows the endValue
        // string.
        val startValueFlags = 9L and dirtyFlags
        var labelVisible = true
        val valueVisible = startValueFlags != 0L && startValue != null
        val endValueFlags = 0xaL and dirtyFlags
        if (endValueFlags == 0L || endValue == null) {
            labelVisible = false
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            // hintText is hidden whenever bit 4 or 8 is set, and no branch ever shows it.
            ViewBindingAdapter.setVisible(this.hintText, false)
        }
        if (endValueFlags != 0L) {
            // setTextFromResource receives the id even when it is null, and the visibility is
            // applied afterwards.
            TextBindingAdapters.setTextFromResource(this.labelText, endValue)
            ViewBindingAdapter.setVisible(this.labelText, labelVisible)
        }
        if (startValueFlags != 0L) {
            TextBindingAdapters.setTextFromResource(this.valueText, startValue)
            ViewBindingAdapter.setVisible(this.valueText, valueVisible)
        }
    }

    companion object {
        @JvmField
        val sDefaultFlags: Int = 0
    }

    /**
     * Every variable id is reported as unhandled, so values have to be assigned through the public
     * fields.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
