/*
 * Applies a page container's look to a list item: gradient background, close and action button
 * visibility, button label and text colours, title text and the list's height. The three setters
 * store the container, the selected flag or the label, set a dirty bit (container 0x2, selected
 * 0x1, label 0x4) and request a rebind. executeBindings then takes and clears those bits under the
 * lock. It updates only the view groups whose inputs changed. invalidateAll sets bit 0x8, which
 * each input mask (0xa, 0xb, 0xc) includes, so the first pass after it refreshes every view.
 */
package app.databinding

import app.util.ViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.enums.ContainerButtonKind
import com.renneno.ecommerce.data.api.models.PageContainer
import com.google.android.material.button.MaterialButton
import pl.com.renneno.ecommerce.R
import app.util2.dpToPx
import app.util.setGradientBackground
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Observes nothing. onFieldChange always returns false and setVariable rejects every id, so values
 * arrive only through setPageContainer, setSelected and setLabel.
 */
public class ContainerItemBinding: ContainerItemBindingBase {

    // Bit set of pending binding changes
    @JvmField
    public var mDirtyFlags: Long = 0

    public constructor(
        bindingComponent: androidx.databinding.DataBindingComponent?,
        _root: View,
        _composeView: ComposeView?,
        _containerButtons: ConstraintLayout?,
        _listView: RecyclerView?,
        _closeButton: ImageButton?,
        _actionButton: MaterialButton?,
        _titleView: TextView?
    ): super(bindingComponent, _root, _composeView, _containerButtons, _listView, _closeButton, _actionButton,
            _titleView) {
    }

