/*
 * Each button carries no data, so each event is a data object with no payload.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.result

/** The result screen's buttons. */
sealed interface PrileRaResultEvent {
    data object ImproveScore : PrileRaResultEvent
    data object Ranking : PrileRaResultEvent
    data object GameEnd : PrileRaResultEvent
}
