/*
 * Reads the auth token once to tell whether stored preferences exist, and on construction fills
 * one beacon from jallaVo with two flags, the user id and a language attribute. buttonState is the
 * only live field, and the fragment's back handler writes it.
 */
package com.renneno.ecommerce.ui.modules.cartfinal

import com.renneno.ecommerce.ui.base.BaseRxViewModel
import com.renneno.ecommerce.util.JallaVoHelper
import javax.inject.Inject
import utils.isNotNullOrBlank
import app.cart5.AppPreferences as PreferencesRepository

class CartFinalViewModel @Inject constructor(
    jallaVo: JallaVoHelper,
    preferencesRepository: PreferencesRepository
) : BaseRxViewModel() {

    /**
     * Evaluated once at construction, so a token saved later is not reflected here.
     */
    val hasPreferences: Boolean = preferencesRepository.getAuthToken().isNotNullOrBlank()

    init {
        val beacon = jallaVo.jallaVo.createBeacon()
        beacon.put(true, "app_success_page")
        beacon.put(false, "app_visited_category")
        beacon.put(jallaVo.preferencesRepository.getUserId(), "customId")
        BeaconAttributes.put(jallaVo.configManager, beacon, "language")
    }

    /** The screen's two buttons (its back sets them; declared nowhere, written from the fragment). */
    val buttonState = androidx.lifecycle.MutableLiveData<com.renneno.ecommerce.ui.modules.cartfinal.ButtonState>()
}
