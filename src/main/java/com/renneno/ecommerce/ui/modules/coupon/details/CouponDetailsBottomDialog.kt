/*
 * Shows coupon details bound to its view model and pulses the logo without end. Alpha and both
 * scale axes animate together over three seconds, and each finished run starts a new one. The
 * running set is held in logoAnimator, and the end callback only restarts a set that is still the
 * current one. onDestroyView clears that field before cancelling, which ends the loop.
 */
package com.renneno.ecommerce.ui.modules.coupon.details

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import androidx.fragment.app.viewModels
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.BottomDialogCouponDetailsBinding

@AndroidEntryPoint
class CouponDetailsBottomDialog :
    BaseFragment<BottomDialogCouponDetailsBinding, CouponDetailsViewModel>(
        R.layout.bottom_dialog_coupon_details
    ) {

    override val viewModel: CouponDetailsViewModel by viewModels()

    private var logoAnimator: AnimatorSet? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CouponDetailsBottomDialog.viewModel
            // Posting defers the first run until the logo view has been attached, after
            // onViewCreated returns.
            welbeNixLogo.post(::startLogoAnimation)
        }
    }

    override fun onDestroyView() {
        // The order matters: cancel fires doOnEnd, and if logoAnimator still pointed at this set,
        // the loop would restart against a destroyed binding.
        logoAnimator?.let {
            logoAnimator = null
            it.cancel()
        }
        super.onDestroyView()
    }

    private fun startLogoAnimation() {
        val logo = binding.welbeNixLogo

        // The values run 0.6 to 1 to 0.6 and 1 to 1.2 to 1, so each run ends where it began and a
        // restart shows no jump. With linear timing over 3000 ms, the peak comes at 1.5 s.
        val alphaAnim =
            ObjectAnimator.ofFloat(logo, View.ALPHA, 0.6f, 1f, 0.6f).apply {
                interpolator = LinearInterpolator()
            }
        val scaleXAnim =
            ObjectAnimator.ofFloat(logo, View.SCALE_X, 1f, 1.2f, 1f).apply { interpolator = LinearInterpolator() }
        val scaleYAnim =
            ObjectAnimator.ofFloat(logo, View.SCALE_Y, 1f, 1.2f, 1f).apply { interpolator = LinearInterpolator() }
        val set = AnimatorSet()

        set.playTogether(alphaAnim, scaleXAnim, scaleYAnim)
        set.duration = 3000
        // Restarts itself on end, so the pulse loops for as long as the set is the current one.
        set.doOnEnd { if (logoAnimator === set) startLogoAnimation() }
        logoAnimator = set
        set.start()
    }

    companion object
}
