package d6

import android.view.View
import androidx.fragment.app.DialogFragment

/** A dialog's button: closes the dialog it was made with (NoResultScannerDialog's button). */
class AgreementRegulationClickListener(private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}
