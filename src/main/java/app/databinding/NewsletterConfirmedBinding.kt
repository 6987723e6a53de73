/*
 * Binds a newsletter-confirmation dialog to two live data values of its view model. isSuccess is
 * observed as local id 0 and marked as dirty bit 1, and isLoading as local id 1 and bit 2. Bit 8
 * is set by invalidateAll for a full rebind. executeBindings rereads only the live data whose bits
 * are dirty, then updates the progress bar and the enabled state of the text and button. The click
 * listeners are attached on a full rebind only, and both listeners lead back into onItemClick.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import app.binding.BindingBase
import app.binding.BindingComponent
import app.util.ViewBindingAdapter
import com.renneno.ecommerce.ui.modules.newsletter.confirmed.NewsletterConfirmedDialogViewModel
import app.listener2.ClickHandler
import app.listener2.ClickListener
import pl.com.renneno.ecommerce.R

class NewsletterConfirmedBinding(root: View): BindingBase(2, root, (null as BindingComponent?)), ClickHandler {

    var viewModel: NewsletterConfirmedDialogViewModel? = null

    val icon: ImageView
    val titleText: TextView
    val messageText: TextView
    val actionButton: MaterialButton
    var dirtyFlags: Long = -1

    val progressBar: ProgressBar
    val backClickListener: ClickListener
    val retryClickListener: ClickListener

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(
        localFieldId: Int,
        fieldId: Int,
        variable: Any?
    ): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelState(variable, fieldId)
            1 -> onChangeViewModelLoading(variable, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelLoading(
        viewModelLoading: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelState(
        viewModelState: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: NewsletterConfirmedDialogViewModel? = this.viewModel
        var isLoading = false
        val negateState: Boolean
        // Mask 13 covers bits 1, 4 and 8 and mask 14 covers bits 2, 4 and 8, so a success change
        // rereads only isSuccess and a loading change only isLoading.
        if ((dirtyFlags and 15L) != 0L) {
            if ((dirtyFlags and 13L) != 0L) {
                val viewModelStateLiveData = viewModel?.isSuccess
                observeLiveData(0, viewModelStateLiveData)
                // Example: isSuccess true gives negateState false, which is then passed to
                // setEnabled for the title, message and action button.
                negateState = !BindingBase.safeUnbox(viewModelStateLiveData?.value)
            } else {
                negateState = false
            }
            if ((dirtyFlags and 14L) != 0L) {
                val viewModelIsLoadingLiveData = viewModel?.isLoading
                observeLiveData(1, viewModelIsLoadingLiveData)
                isLoading = BindingBase.safeUnbox(viewModelIsLoadingLiveData?.value)
            }
        } else {
            negateState = false
        }
        if ((dirtyFlags and 14L) != 0L) {
            ViewBindingAdapter.setVisible(progressBar, isLoading)
        }
        if ((dirtyFlags and 8L) != 0L) {
            // Attached only when bit 8 is dirty, which the constructor's invalidateAll guarantees
            // for the first pass.
            this.icon.setOnClickListener(backClickListener)
            actionButton.setOnClickListener(retryClickListener)
        }
        if ((dirtyFlags and 13L) != 0L) {
            ViewBindingAdapter.setEnabled(titleText, negateState)
            ViewBindingAdapter.setEnabled(messageText, negateState)
            ViewBindingAdapter.setEnabled(actionButton, negateState)
        }
    }

    /**
     * Both source ids, 1 for the icon listener and 2 for the button listener, call retry on the
     * view model; nothing happens while viewModel is null.
     */
    override fun onItemClick(sourceId: Int) {
        if (sourceId == 1) {
            viewModel?.retry()
        } else if (sourceId == 2) {
            viewModel?.retry()
        }
    }

    init {
        val bindings = BindingBase.mapBindings(root, 6, null, null)
        icon = bindings[2] as ImageView
        icon.setTag(null)
        titleText = bindings[3] as TextView
        titleText.setTag(null)
        messageText = bindings[1] as TextView
        messageText.setTag(null)
        actionButton = bindings[4] as MaterialButton
        actionButton.setTag(null)
        val rootStack = bindings[0] as FrameLayout
        rootStack.setTag(null)
        progressBar = bindings[5] as ProgressBar
        progressBar.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Created before invalidateAll so the first full rebind has listeners to attach; ids 1 and
        // 2 match the branches in onItemClick.
        backClickListener = ClickListener(this, 1)
        retryClickListener = ClickListener(this, 2)
        invalidateAll()
    }
}
