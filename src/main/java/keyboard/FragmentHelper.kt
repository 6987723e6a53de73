package keyboard

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The soft keyboard's listener of the older Packeta and DHL points screens (declared nowhere; written from their calls):
 * tells [onChange] whether the keyboard is open each time that changes, until the returned handle is disposed.
 */
object FragmentHelper {
    fun registerKeyboardListener(activity: Activity, onChange: (Boolean) -> Unit): Disposable {
        val content = activity.findViewById<android.view.View>(android.R.id.content)!!
        var open: Boolean? = null
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val nowOpen = ViewCompat.getRootWindowInsets(content)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            if (nowOpen != open) {
                open = nowOpen
                onChange(nowOpen)
            }
        }
        content.viewTreeObserver.addOnGlobalLayoutListener(listener)
        return Disposable.fromAction { content.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    /** [registerKeyboardListener] under the names the older DHL points and store screens call it by. */
    fun listen(activity: Activity, onChange: (Boolean) -> Unit): Disposable = registerKeyboardListener(activity, onChange)

    fun attach(activity: Activity, onChange: (Boolean) -> Unit): Disposable = registerKeyboardListener(activity, onChange)
}
