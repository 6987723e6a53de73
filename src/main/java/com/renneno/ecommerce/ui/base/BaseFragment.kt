package com.renneno.ecommerce.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * Base of the data-binding screens: inflates [layoutId] into [binding] and shows the messages and
 * runs the navigation commands of [viewModel].
 */
abstract class BaseFragment<B : ViewDataBinding>(@LayoutRes val layoutId: Int) : Fragment() {

    lateinit var binding: B

    /** Null means the screen has no view model events to observe. */
    open val viewModel: BaseViewModel? = null

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> requireBinding(): T = binding as T

    /** The app's analytics (the older consents screen names it so; the Hilt-wired screens set it as they attach). */
    lateinit var analyticsProvider: com.renneno.ecommerce.analytics.Analytics

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        if (!::analyticsProvider.isInitialized) analyticsProvider = (context.applicationContext as com.renneno.ecommerce.ECommerceApplication).analytics
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.apply {
            messages.observe(viewLifecycleOwner) { this@BaseFragment.showMessage(it.resolve(requireContext())) }
            texts.observe(viewLifecycleOwner, Observer(BaseFragmentMessageObserver(this@BaseFragment)))
            commands.observe(viewLifecycleOwner) { findNavController().navigateSafe(it.direction, it.navOptions) }
        }
    }

    open fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
