/*
 * Shows either a progress bar or the regulations recycler, depending on a RegulationsViewModel's
 * isLoading live data. The views come in through the constructor instead of being looked up from
 * the layout. dirtyFlags starts at 0 and init does not call invalidateAll, so nothing is pending
 * until invalidateAll runs or the observed live data changes. A change marks bit 1 through
 * onFieldChange and local id 0; invalidateAll sets bit 4.
 */
package app.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.settings.regulations.RegulationsViewModel

class RegulationsSettingsBinding(
    bindingComponent: BindingComponent?,
    root: View,
    progressBar: ProgressBar,
    recycler: RecyclerView
): BindingBase(1, root, bindingComponent) {
    var vm: RegulationsViewModel? = null

    val progressBar: ProgressBar
    val recycler: RecyclerView

    var dirtyFlags: Long = 0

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
        fieldId: Int,
        variable: Any?
    ): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelRegulations(variable, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelRegulations(
        viewModelRegulations: Any?,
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
        val regulationsVisible: Int
        val progressVisible: Int
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: RegulationsViewModel? = this.vm
        // Any of bits 1, 2 or 4 triggers reading isLoading and updating both views.
        val observeFlags = dirtyFlags and 7L
        if (observeFlags != 0L) {
            val loadingLiveData = viewModel?.isLoading
            // Registered under local id 0, the id onFieldChange routes to
            // onChangeViewModelRegulations.
            observeLiveData(0, loadingLiveData)
            // Null isLoading value is treated as false: progress hidden, recycler shown.
            val unbox = BindingBase.safeUnbox(loadingLiveData?.value)
            if (observeFlags != 0L) {
                if (unbox) {
                    dirtyFlags = dirtyFlags or 80
                } else {
                    dirtyFlags = dirtyFlags or 40
                }
            }
            progressVisible = if (unbox) View.VISIBLE else View.GONE
            // Example: loading true shows the progress bar and makes the recycler INVISIBLE, which
            // keeps its layout space. Loading false hides the bar with GONE and shows the
            // recycler.
            regulationsVisible = if (unbox) View.INVISIBLE else View.VISIBLE
        } else {
            regulationsVisible = View.VISIBLE
            progressVisible = View.VISIBLE
        }
        if ((dirtyFlags and 7L) != 0L) {
            progressBar.visibility = progressVisible
            recycler.visibility = regulationsVisible
        }
    }

    init {
        this.progressBar = progressBar
        this.recycler = recycler
    }
}
