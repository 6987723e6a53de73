package settings

import com.renneno.ecommerce.data.models.BottomDialogData

/** The subscription settings' events (declared nowhere; written from the view model): open the cancel dialog with its data. */
data class BottomDialogEvent(val dialogData: BottomDialogData, val isCancelable: Boolean, val isFullScreen: Boolean)

/** Open the subscription's payment history. */
data class NavigationEvent(val toPaymentHistory: Boolean)
