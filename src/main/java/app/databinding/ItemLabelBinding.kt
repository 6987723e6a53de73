/*
 * Fills a label item view with fixed values: no variables are accepted and no live data is
 * observed, so invalidateAll is the only shown source of dirty bits. Each executeBindings pass
 * takes and clears the flags, then applies a layout group under mask 6 and a colour group under
 * mask 5. Bit 4 lies in both masks, so a full rebind runs every setter.
 */
package app.databinding

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding as BindingBase
import androidx.databinding.DataBindingComponent as BindingComponent
import app.util2.dpToPx
import app.util.FocusUtils
import app.util.TextBindingAdapters
import pl.com.renneno.ecommerce.R

class ItemLabelBinding(root: View): BindingBase((null as BindingComponent?), root, 0) {

    var dirtyFlags: Long = -1

    val mboundView1: TextView
    val mboundView2: ImageView
    val mboundView0: ConstraintLayout

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Always false because this binding registers no observed fields.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val labelTextColorSet: Int
        val labelBackgroundColorSet: Int
        val labelTextPaddingEndDp: Int
        val labelIconVisible: Int
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val colorFlags = dirtyFlags and 5L
        if (colorFlags != 0L) {
            if (colorFlags != 0L) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            labelTextColorSet = 1
            if ((dirtyFlags and 5L) != 0L) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            labelBackgroundColorSet = 1
        } else {
            labelBackgroundColorSet = 0
            labelTextColorSet = 0
        }
        // Example: after invalidateAll the local flags are 4, and 4 and 6 is nonzero, so the text
        // gets a 27 dp end margin and the icon is set to GONE.
        val layoutFlags = dirtyFlags and 6L
        if (layoutFlags != 0L) {
            if (layoutFlags != 0L) {
                dirtyFlags = dirtyFlags or 0x50L
            }
            labelTextPaddingEndDp = 27
            labelIconVisible = View.GONE
        } else {
            labelTextPaddingEndDp = 0
            labelIconVisible = View.VISIBLE
        }
        val labelColorFlags = 5L and dirtyFlags
        if (labelColorFlags != 0L) {
            if (labelTextColorSet == 0) {
                throw NullPointerException()
            }
            if (labelBackgroundColorSet == 0) {
                throw NullPointerException()
            }
        }
        if ((dirtyFlags and 6L) != 0L) {
            val labelText: View = mboundView1
            val marginLayoutParams = labelText.layoutParams as ViewGroup.MarginLayoutParams
            val context: Context = labelText.context
            // The dp value is converted to pixels through dpToPx with this view's context, so the
            // resulting margin follows that context.
            marginLayoutParams.marginEnd = context.dpToPx(labelTextPaddingEndDp.toFloat()).toInt()
            labelText.layoutParams = marginLayoutParams
            // On every layout pass the text is set to null and the image is loaded with null.
            TextBindingAdapters.setText(mboundView1, null)
            mboundView2.visibility = labelIconVisible
            FocusUtils.loadImage(mboundView2, null, false)
        }
        if (labelColorFlags != 0L) {
            // Colour 0 is fully transparent, both for the text and for the root background
            // drawable.
            mboundView1.setTextColor(0)
            mboundView0.background = ColorDrawable(0)
        }
    }

    init {
        // Three slots from the layout's binding tags: 0 is the root, 1 the icon, 2 the text.
        val bindings = BindingBase.mapBindings(null, root, 3, null, null)
        mboundView1 = bindings[2] as TextView
        mboundView1.setTag(null)
        mboundView2 = bindings[1] as ImageView
        mboundView2.setTag(null)
        
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
