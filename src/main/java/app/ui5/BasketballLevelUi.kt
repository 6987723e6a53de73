/*
 * Renders a scrollable list of basketball levels as full-width buttons, highlighting the one equal
 * to the current level, followed by a button that asks for the full table, and provides a
 * composable that builds an activity-result launcher registered under a key kept across
 * recreation. The picker holds no state of its own: the selection comes in through level, and
 * every tap is passed up through onSwitchToLevel or onSwitchToTable. The launcher helper builds
 * its launcher holder and managed launcher itself, which the suppressed visibility checks above
 * allow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.BasketballLevel
import theme.AppColors
import pl.com.renneno.ecommerce.R
import java.util.UUID

@Composable
internal fun BasketballLevelPicker(
    levels: List<BasketballLevel>,
    level: BasketballLevel?,
    onSwitchToTable: () -> Unit,
    onSwitchToLevel: (BasketballLevel) -> Unit,
    modifier: Modifier,
) {
    // The divider sits below the list inside this column, so it closes off the picker however many
    // levels there are.
    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Selection uses equality, so a null level highlights nothing, and equal entries in
            // levels would all be highlighted.
            items(levels) { item: BasketballLevel ->
                val isSelected = item == level

                FilledTonalButton(
                    onClick = {
                        onSwitchToLevel(item)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = if (isSelected) {
                        // The selected entry switches to the tertiary scheme colours, while the
                        // others keep the default tonal colours.
                        ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.tertiary,
                            contentColor = MaterialTheme.colorScheme.onTertiary,
                        )
                    } else ButtonDefaults.filledTonalButtonColors(),
                    content = {
                        Text(
                            text = item.toString(),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    },
                )
            }
            // The table button is the last list item, so it scrolls with the levels and still
            // appears when levels is empty.
            item {
                OutlinedButton(
                    onClick = onSwitchToTable,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(R.string.bb_print_full_table))
                }
            }
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = AppColors.Swatch14,
        )
    }
}

@Composable
internal fun <I, O> rememberLevelResultLauncher(
    contract: ActivityResultContract<I, O>,
    onResultReceived: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    // The contract state is handed to the launcher; the effect below keys on contract directly.
    val currentContract = rememberUpdatedState(contract)
    // Holding the callback in state lets the registered lambda call the newest onResultReceived
    // without registering again when only the callback changes.
    val onResultReceivedState = rememberUpdatedState(onResultReceived)
    // The key is restored from saved state after recreation, so a result delivered then reaches
    // the registration made under the same key.
    val key = rememberSaveable { UUID.randomUUID().toString() }
    // Throws IllegalStateException when the composition provides no registry owner.
    val registry = checkNotNull(LocalActivityResultRegistryOwner.current) {
        "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
    }.activityResultRegistry
    val launcherHolder = remember { ActivityResultLauncherHolder<I>() }
    // Both objects are created once, and the launcher forwards launches to whatever the holder
    // currently holds, so a new registration in the effect takes over without replacing the
    // returned launcher.
    val launcher = remember { ManagedActivityResultLauncher<I, O>(launcherHolder, currentContract) }
    // Registers under the saved key and unregisters when the registry, key or contract change.
    DisposableEffect(registry, key, contract) {
        launcherHolder.launcher = registry.register(key, contract) { result ->
            onResultReceivedState.value(result)
        }
        onDispose {
            // Unregistering on dispose frees the key before the effect registers again with a new
            // registry or contract, or before the composable leaves.
            launcherHolder.unregister()
        }
    }
    return launcher
}
