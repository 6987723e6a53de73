/*
 * Lays out the basketball ad sheet's content in one column: a close icon at the end, a bold 22 sp
 * title, a description and a full-width black button. The icon and the button call the same
 * dismiss callback, so the sheet offers no other action.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose4.TextButton
import pl.com.renneno.ecommerce.R
import theme.AppColors

/** The basketball ad's bottom sheet (BasketballStartBottomDialog): its close icon and its button both dismiss it. */
object BasketballStartScreen {
    /**
     * JvmStatic lets Java callers reach this as BasketballStartScreen.showBasketballStart without
     * going through INSTANCE.
     */
    @Composable
    @JvmStatic
    fun showBasketballStart(dismiss: () -> Unit) {
        // The 12 dp spacing goes between each pair of children, so the close icon, title,
        // description and button are evenly apart.
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // align(Alignment.End) moves only the icon to the column's end, while the other
            // children keep the start alignment.
            IconButton(onClick = dismiss, modifier = Modifier.align(Alignment.End)) {
                Icon(painterResource(R.drawable.ic_close), contentDescription = null)
            }
            Text(stringResource(R.string.basketball_start_title), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.basketball_start_description))
            TextButton(
                text = stringResource(R.string.basketball_start_button),
                onClick = dismiss,
                modifier = Modifier.fillMaxWidth(),
                containerColor = AppColors.black,
                contentColor = AppColors.white,
            )
        }
    }
}
