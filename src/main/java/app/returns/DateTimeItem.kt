/*
 * A DATE_TIME item of the return shipping details list whose date and time may be null; both
 * callbacks take no arguments, so they pass no chosen value.
 */
package app.returns

import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.ReturnShippingDetailsItemType
import java.time.LocalDate

data class DateTimeItem(
    val date: LocalDate?,
    val time: String?,
    val onDateChange: () -> Unit,
    val onTimeChange: () -> Unit,
) : ReturnShippingDetailsItem(ReturnShippingDetailsItemType.DATE_TIME) {

    override fun toString(): String =
        "DateTime(date=$date, time=$time, onDateChange=$onDateChange, onTimeChange=$onTimeChange)"
}
