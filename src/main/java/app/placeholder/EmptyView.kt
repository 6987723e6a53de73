package app.placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

/**
 * An empty placeholder (declared nowhere; written from `app/compose3/ComposeLambdaDispatcher`'s kind 25, the favourite
 * showroom's screen content in `app/brilemex/BrileMexComposables`): nothing is drawn, as the name says.
 */
@Composable
fun EmptyView() = Box {}
