package com.renneno.ecommerce.ui.modules.cart.overview.coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A sheet with a progress bar over the coupons screen while the cart takes the applied code (written from its caller);
 * it goes when the screen under it leaves (its fragment manager's back stack changes).
 */
class ProgressBottomDialogFragment : BottomSheetDialogFragment() {

    private val close = FragmentManager.OnBackStackChangedListener { dismissAllowingStateLoss() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(requireContext()).apply { isIndeterminate = true }

    override fun onStart() {
        super.onStart()
        parentFragmentManager.addOnBackStackChangedListener(close)
    }

    override fun onStop() {
        parentFragmentManager.removeOnBackStackChangedListener(close)
        super.onStop()
    }

    companion object {
        const val TAG = "ProgressBottomDialogFragment"

        fun newInstance() = ProgressBottomDialogFragment()
    }
}
