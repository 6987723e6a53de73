package app.ordercancel

import com.renneno.ecommerce.data.api.models.CancelReason

/** A reason the cancel screen offers: the view model keeps the API's reasons as they come, and the screen shows them. */
typealias OrderCancelReasonUiModel = CancelReason
