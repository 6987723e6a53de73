package common

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/** Fragment results by request key (declared nowhere; written from the older added-to-cart dialog): the value sent under the key itself. */
object FragmentResults {
    @Suppress("DEPRECATION")
    inline fun <reified T> listen(fragment: Fragment, requestKey: String, crossinline onResult: (T) -> Unit) =
        fragment.setFragmentResultListener(requestKey) { _, bundle -> (bundle.getSerializable(requestKey) as? T)?.let { onResult(it) } }
}
