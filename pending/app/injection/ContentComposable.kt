/*
 * Picks one Compose UI by the integer kind and hands it the two callbacks, header and action.
 * Content() switches on kind: most values delegate straight to another composable with both
 * lambdas, while 7 and 8 build column layouts inline from the private button helpers below. Any
 * kind outside 0 to 11 falls through to FiltersAdBanner. The class keeps no state beyond its three
 * constructor values, so every call to Content for one instance takes the same branch.
 */
package app.injection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.BodyTextStyle
import app.theme.HandleColor
import app.theme.TextColor
import app.util.EliteActivatedCard
import app.util.FiltersAdBanner
import app.util.ReceiptStartScreen
import app.ui.inbox.CouponGroupTypeMapper
import app.ui5.GalnoVoDialog
import app.ui5.CartUnavailableDialog
import com.renneno.ecommerce.ui.modules.account.help.faq.FeedbackQuestion
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.SearchBar
import com.renneno.ecommerce.ui.modules.cart.remove.CartRemoveDialogContent
import com.renneno.ecommerce.ui.modules.welbenix.benefits.benefitsContent
import pl.com.renneno.ecommerce.R

/**
 * The primary constructor takes kind first; the secondary one takes the callbacks first and kind
 * last, so callers must match the order of the constructor they use.
 */
class ContentComposable constructor (
    private val kind: Int,
    private val header: () -> Unit,
    private val action: () -> Unit,
) {
    // The third argument is ignored.
    constructor(header: () -> Unit, action: () -> Unit, flags: Int, kind: Int) : this(kind, header, action)

    /**
     * Must run inside a composition; string resources and the scroll state are resolved here on
     * each recomposition.
     */
    @androidx.compose.runtime.Composable
    fun Content() {
        // Negative values and values above 11 all reach the else branch rather than failing.
        when (kind) {
            0 -> CouponGroupTypeMapper.InboxActions(header, action)
            1 -> app.util.AccountLorvaLia(header, action)
            2 -> GalnoVoDialog(header, action)
            3 -> EliteActivatedCard(header, action)
            4 -> CartRemoveDialogContent(header, action)
            5 -> benefitsContent(header, action)
            6 -> ReceiptStartScreen(header, action)
            // Kind 7 stacks a full-width confirm button that calls header above an outlined
            // secondary button that calls action, with 8dp between them.
            7 -> androidx.compose.foundation.layout.Column {
                ElevatedButtonHeader(header)
                Spacer(modifier = Modifier.height(8.dp))
                app.carousel.com.renneno.ecommerce.ui.modules.account.help.faq.SecondaryButton(
                    text = stringResource(R.string.no_available_wish_list_error_notify).uppercase(),
                    onClick = action,
                    modifier = Modifier.fillMaxWidth(),
                    outlined = true
                )
            }
            // Kind 8 is a padded, vertically scrolling column centred horizontally: a handle bar,
            // title, description, an undo button that calls header and a website button that calls
            // action.
            8 -> androidx.compose.foundation.layout.Column(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(16.dp).verticalScroll(rememberScrollState()),
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
            ) {
                // Drag handle
                Spacer(
                    modifier = Modifier.width(64.dp).height(4.dp).clip(RoundedCornerShape(60)).background(HandleColor)
                )
                // The 16dp spacers separate each element; only the last pair of buttons uses 8dp.
                Spacer(modifier = Modifier.height(16.dp))
                // The title uses the body style with its font weight replaced, while the
                // description below keeps the body style unchanged.
                Text(
                    text = stringResource(R.string.foundation_info_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = TextColor,
                    textAlign = TextAlign.Start,
                    style = BodyTextStyle.copy(fontWeight = u7.p_2.B0)
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.foundation_info_description),
                    modifier = Modifier.fillMaxWidth(),
                    color = TextColor,
                    textAlign = TextAlign.Start,
                    style = BodyTextStyle
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Unlike ElevatedButtonHeader, this call passes no fourth argument, so that
                // parameter keeps its default here.
                app.carousel.com.renneno.ecommerce.ui.modules.account.help.faq.ElevatedButton(
                    text = stringResource(R.string.general_undo).uppercase(),
                    onClick = header,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(8.dp))
                OutlinedButtonAction(action)
            }
            9 -> CartUnavailableDialog(header, action)
            10 -> SearchBar(header, action)
            11 -> FeedbackQuestion(header, action)
            else -> FiltersAdBanner(header, action)
        }
    }

    /**
     * Used only by kind 7; it uppercases the confirm text at render time and passes true
     * positionally as the fourth argument.
     */
    @androidx.compose.runtime.Composable
    private fun ElevatedButtonHeader(onClick: () -> Unit) {
        app.carousel.com.renneno.ecommerce.ui.modules.account.help.faq.ElevatedButton(
            text = stringResource(R.string.no_available_wish_list_error_confirm).uppercase(),
            onClick = onClick,
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            true
        )
    }

    /**
     * Used only by kind 8, where it is the last element and calls action.
     */
    @androidx.compose.runtime.Composable
    private fun OutlinedButtonAction(onClick: () -> Unit) {
        app.carousel.com.renneno.ecommerce.ui.modules.account.help.faq.OutlinedButton(
            text = stringResource(R.string.foundation_info_website).uppercase(),
            onClick = onClick,
            modifier = androidx.compose.ui.Modifier.fillMaxWidth()
        )
    }
}
