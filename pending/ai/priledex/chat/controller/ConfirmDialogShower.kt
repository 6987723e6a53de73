/*
 * Shows a two-button confirmation alert on the fragment's activity, with the title, message and
 * button labels all taken from the strings configuration of the controller held in
 * attachmentsConfig. The positive button runs ShowEmptyLambda for the fragment, and the negative
 * one runs UnitDefaultProvider. Each action is wrapped in a DialogClickListener.
 */
package ai.priledex.chat.controller

import ai.priledex.defaults.UnitDefaultProvider
import androidx.appcompat.app.AlertDialog
import app.chat2.ChatFragment
import dialogs.DialogClickListener

class ConfirmDialogShower(
    private val fragment: ChatFragment
) : (Unit) -> Unit {

    override fun invoke(arg: Unit) {
        val priledexChatController = fragment.attachmentsConfig.value
        val activity = fragment.requireActivity()
        val positiveAction = ShowEmptyLambda(fragment)
        val negativeAction = UnitDefaultProvider

        val priledexStringsProvider = priledexChatController.stringsProvider

        // The strings configuration is fetched again for each of the four texts instead of once.
        val title: String = priledexStringsProvider.getStringsConfiguration().dialogTitle
        val message: String = priledexStringsProvider.getStringsConfiguration().dialogMessage
        val positiveText: String = priledexStringsProvider.getStringsConfiguration().dialogPositiveButtonText
        val negativeText: String = priledexStringsProvider.getStringsConfiguration().dialogNegativeButtonText

        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText, DialogClickListener(positiveAction))
            .setNegativeButton(negativeText, DialogClickListener(negativeAction))

        // The dialog is created and shown at once, and no reference to it is kept here for
        // dismissing it later.
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }
}
