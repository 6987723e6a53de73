/*
 * Draws a full-width white confirmation panel as one column, top to bottom: a small drag handle, a
 * decorative illustration, a bold title, a subtitle and a full-width go-back button. The button
 * only calls onDismiss, and the panel holds no state of its own.
 */
package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R
import theme.AppColors

/**
 * The panel shown after the filters are saved (written from the compiled `showFilterSuccess` of
 * `app/ui5/FilterSuccessView.kt`, which waits): a handle bar, the illustration, the title, the subtitle and GO BACK,
 * which calls [onDismiss].
 */
@Composable
fun FilterSuccessView(onDismiss: () -> Unit) {
    // Padding runs start, top, end, bottom, so the bottom gets 24dp against 16dp on the other
    // sides; every child is centred horizontally.
    Column(
        Modifier.fillMaxWidth().background(AppColors.White).padding(16.dp, 16.dp, 16.dp, 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // RoundedCornerShape(50) rounds each corner by 50 percent, so the 64 by 4dp bar becomes a
        // capsule with 2dp radius ends.
        Box(Modifier.size(64.dp, 4.dp).background(AppColors.Black, RoundedCornerShape(50)))
        Spacer(Modifier.height(16.dp))
        // A null content description keeps the illustration out of accessibility. Its height is
        // the width divided by 1.4017094, so 343dp wide gives about 245dp tall.
        Image(
            painterResource(R.drawable.img_filters_success), null,
            Modifier.fillMaxWidth().aspectRatio(1.4017094f), contentScale = ContentScale.FillWidth,
        )
        Text(stringResource(R.string.account_filters_success_title), Modifier.fillMaxWidth().padding(top = 16.dp), fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.preferences_panel_poll_ended_subtitle), Modifier.fillMaxWidth().padding(top = 8.dp))
        Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            // Kotlin's uppercase() uses the invariant locale, so the label's casing does not
            // change with the device language.
            Text(stringResource(R.string.general_go_back).uppercase())
        }
    }
}
