package com.renneno.ecommerce.ui.common.utils

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands each of the flow's events to [onEvent] while the screen is started (written from its caller). */
@Composable
fun <T> ObserveAsEvents(flow: Flow<T>, onEvent: (T) -> Unit) = flow.CollectAsEvent { onEvent(it) }
