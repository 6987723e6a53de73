package app.ui

import android.annotation.SuppressLint
import android.view.GestureDetector
import app.ui.pagecontainer.TextBannerSlim as TextBannerSlimItem
import app.ui.pagecontainer.withQueryLink
import app.ui.base.BaseViewHolder
import com.renneno.ecommerce.data.api.models.PageElement
import app.databinding.RecyclerViewBinding
import ui.pagecontainer.BannerAdapter
import timber.log.Timber
import java.util.Timer

/**
 * One holder per banner page; rotation timers live in the shared map keyed by page so a timer can
 * be cancelled or restarted across rebinds.
 */
class BannerHolder(
    private val binding: RecyclerViewBinding,
    private val bannerRotationTimers: MutableMap<Int, Timer>,
) : BaseViewHolder(binding.root) {

    private val adapter by lazy { BannerAdapter() }

    // The timer this holder started last, so a rebind at another page can cancel it.
    private var rotationTimer: Timer? = null

    @SuppressLint("ClickableViewAccessibility")
    fun bind(data: TextBannerSlimItem, page: Int) {

        val onItemClick: (Int) -> Unit = { itemId ->
            data.onButtonClick(data.container.elements.firstOrNull { it.id == itemId }?.let { withQueryLink(data.container, it.queryLink) } ?: data.container)
        }

        GestureDetector(
            binding.root.context,
            BannerGestureListener(onItemClick, binding.recyclerView),
        ).let { detector ->
            val container = data.container
            // A container without elements is shown as a single banner built from the container itself
            val elements = container.elements.ifEmpty {
                // The fallback element gets id 0, so a click on it reports item id 0 with the
                // container.
                listOf(
                    PageElement(
                        id = 0,
                        title = container.title,
                        textColor = container.textColor,
                        textBackground = container.backgroundColor,
                        image = container.image,
                    )
                )
            }
            // Every element is recoloured with the container's colours, so per-element colours are
            // never shown.
            adapter.items = elements.map {
                it.copy(textColor = container.textColor, textBackground = container.backgroundColor)
            }
            binding.recyclerView.apply {
                adapter = this@BannerHolder.adapter
                // Returning the detector's result lets a recognised gesture consume the touch
                // before the list sees it.
                setOnTouchListener { _, event ->
                    detector.onTouchEvent(event)
                }
            }
        }

        startRotation(page)
    }

    fun startRotation(page: Int) {
        // Any earlier timer for this page or of this holder is cancelled first so a rebind never
        // leaves two timers running.
        bannerRotationTimers[page]?.cancel()
        rotationTimer?.cancel()
        // Rotation runs only when the adapter reports an endless item count
        if (adapter.itemCount == Int.MAX_VALUE) {
            // The task starts immediately and repeats every 1000 ms until the timer is cancelled.
            bannerRotationTimers[page] = Timer().also { timer ->
                rotationTimer = timer
                timer.schedule(BannerTimerTask(this), 0, 1000)
            }
        }
    }

    fun resumeRotation() {
        // Only restarts when no timer is recorded for this position; an existing timer, even a
        // cancelled one still in the map, blocks the restart.
        if (bannerRotationTimers[adapterPosition] == null) {
            Timber.d("Banner rotation (${adapterPosition}) resumed")
            startRotation(adapterPosition)
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
