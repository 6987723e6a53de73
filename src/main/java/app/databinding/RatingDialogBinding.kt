/*
 * Binds a rating dialog: five image buttons and a submit button forward clicks to the rating view
 * model, and its loading LiveData toggles a progress bar. Each button's ClickListener carries a
 * source id. onItemClick maps ids 1 to 5 to sendRating with that value and id 6 to skipRating.
 * Field changes set bits in dirtyFlags. executeBindings reads and clears the bits under the lock
 * and re-reads the loading value only when its mask matches. Listeners and the submit button's
 * all-caps text are set only in the full-rebind pass that invalidateAll starts from init.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import com.renneno.ecommerce.ui.modules.ratings.RatingViewModel
import com.google.android.material.button.MaterialButton
import app.util.TextBindingAdapter
import app.util.ViewBindingAdapter
import app.binding.BindingBase
import app.listener2.ClickHandler
import app.listener2.ClickListener
import pl.com.renneno.ecommerce.R

class RatingDialogBinding private constructor(root: View, bindings: Array<Any?>) : RatingsBinding(null, root, bindings[1] as ImageButton, bindings[2] as ImageButton, bindings[3] as ImageButton, bindings[4] as ImageButton, bindings[5] as ImageButton, bindings[6] as MaterialButton, bindings[7] as ProgressBar), ClickHandler {
    val clickListener1: ClickListener
    val clickListener2: ClickListener
    val clickListener3: ClickListener
    val clickListener4: ClickListener
    val clickListener5: ClickListener
    val clickListener6: ClickListener
    /**
     * Bits: 0x1 loading LiveData changed, 0x4 full rebind; mask 0x7 also covers 0x2.
     */
    var dirtyFlags: Long = -1

    /**
     * Ten slots are mapped; the title and description ids go to slots 8 and 9, which no field here
     * keeps.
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
        // 0x4 is the full-rebind bit; mask 0x7 includes it, so the loading flag is read and
        // listeners are attached.
        synchronized(this) { dirtyFlags = 0x4L }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int, fieldId: Int, `object`: Any?
    ): Boolean {
        // Local id 0 is the id used with updateLiveDataRegistration for loadingIndicator.
        when (localFieldId) {
            0 -> {
                return onChangeRatingsViewModelRatingState(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeRatingsViewModelRatingState(
        RatingsViewModelRatingState: LiveData<*>?, fieldId: Int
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
        var ratingState: Boolean? = null
        var isProgressVisible = false
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val ratingsViewModel: RatingViewModel? = this.ratingsViewModel

        if (dirtyFlags and 0x7 != 0L) {
            val ratingStateData =
                    ratingsViewModel?.loadingIndicator
            // Registering under id 0 ties later changes of this LiveData to
            // onChangeRatingsViewModelRatingState, which sets 0x1.
            updateLiveDataRegistration(0, ratingStateData)
            // The progress bar follows the view model's loading flag, true while a rating is sent.
            ratingState = ratingStateData?.value
            isProgressVisible =
                    BindingBase.safeUnbox(ratingState)
        }

        if (dirtyFlags and 0x4 != 0L) {
            // Button-to-action mapping, traced through the ids and onItemClick: thumbs up (id 1)
            // sends 1, thumbs down (id 2) sends 2, star (id 3) sends 3, share (id 4) sends 4,
            // report (id 5) sends 5, and submit (id 6) skips.
            thumbsUpButton!!.setOnClickListener(clickListener5)
            thumbsDownButton.setOnClickListener(clickListener6)
            starButton.setOnClickListener(clickListener3)
            shareButton.setOnClickListener(clickListener4)
            reportButton.setOnClickListener(clickListener1)
            submitButton.setOnClickListener(clickListener2)
            TextBindingAdapter.setAllCaps(submitButton, true)
        }

        // This uses the same mask as the read above, so the value applied is always the one just
        // read, never the false default.
        if (dirtyFlags and 0x7 != 0L) {
            ViewBindingAdapter.setVisible(
                this.progressBar, isProgressVisible)
        }
    }

    override fun onItemClick(sourceId: Int) {
        // The view model is read at click time; clicks while it is null do nothing, and ids
        // outside 1 to 6 are ignored.
        val vm: RatingViewModel? = ratingsViewModel
        when (sourceId) {
            1 -> {
                vm?.sendRating(1)
            }
            2 -> {
                vm?.sendRating(2)
            }
            3 -> {
                vm?.sendRating(3)
            }
            4 -> {
                vm?.sendRating(4)
            }
            5 -> {
                vm?.sendRating(5)
            }
            6 -> {
                vm?.skipRating()
            }
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.bottom_dialog_rating_title, 8)
            sViewsWithIds.put(R.id.bottom_dialog_rating_description, 9)
        }
    }

    init {
        // Each captured view has its tag cleared, and the root then holds this binding under
        // R.id.dataBinding.
        thumbsUpButton.tag = null
        thumbsDownButton.tag = null
        starButton.tag = null
        shareButton.tag = null
        reportButton.tag = null
        submitButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        progressBar.tag = null
        root.setTag(R.id.dataBinding, this)
        // The numeric suffix of each listener field differs from the source id it carries; only
        // the id decides the action in onItemClick.
        clickListener1 =
            ClickListener(this, 5)
        clickListener2 =
            ClickListener(this, 6)
        clickListener3 =
            ClickListener(this, 3)
        clickListener4 =
            ClickListener(this, 4)
        clickListener5 =
            ClickListener(this, 1)
        clickListener6 =
            ClickListener(this, 2)
        invalidateAll()
    }
}
