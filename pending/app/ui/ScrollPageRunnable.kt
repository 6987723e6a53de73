/*
 * Holds one of two jobs in shared fields. The first constructor sets kind 0 for snapping a
 * RecyclerView page, the second sets kind 1 for delivering a media load event, and run casts the
 * fields back according to kind. Under kind 1, linearLayout holds the forwarder, manager the pair,
 * binding the load info and index the window index.
 */
package app.ui

import android.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.ui.common.viewholders.DescriptionContent
import databinding.PageContainerStylizationBinding
import media.EventForwarder
import playback.LoadEventListener
import recycler.SnapCalculator
import runtime.MutableValueState
import source.LoadInfo
import source.MediaData
import source.PeriodId

class ScrollPageRunnable : Runnable {
    @JvmField val kind: Int
    @JvmField val linearLayout: Any?
    @JvmField val index: Int
    @JvmField val manager: Any?
    @JvmField val binding: Any?
    @JvmField val userCustomizationState: Any?

    constructor(
        linearLayoutManager: LinearLayoutManager,
        index: Int,
        snapCalculator: SnapCalculator,
        stylizationBinding: PageContainerStylizationBinding,
        uiModelState: MutableValueState<*>,
    ) {
        kind = 0
        linearLayout = linearLayoutManager
        this.index = index
        manager = snapCalculator
        binding = stylizationBinding
        userCustomizationState = uiModelState
    }

    constructor(
        forwarder: EventForwarder,
        eventPair: Pair<*, *>,
        loadInfo: LoadInfo,
        mediaData: MediaData,
        windowIndex: Int,
    ) {
        kind = 1
        linearLayout = forwarder
        manager = eventPair
        binding = loadInfo
        userCustomizationState = mediaData
        index = windowIndex
    }

    override fun run() {
        when (kind) {
            // Snaps the page under the given position and updates the thumbnail
            0 -> {
                val childAtPosition = (linearLayout as LinearLayoutManager).B(index)
                // When the layout manager has no view at that index, nothing is scrolled or
                // updated.
                if (childAtPosition != null) {
                    val positions = (manager as SnapCalculator).distanceToSnap(linearLayout, childAtPosition)
                    // A result of [0, 0] skips both the scroll and the thumbnail update, while
                    // [120, 0] passes 120 and 0 to k0 and refreshes the thumbnail.
                    if (positions[0] != 0 || positions[1] != 0) {
                        (binding as PageContainerStylizationBinding).recyclerView.k0(positions[0], positions[1])
                        // The thumbnail gets the child's tag and the elements of the model held in
                        // the state at run time.
                        DescriptionContent.updateThumbnail(
                            binding.pageContainerStylizationThumb,
                            childAtPosition.getTag(),
                            ((userCustomizationState as MutableValueState<*>).value as StylizationUiModel).elements,
                        )
                    }
                }
            }

            else -> {
                ((linearLayout as EventForwarder).host.listener as LoadEventListener)
                    .onLoadEvent(
                        (manager as Pair<*, *>).first as Int?,
                        manager.second as PeriodId?,
                        binding as LoadInfo,
                        userCustomizationState as MediaData,
                        index,
                    )
            }
        }
    }
}
