package com.renneno.ecommerce.ui.common.utils

import androidx.fragment.app.Fragment
import dialogresult.DialogResultStore
import kotlinx.coroutines.flow.Flow

public fun <T> Fragment.setDialogFragmentResultListener(
    results: Flow<T>,
    resultStore: DialogResultStore,
    listener: (T) -> Unit
) {
    // Results are delivered only while the view is at least started.
    results.collectWithLifecycle(viewLifecycleOwner) { result ->
        resultStore.clear()
        listener(result)
    }
}
