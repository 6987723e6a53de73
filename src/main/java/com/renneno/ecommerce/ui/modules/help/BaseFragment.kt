package com.renneno.ecommerce.ui.modules.help

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import app.navigation7.FragmentComponent
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the data-binding screens of the help form's version: inflates [layoutId] into [binding], gives the
 * screen's view models the graph's factory, injects its members on attach (FragmentComponent), shows its view
 * model's errors and runs its navigation commands. A screen names its view model by [viewModelInterface] or
 * [createViewModel]; [variableId] is the binding's view model variable, which the bindings here set by name.
 */
abstract class BaseFragment<B : ViewDataBinding>(private val layoutId: Int, private val variableId: Int = 0) :
    Fragment(), GeneratedComponentManager<Any> {

    lateinit var binding: B

    private var componentManager: FragmentComponentManager? = null
    private var contextWrapper: ContextWrapper? = null
    private var contextFixDisabled = false
    private var injected = false

    open val viewModelInterface: BaseRxViewModel get() = createViewModel()

    open fun createViewModel(): BaseRxViewModel = viewModelInterface

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelInterface.error.observe(viewLifecycleOwner) { message ->
            message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
        }
        viewModelInterface.commands.observe(viewLifecycleOwner) { findNavController().navigateSafe(it.direction, it.navOptions) }
        // Followed once (the other version's help screen, to a destination by its id): cleared, so it isn't followed again when the screen comes back.
        viewModelInterface.navigation.observe(viewLifecycleOwner) { it?.let { viewModelInterface.navigation.value = null; findNavController().navigate(it) } }
    }

    override fun generatedComponent(): Any =
        (componentManager ?: FragmentComponentManager(this).also { componentManager = it }).generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) return null
        ensureContextWrapper()
        return contextWrapper
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        ensureContextWrapper()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        inject()
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun inject() {
        if (injected) return
        injected = true
        (generatedComponent() as FragmentComponent).injectHelpScreen(this)
    }
}
