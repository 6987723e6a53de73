package rmashipping

import com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.time.RmaTimeUiModel

/** The other version's shipment details' events (declared nowhere; written from their senders): open the pick-up date dialog. */
class OpenDateTimeDialogEvent

/** Open the pick-up time dialog with the address's slots, or the error that came in their place. */
class TimeListDialogEvent(val timeList: Array<RmaTimeUiModel>, val errorMessage: String?)
