/*
 * Base class for bottom-sheet fragments. It logs the current screen to analytics on resume and
 * pops that screen on pause. Once the view exists, it connects up to five event streams from an
 * optional view model to EventObserver instances. Subclasses supply the view model by overriding
 * getBaseViewModel; the default null skips all observation.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.View
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.util.screenNameOf
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialog as d_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseFragment : BottomSheetDialogFragment() {

    /**
     * Must be injected before onResume and before any subclass reads it, because an uninitialized
     * lateinit throws on access.
     */
    @Inject
    lateinit var analytics: Analytics

    /**
     * Final, so subclasses cannot break the pairing of screen logging here with the pop in
     * onPause.
     */
    final override fun onResume() {
        super.onResume()
        analytics.logCurrentScreen(screenNameOf())
    }

    final override fun onPause() {
        super.onPause()
        analytics.logPopCurrentScreen(screenNameOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBaseViewModel()?.apply {
            // Each observer is tied to viewLifecycleOwner and stops with the view. The index picks
            // the branch in EventObserver, for example 0 shows a toast. Null streams are skipped.
            messages?.observe(viewLifecycleOwner, EventObserver(this@BaseFragment , 0))
            commands?.observe(viewLifecycleOwner, EventObserver(this@BaseFragment , 1))
            texts?.observe(viewLifecycleOwner, EventObserver(this@BaseFragment , 2))
            retries?.observe(viewLifecycleOwner, EventObserver(this@BaseFragment , 3))
            errors?.observe(viewLifecycleOwner, EventObserver(this@BaseFragment , 4))
        }
    }

    open fun getBaseViewModel(): BaseViewModel? = null

    /** Called for each retry event of the view model (EventObserver index 3). */
    open fun onRetry() = Unit

    companion object {
        @JvmStatic
        fun ComposeFragment.expandBottomSheet() {
            // Does nothing unless the dialog is a BottomSheetDialog.
            dialog.let { it as? d_2 }?.run {
                behavior.apply {
                    // Stops the sheet from settling in the collapsed state, so it stays fully
                    // expanded.
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

    }
}
