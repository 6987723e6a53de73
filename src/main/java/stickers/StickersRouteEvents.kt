package stickers

/** Events of `app/returns2/RouteInvokerFunction` (an R8 holder of many screens' clicks; declared nowhere, written from it). */
object StickersBackClick
object StickersCouponsClick
object StickersHistoryClick
object StickersScanClick
