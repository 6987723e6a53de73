/*
 * Data binding for a taxonomy category fragment that toggles a progress bar and a RecyclerView
 * from the loading LiveData of the category view model. onFieldChange() records a change of that
 * LiveData as bit 0x1. executeBindings() then takes and clears pendingFlags under the lock,
 * re-registers the LiveData and always gives the two views opposite visibility.
 */
package app.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryViewModel
import app.util.ViewBindingAdapter as ViewBindings
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Shows either the loading bar or the category list, driven by the loading value of category. Bit
 * 0x4 is the full rebind set by invalidateAll().
 */
class FragmentTaxonomyCategoryBinding(bindingComponent: DataBindingComponent?,
    root: View,
    loadingBar: ProgressBar,
    categoryList: RecyclerView) : ViewDataBinding(bindingComponent, root, 1) {

    /**
     * Starts at 0, so nothing is pending until invalidateAll() or a change of the observed
     * LiveData sets a bit.
     */
    @JvmField
    var pendingFlags = 0L
    @JvmField
    val loadingBar: ProgressBar
    @JvmField
    val categoryList: RecyclerView
    /**
     * Must be assigned directly, because setVariable() always returns false.
     */
    @JvmField
    var category: TaxonomyCategoryViewModel? = null

    init {
        this.loadingBar = loadingBar
        this.categoryList = categoryList
    }

    override fun hasPendingBindings() =
        synchronized(this) {
            pendingFlags != 0L
        }

    override fun invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Only field id 0 on the single observed slot marks the binding dirty; other ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = when (localFieldId) {
        0 ->
            if (fieldId != 0) {
                false
            } else {
                synchronized(this) {
                    pendingFlags = pendingFlags or 0x1L
                }
                true
            }
        else -> false
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = pendingFlags
            pendingFlags = 0L
        }
        val category = this.category
        val dirty = flags and 0x7L

        var isViewModelLoadingGet = false
        var isNotViewModelLoadingGet = false
        if (dirty != 0L) {
            val loading = category?.loading
            updateLiveDataRegistration(0, loading)
            // A null category or a null value unboxes to false, so the list shows and the loading
            // bar hides.
            isViewModelLoadingGet = ViewDataBinding.safeUnbox(loading?.value)
            isNotViewModelLoadingGet = !isViewModelLoadingGet
        }
        if (dirty != 0L) {
            ViewBindings.setVisible(loadingBar, isViewModelLoadingGet)
            ViewBindings.setVisible(categoryList, isNotViewModelLoadingGet)
        }
    }
}
