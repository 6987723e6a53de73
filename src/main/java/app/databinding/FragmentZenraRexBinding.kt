/*
 * Shows or hides a progress bar from the view model's loading live data. Construction, setting
 * viewModel, and a change reported on local id 0 with field id 0 all set the dirty flag under the
 * binding's lock. executeBindings clears the flag, registers the current loading under id 0 and
 * sets the bar's visibility from its value.
 */
package app.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.debug.containers.ZenraRexViewModel
import pl.com.renneno.ecommerce.R

/**
 * Binding of fragment_debug_containers: the debug containers' list, and a progress bar shown while
 * the view model's loading (observed, field 0) is true.
 */
class FragmentZenraRexBinding(root: View) : BindingBase(1, root, (null as BindingComponent?)) {

    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)!!

    val loadingView: ProgressBar = root.findViewById<ProgressBar>(R.id.loadingView)!!

    private var dirty = true

    var viewModel: ZenraRexViewModel? = null
        set(value) {
            field = value
            invalidateAll()
        }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    /** Field id 0: the observed loading's value changed. */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean {
        if (localFieldId != 0 || fieldId != 0) return false
        synchronized(this) { dirty = true }
        return true
    }

    override fun executeBindings() {
        // The body runs whatever the flag held. With no view model, null is passed to
        // observeLiveData and to safeUnbox.
        synchronized(this) { dirty = false }
        val loading = viewModel?.loading
        observeLiveData(0, loading)
        // VISIBLE only when safeUnbox gives true, otherwise GONE, so the hidden bar takes no space
        // in the layout.
        loadingView.visibility = if (BindingBase.safeUnbox(loading?.value)) View.VISIBLE else View.GONE
    }

    init {
        root.setTag(R.id.dataBinding, this)
        // Marks the binding dirty at construction so a first pass is requested before any view
        // model is set.
        invalidateAll()
    }
}
