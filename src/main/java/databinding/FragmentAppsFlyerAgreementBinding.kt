package databinding

import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.modules.appsflyeragreement.AppsFlyerAgreementViewModel
import pl.com.renneno.ecommerce.R

/**
 * The AppsFlyer agreement screen's binding (fragment_apps_flyer_agreement; declared nowhere, written from the fragment
 * and its view model): the agreement box on the view model's appsFlyerChecked, each change to appsFlyerCheckedChange,
 * and the progress shown while loadingState is true.
 */
class FragmentAppsFlyerAgreementBinding(root: View) : ViewDataBinding(null, root, 2) {
    private val agreement: CheckBox = root.findViewById(R.id.fragment_apps_flyer_agreement_checkbox)!!
    private val progress: ProgressBar = root.findViewById(R.id.fragment_apps_flyer_agreement_progress)!!

    private var dirtyFlags = -1L

    var viewModel: AppsFlyerAgreementViewModel? = null
        set(value) { field = value; invalidateAll() }

    init {
        root.setTag(R.id.dataBinding, this)
        agreement.setOnCheckedChangeListener { _, checked -> viewModel?.appsFlyerCheckedChange(checked) }
    }

    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun hasPendingBindings() = synchronized(this) { dirtyFlags != 0L }
    override fun invalidateAll() { synchronized(this) { dirtyFlags = 1L shl 2 }; requestRebind() }
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean { synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }; return true }

    override fun executeBindings() {
        val dirty = synchronized(this) { dirtyFlags.also { dirtyFlags = 0 } }
        updateLiveDataRegistration(0, viewModel?.appsFlyerChecked)
        updateLiveDataRegistration(1, viewModel?.loadingState)
        val checked = viewModel?.appsFlyerChecked?.value == true
        // Only a change of appsFlyerChecked (or of the view model) sets the box: a loadingState change must not undo a tap.
        if ((dirty and 0b101L) != 0L && agreement.isChecked != checked) agreement.isChecked = checked
        progress.visibility = if (viewModel?.loadingState?.value == true) View.VISIBLE else View.GONE
    }
}
