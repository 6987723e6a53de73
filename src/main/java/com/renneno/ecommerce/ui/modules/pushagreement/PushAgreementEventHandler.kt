/*
 * Builds a callback that turns dialog events into view model calls. ComponentBuilder retries. A
 * granted permission grants points and saves the agreement. A denied one sends an empty event and
 * then retries.
 */
package com.renneno.ecommerce.ui.modules.pushagreement

import app.base.ComponentBuilder
import app.base.DescriptionContent
import app.base.PermissionResult
import app.base.PushAgreementViewModel

fun PushAgreementEventHandler(viewModel: PushAgreementViewModel): (DescriptionContent) -> Unit =
    { event ->
        when (event) {
            ComponentBuilder -> viewModel.retry()
            is PermissionResult -> {
                if (event.granted) {
                    viewModel.grantPointsAndSaveAgreement()
                } else {
                    viewModel.sendEmptyEvent()
                    viewModel.retry()
                }
            }
        }
    }
