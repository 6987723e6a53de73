package shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/** The older quantity dialog's page (declared nowhere; written from its call): the counts 1 to [maxQuantity]; [data] has no member to take one, so a tap closes it. */
@Composable
fun QuantityDialogScreen(data: BaseViewModel, maxQuantity: Int) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        (1..maxQuantity).forEach { count ->
            Text("$count", Modifier.fillMaxWidth().clickable { data.navigateBack() }.padding(vertical = 12.dp))
        }
    }
}
