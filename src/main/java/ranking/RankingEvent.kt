package ranking

/** What the other version's ski jumping ranking sends (declared nowhere; written from PrileRaRankingEventHandler). */
interface RankingEvent
