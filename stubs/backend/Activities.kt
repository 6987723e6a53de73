// Stand-in's student status (a promotional activity's form): the signed-in customer's student e-mail
// (POST /v1/student_applications) is kept as their "student_application" with a confirmation token, which the real
// server mails to that address as a link; a missing or malformed address is refused (422, which the form shows under
// the field); the link's token confirms it (POST /v1/student_applications/confirm_application), another token refused
// (422). Without a customer, 401.
// Its military status: the special forces (seed.json "special_forces", GET /v1/special_forces) and a customer's
// application (POST /v1/special_forces_applications), kept as their "special_forces_application"; a force that isn't
// one of them, or a statement not accepted, is refused (422).
// A receipt from a shop scanned for points (POST /loyalty_cards/{cardCode}/assign_order, its "orderNumber" the receipt's
// barcode): a receipt of the seed's "storeReceipts" joins the card owner's purchases in a shop (the card's orders); a
// card not the customer's or a number of no receipt is refused (404), as is a receipt already added (409).
package stubs.backend

import java.util.UUID

class Activities(private val b: Backend) {
    init {
        b.route("POST", "/v1/student_applications") { c ->
            val customer = c.customer()
            val email = ((c.field("student_application") as? Map<*, *>)?.get("email") as? String)?.trim().orEmpty()
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}").matches(email)) throw HttpError(422, "invalid e-mail")
            customer["student_application"] = mutableMapOf("email" to email, "confirmation_token" to UUID.randomUUID().toString())
            Unit
        }
        // the e-mail's link hands its token back: it confirms the signed-in customer's application of that token
        b.route("POST", "/v1/student_applications/confirm_application") { c ->
            val application = c.customer()["student_application"] as? MutableMap<String, Any?>
            if (application == null || application["confirmation_token"] != c.field("confirmation_token")) throw HttpError(422, "invalid confirmation token")
            application["confirmed"] = true
            Unit
        }
        b.route("GET", "/v1/special_forces") { mapOf("special_forces" to b.seed["special_forces"].objs()) }
        b.route("POST", "/v1/special_forces_applications") { c ->
            val customer = c.customer()
            val application = c.field("special_forces_application") as? Map<*, *> ?: throw HttpError(422, "no application")
            val id = (application["special_force_id"] as? Number)?.toInt()
            if (b.seed["special_forces"].objs().none { it["id"].num().toInt() == id }) throw HttpError(422, "no such special force")
            if (application["statement_accepted"] != true || application["confirmation_available"] !is Boolean) throw HttpError(422, "invalid application")
            customer["special_forces_application"] = mutableMapOf("special_force_id" to id, "confirmation_available" to application["confirmation_available"])
            Unit
        }
        b.route("POST", "/loyalty_cards/{cardCode}/assign_order") { c ->
            val loyalty = c.customer()["loyalty"]?.obj()
            if (loyalty?.get("cards").objs().none { it["card_code"] == c.p("cardCode") }) throw HttpError(404, "no card")
            val receipt = b.list("storeReceipts").find { it["number"] == c.field("orderNumber") } ?: throw HttpError(404, "No receipt of this number was issued in our shops")
            if (receipt["card"] != null) throw HttpError(409, "This receipt has already been added")
            receipt["card"] = c.p("cardCode")
            loyalty!!.getOrPut("storeOrders") { mutableListOf<Json>() }.objs() += receipt["order"].obj()
            Unit
        }
    }
}
