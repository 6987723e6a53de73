/*
 * Binds a size-chooser layout to a DrasaRioViewModel. The observed wardrobeSuggestion live data
 * fills the title, and the view model's product fills the instruction link, the size notice and
 * the size-guide heading. A change in wardrobeSuggestion marks dirty bit 1 through onFieldChange.
 * invalidateAll sets bit 4, which redoes every view and attaches the click listener. A click on
 * the instruction view runs onItemClick, which builds an ActionToProductInstruction from the
 * product and posts it to the view model.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.SizeNotice
import androidx.databinding.ViewDataBinding as BindingBase
import app.util.setHtmlText
import app.util.TextBindingAdapters
import app.util.ViewBindingAdapter
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.product.card.sizechooser.DrasaRioViewModel
import drasario.ActionToProductInstruction
import app.listener2.ClickHandler
import app.listener2.ClickListener
import pl.com.renneno.ecommerce.R

/**
 * Slots 1 to 4 and 6 are handed to the superclass in its own parameter order; slots 5 and 6 are
 * filled from the ids in sViewsWithIds, the rest from binding tags.
 */
class SizeChooserBindingImpl private constructor(root: View, bindings: Array<Any?>) : SizeChooserBinding(
    null,
    root,
    bindings[2] as TextView,
    bindings[4] as TextView,
    bindings[6] as RecyclerView,
    bindings[1] as TextView,
    bindings[3] as TextView
), ClickHandler {

    constructor(root: View) : this(root, BindingBase.mapBindings(null, root, 7, null, sViewsWithIds))

    var dirtyFlags: Long = -1

    /** The size instruction's link (the binding's subtitle slot). */
    private val instructionView get() = subtitleView

    /**
     * Rejects every variable id; the viewModel read in executeBindings comes from the superclass.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    val handleClickListener: ClickListener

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

    override fun onFieldChange(
        localFieldId: Int,
        variable: Any?,
        fieldId: Int
    ): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelState(variable, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelState(
        viewModelState: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        val notice: String?
        val titleText: String?
        val hasProductNotice: Boolean
        val sizeTitle: String?
        val hasSizeId: Boolean
        var hasSizings = false
        var instruction: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: DrasaRioViewModel? = this.viewModel
        if ((dirtyFlags and 7L) != 0L) {
            val stateLiveData = viewModel?.wardrobeSuggestion
            // Registers the live data under local id 0, the only id onFieldChange handles, so
            // later changes set bit 1.
            updateLiveDataRegistration(0, stateLiveData)
            val sizeId: String? = stateLiveData?.value
            hasSizeId = sizeId != null
            // The id is formatted into the string even when null, and hasSizeId then decides
            // visibility. Example: a suggestion of M yields the formatted title with true for
            // setVisible, while null yields false.
            titleText = titleView.resources.getString(
                R.string.wardrobe_size_chooser_info,
                sizeId
            )
            val productFlags = dirtyFlags and 6L
            // Product fields are read only under bits 2 or 4, not on a suggestion change alone.
            // They are not observed, so a new product reaches the views only after a rebind with
            // one of those bits.
            if (productFlags != 0L) {
                val product: Product? = viewModel?.product
                val isFuel: Boolean?
                val productHasSizings: Boolean?
                val sizeNotice: SizeNotice?
                if (product != null) {
                    isFuel = product.isFuel
                    productHasSizings = product.hasSizings
                    sizeNotice = product.sizeNotice
                } else {
                    sizeNotice = null
                    isFuel = null
                    productHasSizings = null
                }
                // safeUnbox turns null into false, so a missing product or flag picks the non-fuel
                // strings and passes false to setVisible for the instruction link.
                val safeUnboxFuel = BindingBase.safeUnbox(isFuel)
                hasSizings = BindingBase.safeUnbox(productHasSizings)
                if (productFlags != 0L) {
                    if (safeUnboxFuel) {
                        dirtyFlags = dirtyFlags or 80
                    } else {
                        dirtyFlags = dirtyFlags or 40
                    }
                }
                var noticeText: String? = null
                if (sizeNotice != null) {
                    noticeText = sizeNotice.message
                }
                sizeTitle = sizeGuideView.resources.getString(
                    if (safeUnboxFuel) R.string.size_title_fuel else R.string.size_title
                )
                instruction = instructionView.resources.getString(
                    if (safeUnboxFuel) R.string.size_instruction_fuel_label else R.string.size_instruction_normal_title
                )
                // TextUtils.isEmpty is true for both null and an empty message, so either one
                // passes false to setVisible for the notice view.
                hasProductNotice = !TextUtils.isEmpty(noticeText)
                notice = noticeText
            } else {
                hasProductNotice = false
                notice = null
                sizeTitle = null
            }
        } else {
            hasProductNotice = false
            hasSizeId = false
            notice = null
            sizeTitle = null
            titleText = null
        }
        // Bit 4 is set only by invalidateAll, so the listener is attached on full rebinds.
        if ((dirtyFlags and 4L) != 0L) {
            instructionView.setOnClickListener(handleClickListener)
        }
        // instruction keeps its null start value unless the product branch ran, and that branch
        // runs under this same mask.
        if ((dirtyFlags and 6L) != 0L) {
            TextBindingAdapters.setText(instructionView, instruction)
            ViewBindingAdapter.setVisible(
                instructionView,
                hasSizings
            )
            TextBindingAdapters.setText(
                selectedSizeView,
                notice
            )
            ViewBindingAdapter.setVisible(
                selectedSizeView,
                hasProductNotice
            )
            sizeGuideView.setHtmlText(sizeTitle)
        }
        if ((dirtyFlags and 7L) != 0L) {
            TextBindingAdapters.setText(titleView, titleText)
            ViewBindingAdapter.setVisible(
                titleView,
                hasSizeId
            )
        }
    }

    /**
     * sourceId is not checked. With no view model or no product sex the click is dropped, and null
     * shoe, accessory or fuel flags become false before the command is posted.
     */
    override fun onItemClick(sourceId: Int) {
        val viewModel: DrasaRioViewModel? = this.viewModel
        if (viewModel == null) {
            return
        }
        val product: Product = viewModel.product
        val productSku: String = product.sku
        val sex: String? = product.sex
        if (sex == null) {
            return
        }
        val shoe: Boolean = product.isShoe == true
        val accessory: Boolean = product.isAccessory == true
        val fuel: Boolean = product.isFuel == true
        viewModel.postCommand(
            ActionToProductInstruction(
                productSku,
                sex,
                fuel,
                shoe,
                accessory
            )
        )
    }

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        instructionView.setTag(null)
        selectedSizeView.setTag(null)
        sizeGuideView.setTag(null)
        titleView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Created before invalidateAll so the first full rebind has it to attach.
        handleClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    companion object {
        val sViewsWithIds: SparseIntArray
        
        init {
            // Lets mapBindings place the handle and recycler views, found by id, into slots 5 and
            // 6.
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.size_chooser_dialog_handle, 5)
                put(R.id.size_chooser_recycler, 6)
            }
        }
    }
}
