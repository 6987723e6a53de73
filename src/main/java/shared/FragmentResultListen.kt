package shared

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/** Listens for the fragment result [requestKey]; the result carries its value under the same key (declared nowhere; written from its call). */
fun Fragment.listen(requestKey: String, onResult: (String, Bundle) -> Unit) =
    setFragmentResultListener(requestKey) { key, bundle -> onResult(key, bundle) }
