/*
 * Sets up a data-binding bottom sheet in two lifecycle steps. onCreateView fills binding, so
 * subclasses may read it from onViewCreated on. onViewCreated then ties the view model's four
 * streams to the view's lifecycle. With no view model, nothing is observed.
 */
package com.renneno.ecommerce.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * Base of the data-binding bottom sheets: inflates [layoutId] into [binding]; messages of
 * [viewModel] show as long toasts, its commands navigate and its retry closes the sheet (as the dialogs' base,
 * `ui.base.BaseDialogFragment`, does).
 */
abstract class BaseBottomDialogFragment<B : ViewDataBinding>(@LayoutRes val layoutId: Int) : BottomSheetDialogFragment() {

    lateinit var binding: B

    open val viewModel: BaseViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // false, because the returned root is placed by the fragment machinery, not by the
        // inflater.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One observer is shared by texts and by resolved messages.
        val toast = BaseBottomDialogFragmentMessageObserver(this)
        viewModel?.apply {
            // viewLifecycleOwner drops these observers when the view is destroyed, so a recreated
            // view does not observe twice.
            messages.observe(viewLifecycleOwner) { toast(it.resolve(requireContext())) }
            texts.observe(viewLifecycleOwner, Observer(toast))
            commands.observe(viewLifecycleOwner) { findNavController().navigateSafe(it.direction, it.navOptions) }
            retries.observe(viewLifecycleOwner) { dismiss() }
        }
    }
}
