/*
 * Gives bottom sheets a data-binding view and ties it to a view model. onCreateView inflates the
 * layout into binding. onViewCreated then subscribes to the view model's messages, texts and
 * commands for the life of that view. Resource-backed messages are resolved with the fragment's
 * context before showing, and commands go to navigateSafe with their direction and options. A
 * chosen coupon goes back to the opener as a fragment result.
 */
package com.renneno.ecommerce.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.cart.coupons.CartCoupon

/**
 * Base of the older data-binding bottom sheets: inflates [layoutId] into [binding]; messages of the view model that
 * [getBaseViewModel] gives show as long toasts and its commands navigate.
 */
abstract class BaseBottomSheetFragment(@LayoutRes val layoutId: Int) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading it before then throws, since it is lateinit.
     */
    lateinit var binding: ViewDataBinding

    /**
     * Read in onViewCreated, so the view model must be ready by the time the view exists.
     */
    abstract fun getBaseViewModel(): BaseViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment adds the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBaseViewModel().apply {
            // Observing with viewLifecycleOwner ends each subscription when the view is destroyed,
            // so a recreated view does not stack duplicate observers.
            messages.observe(viewLifecycleOwner) { toast(it.resolve(requireContext())) }
            texts.observe(viewLifecycleOwner) { toast(it) }
            commands.observe(viewLifecycleOwner) { findNavController().navigateSafe(it.direction, it.navOptions) }
        }
    }

    /**
     * requireContext throws when detached; observers fire only while the view lifecycle is active,
     * when a context exists.
     */
    private fun toast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()

    /** Hands the chosen coupon's code to the screen that opened the sheet. */
    fun setApplyCouponCodesFragmentResult(coupon: CartCoupon) =
        setFragmentResult(APPLY_COUPON_CODES, bundleOf(APPLY_COUPON_CODES to arrayListOf(coupon.code)))

    companion object {
        // Serves as both the request key and the bundle key; the value is a one-element list
        // holding the coupon code.
        const val APPLY_COUPON_CODES = "apply_coupon_codes"
    }
}
