package com.renneno.ecommerce.ui.modules.loyaltyprogram.join

import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.LoyaltyCard
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch as launchJob

/*
 * What the programme's join of another version calls on its view model and on the shop's answer (declared nowhere;
 * written from LoyaltyProgramJoinViewModel).
 */

/** Runs [block] in the view model's scope. */
internal fun BaseViewModel.launch(block: suspend () -> Unit) {
    viewModelScope.launchJob { block() }
}

/** Hands [event] to the view model's events ([BaseViewModel.eventsSubject]); null (an unknown link) hands nothing. */
internal fun BaseViewModel.postEvent(event: Any?) {
    event?.let(eventsSubject::onNext)
}

/** The updated card of the shop's answer. */
internal fun FlareonResponse<LoyaltyCard>.toLoyaltyCard(): LoyaltyCard = requireNotNull(data)
