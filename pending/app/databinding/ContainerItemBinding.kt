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
import app.util2.DimensionUtils

/**
 * Binds a page container, a selected state and a label onto the item views. Each setter records
 * its own dirty bit, so only the views that depend on it are rewritten.
 */
public class ContainerItemBinding: PageContainerBinding4 {

    // Bit set of pending binding changes
    @JvmField
    public var mDirtyFlags: Long = 0

    public constructor(
        bindingComponent: aa.d_2?,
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
     * Input bits are 0x1 selected, 0x2 container, 0x4 label and 0x8 full refresh. Higher bits are
     * added during this pass to record which branch of a condition was taken.
     */
    public override fun d() {
        var dirtyFlags: Long = 0L
        // The flags are copied and cleared under the lock. A setter running at the same time then
        // marks a fresh bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val selectedBoolean: Boolean? = mSelected
        val container: PageContainer? = mContainer
        val labelString: String? = mLabel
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
        // 0xb covers selected, container and full refresh, which are all the inputs that affect
        // the height or container-derived values.
        if ((dirtyFlags and 0xbL) != 0L) {
            // 0xa covers container and full refresh only, so a selection change alone does not
            // re-read the container fields.
            if ((dirtyFlags and 0xaL) != 0L) {
                var buttonKind: ContainerButtonKind? = null
                // With a null container every field stays null, so the button falls back to the
                // default label text and the black colour resource.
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
                val textColorValue: Int = aa.m_2.r(textColor)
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
            if (container != null) {
                zoomIn = container.zoomIn
            }
            // Records which height branch applies: 0x20 for zoomed, 0x10 for regular.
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
        // Heights are computed only once a zoom branch bit has been recorded, that is after a
        // container, selection or full-refresh change.
        if ((dirtyFlags and 0x30L) != 0L) {
            val isSelected: Boolean = aa.m_2.s(selectedBoolean)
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
            // A selected item is 28 dp shorter in either layout: 516 instead of 544 zoomed, 447
            // instead of 475 regular.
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
        // When the container has no button text, the button shows the generic show-all string
        // instead.
        val buttonLabel: String? = if (dirtyButtons != 0L) (if (buttonTextIsNull) mboundView2.getResources().getString(R.string.taxonomy_show_all) else buttonText) else null
        val dirtyHeight: Long = dirtyFlags and 0xbL
        // For example, a zoomed and selected item gets 516 dp, and a regular, unselected item gets
        // 475 dp.
        val height: Float = if (dirtyHeight != 0L) (if (zoomIn) zoomedHeight else regularHeight) else 0f
        val labelColorFromContainer: Int = if ((dirtyFlags and 0x100L) != 0L) (if (textColorIsNull) aa.m_2.g(mboundView3, R.color.main_black) else textColor!!.toInt()) else 0
        val buttonTextColor: Int = if (dirtyButtons != 0L) (if (textColorIsNull) aa.m_2.g(mboundView2, R.color.main_black) else textColor!!.toInt()) else 0
        val labelTextColor: Int = if (dirtyButtons != 0L) (if (textColorIsZero) aa.m_2.g(mboundView3, R.color.main_black) else labelColorFromContainer) else 0

        if (dirtyButtons != 0L) {
            ViewBindingAdapter.setBackgroundColors(mboundView0, primaryColor, secondaryColor)
            ViewBindingAdapter.setVisible(mboundView1, isArrow)
            ty.a1_2.d(mboundView2, buttonLabel)
            mboundView2.setTextColor(buttonTextColor)
            ViewBindingAdapter.setVisible(mboundView2, isLabel)
            mboundView3.setTextColor(labelTextColor)
        }
        if (dirtyHeight != 0L) {
            val view: View = mboundView4
            val layoutParams = view.getLayoutParams() as ViewGroup.LayoutParams
            // The dp height is converted to pixels before it is written into the layout params.
            layoutParams.height = DimensionUtils.dpToPx(view.getContext(), height).toInt()
            view.setLayoutParams(layoutParams)
        }
        // 0xc covers label and full refresh, because the label text does not depend on the
        // container.
        if ((dirtyFlags and 0xcL) != 0L) {
            ty.a1_2.d(mboundView3, labelString)
        }
    }
    public override fun j(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    /**
     * A full refresh sets only 0x8, and that bit is included in every mask above, so every view is
     * rewritten.
     */
    public override fun l(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x8L
        }
        q()
    }
    public override fun o(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return false
    }
    /**
     * A new container sets bit 0x2, which refreshes the colours, the button and the height.
     */
    public override fun setContainer(container: PageContainer?): Unit {
        mContainer = container
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        b(9)
        q()
    }
    /**
     * Selection only feeds the height, through bit 0x1.
     */
    public override fun setSelected(selected: Boolean?): Unit {
        mSelected = selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        b(33)
        q()
    }
    /**
     * The label sets bit 0x4, which only rewrites the label text.
     */
    public override fun setLabel(label: String?): Unit {
        mLabel = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        b(65)
        q()
    }
    companion object {
        // Views without a binding expression, mapped to their index in the bindings array
        @JvmField
        public val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.taxonomy_product_item_more_barrier, 5)
            sViewsWithIds.put(R.id.taxonomy_carousel_large_compose, 6)
        }
    }
}
