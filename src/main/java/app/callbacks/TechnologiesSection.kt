/*
 * Lists technology titles in a full-width column, one tappable row apiece, and passes the tapped
 * item to the caller.
 */
package app.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.TechnologyUiModel
import theme.AppTextStyles

/** The product's technologies (declared nowhere; written from `app/deliverypoints2/StoreMapContent`'s kind 6): each title; a tap hands it on. */
@Composable
fun TechnologiesSection(technologies: List<TechnologyUiModel>, onTechnologyClick: (TechnologyUiModel) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        // Because clickable comes before padding, the 16 dp inset is inside the tap area, so the
        // whole row responds. An empty list draws an empty column.
        technologies.forEach { Text(it.title, Modifier.fillMaxWidth().clickable { onTechnologyClick(it) }.padding(16.dp), style = AppTextStyles.body14) }
    }
}
