package fragmentresult

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener

/** Listens for the results set under [requestKey] while this fragment's view lives (declared nowhere; written from its caller). */
fun Fragment.setResultListener(requestKey: String, listener: FragmentResultListener) =
    parentFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner, listener)
