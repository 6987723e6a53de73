/*
 * Binds a page button from four values set through typed setters. A page container supplies text,
 * alignment, text colour and background colour. Enabled, visible and pressed flags set the
 * padding, the top margin and the pressed state. Each setter stores its value, sets one dirty bit
 * and asks for a rebind. executeBindings snapshots the bits and applies only the view properties
 * whose inputs changed. dirtyFlags starts at 0 and the constructor never invalidates, so nothing
 * is applied until a setter or invalidateAll runs.
 */
package app.databinding

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import app.util.ButtonBindingAdapter
import app.util.TextBindingAdapters
import app.util.ViewBindingAdapter
import app.util.setTopMarginDp
import com.renneno.ecommerce.data.api.models.PageContainer
import com.google.android.material.button.MaterialButton
import pl.com.renneno.ecommerce.R

class PageButtonBinding(
    component: androidx.databinding.DataBindingComponent?,
    root: View,
    val button: MaterialButton,
    val container: FrameLayout
) : androidx.databinding.ViewDataBinding(component, root, 0) {
    @JvmField
    var pageContainer: PageContainer? = null
    @JvmField
    var visible: Boolean? = null
    @JvmField
    var enabled: Boolean? = null
    @JvmField
    var pressed: Boolean? = null
    /**
     * Bits 1, 2, 4 and 8 mark container, enabled, visible and pressed changes, and bit 16 marks a
     * full invalidation. executeBindings also ORs higher bits into its local copy to record which
     * branch each choice took.
     */
    @JvmField
    var dirtyFlags = 0L

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val pageContainer = this.pageContainer
        val enabled = this.enabled
        val visible = this.visible
        val pressed = this.pressed
        val containerFlags = dirtyFlags and 0x11L
        var textColorMissing = true
        var backgroundColor: Int? = null
        var textColor: Int?
        val text: String?
        val textAlign: String?
        val backgroundColorMissing: Boolean
        val textColorZero: Boolean
        if (containerFlags != 0L) {
            var containerTextColor: Int? = null
            val containerBackground: Int?
            if (pageContainer != null) {
                containerTextColor = pageContainer.textColor
                text = pageContainer.buttonText
                textAlign = pageContainer.alignment
                containerBackground = pageContainer.backgroundColor
            } else {
                text = null
                textAlign = null
                containerBackground = null
            }
            // safeUnbox turns a null colour into 0, so a missing text colour and an explicit 0
            // both set textColorZero.
            val textColorValue = androidx.databinding.ViewDataBinding.safeUnbox(containerTextColor)
            backgroundColorMissing = containerBackground == null
            if (containerFlags != 0L) {
                dirtyFlags = dirtyFlags or if (backgroundColorMissing) 64L else 32L
            }
            textColorZero = textColorValue == 0
            if ((dirtyFlags and 0x11L) != 0L) {
                // Bit 0x100 marks a zero text colour and 0x80 a non-zero one; only 0x80 is read
                // later, to pick customTextColor.
                dirtyFlags = if (textColorZero) {
                    dirtyFlags or 0x100L
                } else {
                    dirtyFlags or 0x80L
                }
            }
            textColor = containerTextColor
            backgroundColor = containerBackground
        } else {
            textColor = null
            text = null
            textAlign = null
            textColorZero = false
            backgroundColorMissing = false
        }
        val enabledFlags = dirtyFlags and 0x12L
        val paddingValue: Int
        if (enabledFlags != 0L) {
            val isEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled)
            if (enabledFlags != 0L) {
                dirtyFlags = dirtyFlags or if (isEnabled) 16384L else 8192L
            }
            // Enabled gives padding 4 and disabled gives 0; a null flag unboxes to false.
            paddingValue = if (isEnabled) 4 else 0
        } else {
            paddingValue = 0
        }
        val visibleFlags = dirtyFlags and 0x14L
        val marginValue: Int
        if (visibleFlags != 0L) {
            val isVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible)
            if (visibleFlags != 0L) {
                dirtyFlags = dirtyFlags or if (isVisible) 1024L else 512L
            }
            // Visible gives a top margin of 4 and hidden gives 24. The value is written only when
            // bit 4 or 16 is set, so the 0 fallback is never applied.
            marginValue = if (isVisible) 4 else 24
        } else {
            marginValue = 0
        }
        val isPressed = if ((dirtyFlags and 0x18L) != 0L) androidx.databinding.ViewDataBinding.safeUnbox(pressed) else false
        val backgroundColorValue = if ((dirtyFlags and 0x11L) != 0L) {
            // A null background colour falls back to the transparent system colour. Otherwise the
            // container's value is used, which is non-null because backgroundColorMissing was
            // false.
            if (backgroundColorMissing) androidx.databinding.ViewDataBinding.getColorFromResource(container, android.R.color.transparent) else backgroundColor!!
        } else {
            0
        }
        val textColorFlags = dirtyFlags and 0x80L
        // This is reached only for a non-zero colour, so textColor is non-null here and
        // customTextColor becomes the container's colour.
        if (textColorFlags != 0L) {
            if (pageContainer != null) {
                textColor = pageContainer.textColor
            }
            if (textColor != null) {
                textColorMissing = false
            }
            if (textColorFlags != 0L) {
                dirtyFlags = dirtyFlags or if (textColorMissing) 4096L else 2048L
            }
        } else {
            textColorMissing = false
        }
        val customTextColor = if ((dirtyFlags and 0x80L) != 0L) {
            if (textColorMissing) androidx.databinding.ViewDataBinding.getColorFromResource(button, R.color.main_black) else textColor!!
        } else {
            0
        }
        val bindFlags = dirtyFlags and 0x11L
        val resolvedTextColor = if (bindFlags != 0L) {
            // Example: a container colour of null or 0 yields main_black, while a non-zero colour
            // passes through unchanged via customTextColor.
            if (textColorZero) androidx.databinding.ViewDataBinding.getColorFromResource(button, R.color.main_black) else customTextColor
        } else {
            0
        }
        if ((dirtyFlags and 0x14L) != 0L) {
            button.setTopMarginDp(marginValue)
        }
        if ((dirtyFlags and 0x12L) != 0L) {
            ViewBindingAdapter.setPadding(button, paddingValue)
        }
        if (bindFlags != 0L) {
            TextBindingAdapters.setText(button, text)
            // alignment names other than "left" and "right" fall back to centred text
            val alignment = when (textAlign) {
                "right" -> View.TEXT_ALIGNMENT_TEXT_END
                "left" -> View.TEXT_ALIGNMENT_TEXT_START
                else -> View.TEXT_ALIGNMENT_CENTER
            }
            button.textAlignment = alignment
            button.setTextColor(resolvedTextColor)
            // The background is written on every container change, and a null container gives a
            // transparent background.
            container.background = ColorDrawable(backgroundColorValue)
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            // Pressed is applied whenever bit 8 or 16 is set; a null flag unboxes to false and is
            // written as not pressed.
            ButtonBindingAdapter.setPressed(button, isPressed)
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
            dirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * This always reports no change; updates come through the four setters below, which set bits
     * directly.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    fun setPageContainer(container: PageContainer?) {
        this.pageContainer = container
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    fun setEnabled(enabled: Boolean?) {
        this.enabled = enabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(26)
        requestRebind()
    }

    fun setVisible(visible: Boolean?) {
        this.visible = visible
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(27)
        requestRebind()
    }

    fun setPressed(pressed: Boolean?) {
        this.pressed = pressed
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        notifyPropertyChanged(44)
        requestRebind()
    }

    companion object {
        @JvmField
        val BINDING_FLAGS: Int = 0
    }

    /**
     * This always returns false, so values must go through the typed setters rather than the
     * generic variable path.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
