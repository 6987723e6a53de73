/*
 * Binds the header of a size chooser to an AvailabilitySizeChooserViewModel. The title and
 * subtitle texts depend on the product's fuel and sizing flags, and the action button is enabled
 * only while the view model's liveData holds a variant. That liveData is observed as local field
 * 0, so a value change reaches onFieldChange, sets bit 0x1 and leads to another executeBindings
 * pass. Clicks on the subtitle and on the action button arrive in onItemClick through two
 * ClickListener objects and become commands posted to the view model.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.google.android.material.button.MaterialButton
import app.util.TextBindingAdapters
import app.util.setHtmlText
import app.binding.BindingBase
import app.listener2.ClickHandler
import app.listener2.ClickListener
import availability2.AvailabilitySizeChooserViewModel
import availability2.ActionToAvailabilitySearch
import availability2.ActionToSizeInstruction
import pl.com.renneno.ecommerce.R

class ListSectionBindingImpl private constructor(
    root: View,
    bindings: Array<Any?>
) : ListSectionBinding(
    null,
    root,
    bindings[1] as TextView,
    bindings[2] as TextView,
    bindings[3] as MaterialButton,
    bindings[6] as RecyclerView
), ClickHandler {
    /**
     * Bit 0x1 is a liveData change and 0x4 a full invalidate; mask 6 groups bit 0x2 with the
     * invalidate bit for the product-derived texts.
     */
    var dirtyFlags: Long = -1L
    /**
     * mCallback15 carries source id 2 and is set on the action button; mCallback16 carries id 1
     * and is set on the subtitle.
     */
    val mCallback15: ClickListener
    val mCallback16: ClickListener

    constructor(root: View) : this(root, BindingBase.mapBindings(root, 7, null, sViewsWithIds))

    /**
     * Dispatches on the source id a ClickListener was built with; a null view model or an unknown
     * id does nothing.
     */
    override fun onItemClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel: AvailabilitySizeChooserViewModel? = this.viewModel
                if (viewModel != null) {
                    val sku = viewModel.product.sku
                    // A missing sex becomes an empty string, and the three product flags count as
                    // false unless they are exactly true.
                    val sex = viewModel.product.sex ?: ""
                    val isShoe = viewModel.product.isShoe == true
                    val isAccessory = viewModel.product.isAccessory == true
                    val isFuel = viewModel.product.isFuel == true
                    viewModel.postCommand(
                        ActionToSizeInstruction(sku, sex, isFuel, isShoe, isAccessory)
                    )
                }
            }
            2 -> {
                val viewModel: AvailabilitySizeChooserViewModel? = this.viewModel
                if (viewModel != null) {
                    // Reached only from the action button, which is enabled only while a variant
                    // is selected. requireNotNull throws if the variant or the product id is still
                    // missing.
                    val productVariant: ProductVariant = requireNotNull(viewModel.liveData.value)
                    val productStorage = requireNotNull(viewModel.product.id)
                    viewModel.postCommand(ActionToAvailabilitySearch(productVariant, productStorage))
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel: AvailabilitySizeChooserViewModel? = this.viewModel
        var subtitleVisibility = View.VISIBLE
        var title: String? = null
        var subtitle: String? = null
        var variantSelected = false
        if (dirtyFlags and 7L != 0L) {
            val productDirty = dirtyFlags and 6L
            if (productDirty != 0L) {
                val product: Product? = viewModel?.product
                val isFuel: Boolean?
                val hasSizings: Boolean?
                if (product != null) {
                    isFuel = product.isFuel
                    hasSizings = product.hasSizings
                } else {
                    hasSizings = null
                    isFuel = null
                }
                val productIsFuel = safeUnbox(isFuel)
                val productHasSizings = safeUnbox(hasSizings)
                if (productDirty != 0L) {
                    // The branch bits recorded here (272 or 136 for fuel, 64 or 32 for sizings)
                    // are not tested again in this pass.
                    dirtyFlags = dirtyFlags or (if (productIsFuel) 272L else 136L)
                }
                if (dirtyFlags and 6L != 0L) {
                    dirtyFlags = dirtyFlags or (if (productHasSizings) 64L else 32L)
                }
                // For example, a fuel product shows size_title_fuel with the fuel instruction
                // label; any other product shows size_title with the underlined instruction title.
                title = titleView.resources.getString(
                    if (productIsFuel) R.string.size_title_fuel else R.string.size_title
                )
                subtitle = if (productIsFuel) {
                    subtitleView.resources.getString(R.string.size_instruction_fuel_label)
                } else {
                    subtitleView.resources.getString(R.string.size_instruction_underline_title)
                }
                // GONE removes the subtitle from the layout entirely unless the product reports
                // sizings.
                subtitleVisibility = if (productHasSizings) View.VISIBLE else View.GONE
            }
            val productVariant = viewModel?.liveData
            // Registers liveData as observed field 0, which is how later value changes reach
            // onFieldChange.
            updateLiveDataRegistration(0, productVariant)
            val variant: ProductVariant? = productVariant?.value
            // The button is enabled only when a variant value exists, which matches the
            // requireNotNull in the click handler.
            variantSelected = variant != null
        }
        if (dirtyFlags and 6L != 0L) {
            TextBindingAdapters.setText(titleView, title)
            subtitleView.setVisibility(subtitleVisibility)
            subtitleView.setHtmlText(subtitle)
        }
        // The listeners never change, so they are attached only on a full invalidate.
        if (dirtyFlags and 4L != 0L) {
            subtitleView.setOnClickListener(mCallback16)
            actionButton.setOnClickListener(mCallback15)
        }
        if (dirtyFlags and 7L != 0L) {
            actionButton.isEnabled = variantSelected
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Only a change of liveData (local field 0) with field id 0 marks bit 0x1 and returns true;
     * any other notification is ignored and reported as unhandled.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                    return true
                }
            }
        }
        return false
    }

    companion object {
        /**
         * Maps view ids to indexes 4 to 6; index 6 is the recycler handed to the base class.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.availability_size_chooser_title, 4)
            sViewsWithIds.put(R.id.availability_size_chooser_header_background, 5)
            sViewsWithIds.put(R.id.availability_size_chooser_recycler, 6)
        }
    }

    /**
     * The callbacks are created before invalidateAll, so the first pass, which attaches them under
     * bit 0x4, finds them already assigned.
     */
    init {
        titleView.setTag(null)
        subtitleView.setTag(null)
        actionButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback15 = ClickListener(this, 2)
        mCallback16 = ClickListener(this, 1)
        invalidateAll()
    }
}
