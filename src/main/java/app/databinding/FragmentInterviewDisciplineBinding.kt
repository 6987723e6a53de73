package app.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.modules.interview.InterviewViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_interview_discipline: the disciplines' list; the view model is set, nothing on the screen reads it. */
class FragmentInterviewDisciplineBinding(root: View) : ViewDataBinding(null, root, 0) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)!!

    var viewModel: InterviewViewModel? = null

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun hasPendingBindings() = false

    override fun invalidateAll() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() = Unit
}
