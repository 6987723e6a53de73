// Stand-in's stickers campaign: the current sticker pool (seed.json "stickerPools", the first active one) with the
// signed-in customer's count of stickers in it and whether its prize was claimed (GET /sticker_pools/custom/current);
// the pools whose regulations the customer accepted (POST /sticker-pool-consents/accept, kept as their
// "stickerPoolConsents"; an unknown pool 404) and their list (GET /sticker-pool-consents/custom/accepted-sticker-pool-ids).
// A scanned sticker (POST /stickers/capture, its "qrCode" one of the pool's "qrCodes") adds one to the customer's count:
// refused without the pool's consent (403), for an unknown code (404), a code already captured (409) or a full card
// (422), and, within 5 s of the last capture, with CAPTURE_ATTEMPT_TOO_SOON (429). The exchange's claim of a pool's prize
// (POST /stickers/claim-prize, its "stickerPool"; a stand-in route, as the app's code names none) spends the customer's
// stickers of a full card (counted no more; the card stays full) and keeps the pool as "stickerPrizesClaimed": refused for
// an unknown pool (404), a prize claimed already (409) or a card not full (422).
package stubs.backend

class Stickers(private val b: Backend) {
    private fun pool(): Json = b.list("stickerPools").firstOrNull() ?: throw HttpError(404, "no sticker pool")

    init {
        b.route("GET", "/sticker_pools/custom/current") { c ->
            val pool = pool()
            val own = c.customer()["stickers"].objs().filter { it["pool"] == pool["_id"] && it["spent"] != true }
            data(mapOf("pool" to pool.filterKeys { it != "qrCodes" }, "userStickerCount" to own.size,
                "userPrizeClaimed" to ((c.customer()["stickerPrizesClaimed"] as? List<*>).orEmpty().contains(pool["_id"]))))
        }
        b.route("POST", "/sticker-pool-consents/accept") { c ->
            val id = c.field("stickerPool") as? String
            if (b.list("stickerPools").none { it["_id"] == id }) throw HttpError(404, "no sticker pool $id")
            val consents = c.customer().getOrPut("stickerPoolConsents") { mutableListOf<String>() } as MutableList<String>
            if (id !in consents) consents += id!!
            Unit
        }
        b.route("GET", "/sticker-pool-consents/custom/accepted-sticker-pool-ids") { c ->
            data(c.customer()["stickerPoolConsents"] ?: emptyList<String>())
        }
        b.route("POST", "/stickers/capture") { c ->
            val customer = c.customer()
            val pool = pool()
            val code = c.field("qrCode") as? String
            if ((customer["stickerPoolConsents"] as? List<*>).orEmpty().none { it == pool["_id"] }) throw HttpError(403, "regulations not accepted")
            if (code !in (pool["qrCodes"] as List<*>)) throw HttpError(404, "no such sticker")
            val own = customer.getOrPut("stickers") { mutableListOf<Json>() }.objs()
            val last = own.maxOfOrNull { it["at"].num() }
            if (last != null && System.currentTimeMillis() - last < 5000) throw HttpError(429, "CAPTURE_ATTEMPT_TOO_SOON")
            if (own.any { it["code"] == code }) throw HttpError(409, "sticker already captured")
            if (own.count { it["pool"] == pool["_id"] } >= pool["maxStickersPerUser"].num().toInt()) throw HttpError(422, "sticker card full")
            own += mutableMapOf("pool" to pool["_id"], "code" to code, "at" to System.currentTimeMillis().toDouble())
            Unit
        }
        b.route("POST", "/stickers/claim-prize") { c ->
            val customer = c.customer()
            val id = c.field("stickerPool") as? String
            val pool = b.list("stickerPools").firstOrNull { it["_id"] == id } ?: throw HttpError(404, "no sticker pool $id")
            val claimed = customer.getOrPut("stickerPrizesClaimed") { mutableListOf<String>() } as MutableList<String>
            if (id in claimed) throw HttpError(409, "prize already claimed")
            val own = customer["stickers"].objs().filter { it["pool"] == id && it["spent"] != true }
            if (own.size < pool["maxStickersPerUser"].num().toInt()) throw HttpError(422, "sticker card not full")
            own.forEach { it["spent"] = true }
            claimed += id!!
            Unit
        }
    }
}
