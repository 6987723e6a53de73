package app.availability

import androidx.compose.runtime.Composable
import app.compose.lambdas.ArrowRow
import com.renneno.ecommerce.data.api.models.Regulation
import theme.AppScaffold

/**
 * A regulation's row of [AvailabilityAdapter] (declared nowhere; written from its R8 body in RegulationContent, which
 * waits): the row in the app's theme, its title with an arrow, a tap going to the adapter's onItemClick.
 */
@Composable
fun RegulationContents(regulation: Regulation, navigation: AvailabilityAdapter) =
    AppScaffold { ArrowRow(regulation.title) { navigation.onItemClick(regulation) } }
