package dialog

import android.app.Dialog
import android.content.Context
import androidx.annotation.StyleRes
import androidx.lifecycle.MutableLiveData

/** A dialog of [theme] that doesn't close itself when cancelled (back): it posts [dismissEvent], on which its fragment closes it. */
class DialogAlert(context: Context, @StyleRes theme: Int) : Dialog(context, theme) {
    val dismissEvent = MutableLiveData<Unit>()

    override fun cancel() {
        dismissEvent.value = Unit
    }
}
