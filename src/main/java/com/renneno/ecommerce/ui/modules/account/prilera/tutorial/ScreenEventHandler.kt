package com.renneno.ecommerce.ui.modules.account.prilera.tutorial

import prilera.ScreenEvent
import app.ui.screens3.ScreenViewModel

// Bound reference that forwards screen events to the view model.
internal fun screenEventHandler(viewModel: ScreenViewModel): (ScreenEvent) -> Unit =
    viewModel::handleScreenEvent
