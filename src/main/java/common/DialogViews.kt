package common

import android.view.View
import android.view.ViewGroup

/** Lets a full-screen dialog's content view fill the dialog's window (written from its callers). */
fun View.setupDialogView() {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
