/*
 * Binds a password reset form to its view model's LiveData: a loading flag, a message event, the
 * typed password and four password-rule results (length, upper case, digit and special character).
 * Each LiveData has an observer slot and a dirty bit that onFieldChange raises. executeBindings
 * takes and clears the bits under the lock, recomputes only the sections whose masks touch them,
 * and then pushes the results to the views. Each rule row pairs an icon with a text, shown as a
 * black check when the rule holds and a grey close icon otherwise. Loading swaps the progress bar
 * for the requirement group and the compose view, the message drives the headline, and the submit
 * button calls the view model's submit.
 */
package app.databinding

import app.util.FocusUtils as ImageViewBindingAdapter
import app.util.ViewBindingAdapter
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Group
import app.listener2.ClickHandler
import app.listener2.ClickListener as ClickListenerImpl
import androidx.lifecycle.LiveData
import com.renneno.ecommerce.ui.common.utils.TextSource
import com.google.android.material.button.MaterialButton
import androidx.databinding.ViewDataBinding as BaseBinding
import app.core.EventLiveData
import pl.com.renneno.ecommerce.R
import app.ui5.DrawableLoader

/**
 * The base class receives mapped indexes 1 to 7, 9 and 11; the rest are kept as fields in the init
 * block. The rule rows pair icon with message (length), logo with footer (upper case), footerIcon
 * with statusText (digit) and closeIcon with requirementText (special character).
 */
