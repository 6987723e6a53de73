/*
 * Binds a PageContainer to a link row: the title text, the text and background colors, and the
 * container's horizontal alignment. Setting pageContainer marks bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags, resolves null colors to resource defaults, and
 * writes every view whenever bit 0x1 or the invalidate bit 0x2 is set.
 */
package app.databinding

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renneno.ecommerce.data.api.models.PageContainer
import app.util.FocusUtils
import app.util.TextBindingAdapters
import app.util.setUnderlined
import androidx.databinding.ViewDataBinding as BindingBase
import pl.com.renneno.ecommerce.R

/**
 * Declares 0 local observable fields, which matches onFieldChange always returning false.
 */
class ExternalLinkBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : BindingBase(null, root, 0) {
    /**
     * Any assignment, even of the same value, marks bit 0x1 and requests a rebind; the initial
     * null does not run the setter.
     */
    var pageContainer: PageContainer? = null
        set(value) {
            field = value
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            requestRebind()
        }
    /**
     * These initializers run in declaration order, before the init block below calls setTag on
     * both views.
     */
    val layoutContainer: LinearLayout = bindings[1] as LinearLayout
    val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout
    /**
     * Bit 0x1 is pageContainer and 0x2 invalidateAll. The all-set start value forces the first
     * bind, including the title underline step.
     */
    var dirtyFlags: Long = -1L
    val titleView: TextView
    val imageView: ImageView

    /**
     * Maps four slots: 0 is the root layout, 1 the container, 2 the title and 3 the image.
     */
    constructor(root: View) : this(root, BindingBase.mapBindings(null, root, 4, null, null))

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val pageContainer = pageContainer
        // Mask 3 covers both the container bit and the invalidate bit; with a null container every
        // field stays null and the defaults below apply.
        val containerDirty = dirtyFlags and 3L
        var textColor: Int? = null
        var backgroundColor: Int? = null
        var alignment: String? = null
        var title: String? = null
        var textColorIsNull = false
        var backgroundIsNull = false
        if (containerDirty != 0L) {
            if (pageContainer != null) {
                alignment = pageContainer.alignment
                textColor = pageContainer.textColor
                title = pageContainer.title
                backgroundColor = pageContainer.backgroundColor
            }
            textColorIsNull = textColor == null
            backgroundIsNull = backgroundColor == null
            if (containerDirty != 0L) {
                // The added bits (544 or 272, 136 or 68) only record which null branch was taken;
                // bindDirty masks them out.
                dirtyFlags = dirtyFlags or (if (textColorIsNull) 544L else 272L)
            }
            if (dirtyFlags and 3L != 0L) {
                dirtyFlags = dirtyFlags or (if (backgroundIsNull) 136L else 68L)
            }
        }
        val bindDirty = 3L and dirtyFlags
        var titleColor = 0
        val imageTint: Int
        val containerBackground: Int
        val rootBackground: Int
        if (bindDirty != 0L) {
            // A null background color falls back to transparent for both the root and the
            // container, and a null text color falls back to main white for both the title and the
            // image tint.
            rootBackground = if (backgroundIsNull) {
                BindingBase.getColorFromResource(rootLayout, android.R.color.transparent)
            } else {
                backgroundColor!!
            }
            imageTint = if (textColorIsNull) {
                BindingBase.getColorFromResource(imageView, R.color.main_white)
            } else {
                textColor!!
            }
            containerBackground = if (backgroundIsNull) {
                BindingBase.getColorFromResource(layoutContainer, android.R.color.transparent)
            } else {
                backgroundColor!!
            }
            titleColor = if (textColorIsNull) {
                BindingBase.getColorFromResource(titleView, R.color.main_white)
            } else {
                textColor!!
            }
        } else {
            rootBackground = 0
            imageTint = 0
            containerBackground = 0
        }
        if (bindDirty != 0L) {
            TextBindingAdapters.setText(titleView, title)
            titleView.setTextColor(titleColor)
            FocusUtils.setTintColor(imageView, imageTint)
            layoutContainer.background = ColorDrawable(containerBackground)
            val layout = layoutContainer
            // For example, "start" gives START and "right" gives END; any other value, including
            // null, centers the content.
            val gravity = when (alignment) {
                "start" -> Gravity.START
                "right" -> Gravity.END
                else -> Gravity.CENTER
            }
            // The same params object is assigned back after the gravity change, which makes the
            // view request a new layout.
            val layoutParams = layout.layoutParams as ViewGroup.LayoutParams
            layout.gravity = gravity
            layout.layoutParams = layoutParams
            rootLayout.background = ColorDrawable(rootBackground)
        }
        // The title underline is applied only on a full invalidate, not when the container changes.
        if (dirtyFlags and 0x2L != 0L) {
            titleView.setUnderlined(true)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags with 0x2 alone, which rebinds all views through mask 3 and also reapplies
     * the underline.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        const val dirtyMask = 0
    }

    /**
     * Clears the mapped views' tags and records this binding on the root; invalidateAll then
     * overwrites the -1 start value with 0x2.
     */
    init {
        titleView = bindings[2] as TextView
        titleView.setTag(null)
        imageView = bindings[3] as ImageView
        imageView.setTag(null)
        layoutContainer.setTag(null)
        rootLayout.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * No variable id is accepted here, so callers must assign pageContainer directly.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
