package bottomdialog

import androidx.fragment.app.DialogFragment
import bottomsheet.expandBottomSheet

/** Sets the data-binding bottom sheet up as it opens: fully expanded (`bottomsheet.expandBottomSheet`). */
fun setUpBottomSheet(dialog: DialogFragment) = dialog.expandBottomSheet()
