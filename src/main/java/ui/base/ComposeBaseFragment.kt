/*
 * A base for dialogs drawn with Compose. The view hosts ComposeContentLambda kind 0, which in the
 * end calls renderContent. renderContent runs the stored content lambda, and that lambda calls
 * FragmentContent, which subclasses override to supply the body.
 */
package ui.base


import app.compose.ComposeCompiled
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.runtime.Composer

import androidx.compose.runtime.Composable
import app.ui5.createComposeView

abstract class ComposeBaseFragment : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView(ComposeCompiled.lambda(411300500, true, ComposeContentLambda(this, 0)) as @Composable () -> Unit)

    @Suppress("UNCHECKED_CAST")
    open fun renderContent(changed: Int, composer: Composer) = (content as (Composer, Int) -> Unit)(composer, changed)

    /** The source form of renderContent (a dialog's content as a composable), which the compiled form calls. */
    @Composable
    open fun FragmentContent() = Unit

    /**
     * Built when the fragment is constructed. It calls FragmentContent through virtual dispatch,
     * so a subclass override still takes effect.
     */
    private val content: @Composable () -> Unit = { FragmentContent() }
}
