// Stand-in's loyalty programme: joining it. A customer gets a card (POST /loyalty_cards/new) and with it their club
// account (the "loyalty" of their seed entry: level, points history, cards); a customer with a card already is refused.
// A card's status changes through PATCH /loyalty_cards/{id}; activating a card already active is refused (joining twice).
// A customer's card template (GET /v1/users/{id}/card_template): the one of their club account's "card_template_id", else the
// first of the seed's "cardTemplates"; another customer's is refused. The templates a level may choose from
// (GET /v1/card_templates?loyalty_level=N): the seed's, for every level; the one chosen is saved by PUT /v1/users/{id}.
// A B2B campaign's elite code (POST /loyalty-points/actions/notify-about-b2b-campaign-participation/shared, what a
// dashboard's clickable code or elite banner activates): the signed-in customer joins the seed's "b2bCampaigns" entry of
// that code (kept among its participants); a code of no campaign is refused, as is joining the same campaign twice.
// The loyalty subscription's price and terms in force (GET /subscriptions/config): the seed's "subscriptionConfigs" entry
// that is active and whose appliesFrom..appliesTo holds now; none in force, 404.
// The subscription regulations' agreements (GET /subscriptions/agreements: the seed's "subscriptionAgreements", each
// with the signed-in customer's answer, "confirmed", false until given); POST /subscriptions/agreements keeps the
// answers of "agreementsData" (id and confirmed) as the customer's "subscription_agreements"; an unknown id is refused.
package stubs.backend

class Loyalty(private val b: Backend) {
    init {
        b.route("GET", "/subscriptions/config") {
            val now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            data(b.list("subscriptionConfigs").find { it["isActive"] == true && it["appliesFrom"] as String <= now && now <= it["appliesTo"] as String }
                ?: throw HttpError(404, "no subscription in force"))
        }
        b.route("GET", "/subscriptions/agreements") { c ->
            val answers = c.customerOrNull()?.get("subscription_agreements") as? Map<*, *>
            data(b.list("subscriptionAgreements").map { it + ("confirmed" to (answers?.get(it["id"].num().toInt()) == true)) })
        }
        b.route("POST", "/subscriptions/agreements") { c ->
            val customer = c.customer()
            val given = (c.field("agreementsData") as? List<*>)?.map { it.obj() } ?: throw HttpError(400, "agreementsData missing")
            val ids = b.list("subscriptionAgreements").map { it["id"].num().toInt() }
            if (given.any { it["id"].num().toInt() !in ids }) throw HttpError(400, "unknown agreement")
            val answers = customer.getOrPut("subscription_agreements") { mutableMapOf<Int, Boolean>() } as MutableMap<Int, Boolean>
            given.forEach { answers[it["id"].num().toInt()] = it["confirmed"] == true }
            data(null)
        }
        // a subscription code (the seed's "subscriptionCodes", each once): the signed-in customer's subscription made
        // active; a code of no entry, or one used already, refused (400)
        b.route("POST", "/subscriptions/activate_code") { c ->
            val customer = c.customer()
            val code = b.list("subscriptionCodes").find { it["code"] == c.field("code") && it["used_by"] == null }
                ?: throw HttpError(400, "This code is not valid")
            code["used_by"] = customer["id"]
            customer["subscription"] = mutableMapOf<String, Any?>("type_id" to 1, "name" to code["name"], "is_active" to true)
            data(null)
        }
        b.route("POST", "/loyalty_cards/new") { c ->
            val customer = c.customer()
            val loyalty = customer.getOrPut("loyalty") {
                mutableMapOf<String, Any?>("level" to 1, "nextLevel" to mutableMapOf("nextLevel" to 2, "pointsToNextLevel" to 500),
                    "cards" to mutableListOf<Json>(), "history" to mutableListOf<Json>())
            }.obj()
            val cards = loyalty.getOrPut("cards") { mutableListOf<Json>() }.objs()
            if (cards.isNotEmpty()) throw HttpError(400, "You are already a member of the loyalty club")
            val day = java.time.LocalDate.now().toString()
            val card = mutableMapOf<String, Any?>("card_code" to "RENNENO%07d".format(customer["id"].num().toInt()), "issue_date" to day,
                "start_date" to day, "registration_date" to day, "status" to "active", "internal_status" to "ACTIVE",
                "limit_qty" to 0, "limit_discount" to 0, "limit_discount_sale" to 0, "loyalty_program_id" to 1,
                "loyalty_program_name" to "Renneno Club", "loyalty_program_type" to "points")
            (loyalty["cards"] as MutableList<Any?>) += card
            data(card)
        }
        b.route("PATCH", "/loyalty_cards/{id}") { c ->
            val card = c.customer()["loyalty"]?.obj()?.get("cards").objs().find { it["card_code"] == c.p("id") } ?: throw HttpError(404, "no card")
            val status = c.field("internal_status") as? String ?: throw HttpError(400, "status missing")
            if (status == "ACTIVE" && card["internal_status"] == "ACTIVE") throw HttpError(400, "You are already a member of the loyalty club")
            card["internal_status"] = status
            data(card)
        }
        b.route("POST", "/loyalty-points/actions/notify-about-b2b-campaign-participation/shared") { c ->
            val customer = c.customer()
            val code = c.field("code") as? String ?: throw HttpError(400, "code missing")
            val campaign = b.list("b2bCampaigns").find { it["code"] == code } ?: throw HttpError(404, "no campaign with this code")
            val participants = campaign.getOrPut("participants") { mutableListOf<Any?>() } as MutableList<Any?>
            if (customer["email"] in participants) throw HttpError(400, "You are already taking part in this campaign")
            participants += customer["email"]
            data(mapOf("code" to code, "participating" to true))
        }
        b.route("GET", "/v1/card_templates") { c ->
            c.q("loyalty_level")?.toIntOrNull() ?: throw HttpError(400, "loyalty_level missing")
            mapOf("card_templates" to b.list("cardTemplates"))
        }
        b.route("GET", "/v1/users/{id}/card_template") { c ->
            val customer = c.customer()
            if (customer["id"].num().toInt() != c.p("id").toInt()) throw HttpError(403, "not your account")
            val loyalty = customer["loyalty"]?.obj() ?: throw HttpError(404, "not in the loyalty programme")
            val templates = b.list("cardTemplates")
            val template = templates.find { t -> loyalty["card_template_id"]?.num()?.toInt() == t["id"].num().toInt() } ?: templates.firstOrNull() ?: throw HttpError(404, "no card template")
            mapOf("card_template" to template)
        }
    }
}
