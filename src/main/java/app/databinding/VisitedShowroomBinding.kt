/*
 * Binds a visited-showroom dialog: a loading LiveData drives a progress bar and the enabled state
 * of two buttons. A title is formatted from the last visited store's name, and three clickable
 * views call the view model. onFieldChange sets bit 0x1 for loading changes. executeBindings
 * copies and clears the flags under the lock, re-reads the loading value, and rebuilds the title
 * when 0x6 matches. Listeners are attached only on the full-rebind bit 0x4, which invalidateAll
 * sets from init, and onItemClick maps each source id to retry or addShowroomToFavList.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.ui.modules.dashboard.store.visited.StoreVisitedViewModel
import com.google.android.material.button.MaterialButton
import app.util.TextBindingAdapters
import app.util.ViewBindingAdapter
import app.binding.BindingBase
import app.listener2.ClickHandler
import app.listener2.ClickListener
import pl.com.renneno.ecommerce.R

class VisitedShowroomBinding private constructor(root: View, bindings: Array<Any?>) : VisitedStoreBinding(null, root, bindings[3] as MaterialButton, bindings[4] as MaterialButton, bindings[2] as ImageView, bindings[1] as TextView), ClickHandler {
    val progressBar: ProgressBar
    val clickListener1: ClickListener
    val clickListener2: ClickListener
    val clickListener3: ClickListener
    /**
     * Bits: 0x1 loading changed, 0x4 full rebind; the masks also include 0x2.
     */
    var dirtyFlags: Long = -1

    /**
     * Ten slots; the description and three benefit views are mapped by id into slots 6 to 9, and
     * no field keeps them.
     */
    constructor(root: View) : this(root, BindingBase.mapBindings(root, 10, null, sViewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x4L }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int, fieldId: Int, `object`: Any?
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVisitedViewModelIsLoading(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeVisitedViewModelIsLoading(
        ViewModelIsLoading: LiveData<*>?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var isLoading: Boolean
        var dialogTitle: String?
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val visitedViewModel: StoreVisitedViewModel? = this.visitedViewModel
        isLoading = false
        dialogTitle = null
        if (dirtyFlags and 0x7 != 0L) {
            // The title is rebuilt only under 0x6, not when loading alone changed, because it does
            // not depend on loading.
            if (dirtyFlags and 0x6 != 0L) {
                val lastVisitedStore: RenneNoStore? =
                    if (visitedViewModel != null) {
                        visitedViewModel.lastVisitedStore
                    } else {
                        null
                    }
                dialogTitle =
                    this.titleView!!.resources.getString(
                        R.string.visited_showroom_dialog_title,
                        lastVisitedStore?.name)
            }
            val visitedViewModelIsLoading =
                    if (visitedViewModel != null) {
                        visitedViewModel.isLoading
                    } else {
                        null
                    }
            // Id 0 routes later changes of this LiveData to onChangeVisitedViewModelIsLoading.
            updateLiveDataRegistration(0, visitedViewModelIsLoading)
            isLoading = BindingBase.safeUnbox(visitedViewModelIsLoading?.value)
        }

        if (dirtyFlags and 0x7 != 0L) {
            // Example: loading true shows the progress bar and disables both buttons; loading
            // false hides the bar.
            ViewBindingAdapter.setVisible(this.progressBar, isLoading)
            // Both buttons are enabled while nothing loads.
            ViewBindingAdapter.setEnabled(this.firstButton, !isLoading)
            ViewBindingAdapter.setEnabled(this.secondButton, !isLoading)
        }

        if (dirtyFlags and 0x4 != 0L) {
            // Traced through the ids and onItemClick: the first button (id 2) adds the showroom to
            // the favourite list, while the second button (id 3) and the image (id 1) both call
            // retry.
            firstButton!!.setOnClickListener(clickListener3)
            secondButton.setOnClickListener(clickListener1)
            imageView.setOnClickListener(clickListener2)
        }

        if (dirtyFlags and 0x6 != 0L) {
            // This uses the same 0x6 mask as the title computation, so the value written is the
            // one just built, never the null default.
            TextBindingAdapters.setText(this.titleView, dialogTitle)
        }
    }

    override fun onItemClick(sourceId: Int) {
        // The view model is read at click time; a null view model or an unknown id does nothing.
        val vm: StoreVisitedViewModel? = visitedViewModel
        when (sourceId) {
            1 -> {
                vm?.retry()
            }
            2 -> {
                vm?.addShowroomToFavList()
            }
            3 -> {
                vm?.retry()
            }
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.visited_showroom_description, 6)
            sViewsWithIds.put(R.id.visited_showroom_benefit_1, 7)
            sViewsWithIds.put(R.id.visited_showroom_benefit_2, 8)
            sViewsWithIds.put(R.id.visited_showroom_benefit_3, 9)
        }
    }

    init {
        (bindings[0] as FrameLayout).tag = null
        progressBar = bindings[5] as ProgressBar
        progressBar.tag = null
        firstButton.tag = null
        secondButton.tag = null
        imageView.tag = null
        titleView.tag = null
        root.setTag(R.id.dataBinding, this)
        // Field suffixes do not match the source ids; the ids passed here are what onItemClick
        // tests.
        clickListener1 =
            ClickListener(this, 3)
        clickListener2 =
            ClickListener(this, 1)
        clickListener3 =
            ClickListener(this, 2)
        invalidateAll()
    }
}
