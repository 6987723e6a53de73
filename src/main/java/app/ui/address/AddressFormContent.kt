/*
 * Shows one saved address as a row: a radio mark for the caller's selection, the name, street and
 * city lines in a column that takes the spare width, and an edit button that only calls onEdit.
 */
package app.ui.address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.Address
import pl.com.renneno.ecommerce.R

/** A saved address in the checkout's address list: whether it is the selected one, its name and lines, and its edit button. */
@Composable
fun AddressFormContent(selected: Boolean, address: Address, onEdit: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // With onClick set to null the radio only displays the state; a tap on it does nothing
        // here, so choosing an address is left to whatever wraps this row.
        RadioButton(selected = selected, onClick = null)
        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
            // listOfNotNull drops a missing name part, so a lone last name prints as just that
            // name, with no "null" and no leading space.
            Text(text = listOfNotNull(address.firstName, address.lastName).joinToString(" "))
            // The street is a list of lines, joined onto one line with spaces.
            Text(text = address.street.joinToString(" "))
            Text(text = listOfNotNull(address.postcode, address.city).joinToString(" "))
            // The phone line appears only when the address has a telephone.
            address.telephone?.let { Text(text = it) }
        }
        TextButton(onClick = onEdit) { Text(text = stringResource(id = R.string.cart_delivery_address_edit)) }
    }
}
