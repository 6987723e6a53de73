package app.ui

import androidx.recyclerview.widget.RecyclerView
import java.util.TimerTask

/**
 * One step of a slim text banner's rotation (BannerHolder's timer): its list (the row's root) moves on to the next
 * page, on the main thread.
 */
class BannerTimerTask(private val holder: BannerHolder) : TimerTask() {
    override fun run() {
        val list = holder.itemView as? RecyclerView ?: return
        list.post {
            val manager = list.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager ?: return@post
            val current = manager.findFirstVisibleItemPosition()
            if (current != RecyclerView.NO_POSITION) list.smoothScrollToPosition(current + 1)
        }
    }
}