    /**
     * Copies and zeroes the dirty bits inside the lock, so a setter that runs meanwhile sets a
     * fresh bit and causes another pass instead of being lost. The rest of the method works on the
     * local copy. It extends that copy with derived bits, 0x10 and above, which choose the
     * branches further down.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val selectedBoolean: Boolean? = selected
        val container: PageContainer? = pageContainer
        val labelString: String? = label
        var buttonText: String? = null
        var secondaryColor: Int? = null
        var textColor: Int? = null
        var primaryColor: Int? = null
        var isArrow: Boolean = false
        var isLabel: Boolean = false
        var zoomIn: Boolean = false
        var buttonTextIsNull: Boolean = false
        var textColorIsNull: Boolean = false
        var textColorIsZero: Boolean = false
        // Mask 0xb means container, selected flag or full invalidation. The narrower mask 0xa
        // means container or full invalidation, the only inputs of the button and colour values.
        if ((dirtyFlags and 0xbL) != 0L) {
            if ((dirtyFlags and 0xaL) != 0L) {
                var buttonKind: ContainerButtonKind? = null
                // A null container leaves every value here null. The button label then falls back
                // to the string resource, both colours to main_black, and isArrow and isLabel stay
                // false, so both buttons are hidden.
                if (container != null) {
                    buttonText = container.buttonText
                    buttonKind = container.buttonKind
                    secondaryColor = container.secondaryColor
                    textColor = container.textColor
                    primaryColor = container.primaryColor
                }
                buttonTextIsNull = (buttonText == null)
                isArrow = (buttonKind == ContainerButtonKind.ARROW)
                isLabel = (buttonKind == ContainerButtonKind.LABEL)
                textColorIsNull = (textColor == null)
                // safeUnbox turns a null colour into 0, so textColorIsZero below is true both for
                // a missing colour and for an explicit 0.
                val textColorValue: Int = androidx.databinding.ViewDataBinding.safeUnbox(textColor)
                if ((dirtyFlags and 0xaL) != 0L) {
                    if (buttonTextIsNull) {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                }
                if ((dirtyFlags and 0x100L) != 0L) {
                    if (textColorIsNull) {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                }
                if ((dirtyFlags and 0xaL) != 0L) {
                    if (textColorIsNull) {
                        dirtyFlags = dirtyFlags or 0x20000L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x10000L
                    }
                }
                textColorIsZero = (textColorValue == 0)
                if ((dirtyFlags and 0xaL) != 0L) {
                    if (textColorIsZero) {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
            }
            // zoomIn is read whenever 0xb is set, so a change of the selected flag alone still
            // picks the height branch. With no container it stays false and the regular heights
            // apply.
            if (container != null) {
                zoomIn = container.zoomIn
            }
            if ((dirtyFlags and 0xbL) != 0L) {
                if (zoomIn) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
        }
        // Heights in dp for the zoomed and the regular layout
        var zoomedHeight: Float = 0f
        var regularHeight: Float = 0f
        // Bits 0x20 (zoomed) and 0x10 (regular) come only from the zoomIn branch above, and
        // exactly one of them is set whenever 0xb was dirty.
        if ((dirtyFlags and 0x30L) != 0L) {
            // A null selected flag counts as false.
            val isSelected: Boolean = androidx.databinding.ViewDataBinding.safeUnbox(selectedBoolean)
            if ((dirtyFlags and 0x20L) != 0L) {
                if (isSelected) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }
            if ((dirtyFlags and 0x10L) != 0L) {
                if (isSelected) {
                    dirtyFlags = dirtyFlags or 0x8000L
                }
                else {
                    dirtyFlags = dirtyFlags or 0x4000L
                }
            }
            // Example: zoomed and selected gives 516 dp, zoomed and not selected 544 dp. The
            // regular layout gives 447 or 475 dp. In both layouts, selection takes 28 dp off the
            // height.
            zoomedHeight = if ((dirtyFlags and 0x20L) != 0L) (if (isSelected) {
                516f
            } else {
                544f
            }) else 0f
            regularHeight = if ((dirtyFlags and 0x10L) != 0L) (if (isSelected) {
                447f
            } else {
                475f
            }) else 0f
        }
        if ((dirtyFlags and 0x10400L) != 0L && container != null) {
            textColor = container.textColor
        }
        val dirtyButtons: Long = dirtyFlags and 0xaL
        // Example: a container whose buttonText is null shows the taxonomy_show_all string; any
        // other container shows its own text.
        val buttonLabel: String? = if (dirtyButtons != 0L) (if (buttonTextIsNull) actionButton.getResources().getString(R.string.taxonomy_show_all) else buttonText) else null
        val dirtyHeight: Long = dirtyFlags and 0xbL
        val height: Float = if (dirtyHeight != 0L) (if (zoomIn) zoomedHeight else regularHeight) else 0f
        // Used for the title only when the colour is non-zero. In that case bit 0x100 was set
        // above and the colour is non-null, so this yields the container's own colour.
        val labelColorFromContainer: Int = if ((dirtyFlags and 0x100L) != 0L) (if (textColorIsNull) androidx.databinding.ViewDataBinding.getColorFromResource(titleView, R.color.main_black) else textColor!!) else 0
        val buttonTextColor: Int = if (dirtyButtons != 0L) (if (textColorIsNull) androidx.databinding.ViewDataBinding.getColorFromResource(actionButton, R.color.main_black) else textColor!!) else 0
        // Example: a textColor of 0 or null gives main_black for the title. Any other value, say
        // 0xFF112233, is used as is.
        val labelTextColor: Int = if (dirtyButtons != 0L) (if (textColorIsZero) androidx.databinding.ViewDataBinding.getColorFromResource(titleView, R.color.main_black) else labelColorFromContainer) else 0

        // The gradient, both button visibilities, the button label and colour, and the title
        // colour depend only on the container, so they are updated together under 0xa.
        if (dirtyButtons != 0L) {
            rootLayout.setGradientBackground(primaryColor, secondaryColor)
            // Only the ARROW kind shows the close button and only the LABEL kind shows the action
            // button. Any other kind, or a null container, hides both.
            ViewBindingAdapter.setVisible(closeButton, isArrow)
            TextViewBindingAdapter.setText(actionButton, buttonLabel)
            actionButton.setTextColor(buttonTextColor)
            ViewBindingAdapter.setVisible(actionButton, isLabel)
            titleView.setTextColor(labelTextColor)
        }
        // Rewrites the list height whenever the container, the selected flag or full invalidation
        // is dirty. dpToPx converts the chosen dp value, and toInt truncates it to whole pixels.
        if (dirtyHeight != 0L) {
            val view: View = listView
            // The list view must already carry layout params, because this non-null cast fails on
            // null.
            val layoutParams = view.getLayoutParams() as ViewGroup.LayoutParams
            layoutParams.height = view.getContext().dpToPx(height).toInt()
            view.setLayoutParams(layoutParams)
        }
        // The title text depends only on the label (0x4) or full invalidation (0x8).
        if ((dirtyFlags and 0xcL) != 0L) {
            TextViewBindingAdapter.setText(titleView, labelString)
        }
    }
    /**
     * Reports only this binding's own bits, since it holds no included binding to ask.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    /**
     * Replaces the bits instead of adding to them. 0x8 alone is enough, because each input mask in
     * executeBindings contains it.
     */
    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x8L
        }
        requestRebind()
    }
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    /**
     * The container feeds both the colour group and the height group, so its bit 0x2 lies in both
     * 0xa and 0xb.
     */
    public override fun setPageContainer(container: PageContainer?): Unit {
        pageContainer = container
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(9)
        requestRebind()
    }
    /**
     * Bit 0x1 lies in 0xb but not in 0xa. A selection change therefore recomputes the list height
     * and leaves the button and colour group untouched.
     */
    public override fun setSelected(selected: Boolean?): Unit {
        this.selected = selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(33)
        requestRebind()
    }
    /**
     * Bit 0x4 is tested only by mask 0xc, so a new label rewrites just the title text.
     */
    public override fun setLabel(label: String?): Unit {
        this.label = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(65)
        requestRebind()
    }
    companion object {
        // Views without a binding expression, mapped to their index in the bindings array
        @JvmField
        public val sViewsWithIds: SparseIntArray = SparseIntArray()
        /**
         * These two ids carry no expressions and are located only by their indices 5 and 6.
         */
        init {
            sViewsWithIds.put(R.id.taxonomy_product_item_more_barrier, 5)
            sViewsWithIds.put(R.id.taxonomy_carousel_large_compose, 6)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
