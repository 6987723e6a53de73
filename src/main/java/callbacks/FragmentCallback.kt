package callbacks

import android.location.Location
import androidx.activity.OnBackPressedCallback
import com.renneno.ecommerce.ui.modules.returns.common.inpost.ReturnsInpostFragment
import com.renneno.ecommerce.ui.modules.webview.WebViewFragment

/**
 * A fragment's back-press handler, chosen by [index] (the cases of `app.store.SwitchLambda`, an R8
 * merge of other screens' lambdas that waits in pending/). 8: the web view steps back in its
 * history; with no history the press is consumed without effect.
 */
class FragmentCallback(private val index: Int, private val captured: Any) : (OnBackPressedCallback) -> Unit, (Location?, Boolean) -> Unit {

    /** The returns InPost step's form (fragment first). 11: the device's location goes to the step's lockers near it. */
    constructor(captured: ReturnsInpostFragment, index: Int) : this(index, captured)

    override fun invoke(location: Location?, denied: Boolean) {
        if (index == 11) (captured as ReturnsInpostFragment).viewModel.onLocation(location)
    }

    override fun invoke(callback: OnBackPressedCallback) {
        when (index) {
            8 -> {
                val binding = (captured as WebViewFragment).binding
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                }
            }
        }
    }
}
