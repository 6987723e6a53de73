package app.returns

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.base.BaseViewHolder
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.ReturnShippingDetailsItemType
import pl.com.renneno.ecommerce.R

/*
 * The return shipment details' rows that no file declares, written from the adapter's calls and the compiled row
 * lambdas (AddressSummaryContent.java, DateTimeLambda.java, which wait).
 */

/** A plain address row's holder; the adapter never binds it. */
internal class AddressViewHolder(view: View) : BaseViewHolder(view)

/** The divider row's holder; never bound. */
internal class DividerViewHolder(view: View) : BaseViewHolder(view)

/** A plain address row, which the view model builds none of. */
internal class AddressItem : ReturnShippingDetailsItem(ReturnShippingDetailsItemType.ADDRESS)

/** The address the parcel is sent from: name, street, postcode and city, phone; flagged when invalid; a tap edits it. */
@Composable
internal fun AddressShippingContent(address: CartAddress, item: AddressShippingItem) {
    Column(
        Modifier.fillMaxWidth().clickable { item.onShippingAddressEdit(address) }.padding(16.dp)
    ) {
        Text(address.firstName + " " + address.lastName)
        Text(address.street.joinToString(" "))
        Text(address.postcode + " " + address.city)
        Text(address.telephone)
        if (!item.isAddressValid) {
            Text(stringResource(R.string.returns_shipment_invalid_address), color = Color.Red)
        }
    }
}

/** The pick-up date and time slot; a tap on either opens its dialog. */
@Composable
internal fun DateTimeContent(item: DateTimeItem) {
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            item.date?.toString() ?: stringResource(R.string.returns_shipment_date),
            Modifier.weight(1f).clickable { item.onDateChange() }
        )
        Text(
            item.time ?: stringResource(R.string.returns_shipment_time),
            Modifier.weight(1f).clickable { item.onTimeChange() }
        )
    }
}
