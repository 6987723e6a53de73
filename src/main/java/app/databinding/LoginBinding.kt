/*
 * Binds a login screen to a LoginViewModel held in mState. Three of its LiveData (isLoading,
 * messages, actionTrigger) drive whether the form views or the progress bar are visible, the title
 * text, and an image loaded into logoView. Setting the state or a LiveData change only ORs a bit
 * into dirtyFlags and asks for a rebind; executeBindings then takes a snapshot of the bits and
 * updates only the affected views. Four click listeners created in init route back to onItemClick
 * by numeric id, where each calls the view model or posts a navigation command.
 */
package app.databinding

import app.nav.actions.ActionToPassReset
import app.nav.actions.ActionToRegistration
import app.util.FocusUtils
import app.util.TextBindingAdapters
import app.util.ViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import app.listener2.ClickHandler
import app.listener2.ClickListener
import com.renneno.ecommerce.ui.modules.auth.login.LoginViewModel
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.google.android.material.button.MaterialButton
import pl.com.renneno.ecommerce.R

class LoginBinding private constructor(
    view: View,
    os: Array<Any?>
) : LoginFormBinding(
    null,
    view,
    os[5] as TextView,
    os[16] as ImageButton,
    os[13] as ComposeView,
    os[15] as ImageButton,
    os[2] as ImageView,
    os[6] as TextView,
    os[7] as MaterialButton
), ClickHandler {
    /**
     * Bits: 0x1 isLoading, 0x2 messages, 0x4 actionTrigger, 0x8 new state object, 0x10 full
     * rebind. Each LiveData mask in executeBindings (0x19, 0x1a, 0x1c) includes 0x8 and 0x10, so
     * replacing the state or invalidating refreshes all three.
     */
    var dirtyFlags: Long = -1L
    val containerLayout: ConstraintLayout
    val backButton2: ImageButton
    val logoView2: ImageView
    val registerButton: TextView
    val progressBar: ProgressBar
    /**
     * Click ids: mCallback12 = 1 (back button, retry), mCallback11 = 2 (subtitle, password reset),
     * mCallback10 = 3 (submit, email login), mCallback13 = 4 (register).
     */
    val mCallback10: ClickListener
    val mCallback12: ClickListener
    val mCallback13: ClickListener
    val mCallback11: ClickListener

    /**
     * Maps 19 views with no includes; slots 10 to 18 come from sViewsWithIds.
     */
    constructor(view: View) : this(view, AbstractBinding.mapBindings(null, view, 19, null, sViewsWithIds))

    init {
        // registering aliases
        this.containerLayout = os[1] as ConstraintLayout
        this.backButton2 = os[3] as ImageButton
        this.logoView2 = os[4] as ImageView
        this.registerButton = os[8] as TextView
        this.progressBar = os[9] as ProgressBar
        // initial assignments
        this.titleView.setTag(null)
        this.logoView.setTag(null)
        this.subtitleView.setTag(null)
        this.submitButton.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.containerLayout.setTag(null)
        this.backButton2.setTag(null)
        this.logoView2.setTag(null)
        this.registerButton.setTag(null)
        this.progressBar.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // registering callbacks
        mCallback10 = ClickListener(this, 3)
        mCallback12 = ClickListener(this, 1)
        mCallback13 = ClickListener(this, 4)
        mCallback11 = ClickListener(this, 2)
        // Sets the full-rebind bit, so the first pass wires the click listeners and reads every
        // LiveData even before a state is set.
        invalidateAll()
    }

    // methods
    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs; 0x10 is part of every mask, so the dropped bits add
            // nothing.
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // There are no included layouts, so only this binding's own flags count.
        return false
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isLoading, 1 messages, 2
        // actionTrigger; other slots return false.
        when (localFieldId) {
            0 -> {
                return onChangeStateIsLoading(
                    observable as LiveData<*>?, fieldId
                )
            }
            1 -> {
                return onChangeStateMessages(
                    observable as LiveData<*>?, fieldId
                )
            }
            2 -> {
                return onChangeStateActionTrigger(
                    observable as LiveData<*>?, fieldId
                )
            }
        }
        return false
    }

    private fun onChangeStateIsLoading(StateIsLoading: LiveData<*>?, fieldId: Int): Boolean {
        // Only fieldId 0 sets the bit, and returning true asks the base class to rebind; the other
        // two handlers follow the same rule.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeStateMessages(StateMessages: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeStateActionTrigger(StateActionTrigger: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking the snapshot and clearing under the lock means changes that arrive mid-bind set
        // new bits for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val state = this.mState
        var stateMessagesGetValueResolveViewContext: String? = null
        var stateActionTriggerGetValueBackgroundUrl: String? = null
        val safeUnboxStateIsLoadingGetValue: Boolean
        val notSafeUnboxStateIsLoadingGetValue: Boolean
        val stateMessagesGetValueNotNull: Boolean

        // 0x1f covers every bit; when none is set, the else branch fills in defaults that the
        // guarded view updates below never use.
        if ((dirtyFlags and 0x1fL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                // read state.isLoading
                val stateIsLoading = state?.isLoading
                updateLiveDataRegistration(0, stateIsLoading)

                // read safeUnbox(state.isLoading.getValue())
                safeUnboxStateIsLoadingGetValue = safeUnbox(stateIsLoading?.value)
                // read !safeUnbox(state.isLoading.getValue())
                notSafeUnboxStateIsLoadingGetValue = !safeUnboxStateIsLoadingGetValue
            } else {
                safeUnboxStateIsLoadingGetValue = false
                notSafeUnboxStateIsLoadingGetValue = false
            }
            // Example: only messages changed, so flags = 0x2; 0x2 and 0x1a is nonzero, so messages
            // are re-read and the title updated, while 0x19 and 0x1c give 0, so the loading views
            // and the image stay untouched.
            if ((dirtyFlags and 0x1aL) != 0L) {
                // read state.messages
                val stateMessages = state?.messages
                updateLiveDataRegistration(1, stateMessages)

                // read state.messages.getValue()
                val stateMessagesGetValue = stateMessages?.value
                // read state.messages.getValue().resolve(root.getContext())
                stateMessagesGetValueResolveViewContext = stateMessagesGetValue?.resolve(root.context)
                // read state.messages.getValue() != null
                stateMessagesGetValueNotNull = stateMessagesGetValue != null
            } else {
                stateMessagesGetValueNotNull = false
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                // read state.actionTrigger
                val stateActionTrigger = state?.actionTrigger
                updateLiveDataRegistration(2, stateActionTrigger)

                // read state.actionTrigger.getValue().getBackground()
                val stateActionTriggerGetValueBackground = stateActionTrigger?.value?.background
                // A missing background leaves the url null, and loadImage is still called with
                // that null.
                if (stateActionTriggerGetValueBackground != null) {
                    // read state.actionTrigger.getValue().getBackground().getUrl()
                    stateActionTriggerGetValueBackgroundUrl = stateActionTriggerGetValueBackground.url
                }
            }
        } else {
            stateMessagesGetValueNotNull = false
            safeUnboxStateIsLoadingGetValue = false
            notSafeUnboxStateIsLoadingGetValue = false
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            TextBindingAdapters.setText(this.titleView, stateMessagesGetValueResolveViewContext)
            ViewBindingAdapter.setVisible(this.titleView, stateMessagesGetValueNotNull)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            // Four views follow the negated flag and the progress bar follows the plain one, so
            // exactly one of the two groups is visible.
            ViewBindingAdapter.setVisible(this.logoView, notSafeUnboxStateIsLoadingGetValue)
            ViewBindingAdapter.setVisible(this.containerLayout, notSafeUnboxStateIsLoadingGetValue)
            ViewBindingAdapter.setVisible(this.backButton2, notSafeUnboxStateIsLoadingGetValue)
            ViewBindingAdapter.setVisible(this.logoView2, notSafeUnboxStateIsLoadingGetValue)
            ViewBindingAdapter.setVisible(this.progressBar, safeUnboxStateIsLoadingGetValue)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            FocusUtils.loadImage(this.logoView, stateActionTriggerGetValueBackgroundUrl, false)
        }
        // Listeners are attached only on a full rebind (0x10), not on data changes or setState.
        if ((dirtyFlags and 0x10L) != 0L) {
            this.subtitleView.setOnClickListener(mCallback11)
            this.submitButton.setOnClickListener(mCallback10)
            this.backButton2.setOnClickListener(mCallback12)
            this.registerButton.setOnClickListener(mCallback13)
        }
    }

    companion object {
        /** The state variable's binding id (BR.state). */
        const val BR_STATE = 81
        val sViewsWithIds: SparseIntArray?
        init {
            sViewsWithIds = SparseIntArray().also {
                it.put(pl.com.renneno.ecommerce.R.id.login_container, 10)
                it.put(pl.com.renneno.ecommerce.R.id.login_title, 11)
                it.put(pl.com.renneno.ecommerce.R.id.login_description, 12)
                it.put(pl.com.renneno.ecommerce.R.id.login_fields, 13)
                it.put(pl.com.renneno.ecommerce.R.id.login_or, 14)
                it.put(pl.com.renneno.ecommerce.R.id.login_google, 15)
                it.put(pl.com.renneno.ecommerce.R.id.login_facebook, 16)
                it.put(pl.com.renneno.ecommerce.R.id.login_no_account, 17)
                it.put(pl.com.renneno.ecommerce.R.id.login_no_account_description, 18)
            }
        }

    }
    override fun onItemClick(sourceView: Int) {
        // localize variables for thread safety
        val state = this.mState
        // Ids match the ClickListener instances from init; every branch needs a state and does
        // nothing when it is null.
        when (sourceView) {
            1 -> {
                if (state != null) {
                    state.retry()
                }
            }
            2 -> {
                if (state != null) {
                    state.postCommand(ActionToPassReset())
                }
            }
            3 -> {
                if (state != null) {
                    state.loginViaEmail()
                }
            }
            4 -> {
                if (state != null) {
                    // skipToCard is read from the state at click time and carried into the
                    // registration command.
                    val skipToCard = state.skipToCard
                    state.postCommand(ActionToRegistration(skipToCard))
                }
            }
        }
    }


    override fun setState(state: LoginViewModel?) {
        this.mState = state
        synchronized(this) {
            // 0x8 makes the next pass re-register all three LiveData against the new state.
            dirtyFlags = dirtyFlags or 0x8L
        }
        // Notifies observers of this binding that the state property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR_STATE)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only BR_STATE is accepted; any other id returns false, so the caller knows it was not
        // handled.
        if (variableId != BR_STATE) return false
        setState(variable as LoginViewModel?)
        return true
    }
}
