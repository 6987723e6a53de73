/*
 * Inflates the data-binding layout given by the constructor and stores the binding. For
 * full-screen dialogs it also applies the insets listener to the binding's root.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.core.LifecycleAwareProperty

import app.util.applyInsetsListener

abstract class BindingDialogFragment(@LayoutRes val layout: Int) : BaseDialogFragment() {

    var binding: ViewDataBinding by LifecycleAwareProperty()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the returned root is attached by the fragment framework.
        val inflated: ViewDataBinding = DataBindingUtil.inflate(inflater, layout, container, false)
        binding = inflated

        // Checks isFullScreen, so overrides decide whether insets are applied in this
        // step.
        if (isFullScreen()) {
            binding.root.applyInsetsListener()
        }

        return binding.root
    }
}
