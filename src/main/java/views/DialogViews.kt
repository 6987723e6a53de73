package views

import android.view.View
import common.setupDialogView

/** Written from its call (a dialog's `onCreateView`): the build's `setupDialogView`, the content filling the dialog's window. */
fun setUpDialogView(view: View) = view.setupDialogView()
