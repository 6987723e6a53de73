/*
 * Turns scroll events into position-change callbacks. On each scroll it reads the first or last
 * visible item from the list's LinearLayoutManager and compares it with the caller-owned
 * reference. It calls back only when the position changes, so the last seen value persists outside
 * this listener.
 */
package ui

import ai.priledex.chat.controller.OnIndexZeroLambda
import ai.priledex.chat.controller.ScrollPositionLambda
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import scrolling.ScrollListenerBase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Passes the first (mode 0) or last (any other mode) visible item position to the callback
 * whenever that position changes while scrolling.
 */
internal class ScrollPositionListener(
    private val recyclerView: RecyclerView,
    private val lastPosition: Ref.ObjectRef<Int?>,
    private val callback: Lambda<*>,
    private val mode: Int,
) : ScrollListenerBase() {

    /**
     * The layout manager must be a LinearLayoutManager, and the callback must be an
     * OnIndexZeroLambda in mode 0 and a ScrollPositionLambda otherwise, or the casts throw.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                val position =
                    (this.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (lastPosition.element == null || lastPosition.element != position) {
                    lastPosition.element = position
                    // A position of -1, as when nothing is visible, is still stored but not
                    // reported, so visible positions 3, 3, 4 yield callbacks 3 then 4.
                    val idx = if (position > -1) position else null
                    idx?.let { (callback as OnIndexZeroLambda).invoke(it) }
                }
            }

            else -> {
                val position =
                    (this.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (lastPosition.element == null || lastPosition.element != position) {
                    lastPosition.element = position
                    val idx = if (position > -1) position else null
                    idx?.let { (callback as ScrollPositionLambda).invoke(it) }
                }
            }
        }
    }
}
