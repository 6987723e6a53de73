package result

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import picker.ShowroomPicker

/** Hands each store picked as a fragment result of [fragmentManager] (key and bundle, its "id") to [listener] while [owner] lives. */
fun setResultListener(fragmentManager: FragmentManager, owner: LifecycleOwner, listener: (String, Bundle) -> Unit) =
    fragmentManager.setFragmentResultListener(ShowroomPicker.REQUEST_KEY, owner) { key, bundle -> listener(key, bundle) }
