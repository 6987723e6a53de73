package utils

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import common.addItemSpacing
import listeners.Unregistrar
import util.SearchObservers

// Written from the Meest points screen's calls (declared nowhere in this version).

/** Runs [callback] when the soft keyboard closes (as the DPD pick-up screen's search does), until unregistered. */
fun addHiltSharedCallback(activity: Activity, callback: () -> Unit): Unregistrar {
    val handle = SearchObservers.observe(activity, callback)
    return Unregistrar { handle.cancel() }
}

/** The rows' spacing: the build's item spacing. */
fun RecyclerView.addItemDecorations(horizontal: Float, vertical: Float) = addItemSpacing(horizontal, vertical)
