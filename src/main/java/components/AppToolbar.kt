package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import pl.com.renneno.ecommerce.R
import theme.AppColors

/** A screen's top bar with only its back button (written from its caller). */
@Composable
fun AppToolbar(onBackClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().background(AppColors.surface)) {
        IconButton(onClick = onBackClick) { Icon(painterResource(R.drawable.ic_app_bar_back), stringResource(R.string.general_back)) }
    }
}
