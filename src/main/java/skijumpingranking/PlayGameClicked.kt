package skijumpingranking

import ranking.RankingEvent

/** The ranking's play button (declared nowhere; written from PrileRaRankingEventHandler). */
object PlayGameClicked : RankingEvent
