/*
 * Forwards a click on either button to onGenderSelected with that button's gender. The button
 * labels follow femaleTitle and maleTitle once executeBindings runs with both a view model and a
 * lifecycle owner. Setting viewModel marks the binding dirty and requests a rebind; this flag is
 * not taken under a lock.
 */
package app.databinding

import android.view.View
import android.widget.Button
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.data.api.enums.GenderKind
import com.renneno.ecommerce.ui.modules.interview.InterviewViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_interview_gender: the two gender buttons, titled from the view model, each choosing its gender. */
class FragmentInterviewGenderBinding(root: View) : ViewDataBinding(null, root, 0) {
    val femaleButton: Button = root.findViewById(R.id.interview_female)!!
    val maleButton: Button = root.findViewById(R.id.interview_male)!!

    private var dirty = true

    var viewModel: InterviewViewModel? = null
        set(value) {
            field = value
            invalidateAll()
        }

    init {
        root.setTag(R.id.dataBinding, this)
        // A click before viewModel is set is ignored by the safe call.
        femaleButton.setOnClickListener { viewModel?.onGenderSelected(GenderKind.FEMALE) }
        maleButton.setOnClickListener { viewModel?.onGenderSelected(GenderKind.MALE) }
    }

    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun hasPendingBindings() = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        // The flag drops first, so a missing view model or owner leaves the labels unbound until
        // invalidateAll runs again. Each run that gets past both checks adds another pair of
        // observers.
        dirty = false
        val vm = viewModel ?: return
        val owner = lifecycleOwner ?: return
        vm.femaleTitle.observe(owner) { femaleButton.text = it }
        vm.maleTitle.observe(owner) { maleButton.text = it }
    }
}
