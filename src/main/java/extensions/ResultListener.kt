package extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/** Listens for the fragment result [requestKey] (declared nowhere; written from the returns shipment's calls). */
fun Fragment.setResultListener(requestKey: String, listener: (String, Bundle) -> Unit) =
    setFragmentResultListener(requestKey, listener)
