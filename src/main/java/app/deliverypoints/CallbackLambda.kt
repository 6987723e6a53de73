/*
 * Adapts a no-argument callback to a one-argument function whose behaviour is picked by arity.
 * Most branches ignore the incoming value and just invoke the callback. Others filter on the
 * value, write the callback's result into it, or configure it. The callback is the only shared
 * state, and branch 13 reuses it for the handlers it registers.
 */
package app.deliverypoints

import androidx.compose.ui.focus.FocusState as FocusStateImpl
import androidx.compose.ui.graphics.GraphicsLayerScope as LayerScope
import app.pdfviewer.PdfViewerActions
import app.ui.lambda.TargetedCallback
import app.util.PdfViewerCallbacks
import com.bhuvaneshw.pdf.a_2

// Each arity value selects one single-argument body that forwards to the callback.
class CallbackLambda(
  val arity: Int,
  val callback: () -> Any?,
) : Function1<Any?, Any?> {
  /**
   * Returns Unit except in branches 4, 6, 7, 12 and 17, which return the callback's result. A
   * value of the wrong type for its branch throws ClassCastException.
   */
  override operator fun invoke(value: Any?): Any? {
    when (arity) {
      0 -> {
        // Fires when at least one requested permission was granted.
        val result = value as Map<*, *>
        // A map holding false and true runs the callback once, and an empty map runs nothing. A
        // null or non-Boolean value throws on the cast.
        if (result.any { it.value as Boolean }) callback.invoke()
        return Unit
      }
      1 -> {
        callback.invoke()
        return Unit
      }
      2 -> {
        callback.invoke()
        return Unit
      }
      3 -> {
        if ((value as FocusStateImpl).isFocused) {
          callback.invoke()
        }
        return Unit
      }
      4 -> return callback.invoke()
      5 -> {
        if ((value as FocusStateImpl).isFocused) {
          callback.invoke()
        }
        return Unit
      }
      6 -> return callback.invoke()
      7 -> return callback.invoke()
      8 -> {
        callback.invoke()
        return Unit
      }
      9 -> {
        (value as LayerScope).alpha = (callback.invoke() as Number).toFloat()
        return Unit
      }
      10 -> {
        callback.invoke()
        return Unit
      }
      11 -> {
        callback.invoke()
        return Unit
      }
      12 -> return (callback.invoke() as Number).toFloat()
      13 -> {
        val viewer = value as a_2
        viewer.setMaxPageScale(3.0f)
        viewer.setMinPageScale(-1.0f)
        val callback = this.callback
        // CallbackLambda(14, callback) runs branch 14, which only invokes the same callback.
        PdfViewerCallbacks.register(viewer, CallbackLambda(14, callback), TargetedCallback(27, callback, viewer),
            PdfViewerActions(viewer, 4))
        return Unit
      }
      14 -> {
        callback.invoke()
        return Unit
      }
      15 -> {
        callback.invoke()
        return Unit
      }
      16 -> {
        callback.invoke()
        return Unit
      }
      17 -> return callback.invoke()
      else -> {
        callback.invoke()
        return Unit
      }
    }
  }
}
