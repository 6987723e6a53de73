package util

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import common.addItemSpacing
import events.SearchObserverHandle

/** The DPD pick-up screen's search on the keyboard's closing (declared nowhere; written from its call): [onSearch] runs when the soft keyboard goes. */
object SearchObservers {
    fun observe(activity: Activity, onSearch: () -> Unit): SearchObserverHandle {
        val content: android.view.View = activity.findViewById(android.R.id.content)!!
        var open = false
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = ViewCompat.getRootWindowInsets(content)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            if (open && !visible) onSearch()
            open = visible
        }
        content.viewTreeObserver.addOnGlobalLayoutListener(listener)
        return SearchObserverHandle { content.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
}

/** The rows' spacing (declared nowhere; written from the DPD pick-up screen's call): the build's item spacing. */
fun RecyclerView.addSpacing(horizontal: Float, vertical: Float) = addItemSpacing(horizontal, vertical)
