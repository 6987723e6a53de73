/*
 * A base dialog that picks its theme and window height from isFullScreen. Through the injected
 * analytics it logs the screen on resume and pops it on pause. Once the view exists, it routes
 * five optional view-model streams to FragmentEventLambda kinds 0 to 4.
 */
package ui.base

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import javax.inject.Inject

import androidx.lifecycle.Observer

import pl.com.renneno.ecommerce.R

import app.util.screenNameOf

import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

abstract class BaseDialogFragment : DialogFragment() {

    @Inject
    lateinit var analytics: Analytics

    val defaultFullScreen: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the dialog exists, so isFullScreen must already be settled here. true
        // gives AppTheme_FullScreenDialog; false gives AppTheme_AlertDialog.
        setStyle(DialogFragment.STYLE_NORMAL, if (isFullScreen()) R.style.AppTheme_FullScreenDialog else R.style.AppTheme_AlertDialog)
    }

    // Subclasses may override this to change the dialog style and height
    open fun isFullScreen(): Boolean = defaultFullScreen

    override fun onPause() {
        super.onPause()
        analytics.logPopCurrentScreen(screenNameOf())
    }

    override fun onStart() {
        super.onStart()
        val width: Int = -1
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. The width always fills the screen, and the
        // height fills it only for full-screen dialogs.
        val height: Int = if (isFullScreen()) -1 else -2
        dialog?.window?.setLayout(width, height)
    }

    open fun getViewModel(): BaseViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed. A
        // null view model or a null stream registers nothing.
        getViewModel()?.messages?.observe(viewLifecycleOwner, Observer<Any?>(FragmentEventLambda(this, 0)))

        getViewModel()?.commands?.observe(viewLifecycleOwner, Observer<Any?>(FragmentEventLambda(this, 1)))

        getViewModel()?.texts?.observe(viewLifecycleOwner, Observer<Any?>(FragmentEventLambda(this, 2)))

        getViewModel()?.retries?.observe(viewLifecycleOwner, Observer<Any?>(FragmentEventLambda(this, 3)))

        getViewModel()?.errors?.observe(viewLifecycleOwner, Observer<Any?>(FragmentEventLambda(this, 4)))
    }
    override fun onResume() {
        super.onResume()
        analytics.logCurrentScreen(screenNameOf())
    }
}
