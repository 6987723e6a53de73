package app.ui.layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R

/** A top bar with only the back arrow. */
@Composable
fun TopBar(onBackClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        Icon(painterResource(R.drawable.ic_profile_back), null, Modifier.size(24.dp).clickable(onClick = onBackClick))
    }
}
