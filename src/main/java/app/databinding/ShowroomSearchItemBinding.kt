/*
 * Resets a search item card: on a refresh it sets its three text views to null and deselects the
 * image. invalidateAll sets bit 0x4, which lies in both mask 0x6 and mask 0x5, so one full pass
 * does both. In this class only invalidateAll adds bits, since onFieldChange and setVariable
 * always return false.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter
import pl.com.renneno.ecommerce.R

public class ShowroomSearchItemBinding: ItemCardBinding {

    // Bit set of pending binding changes
    @JvmField
    public var mDirtyFlags: Long = 0

    public constructor(
        bindingComponent: androidx.databinding.DataBindingComponent?,
        _root: View,
        _textView: TextView?,
        _secondTextView: TextView?,
        _imageView: ImageView?,
        _thirdTextView: TextView?
    ): super(bindingComponent, _root, _textView, _secondTextView, _imageView, _thirdTextView) {
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val dirtySelectionFlags: Long = 0x5L and dirtyFlags
        if ((dirtyFlags and 0x6L) != 0L) {

                  // The casts require the base class views to be TextViews. Passing null leaves
                  // each text empty.
                  TextViewBindingAdapter.setText(secondaryText as TextView, null)
                  TextViewBindingAdapter.setText(tertiaryText as TextView, null)
                  TextViewBindingAdapter.setText(primaryText as TextView, null)
        }
        if (dirtySelectionFlags != 0L) {
                // Forces the unselected state on each refresh that touches bit 0x1 or 0x4.
                val actionImage: View = this.imageView as ImageView
                actionImage.setSelected(false)
        }
    }
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    /**
     * Replaces any earlier bits with 0x4, which is enough to run both steps of executeBindings.
     */
    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x4L
        }
        requestRebind()
    }
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    companion object {
        // Views without a binding expression, mapped to their index in the bindings array
        @JvmField
        public val sViewsWithIds: SparseIntArray = SparseIntArray()
        /**
         * These two ids carry no expressions and are located only by their indices 5 and 6.
         */
        init {
            sViewsWithIds.put(R.id.showroom_search_item_kind, 5)
            sViewsWithIds.put(R.id.showroom_search_show_products, 6)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
