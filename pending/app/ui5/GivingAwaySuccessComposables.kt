/*
 * Draws a full-screen success message, and adds Grid helpers that compare a cell with its eight
 * surrounding cells. successScreen centres an icon, an upper-cased title, a description and a
 * full-width button whose tap calls navigateToNext. Grid.neighborhood builds a Neighbors from
 * eight isSameValue checks, and isSameValue turns any failing field lookup into false.
 */
package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.TextButtonContent
import app.grid.Grid
import app.pattern.Neighbors
import theme.AppColors
import theme.AppTextStyles
import pl.com.renneno.ecommerce.R

@Composable
fun successScreen(
    navigateToNext: () -> Unit
) {
    // Every child is centred on both axes inside 32dp padding. Both texts fill the width, so
    // TextAlign.Center also centres their wrapped lines.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Success icon
        Image(
            painter = painterResource(R.drawable.ic_recycle),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The title and the button label are upper-cased in code, so the string resources do not
        // need to be in capitals.
        val s = stringResource(R.string.clothes_giving_away_success_title)
        Text(
            text = s.uppercase(),
            style = AppTextStyles.headline.copy(fontWeight = FontWeight.Bold),
            color = AppColors.content,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.clothes_giving_away_success_description),
            style = AppTextStyles.body,
            color = AppColors.contentSecondary,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(24.dp))

        TextButtonContent(
            text = stringResource(R.string.clothes_giving_away_success_button).uppercase(),
            onClick = navigateToNext,
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            textColor = AppColors.content,
            backgroundColor = AppColors.background
        )
    }
}

/**
 * Arguments go in a fixed offset order relative to (x, y), which must match Neighbors' parameter
 * order: (-1,-1), (+1,-1), (-1,0), (0,-1), (+1,0), (-1,+1), (0,+1), (+1,+1). At the corner (0,0),
 * the five cells with a negative coordinate report false whenever field throws for them.
 */
fun Grid.neighborhood(
    x: Int,
    y: Int
): Neighbors =
    Neighbors(
        isSameValue(x, y, x - 1, y - 1),
        isSameValue(x, y, x + 1, y - 1),
        isSameValue(x, y, x - 1, y),
        isSameValue(x, y, x, y - 1),
        isSameValue(x, y, x + 1, y),
        isSameValue(x, y, x - 1, y + 1),
        isSameValue(x, y, x, y + 1),
        isSameValue(x, y, x + 1, y + 1)
    )

// Cells outside the grid count as different
fun Grid.isSameValue(
    x1: Int,
    y1: Int,
    x2: Int,
    y2: Int
) =
    runCatching {
        // Any exception from either lookup yields false, not only an out-of-range one. Equal
        // values give true, for example when two cells both hold 5.
        field(x2, y2) == field(x1, y1)
    }.getOrDefault(false)
