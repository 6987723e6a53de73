/*
 * Dialog counterpart of the data-binding base: the layout is inflated into a binding of type B.
 * Once the view exists, the optional view model's messages, texts and commands are observed for
 * the life of that view. When viewModel is null, nothing is observed.
 */
package com.renneno.ecommerce.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * Base of the data-binding dialogs: inflates [layoutId] into [binding]; messages of [viewModel]
 * show as long toasts and its commands navigate.
 */
abstract class BaseDialogFragment<B : ViewDataBinding>(@LayoutRes val layoutId: Int) : DialogFragment() {

    /**
     * Assigned in onCreateView; lateinit, so reading it before then throws.
     */
    lateinit var binding: B

    open val viewModel: BaseViewModel? = null

    /** The analytics that the Hilt-wired dialogs inject (the wish list's dialogs). */
    @JvmField var analyticsProvider: com.renneno.ecommerce.analytics.Analytics? = null

    /**
     * Unchecked cast: if the caller names a T that the inflated binding is not, a
     * ClassCastException surfaces where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> requireBinding(): T = binding as T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One handler serves both streams: resolved messages and plain texts both reach it as a
        // String.
        val toast = BaseDialogFragmentMessageObserver(this)
        viewModel?.apply {
            messages.observe(viewLifecycleOwner) { toast(it.resolve(requireContext())) }
            texts.observe(viewLifecycleOwner, Observer(toast))
            commands.observe(viewLifecycleOwner) { findNavController().navigateSafe(it.direction, it.navOptions) }
        }
    }
}
