/*
 * Delivers one activity result to the receiver chosen by index: 0 puts a picked Uri into an avatar
 * dialog's view model state, 1 invokes the function in the target's value, 2 passes a Boolean to a
 * notification permission requester, and any other index calls the target as a function of
 * ActivityResult.
 */
package app.ui.avatar

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.renneno.ecommerce.ui.modules.account.avatar.AvatarDialogFragment
import com.renneno.ecommerce.ui.modules.account.avatar.AvatarViewModel
import app.core.NotificationPermissionRequester
import kotlinx.coroutines.flow.update
import r5.p0_2

// Shared result callback; [index] selects which kind of [target] receives the result.
class ActionCallback(
    @JvmField val index: Int,
    @JvmField val target: Any,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (index) {
            0 -> {
                val dialog = target as AvatarDialogFragment
                val uri = result as Uri?
                val viewModel = dialog.viewModel.value as AvatarViewModel
                // A null Uri returns here, so the previous avatar and error flag stay as they
                // were.
                val avatar = uri?.toString() ?: return
                // A new avatar clears isError; copy keeps isLoading unchanged.
                viewModel.state.update { it.copy(avatar = avatar, isError = false) }
            }
            1 -> {
                (target as p0_2<(Any?) -> Unit>).value(result)
            }
            2 -> {
                val request = target as NotificationPermissionRequester
                // The result must be a non-null Boolean, or this cast throws ClassCastException.
                request.onResult(result as Boolean)
            }
            else -> {
                (target as (ActivityResult) -> Unit).invoke(result as ActivityResult)
            }
        }
    }
}
