package shipment

import com.renneno.ecommerce.data.api.models.RmaScheduleItem
import com.renneno.ecommerce.ui.modules.returns.common.date.ReturnsDateItem

/** The shipment's request to pick a pick-up time: the address's slots or why there are none (declared nowhere). */
class DpdTimes(val times: Array<RmaScheduleItem>, val error: String?)

/** The shipment's request to pick a pick-up date among [dates] (declared nowhere). */
internal class ReturnsDates(val dates: Array<ReturnsDateItem>)