class PassResetFormBindingImpl private constructor(root: View, bindings: Array<Any?>) : PassResetFormBinding(
    null,
    root,
    bindings[1] as TextView,
    bindings[2] as ComposeView,
    bindings[11] as MaterialButton,
    bindings[3] as ImageView,
    bindings[4] as TextView,
    bindings[9] as ImageView,
    bindings[5] as ImageView,
    bindings[6] as TextView,
    bindings[7] as ImageView
), ClickHandler {

    /**
     * Maps 15 views with no included layouts; only pass_reset_form_title is located by id, at
     * index 14.
     */
    constructor(root: View) : this(root, BaseBinding.mapBindings(null, root, 15, null, sViewsWithIds))

    /**
     * Bits: 1 length, 2 upper case, 4 loading, 8 messages, 0x10 password, 0x20 digit, 0x40 special
     * character, 0x100 full invalidation. Every section mask also contains 0x80 and 0x100, so
     * either bit refreshes every section. The value starts at -1 until the init block's
     * invalidateAll replaces it.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val requirementText: TextView

    @JvmField
    val requirementGroup: Group

    @JvmField
    val progressBar: ProgressBar

    @JvmField
    val statusText: TextView

    /**
     * Built with this handler and id 1, and attached to the submit button only on a full
     * invalidation.
     */
    @JvmField
    val mCallback2: ClickListenerImpl

    /**
     * Each tag read by mapBindings is cleared once its view has been captured.
     */
    init {
        bindings[14] as TextView
        (bindings[0] as ScrollView).setTag(null)
        requirementText = bindings[10] as TextView
        requirementText.setTag(null)
        requirementGroup = bindings[12] as Group
        requirementGroup.setTag(null)
        progressBar = bindings[13] as ProgressBar
        progressBar.setTag(null)
        statusText = bindings[8] as TextView
        statusText.setTag(null)
        this.headline.setTag(null)
        this.composeView.setTag(null)
        this.submitButton.setTag(null)
        this.icon.setTag(null)
        this.message.setTag(null)
        this.closeIcon.setTag(null)
        this.logo.setTag(null)
        this.footer.setTag(null)
        this.footerIcon.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback2 = ClickListenerImpl(this, 1)
        // invalidateAll runs last so that the first bind sees every field assigned.
        invalidateAll()
    }

    /**
     * The position is ignored, and the tap reaches submit only when a view model is set.
     */
    override fun onItemClick(position: Int) {
        val value = viewModel
        value?.submit()
    }

    /**
     * Reports every variable id as unhandled, so nothing can be set through this generic path.
     */
    override fun setVariable(variableId: Int, variable: Any?) = false

    /**
     * Replaces any pending bits with 0x100 alone. Every section mask contains that bit, so the
     * next pass recomputes and reapplies everything, including the click listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * Pending work is judged only from this binding's own flags, because no included binding
     * exists to ask.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * The slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 length, 1
     * upper case, 2 loading, 3 messages, 4 password, 5 digit and 6 special character.
     */
    override fun onFieldChange(index: Int, observable: Any?, i: Int): Boolean {
        return when (index) {
            0 -> onChangeViewModelPasswordLengthValue(observable as LiveData<*>?, i)
            1 -> onChangeViewModelPasswordUpperCaseValue(observable as LiveData<*>?, i)
            2 -> onChangeViewModelLoading(observable as LiveData<*>?, i)
            3 -> onChangeViewModelEvent(observable as LiveData<*>?, i)
            4 -> onChangeViewModelPassword(observable as LiveData<*>?, i)
            5 -> onChangeViewModelPasswordDigitValue(observable as LiveData<*>?, i)
            6 -> onChangeViewModelPasswordSpecialCharValue(observable as LiveData<*>?, i)
            else -> false
        }
    }

    /**
     * Each handler here raises its own bit and returns true only for field id 0; the handlers
     * differ only in the bit they set.
     */
    private fun onChangeViewModelPasswordLengthValue(
        viewModelPasswordLengthValue: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPasswordUpperCaseValue(
        viewModelPasswordUpperCaseValue: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoading(viewModelLoading: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelEvent(viewModelEvent: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPassword(viewModelPassword: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPasswordDigitValue(
        viewModelPasswordDigitValue: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPasswordSpecialCharValue(
        viewModelPasswordSpecialCharValue: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * The flags are copied and cleared under the lock, so a change that arrives during the bind
     * raises bits for the next pass instead of being lost. The local copy is later widened with
     * extra bits as values are read; those additions never reach mDirtyFlags.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // This null is handed to safeUnbox when the special-character LiveData is absent, so that
        // row reads as unmet.
        val missingValue: Boolean? = null
        var loadingLiveData: LiveData<*>? = null
        var passwordNotEmpty: Boolean
        var lengthIcon: Drawable?
        var requirementGroupVisibility: Int
        var eventMessage: String?
        var requirementsVisible: Boolean
        var lengthTextColor: Int
        var lengthIconColor: Int
        var progressBarVisibility: Int
        var eventMissing: Int
        var upperCaseTextColor: Int
        var upperCaseIcon: Drawable?
        var specialCharTextColor: Int
        var specialCharIcon: Drawable?
        var specialCharIconColor: Int
        var loadingValue: Boolean?
        var digitIcon: Drawable?
        var digitTextColor: Int
        var digitIconColor: Int
        var notLoading: Boolean
        var loading: Boolean
        var upperCaseIconColor: Int
        // 0x1ff covers bits 0 through 8, so any raised bit enters this block; otherwise every
        // value takes the defaults in the else branch.
        if ((0x1ffL and dirtyFlags) != 0L) {
            // The length section runs on a length change (1), on 0x80 or on a full invalidation
            // (0x100).
            val lengthFlags = dirtyFlags and 0x181L
            if (lengthFlags != 0L) {
                val passwordLengthValue: LiveData<*>?
                if (viewModel != null) {
                    passwordLengthValue = viewModel.passwordLengthValid
                } else {
                    passwordLengthValue = null
                }
                // Registering slot 0 with the current LiveData, or with null, keeps
                // onFieldChange(0) tied to whatever the view model now exposes.
                updateLiveDataRegistration(0, passwordLengthValue)
                // A missing view model, LiveData or value unboxes to false, so the row is drawn as
                // unmet.
                val lengthValid = BaseBinding.safeUnbox(
                    if (passwordLengthValue != null) passwordLengthValue.value else null
                )
                if (lengthFlags != 0L) {
                    // Only the local copy is widened here, with one of two constants chosen by the
                    // result.
                    dirtyFlags = dirtyFlags or (if (lengthValid) 17660972630016L else 8830486315008L)
                }
                val lengthText: TextView = this.message
                // A met rule gets main_black text and tint with ic_check; an unmet rule gets
                // complementary_grey with ic_close. The same scheme repeats for the other three
                // rows.
                if (lengthValid) {
                    lengthTextColor = BaseBinding.getColorFromResource(lengthText, R.color.main_black)
                } else {
                    lengthTextColor = BaseBinding.getColorFromResource(lengthText, R.color.complementary_grey)
                }
                val lengthImage: ImageView = this.icon
                if (lengthValid) {
                    lengthIconColor = BaseBinding.getColorFromResource(lengthImage, R.color.main_black)
                } else {
                    lengthIconColor = BaseBinding.getColorFromResource(lengthImage, R.color.complementary_grey)
                }
                if (lengthValid) {
                    lengthIcon = DrawableLoader.loadDrawable(this.icon.context, R.drawable.ic_check)
                } else {
                    lengthIcon = DrawableLoader.loadDrawable(this.icon.context, R.drawable.ic_close)
                }
            } else {
                lengthIcon = null
                lengthTextColor = 0
                lengthIconColor = 0
            }
            // Upper case row: logo is the icon and footer is the text.
            val upperCaseFlags = dirtyFlags and 0x182L
            if (upperCaseFlags != 0L) {
                val passwordUpperCaseValue: LiveData<*>?
                if (viewModel != null) {
                    passwordUpperCaseValue = viewModel.passwordUpperCaseValid
                } else {
                    passwordUpperCaseValue = null
                }
                updateLiveDataRegistration(1, passwordUpperCaseValue)
                val upperCaseValid = BaseBinding.safeUnbox(
                    if (passwordUpperCaseValue != null) passwordUpperCaseValue.value else null
                )
                if (upperCaseFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (upperCaseValid) 4398046531584L else 2199023265792L)
                }
                val upperCaseImage: ImageView = this.logo
                if (upperCaseValid) {
                    upperCaseIconColor = BaseBinding.getColorFromResource(upperCaseImage, R.color.main_black)
                } else {
                    upperCaseIconColor = BaseBinding.getColorFromResource(upperCaseImage, R.color.complementary_grey)
                }
                val upperCaseText: TextView = this.footer
                if (upperCaseValid) {
                    upperCaseTextColor = BaseBinding.getColorFromResource(upperCaseText, R.color.main_black)
                } else {
                    upperCaseTextColor = BaseBinding.getColorFromResource(upperCaseText, R.color.complementary_grey)
                }
                if (upperCaseValid) {
                    upperCaseIcon = DrawableLoader.loadDrawable(this.logo.context, R.drawable.ic_check)
                } else {
                    upperCaseIcon = DrawableLoader.loadDrawable(this.logo.context, R.drawable.ic_close)
                }
            } else {
                upperCaseIcon = null
                upperCaseTextColor = 0
                upperCaseIconColor = 0
            }
            // The loading section uses mask 0x184, which contains loading (4).
            val loadingFlags = dirtyFlags and 0x184L
            if (loadingFlags != 0L) {
                if (viewModel != null) {
                    loadingLiveData = viewModel.loading
                } else {
                    loadingLiveData = null
                }
                updateLiveDataRegistration(2, loadingLiveData)
                if (loadingLiveData != null) {
                    loadingValue = loadingLiveData.value
                } else {
                    loadingValue = null
                }
                loading = BaseBinding.safeUnbox(loadingValue)
                if (loadingFlags != 0L) {
                    // The local bits 0x4000400000 or 0x2000200000 record the loading outcome.
                    if (loading) {
                        dirtyFlags = dirtyFlags or 0x4000400000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000200000L
                    }
                }
                // Example: loading true gives progress bar VISIBLE, requirement group INVISIBLE
                // (it still takes space) and notLoading false; loading false gives GONE, VISIBLE
                // and true.
                if (loading) {
                    progressBarVisibility = View.VISIBLE
                } else {
                    progressBarVisibility = View.GONE
                }
                notLoading = !loading
                requirementGroupVisibility = if (loading) View.INVISIBLE else View.VISIBLE
                requirementsVisible = notLoading
            } else {
                loadingLiveData = null
                loadingValue = null
                progressBarVisibility = View.VISIBLE
                loading = false
                notLoading = false
                requirementsVisible = false
                requirementGroupVisibility = View.VISIBLE
            }
            // Mask 0x18c pairs messages (8) with loading (4), because the headline visibility
            // below depends on both.
            val eventFlags = dirtyFlags and 0x18cL
            if (eventFlags != 0L) {
                val event: EventLiveData<*>?
                if (viewModel != null) {
                    event = viewModel.messages
                } else {
                    event = null
                }
                updateLiveDataRegistration(3, event)
                val source: TextSource?
                if (event != null) {
                    source = event.value
                } else {
                    source = null
                }
                // The text is resolved against root's context only when 0x188 (messages, 0x80 or a
                // full invalidation) is raised; otherwise eventMessage stays null.
                if ((dirtyFlags and 0x188L) != 0L && source != null) {
                    eventMessage = source.resolve(root.context)
                } else {
                    eventMessage = null
                }
                // eventMissing is 1 when there is no TextSource, and it later forces the headline
                // to GONE.
                if (source == null) {
                    eventMissing = 1
                } else {
                    eventMissing = 0
                }
                if (eventFlags != 0L) {
                    // Local bit 512 (0x200) marks a present message and is one of the two triggers
                    // for the loading re-read below.
                    dirtyFlags = dirtyFlags or (if (eventMissing != 0) 1024L else 512L)
                }
            } else {
                eventMessage = null
                eventMissing = 0
            }
            // Mask 0x194 pairs password (0x10) with loading (4), because the visibility of the
            // requirement views depends on both.
            val passwordFlags = dirtyFlags and 0x194L
            if (passwordFlags != 0L) {
                val password: LiveData<*>?
                if (viewModel != null) {
                    password = viewModel.password
                } else {
                    password = null
                }
                updateLiveDataRegistration(4, password)
                val passwordValue: String?
                if (password != null) {
                    passwordValue = password.value
                } else {
                    passwordValue = null
                }
                val empty: Boolean
                // A null password counts as not empty: empty stays false and passwordNotEmpty
                // becomes true, so only an actual empty string hides the requirements.
                if (passwordValue != null) {
                    empty = passwordValue.isEmpty()
                } else {
                    empty = false
                }
                passwordNotEmpty = !empty
                if (passwordFlags != 0L) {
                    if (!empty) {
                        // Local bit 0x100000000 marks a non-empty password and is the other
                        // trigger for the loading re-read below.
                        dirtyFlags = dirtyFlags or 0x100000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80000000L
                    }
                }
            } else {
                passwordNotEmpty = false
            }
            // Digit row: footerIcon is the icon and statusText is the text.
            val digitFlags = dirtyFlags and 0x1a0L
            if (digitFlags != 0L) {
                val passwordDigitValue: LiveData<*>?
                if (viewModel != null) {
                    passwordDigitValue = viewModel.passwordDigitValid
                } else {
                    passwordDigitValue = null
                }
                updateLiveDataRegistration(5, passwordDigitValue)
                val digitValid = BaseBinding.safeUnbox(
                    if (passwordDigitValue != null) passwordDigitValue.value else null
                )
                if (digitFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (digitValid) 18254659584L else 9127329792L)
                }
                digitIcon = DrawableLoader.loadDrawable(
                    footerIcon.context,
                    if (digitValid) R.drawable.ic_check else R.drawable.ic_close
                )
                if (digitValid) {
                    digitTextColor = BaseBinding.getColorFromResource(statusText, R.color.main_black)
                } else {
                    digitTextColor = BaseBinding.getColorFromResource(statusText, R.color.complementary_grey)
                }
                val digitImage: ImageView
                val digitColor: Int
                if (digitValid) {
                    digitImage = footerIcon
                    digitColor = R.color.main_black
                } else {
                    digitImage = footerIcon
                    digitColor = R.color.complementary_grey
                }
                digitIconColor = BaseBinding.getColorFromResource(digitImage, digitColor)
            } else {
                digitIcon = null
                digitIconColor = 0
                digitTextColor = 0
            }
            // Special character row: closeIcon is the icon and requirementText is the text.
            val specialCharFlags = dirtyFlags and 0x1c0L
            if (specialCharFlags != 0L) {
                val passwordSpecialCharValue: LiveData<*>?
                if (viewModel != null) {
                    passwordSpecialCharValue = viewModel.passwordSpecialCharValid
                } else {
                    passwordSpecialCharValue = null
                }
                updateLiveDataRegistration(6, passwordSpecialCharValue)
                val specialCharValid = BaseBinding.safeUnbox(
                    if (passwordSpecialCharValue != null) passwordSpecialCharValue.value else missingValue
                )
                dirtyFlags = if (specialCharFlags != 0L) {
                    dirtyFlags or (if (specialCharValid) 1099780325376L else 549890162688L)
                } else {
                    dirtyFlags
                }
                if (specialCharValid) {
                    specialCharIcon = DrawableLoader.loadDrawable(this.closeIcon.context, R.drawable.ic_check)
                } else {
                    specialCharIcon = DrawableLoader.loadDrawable(this.closeIcon.context, R.drawable.ic_close)
                }
                if (specialCharValid) {
                    specialCharTextColor = BaseBinding.getColorFromResource(requirementText, R.color.main_black)
                } else {
                    specialCharTextColor = BaseBinding.getColorFromResource(requirementText, R.color.complementary_grey)
                }
                if (specialCharValid) {
                    specialCharIconColor = BaseBinding.getColorFromResource(this.closeIcon, R.color.main_black)
                } else {
                    specialCharIconColor = BaseBinding.getColorFromResource(this.closeIcon, R.color.complementary_grey)
                }
            } else {
                specialCharIconColor = 0
                specialCharIcon = null
                specialCharTextColor = 0
            }
        } else {
            // These defaults apply when no bit in 0x1ff is raised.
            digitIcon = null
            lengthIcon = null
            upperCaseIcon = null
            eventMessage = null
            specialCharIcon = null
            loadingValue = null
            specialCharTextColor = 0
            progressBarVisibility = View.VISIBLE
            upperCaseTextColor = 0
            lengthTextColor = 0
            notLoading = false
            requirementGroupVisibility = View.VISIBLE
            digitTextColor = 0
            upperCaseIconColor = 0
            passwordNotEmpty = false
            specialCharIconColor = 0
            eventMissing = 0
            loading = false
            lengthIconColor = 0
            requirementsVisible = false
            digitIconColor = 0
        }
        // Runs when the password is non-empty (0x100000000) or a message is present (0x200). It
        // re-reads loading, keeping the earlier loadingLiveData when there is no view model and
        // falling back to loadingValue when that LiveData is null.
        if ((dirtyFlags and 0x100000200L) != 0L) {
            if (viewModel != null) {
                loadingLiveData = viewModel.loading
            }
            updateLiveDataRegistration(2, loadingLiveData)
            loading = BaseBinding.safeUnbox(
                if (loadingLiveData != null) loadingLiveData.value as Boolean? else loadingValue
            )
            if ((dirtyFlags and 0x184L) != 0L) {
                if (loading) {
                    dirtyFlags = dirtyFlags or 0x4000400000L
                } else {
                    dirtyFlags = dirtyFlags or 0x2000200000L
                }
            }
            // requirementsVisible becomes !loading only for a non-empty password; otherwise it
            // keeps the value from the loading section.
            if ((dirtyFlags and 0x100000000L) != 0L) {
                requirementsVisible = !loading
            }
        }
        // Overwriting the local loading is harmless, because nothing after the headline reads it.
        // Example: with no message, eventMissing is 1, loading is forced true and the headline is
        // GONE; with a message and no loading, the headline is VISIBLE.
        val headlineFlags = dirtyFlags and 0x18cL
        val headlineVisibility: Int
        if (headlineFlags != 0L) {
            // the headline is hidden while loading or when there is no message to show
            if (eventMissing != 0) {
                loading = true
            }
            if (headlineFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (loading) 16777216L else 8388608L)
            }
            if (loading) {
                headlineVisibility = View.GONE
            } else {
                headlineVisibility = View.VISIBLE
            }
        } else {
            headlineVisibility = View.VISIBLE
        }
        // Example: a password of "abc" while not loading shows all eight rule views, while an
        // empty password or an active load sets them GONE.
        val requirementsFlags = dirtyFlags and 0x194L
        val requirementsVisibility: Int
        if (requirementsFlags != 0L) {
            if (!passwordNotEmpty) {
                requirementsVisible = false
            }
            if (requirementsFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (requirementsVisible) 65536L else 32768L)
            }
            requirementsVisibility = if (requirementsVisible) View.VISIBLE else View.GONE
        } else {
            requirementsVisibility = View.VISIBLE
        }
        // In the apply phase, each view group is written only when its section's mask is raised,
        // so rows whose bits were not raised keep their current state.
        if ((dirtyFlags and 0x1c0L) != 0L) {
            requirementText.setTextColor(specialCharTextColor)
            this.closeIcon.setImageDrawable(specialCharIcon)
            ImageViewBindingAdapter.setTintColor(this.closeIcon, specialCharIconColor)
        }
        if ((dirtyFlags and 0x194L) != 0L) {
            requirementText.setVisibility(requirementsVisibility)
            statusText.setVisibility(requirementsVisibility)
            this.icon.setVisibility(requirementsVisibility)
            this.message.setVisibility(requirementsVisibility)
            this.closeIcon.setVisibility(requirementsVisibility)
            this.logo.setVisibility(requirementsVisibility)
            this.footer.setVisibility(requirementsVisibility)
            this.footerIcon.setVisibility(requirementsVisibility)
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            requirementGroup.setVisibility(requirementGroupVisibility)
            progressBar.setVisibility(progressBarVisibility)
            // The compose view is shown only while loading is false.
            ViewBindingAdapter.setVisible(this.composeView, notLoading)
        }
        if ((dirtyFlags and 0x1a0L) != 0L) {
            statusText.setTextColor(digitTextColor)
            this.footerIcon.setImageDrawable(digitIcon)
            ImageViewBindingAdapter.setTintColor(this.footerIcon, digitIconColor)
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            this.headline.text = eventMessage
        }
        if ((dirtyFlags and 0x18cL) != 0L) {
            this.headline.setVisibility(headlineVisibility)
        }
        if ((dirtyFlags and 0x100L) != 0L) {
            this.submitButton.setOnClickListener(mCallback2)
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            this.icon.setImageDrawable(lengthIcon)
            ImageViewBindingAdapter.setTintColor(this.icon, lengthIconColor)
            this.message.setTextColor(lengthTextColor)
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            this.logo.setImageDrawable(upperCaseIcon)
            ImageViewBindingAdapter.setTintColor(this.logo, upperCaseIconColor)
            this.footer.setTextColor(upperCaseTextColor)
        }
    }

    companion object {
        /**
         * Only the title is found by id, at index 14, which lies outside the views passed to the
         * base constructor.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.pass_reset_form_title, 14)
        }
    }
}
