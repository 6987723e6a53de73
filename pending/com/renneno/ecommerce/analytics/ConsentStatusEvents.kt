/*
 * Sends consent analytics events through an InternalAnalyticsProvider, each built by copying the
 * provider's base event data: either one summary event for the whole map or one event per entry.
 * Send failures are caught and handed to c_2.a.c, not thrown.
 */
package com.renneno.ecommerce.analytics

import vg.c_2

private suspend fun sendSelectAllConsentEvent(
    provider: InternalAnalyticsProvider,
    consents: AgreementsMap,
) {
    // consentValue is true only if every flag is true, e.g. {a=true, b=false} gives false; an
    // empty map gives true.
    val eventData = provider.getBaseEventData().copy(
        eventAction = "analytics_consent_select_all",
        eventLabel = "User",
        event = "pageview",
        eventNonInteractive = "pageview",
        consentValue = consents.values.all { it },
    )
    // A failed send is only logged
    runCatching { provider.sendEvent(eventData) }
        .onFailure { c_2.a.c(it) }
}

private suspend fun sendConsentSelectionEvents(
    provider: InternalAnalyticsProvider,
    consents: AgreementsMap,
) {
    consents.forEach {
        val eventData = provider.getBaseEventData().copy(
            eventAction = it.key,
            eventLabel = "User",
            event = "analytics_consent_selection",
            eventNonInteractive = "pageview",
            consentValue = it.value,
        )

        // A failed send is logged and the remaining consents are still sent
        runCatching { provider.sendEvent(eventData) }
            .onFailure { error -> c_2.a.c(error) }
    }
}
