package app.ui.fragment

import android.os.Bundle
import android.view.View
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.util.screenNameOf
import javax.inject.Inject
import qz.d_2
import qz.e_2

abstract class BaseFragment : e_2() {

    @Inject
    lateinit var analytics: Analytics

    /**
     * Final so no subclass can skip the screen logging on resume.
     */
    final override fun onResume() {
        super.onResume()
        analytics.logPopCurrentScreen(screenNameOf(this))
    }

    final override fun onPause() {
        super.onPause()
        analytics.logScreen(screenNameOf(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBaseViewModel()?.apply {
            // Each index must match its branch in EventObserver; swapping two of them sends events
            // to the wrong handler.
            messages?.observe(viewLifecycleOwner, EventObserver(this@BaseFragment , 0))
            commands?.observe(viewLifecycleOwner, EventObserver(this@BaseFragment , 1))
            texts?.observe(viewLifecycleOwner, EventObserver(this@BaseFragment , 2))
            retries?.observe(viewLifecycleOwner, EventObserver(this@BaseFragment , 3))
            errors?.observe(viewLifecycleOwner, EventObserver(this@BaseFragment , 4))
        }
    }

    /**
     * Null means no event streams are observed for this fragment.
     */
    open fun getBaseViewModel(): BaseViewModel? = null

    companion object {
        @JvmStatic
        fun ComposeFragment.expandBottomSheet() {
            // Does nothing unless the dialog is a d_2 and i() returns a behavior.
            dialog.let { it as? d_2 }?.run {
                i()?.apply {
                    // With skipCollapsed set, dismissing does not stop at the collapsed state.
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

    }
}
