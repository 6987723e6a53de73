package app.account.regulations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.RegulationElement
import theme.AppTextStyles

// The regulations group's rows (declared nowhere; written from the adapter's calls and its R8 bodies in
// RegulationContentLambda: a header's title, an element's title that opens it, a group row with an arrow).

@Composable
fun RegulationGroupHeader(title: String) =
    Text(title, style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold), modifier = Modifier.padding(16.dp))

@Composable
fun Regulation(item: RegulationElement, onItemClick: ((RegulationElement) -> Unit)?) =
    Text(item.title, style = AppTextStyles.bodyMedium,
        modifier = Modifier.fillMaxWidth().clickable { onItemClick?.invoke(item) }.padding(16.dp))

@Composable
fun RegulationGroup(item: RegulationElement, onItemClick: ((RegulationElement) -> Unit)?) =
    Row(Modifier.fillMaxWidth().clickable { onItemClick?.invoke(item) }.padding(16.dp)) {
        Text(item.title, style = AppTextStyles.bodyMedium, modifier = Modifier.weight(1f))
        Text("›", style = AppTextStyles.bodyMedium)
    }
