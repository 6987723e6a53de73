package util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener

/** Listens for a fragment result under a key while the fragment lives (declared nowhere; written from its caller). */
object FragmentResultHelper {
    fun listen(fragment: Fragment, requestKey: String, listener: FragmentResultListener) =
        fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment, listener)
}
