package cartdhl

import android.webkit.WebView
import androidx.lifecycle.Observer
import com.renneno.ecommerce.data.api.models.DhlPoint
import com.renneno.ecommerce.ui.modules.cartdhlpoint.CartDhlPointAdapter

/*
 * The older DHL points screen's observers (declared nowhere; written from its fragment's calls).
 */

/** Loads each address it is given in [webView] ([mode] 0, the map's, is the one the screen uses). */
class WebViewObserver(private val webView: WebView, private val mode: Int) : Observer<String> {
    override fun onChanged(value: String) = webView.loadUrl(value)
}

/** Hands the view model's value to [adapter]: [mode] 0 the points, 1 the chosen point, which the rows then mark. */
class AdapterObserver(private val adapter: CartDhlPointAdapter, private val mode: Int) : Observer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any) {
        if (mode == 0) adapter.points = value as List<DhlPoint>
        else { adapter.selectedPointId = (value as DhlPoint).id; adapter.notifyDataSetChanged() }
    }
}
