package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose4.AppButton
import app.ui5.FilterSuccessView as FilterSuccessContent
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles

/*
 * Views that `app/guestorder/ComposeLambdaDispatcher` (kinds 11, 12, 16) calls under these names from Java, each with one
 * click (declared nowhere; written from its calls).
 */

/** The filters' saved confirmation: this package's `FilterSuccessView`. */
object FilterSuccessView {
    @JvmStatic
    @Composable
    fun showFilterSuccess(onClick: () -> Unit) = FilterSuccessContent(onClick)
}

/** An empty search: its text and a button that clears it. */
object EmptyResultsView {
    @JvmStatic
    @Composable
    fun showEmptyResults(onClick: () -> Unit) = Column(
        Modifier.fillMaxWidth().padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.empty_results_title), Modifier.fillMaxWidth(), style = AppTextStyles.bodyMedium, textAlign = TextAlign.Center)
        AppButton(onClick, stringResource(R.string.empty_results_button))
    }
}

/** The ski jumping game's introduction: its title, what it is, and Play. */
object GameIntroScreen {
    @JvmStatic
    @Composable
    fun showGameIntro(onClick: () -> Unit) = Column(
        Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.game_enter_promo_title).uppercase(), style = AppTextStyles.headingPrimary)
        Text(stringResource(R.string.game_enter_promo_sub_title), style = AppTextStyles.bodyMedium)
        AppButton(onClick, stringResource(R.string.game_enter_action_button))
    }
}
