/*
 * Loads the regulation element for a coupon and stores its title in the UI state. The title stays
 * null when it is blank or the request fails.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.details

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import app.cart5.ResponseFieldExtractor
import com.renneno.ecommerce.data.api.models.RegulationElement

internal suspend fun CouponDetailsViewModel.fetchRegulationTitleIfNeeded(couponId: String) {
    val title = runCatching {
        // A non-numeric couponId makes toInt throw, which getOrElse turns into a null title.
        screenRepository.apiService.getRegulationElement(couponId.toInt()).map(
            ResponseFieldExtractor.REGULATION_ELEMENT
        ).cast(RegulationElement::class.java).await().title.takeIf { it.isNotBlank() }
    }.getOrElse {
        null
    }
    uiStateFlow.update {
        it.copy(isLoading = false, regulationTitle = title)
    }
}
