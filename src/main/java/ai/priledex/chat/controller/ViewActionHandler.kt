/*
 * Turns each app action from the chat into an Android side effect on the fragment. Depending on
 * the action, it opens a URL, shows a gallery dialog, or launches a video viewer, the dialer, this
 * app's settings page, a file viewer or a document picker through an intent. Five of the seven
 * branches catch any Throwable, log it under the PriledexSdk tag and carry on, so a failed launch
 * does not propagate out of invoke. The video branch falls back to the fragment's openUrl. The
 * file branch also shows a could-not-open-file notification through the controller.
 */
package ai.priledex.chat.controller

import ai.priledex.chat.model.GlobalNotification as GlobalErrorType
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import app.chat2.AppAction
import app.chat2.AttachmentPicker
import app.chat2.ChatFragment
import app.chat2.FilePreview
import app.chat2.GalleryImage
import app.chat2.OpenAppSettingsAction
import app.chat2.PhoneApp
import app.chat2.VideoApp
import app.chat2.WebBrowser
import app.gallery.GalleryDialogFragment

class ViewActionHandler(
    private val fragment: ChatFragment
) : (AppAction) -> Unit {

    override fun invoke(action: AppAction) {
        when (action) {
            is WebBrowser -> {
                // Web links go straight to the fragment's own openUrl, with no intent built here.
                fragment.openUrl(action.url)
            }

            is VideoApp -> {
                val url = action.url

                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(Uri.parse(url), "video/*")

                    fragment.startActivity(intent)
                } catch (e: Throwable) {
                    // If no activity can take the intent, the same URL goes to openUrl, as in the
                    // WebBrowser case, and the error is logged.
                    fragment.openUrl(url)
                    Log.d("PriledexSdk", e.message, e)
                }
            }

            is GalleryImage -> {
                val imageUrl = action.imageUrl
                val fragmentManager = fragment.childFragmentManager

                // A fresh dialog is created for every action, with the image URL passed under the
                // EXTRA_IMAGE_URL argument key.
                val dialogInstance = GalleryDialogFragment()
                val args = Bundle()
                args.putString("EXTRA_IMAGE_URL", imageUrl)
                dialogInstance.arguments = args

                // Show the gallery only when it is neither visible nor already added
                val view = dialogInstance.view
                // Because dialogInstance was just constructed, isAdded is false, so both
                // conditions hold and the dialog is shown on the child fragment manager under the
                // GALLERY_DIALOG_FRAGMENT tag.
                if (!dialogInstance.isAdded || dialogInstance.isHidden || view == null || view.windowToken == null ||
                    view.visibility != View.VISIBLE
                ) {
                    if (!dialogInstance.isAdded) {
                        dialogInstance.show(fragmentManager, "GALLERY_DIALOG_FRAGMENT")
                    }
                }
            }

            is PhoneApp -> {
                try {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in,
                    // without placing the call. The number is appended as given.
                    intent.data = Uri.parse("tel:" + action.phoneNumber)

                    fragment.startActivity(intent)
                } catch (e: Throwable) {
                    Log.d("PriledexSdk", e.message, e)
                }
            }

            // This branch matches by equality instead of a type check.
            OpenAppSettingsAction -> {
                val activity = fragment.requireActivity()

                try {
                    // The package URI built from the activity's package name makes the settings
                    // screen open this app's own details page.
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = uri

                    activity.startActivity(intent)
                } catch (e: Throwable) {
                    Log.d("PriledexSdk", e.message, e)
                }
            }

            is FilePreview -> {
                val contentUri = action.contentUri
                val mimeType = action.mimeType

                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    val uri = Uri.parse(contentUri.stringValue)
                    intent.setDataAndType(uri, mimeType)
                    // Assigning flags replaces any others and grants the receiving viewer read
                    // access to the content URI, which it needs to open a provider-backed file.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                    fragment.startActivity(intent)
                } catch (e: Throwable) {
                    // The controller is read only on failure, to surface COULD_NOT_OPEN_FILE_ERROR
                    // as a global notification before logging.
                    val priledexChatController = fragment.viewModelDelegate.value

                    priledexChatController.globalNotificationNotifier.show(GlobalErrorType.COULD_NOT_OPEN_FILE_ERROR)
                    Log.d("PriledexSdk", e.message, e)
                }
            }

            is AttachmentPicker -> {
                val mimeTypes = action.mimeTypes

                try {
                    val intent = Intent(
                        Intent.ACTION_OPEN_DOCUMENT
                    )
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "*/*"
                    intent.putExtra(
                        Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray()
                    )
                    intent.flags = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION

                    // The picked document comes back through the fragment's activity result under
                    // request code 19284, so the result handling has to check for this same code.
                    fragment.startActivityForResult(intent, 19284)
                } catch (e: Throwable) {
                    Log.d("PriledexSdk", e.message, e)
                }
            }
        }
    }
}
