package skijumpingranking

import ranking.RankingEvent

/** The ranking's retry after a failed load (declared nowhere; written from PrileRaRankingEventHandler). */
object RetryClicked : RankingEvent
