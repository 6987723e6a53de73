package picker

import android.app.AlertDialog
import android.widget.EditText
import androidx.fragment.app.FragmentActivity

/**
 * The later store choice's fitting room picker (declared nowhere; written from its fragment): [show] asks for the
 * store's id, OK hands it on with the picker's [REQUEST_KEY]; [release] ends it with the screen's view.
 */
class ShowroomPicker(private val activity: FragmentActivity, private var onPicked: ((String, String) -> Unit)?) {
    private var dialog: AlertDialog? = null

    fun show() {
        val input = EditText(activity)
        dialog = AlertDialog.Builder(activity).setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> input.text.toString().takeIf { it.isNotBlank() }?.let { onPicked?.invoke(REQUEST_KEY, it) } }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    fun release() {
        dialog?.dismiss()
        dialog = null
        onPicked = null
    }

    companion object {
        /** The key a picked store's id is sent under (the screen also listens for it as a fragment result). */
        const val REQUEST_KEY = "showroom_picker"
    }
}
