package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.a_2

import r5.n_2

import app.ui5.ClassUtils

abstract class ComposeBaseFragment : BaseDialogFragment() {

    /**
     * The view is built from kind 0, which chains through the scaffold down to renderContent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ClassUtils.createComposeView(this, a_2(ComposeContentLambda(this, 0), 411300500, true))

    /**
     * Called as the innermost content, with changed always passed as 0.
     */
    abstract fun renderContent(changed: Int, composer: n_2)
}
