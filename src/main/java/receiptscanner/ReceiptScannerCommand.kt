package receiptscanner

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** Where the receipt scanner sends the customer. */
object ReceiptScannerCommand {

    /** The shop's till system refused the receipt ([responseCode] its error code): the error screen, the only error place the graph gives the scanner. */
    data class ScannerIssue(val responseCode: Int?) : NavDirections {
        override val actionId: Int get() = R.id.action_global_to_generic_error
        override val arguments: Bundle get() = Bundle()
    }
}
