/*
 * Renders a loyalty points history screen from the view model's state flow. HistoryScreen collects
 * the state with lifecycle awareness and hands it to HistoryScreenContent, which lists an optional
 * points total followed by one HistoryItem per entry and overlays a progress indicator while
 * loading. Each entry's points are shown through PointsRow, and entries with lost return points
 * are split into three rows. The file also holds fromBundle, which rebuilds
 * RegulationElementFragmentArgs from a navigation Bundle and supplies defaults for missing keys.
 */
package app.ui5

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.nav.regulation.RegulationElementFragmentArgs
import app.paging.formatZonedDateTime
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import com.renneno.ecommerce.ui.modules.account.loyalty.history.LoyaltyHistoryViewModel
import app.ui.loyalty2.PointsHistoryEntryUiModel
import app.ui.loyalty2.LoyaltyHistoryUiState
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles
import java.io.Serializable
import kotlin.math.abs

/**
 * Header block with a caption and the uppercased, formatted points total.
 */
@Composable
fun LoyaltyPointsSummary(points: Int) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.loyalty_program_history_sum_points_description), color = AppColors.textSecondary, style = AppTextStyles.body14)
        Spacer(Modifier.height(4.dp))
        Text(text = stringResource(R.string.loyalty_program_level_card_points, points).uppercase(), color = AppColors.black, style = AppTextStyles.body16.copy(fontWeight = FontWeight.Bold))
    }
}

@Composable
fun HistoryItem(item: PointsHistoryEntryUiModel) {
    Column(modifier = Modifier.fillMaxWidth().background(AppColors.white), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(24.dp))
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The date takes the remaining width; when the pending label is added, both texts
            // share the row equally by weight.
            Text(text = item.date.formatZonedDateTime("dd.MM.yyyy"), modifier = Modifier.weight(1F), color = AppColors.black, style = AppTextStyles.body14.copy(fontWeight = FontWeight.Bold))
            if (item.isPending) {
                Spacer(Modifier.width(8.dp))
                Text(text = stringResource(R.string.loyalty_program_verifying), modifier = Modifier.weight(1F), color = AppColors.black, fontStyle = FontStyle.Italic, textAlign = TextAlign.End, style = AppTextStyles.body14.copy(fontWeight = FontWeight.Bold))
            }
        }
        Spacer(Modifier.height(8.dp))

        val lostPoints = item.pointsLostOnReturns
        // The label falls back from the string resource to the activity name, then to an empty
        // string.
        val description = item.descriptionResId?.let { stringResource(id = it) } ?: item.activityName ?: ""

        // Only a positive loss splits the entry: for pointsWithoutReturns 120 and a loss of 20,
        // the rows read 120, -20 and then item.points as the total. A null pointsWithoutReturns is
        // shown as 0.
        if (lostPoints != null && lostPoints > 0) {
            PointsRow(item.pointsWithoutReturns ?: 0, description)
            Spacer(Modifier.height(8.dp))
            PointsRow(-lostPoints, stringResource(R.string.loyalty_program_history_lost_points_label))
            Spacer(Modifier.height(8.dp))
            PointsRow(item.points, stringResource(R.string.loyalty_program_history_sum_points_label))
        } else {
            PointsRow(item.points, description)
        }
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
fun PointsRow(points: Int, label: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, modifier = Modifier.weight(1F), color = AppColors.black, style = AppTextStyles.body14)
        // The plural form is chosen by abs(points), so -20 picks the same form as 20, while the
        // formatted number keeps its sign.
        Text(text = pluralStringResource(R.plurals.loyalty_program_history_points, abs(points), points), modifier = Modifier.padding(start = 8.dp), color = AppColors.black, textAlign = TextAlign.End, style = AppTextStyles.body14.copy(fontWeight = FontWeight.Bold))
    }
}

@Composable
fun HistoryScreenContent(state: LoyaltyHistoryUiState) {
    Box {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The summary item is emitted only when points is non-null, so otherwise the list
            // starts directly with the entries.
            state.points?.let { item { LoyaltyPointsSummary(it) } }
            items(state.historyEntries) { item -> HistoryItem(item) }
        }
        if (state.isLoading) {
            // The overlay is drawn after the list inside the Box, so it sits on top of the list.
            ProgressOverlay()
        }
    }
}

@Composable
fun HistoryScreen(viewModel: LoyaltyHistoryViewModel) {
    // The state is collected only while the lifecycle is at least started, and each new state
    // recomposes the content.
    val state by viewModel.state.collectAsStateWithLifecycle()
    HistoryScreenContent(state = state)
}

/**
 * Reads the arguments key by key: a missing element id becomes -1, a missing kind becomes
 * RegulationKind.UNKNOWN, and missing booleans become false.
 */
fun fromBundle(bundle: Bundle): RegulationElementFragmentArgs {
    // The class loader is set before reading so that Parcelable or Serializable values can be
    // unmarshalled with the app's classes.
    bundle.setClassLoader(RegulationElementFragmentArgs::class.java.classLoader)
    val regulationElementId = if (bundle.containsKey("regulation_element_id")) {
        bundle.getInt("regulation_element_id")
    } else {
        -1
    }
    val regulationKind = if (!bundle.containsKey("regulation_kind")) {
        RegulationKind.UNKNOWN
    } else {
        if (!Parcelable::class.java.isAssignableFrom(RegulationKind::class.java) && !Serializable::class.java.isAssignableFrom(RegulationKind::class.java)) {
            throw UnsupportedOperationException(RegulationKind::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
        }
        // A kind key that is present but holds null fails with IllegalArgumentException instead of
        // falling back to UNKNOWN.
        bundle.get("regulation_kind") as RegulationKind?
            ?: throw IllegalArgumentException("Argument \"regulation_kind\" is marked as non-null but was passed a null value.")
    }
    val showNavBar = bundle.containsKey("showNavBar") && bundle.getBoolean("showNavBar")
    val showToolbar = bundle.containsKey("showToolbar") && bundle.getBoolean("showToolbar")
    val elevatedToolbar = bundle.containsKey("elevatedToolbar") && bundle.getBoolean("elevatedToolbar")

    return RegulationElementFragmentArgs(regulationElementId, regulationKind, showNavBar, showToolbar, elevatedToolbar)
}
