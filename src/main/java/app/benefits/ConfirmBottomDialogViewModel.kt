/*
 * Exposes the confirm bottom dialog's email and screen content, plus three string resources chosen
 * by whether the screen's kind is REGISTRATION_WITHOUT_CONFIRM.
 */
package app.benefits

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.cart5.AppPreferences
import pl.com.renneno.ecommerce.R

class ConfirmBottomDialogViewModel(
    val preferencesRepository: AppPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Parsed once at construction. A missing or null required argument throws here, so the view
     * model cannot be created without them.
     */
    val args = ConfirmBottomDialogArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Drives all three resource choices below. True selects the activated title, the activated
     * login info and the start label; false selects the plain confirm texts and the continue
     * label.
     */
    val isRegistrationWithoutConfirm =
        args.screenContent.kind == BenefitsKind.REGISTRATION_WITHOUT_CONFIRM

    @StringRes
    val titleRes = if (isRegistrationWithoutConfirm) R.string.confirm_title_activated
    else R.string.confirm_title

    @StringRes
    val loginInfoRes = if (isRegistrationWithoutConfirm) R.string.confirm_login_info_activated
    else R.string.confirm_login_info

    @StringRes
    val continueRes = if (isRegistrationWithoutConfirm) R.string.general_start
    else R.string.general_continue

    val email = args.email
    val screenContent = args.screenContent
}
