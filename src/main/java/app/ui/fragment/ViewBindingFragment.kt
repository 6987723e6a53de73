/*
 * Fragment base that inflates the given layout through data binding. It stores the binding in a
 * LifecycleAwareProperty delegate, so subclasses read binding after onCreateView.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.LifecycleAwareProperty

abstract class ViewBindingFragment(@LayoutRes private val layoutId: Int) : BaseFragment() {

    private val bindingDelegate = LifecycleAwareProperty<ViewDataBinding>()
    var binding: ViewDataBinding by bindingDelegate

    /**
     * Inflates with attachToParent false, because the fragment's container attaches the returned
     * root. Binding is assigned before root is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DataBindingUtil.inflate<ViewDataBinding>(
        inflater,
        layoutId,
        container,
        false
    ).also { binding = it }.root
}
