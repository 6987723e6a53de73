/*
 * Builds a debug settings screen in Compose. DebugScreen collects the loading flag from the view
 * model and passes it to DebugContent, along with the view model's onEvent as a plain callback, so
 * DebugContent has no view model dependency. DebugContent lays out a scrollable column of rows
 * under three sections. Each row only reports a DebugEvent through onEvent and never changes state
 * itself. A progress indicator is drawn over the list while loading, and a close button shows at
 * the top start only when the scaffold supplies no top padding.
 */
package com.renneno.ecommerce.ui.modules.account.settings.debug

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.debug.AppViewModel
import theme.Swatch3

@Composable
fun DebugScreen(viewModel: AppViewModel) {
    // The by delegation reads the collected state, so every new isLoading value recomposes this
    // function; collection follows the lifecycle and pauses while it is below STARTED.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    // Passing the method reference keeps DebugContent free of view model types, so it can be
    // called with any Boolean and event callback.
    DebugContent(isLoading, viewModel::onEvent)
}

@Composable
fun DebugContent(
    isLoading: Boolean,
    onEvent: (DebugEvent) -> Unit,
) {
    // contentPadding is never applied to the column; it is only read below to decide whether the
    // close button shows.
    Scaffold(
        topBar = { DebugTopBar(onEvent) },
        containerColor = Swatch3,
    ) { contentPadding ->

        Box(Modifier.fillMaxSize()) {

            // The inset modifiers come after verticalScroll, so the status and navigation bar
            // padding is part of the scrolled content rather than fixed to the screen edges.
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .statusBarsPadding()
                    .navigationBarsPadding(),
            ) {

                VerticalSpacer(height = 60.dp)

                TextL("DEBUG", Modifier.align(Alignment.CenterHorizontally))

                Section("CONFIG") {
                    // Each switch forwards its lambda argument it as the event payload; nothing
                    // here reads the current value back, so these rows keep no state of their own.
                    SwitchRow("use test backend") {
                        onEvent(TestBackendToggled(it))
                    }
                    SwitchRow("media debugging") {
                        onEvent(MediaDebuggingToggled(it))
                    }
                    SwitchRow("eStore mode") {
                        onEvent(EstoreToggled(it))
                    }
                }

                // All overlay rows send the same event type and differ only by DebugOverlay
                // constant, so adding an overlay needs a new constant plus a row here.
                Section("OVERLAYS") {
                    DebugRow("Event Handler") {
                        onEvent(ShowOverlayClicked(DebugOverlay.EVENTS))
                    }
                    DebugRow("Remote Assets and Strings") {
                        onEvent(ShowOverlayClicked(DebugOverlay.REMOTE_ASSETS_AND_STRINGS))
                    }
                    DebugRow("Recommendations events") {
                        onEvent(ShowOverlayClicked(DebugOverlay.RECOMMENDATIONS_EVENTS))
                    }
                    DebugRow("View Tracing") {
                        onEvent(ShowOverlayClicked(DebugOverlay.VIEW_TRACING_OVERLAY))
                    }
                    DebugRow("SDK Initialization Tracing") {
                        onEvent(ShowOverlayClicked(DebugOverlay.SDK_INITIALIZATION_TRACING_OVERLAY))
                    }
                    DebugRow("Screen Graph") {
                        onEvent(ShowOverlayClicked(DebugOverlay.SCREEN_GRAPH_OVERLAY))
                    }
                    DebugRow("Screen Use Time") {
                        onEvent(ShowOverlayClicked(DebugOverlay.SCREEN_USE_TIME_OVERLAY))
                    }
                    DebugRow("Alert Dialogs") {
                        onEvent(ShowOverlayClicked(DebugOverlay.ALERT_DIALOGS))
                    }
                }

                Section("ACTIONS") {

                    DebugRow("Clear events") {
                        onEvent(ClearEventsClicked)
                    }
                    DebugRow("Clear phone entries") {
                        onEvent(ClearPhoneEntriesClicked)
                    }
                    DebugRow("Clear in-app mgs tracking info") {
                        onEvent(ClearInAppMgsTrackingInfoClicked)
                    }
                    DebugRow("Clear remote content cache") {
                        onEvent(ClearRemoteContentCacheClicked)
                    }
                    DebugRow("Resume Session (on next start)") {
                        onEvent(ToggleResumeSessionClicked)
                    }
                    DebugRow("Logout On Destroy") {
                        onEvent(ToggleLogoutOnDestroyClicked)
                    }
                    // This row and the next send the same event; only forceEnabled differs, false
                    // here and true for the force-enable row.
                    DebugRow("Recalculate colors") {
                        onEvent(RecalculateColorFilterClicked(forceEnabled = false))
                    }
                    DebugRow("Force enable color filter") {
                        onEvent(RecalculateColorFilterClicked(forceEnabled = true))
                    }
                    DebugRow("Open screenpos") {
                        onEvent(ShowScreenposClicked)
                    }
                    DebugRow("Crash Engageware") {
                        onEvent(CrashEngagewareClicked)
                    }
                }
            }

            // The indicator and the column are siblings in the Box, so it overlaps the list
            // instead of pushing it down; zIndex(100f) keeps it drawn above.
            AnimatedVisibility(
                visible = isLoading,
                Modifier
                    .align(Alignment.Center)
                    .zIndex(100f),
            ) {
                CircularProgressIndicator()
            }

            // The close button shows only when the scaffold's top padding is exactly 0.dp; any
            // nonzero value taken by the top bar slot, such as 56.dp, hides it.
            AnimatedVisibility(
                visible = contentPadding.calculateTopPadding() == 0.dp,
                Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding(),
            ) {
                CloseButton()
            }
        }
    }
}
