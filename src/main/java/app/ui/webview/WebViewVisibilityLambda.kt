/*
 * Runs a one-argument action, chosen by kind, against one shared MutableState. Kinds 0 to 2 and 7
 * set a WebView's visibility from the Boolean state, and kinds 3 and 4 call a function stored in
 * the state. Kinds 5 and 8, and every kind with no branch of its own, write into the state. Kind 6
 * releases a stored player and returns a disposer.
 */
package app.ui.webview

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState as FocusStateImpl
import app.ui.CancelDisposer
import androidx.media3.exoplayer.ExoPlayer as ExoPlayerState
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope as LifecycleResumeScope

public class WebViewVisibilityLambda(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    // Web views are hidden (4) while the state is true and shown (0) otherwise.
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val frameLayout = o as FrameLayout
            // The tag must match the one the container was built with; if no view has it, the !!
            // throws NullPointerException.
            val webView = frameLayout.findViewWithTag<WebView>("productDetailsWebView")
            webView!!.visibility = if (state.value as Boolean) View.INVISIBLE else View.VISIBLE
            Unit
        }
        1 -> {
            val frameLayout = o as FrameLayout
            val webView = frameLayout.findViewWithTag<WebView>("nutritionsWebView")
            webView!!.visibility = if (state.value as Boolean) View.INVISIBLE else View.VISIBLE
            Unit
        }
        2 -> {
            val frameLayout = o as FrameLayout
            val webView = frameLayout.findViewWithTag<WebView>("securityWebView")
            webView!!.visibility = if (state.value as Boolean) View.INVISIBLE else View.VISIBLE
            Unit
        }
        3 -> {
            (state.value as (Float) -> Unit).invoke(o as Float)
            Unit
        }
        // This is the only kind that returns a value: the stored function's result converted to
        // Float, so 3 becomes 3.0f.
        4 -> (state.value as (Float) -> Number).invoke(o as Float).toFloat()
        5 -> {
            state.value = (o as FocusStateImpl).isFocused
            Unit
        }
        6 -> {
            val scope = o as LifecycleResumeScope
            (state.value as ExoPlayerState?)?.release()
            CancelDisposer(scope, state, 7)
        }
        7 -> {
            val view = o as WebView
            view.visibility = if (state.value as Boolean) View.INVISIBLE else View.VISIBLE
            Unit
        }
        8 -> {
            state.value = o
            Unit
        }
        else -> {
            state.value = o
            Unit
        }
    }
}
