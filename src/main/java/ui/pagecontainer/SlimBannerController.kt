package ui.pagecontainer

import android.view.View

/**
 * Turns a slim text banner's elements (ViewTextBannerSlimBinding, written from its calls): from the index it is
 * started on, the next element every [INTERVAL_MS] while the banner's view is attached, going round. Started again on
 * the same index and view, it goes on where it is; on another index it starts over there, and on null it stops.
 */
class SlimBannerController {
    private var view: View? = null
    private var startIndex: Int? = null
    private var count = 0
    private var index = 0
    private var show: (Int) -> Unit = {}
    private var running = false

    private val next = object : Runnable {
        override fun run() {
            val view = view ?: return
            index = (index + 1) % count
            show(index)
            if (view.isAttachedToWindow) view.postDelayed(this, INTERVAL_MS) else running = false
        }
    }

    fun start(view: View, startIndex: Int?, count: Int, show: (Int) -> Unit) {
        this.show = show
        if (view === this.view && startIndex == this.startIndex && count == this.count) {
            if (!running && startIndex != null && count > 1) {
                running = true
                view.postDelayed(next, INTERVAL_MS)
            }
            return
        }
        this.view?.removeCallbacks(next)
        running = false
        this.view = view
        this.startIndex = startIndex
        this.count = count
        if (startIndex == null || count == 0) return
        index = startIndex % count
        show(index)
        if (count > 1) {
            running = true
            view.postDelayed(next, INTERVAL_MS)
        }
    }

    private companion object {
        const val INTERVAL_MS = 4000L
    }
}
