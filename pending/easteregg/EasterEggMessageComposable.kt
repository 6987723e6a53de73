/*
 * Draws one easter egg message as a full-width row on a left-to-right gradient from firstColor to
 * secondColor, with the text taking the spare width. A button follows only when the message has a
 * landingPageId, and clicking it hands the whole message back through onClick.
 */
package easteregg

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppTextStyles
import app.ui.compose4.TonalButton
import app.ui.text.toAnnotatedString

@Composable
fun EasterEggMessage(
    message: EasterEggMessage,
    onClick: (EasterEggMessage) -> Unit
) {
    // background comes before padding in the chain, so the gradient also fills the 16 dp side
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.horizontalGradient(listOf(message.firstColor, message.secondColor)))
            .padding(horizontal = 16.dp),
    ) {
        // weight(1f) gives the text all width the button leaves over, which pushes the button to
        // the row's end.
        Text(
            text = message.text.toAnnotatedString(),
            modifier = Modifier
                .padding(vertical = 12.dp)
                .weight(1f)
                .align(Alignment.CenterVertically),
            color = message.textColor,
            style = AppTextStyles.getEasterEggHeadline(),
        )
        // A null landingPageId means no button at all; the id is not passed on by itself, only as
        // part of the message given to onClick.
        message.landingPageId?.let {
            // The button's background reuses textColor so it matches the text, and its label is
            // the string resource in upper case.
            TonalButton(
                text = stringResource(pl.com.renneno.ecommerce.R.string.general_check).uppercase(),
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .align(Alignment.CenterVertically),
                contentPadding = PaddingValues(vertical = 4.dp, horizontal = 8.dp),
                backgroundColor = message.textColor,
                onClick = {
                    onClick.invoke(message)
                },
            )
        }
    }
}
