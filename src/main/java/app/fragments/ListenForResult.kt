package app.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands [listener] the results set under [requestKey] while [fragment]'s view lives (declared nowhere; written from its caller). */
fun listenForResult(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) =
    fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment.viewLifecycleOwner) { key, bundle -> listener(key, bundle) }
