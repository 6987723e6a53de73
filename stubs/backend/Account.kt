// Stand-in's customer accounts: registration, sign-in by password or a Google/Facebook token (gives a bearer token), token refresh, the
// signed-in customer (their name, and a new e-mail confirmed by the password) and deleting their account, the forgotten password's e-mail and the new password from its link, their addresses (the countries and regions an address can be in: seed "countries"), wishlist, inbox and coupons (and the shop QR codes that give one: seed "shopQrCodes"), clothes donations, the contact form, and the regulations (seed "regulations") and their elements by id. Customers come from seed.json ("customers").
package stubs.backend

import java.util.Base64
import java.util.UUID

class Account(private val b: Backend) {
    init {
        b.route("POST", "/customers/token") { c ->
            val customer = b.customerByEmail(c.field("email") as? String ?: "")
            // Refused as a bad request: the app keeps 401 for a session that has ended (it reopens the login).
            if (customer == null || customer["password"] != c.field("password")) throw HttpError(400, "Wrong e-mail or password")
            data(mapOf("token" to issue(customer)))
        }
        // Google's and Facebook's sign-in: the provider's token carries the account's e-mail (and name) in its payload, as
        // an ID token does; that customer is signed in, or made when the shop has none. A token without one is refused.
        for (path in listOf("/customers/google", "/customers/fb")) b.route("POST", path) { c ->
            val claims = socialClaims(c.field("token") as? String) ?: throw HttpError(400, "This sign-in is not valid")
            val email = claims["email"] as String
            val customer = b.customerByEmail(email) ?: mutableMapOf<String, Any?>("id" to b.list("customers").maxOf { it["id"].num() } + 1,
                "email" to email, "firstname" to (claims["given_name"] ?: ""), "lastname" to (claims["family_name"] ?: ""),
                "addresses" to mutableListOf<Json>()).also { b.list("customers") += it }
            data(mapOf("token" to issue(customer)))
        }
        b.route("POST", "/customers/refreshToken") { c ->
            val customer = c.customer()
            b.tokens.remove(c.token())
            data(mapOf("token" to issue(customer)))
        }
        b.route("POST", "/customers") { c ->
            val email = (c.field("email") as? String)?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "e-mail missing")
            if ((c.field("password") as? String).isNullOrBlank()) throw HttpError(400, "password missing")
            if (b.customerByEmail(email) != null) throw HttpError(400, "An account with this e-mail address already exists")
            b.list("customers") += mutableMapOf("id" to b.list("customers").maxOf { it["id"].num() } + 1, "email" to email,
                "password" to c.field("password"), "firstname" to (c.field("firstname") ?: ""), "lastname" to (c.field("lastname") ?: ""),
                "addresses" to mutableListOf<Json>())
        }
        // a guest's e-mail before checkout: a malformed address (dots in a row or at an end, a domain without a
        // proper top level) is refused with 422 and the reason; a usable one answers valid
        b.route("POST", "/customers/validateEmail") { c ->
            val email = (c.field("email") as? String)?.trim()?.takeIf { it.isNotEmpty() } ?: throw HttpError(400, "e-mail missing")
            val local = "[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+"
            if (!Regex("$local(\\.$local)*@([A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?\\.)+[A-Za-z]{2,}").matches(email))
                throw HttpError(422, "This e-mail address can't be used")
            data(mapOf("email" to email, "is_valid" to true))
        }
        // the forgotten password's e-mail: its link (to the new password form, with the customer's id and a token) and
        // token are recorded ("password_resets") for the reset form
        b.route("POST", "/customers/requestPasswordResetEmail") { c ->
            val email = (c.field("email") as? String)?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "e-mail missing")
            val customer = b.customerByEmail(email) ?: throw HttpError(400, "No account with this e-mail address")
            val token = UUID.randomUUID().toString()
            b.list("password_resets") += mutableMapOf<String, Any?>("email" to email, "token" to token,
                "link" to "https://shop.example/customer/account/createPassword/?id=${customer["id"].num().toInt()}&token=$token")
        }
        // the new password from the reset e-mail's link: only with the token recorded for that e-mail, once
        b.route("POST", "/customers/resetPassword") { c ->
            val email = c.field("email") as? String ?: ""
            val reset = b.list("password_resets").lastOrNull { it["email"] == email && it["token"] == c.field("resetPasswordToken") }
                ?: throw HttpError(400, "This password reset link is not valid")
            if ((c.field("newPassword") as? String).isNullOrBlank()) throw HttpError(400, "password missing")
            b.customerByEmail(email)!!["password"] = c.field("newPassword")
            b.list("password_resets").remove(reset)
        }
        b.route("GET", "/customers/me") { c -> data(view(c.customer())) }
        // the signed-in customer's loyalty subscription cancelled (no longer active); refused when they have no active one
        b.route("DELETE", "/customers/me/subscription") { c ->
            val subscription = c.customer()["subscription"] as? Json
            if (subscription?.get("is_active") != true) throw HttpError(422, "You have no active subscription")
            subscription["is_active"] = false
        }
        // the signed-in customer's data preferences (the Account tab's name and avatar): only their own id
        b.route("GET", "/v1/users/{id}") { c -> mapOf("user" to userData(own(c))) }
        // the signed-in customer's data preferences saved whole (the ski jumping game's agreement seen): only their own id
        b.route("PUT", "/v1/users/{id}") { c ->
            val customer = own(c)
            // the avatar: a photo sent as the form part user[avatar] is kept (served under its file name); {"user": {"delete_avatar": "1"}} removes it
            if (c.req.headers["Content-Type"]?.startsWith("multipart/form-data") == true) {
                val photo = Regex("name=\"user\\[avatar]\"; filename=\"([^\"]+)\"").find(c.req.body!!.utf8())?.groupValues?.get(1)
                    ?: throw HttpError(400, "no photo")
                customer["avatar"] = "${b.url}/media/avatars/${customer["id"].num().toInt()}/$photo"
                return@route Unit
            }
            if ((c.field("user") as? Map<*, *>)?.get("delete_avatar") == "1") customer.remove("avatar")
            c.field("skijump_agreement")?.let { customer["skijump_agreement"] = it }
            // the preferences panel's choices (its dashboard, name and birthday steps): kept as sent and given back
            listOf("kind", "kids_kind", "nickname", "birthday").forEach { key -> c.field(key)?.let { customer[key] = it } }
            // the card template chosen (the loyalty card's personalization): one of the seed's, kept in their club account
            c.field("card_template_id")?.let { id ->
                val loyalty = customer["loyalty"]?.obj() ?: throw HttpError(404, "not in the loyalty programme")
                b.list("cardTemplates").find { it["id"].num().toInt() == id.num().toInt() } ?: throw HttpError(400, "no such card template")
                loyalty["card_template_id"] = id.num().toInt()
            }
        }
        // the loyalty programme's activities shown on mobile; a product's (sku) or categories' only those that name them
        b.route("GET", "/loyalty-points/custom/available-activities") { c ->
            c.customer()
            val categories = c.req.url.queryParameterValues("categoryIds[]").mapNotNull { it?.toIntOrNull() }
            data(b.list("activities").filter { a -> a["displayOnMobile"] == true &&
                (c.q("sku") == null || a["allowedSkus"].let { it == null || c.q("sku") in (it as List<*>) }) &&
                (categories.isEmpty() || a["allowedCategoryIds"].let { it == null || (it as List<*>).any { id -> id.num().toInt() in categories } }) })
        }
        // a product page's activities: those for the product (sku) or one of its categories (categoryIds[]), or for every product
        b.route("GET", "/loyalty-points/custom/available-pdp-activities") { c ->
            c.customer()
            val categories = c.req.url.queryParameterValues("categoryIds[]").mapNotNull { it?.toIntOrNull() }
            data(b.list("activities").filter { a -> a["allowedSkus"].let { it == null || c.q("sku") in (it as List<*>) } &&
                a["allowedCategoryIds"].let { it == null || (it as List<*>).any { id -> id.num().toInt() in categories } } })
        }
        b.route("PUT", "/customers/me") { c ->
            val customer = c.customer()
            (c.body as Map<*, *>).forEach { (k, v) -> if (k in listOf("firstname", "lastname", "suffix")) customer[k as String] = v }
            // a new e-mail: confirmed by the password, well formed and not another account's; the sessions and the
            // customer's orders, returns and reviews (kept by e-mail) follow it
            (c.field("email") as? String)?.let { email ->
                if (c.field("password") != customer["password"]) throw HttpError(400, "Wrong password")
                if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw HttpError(400, "Invalid e-mail address")
                if (b.customerByEmail(email).let { it != null && it !== customer }) throw HttpError(400, "An account with this e-mail address already exists")
                b.tokens.replaceAll { _, owner -> if (owner == customer["email"]) email else owner }
                listOf("orders", "rmas", "reviews").forEach { name -> b.list(name).filter { it["customer"] == customer["email"] }.forEach { it["customer"] = email } }
                customer["email"] = email
            }
        }
        b.route("PUT", "/customers/me/password") { c ->
            val customer = c.customer()
            val current = c.field("currentPassword") ?: c.field("oldPassword")
            if (current != customer["password"]) throw HttpError(400, "wrong password")
            customer["password"] = c.field("newPassword") ?: c.field("password")
        }
        // deleting the signed-in account: only with its own e-mail ("wrong_email" otherwise); it goes to "deleted_customers"
        b.route("DELETE", "/customers/me") { c ->
            val customer = c.customer()
            val email = (c.field("email") as? String)?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "e-mail missing")
            if (!email.trim().equals(customer["email"] as String, ignoreCase = true)) throw HttpError(400, "wrong_email")
            b.list("customers").remove(customer)
            b.list("deleted_customers") += customer
        }
        // a deleted account's data preferences (the app deletes them after the account): only with that account's token
        b.route("DELETE", "/v1/users/{id}") { c ->
            val email = c.token()?.let { b.tokens[it] } ?: throw HttpError(401, "not signed in")
            val user = (b.list("customers") + b.list("deleted_customers")).firstOrNull { it["email"] == email } ?: throw HttpError(401, "not signed in")
            if (user["id"].num().toInt() != c.p("id").toInt()) throw HttpError(403, "not your account")
            user["user_data_deleted"] = true
        }
        b.route("GET", "/wishlists") { c -> wishlist(c) }
        b.route("GET", "/wishlists/quantity") { c -> data(mapOf("total_quantity" to c.customer()["wishlist"].objs().size)) }
        b.route("POST", "/wishlists/add") { c ->
            val items = c.customer().getOrPut("wishlist") { mutableListOf<Json>() }.objs()
            val id = c.field("productId") ?: c.field("product_id") ?: c.field("id")
            if (b.list("products").none { it["id"].num() == id.num() }) throw HttpError(404, "no product")
            // a product none of whose sizes is in stock is refused, with the message the app looks for
            if (b.catalog.view(b.list("products").first { it["id"].num() == id.num() })["stock_status"] == "OUT_OF_STOCK")
                throw HttpError(400, "Cannot add product without stock to wishlist")
            if (items.none { it["productId"].num() == id.num() })
                items += mutableMapOf("id" to (items.maxOfOrNull { it["id"].num() } ?: 0.0) + 1, "productId" to id, "added_at" to java.time.LocalDate.now().toString())
            wishlist(c)
        }
        b.route("DELETE", "/wishlists/remove/{id}") { c ->
            if (!c.customer()["wishlist"].objs().removeIf { it["id"].num().toInt() == c.p("id").toInt() }) throw HttpError(404, "not on the wishlist")
            wishlist(c)
        }
        // the inbox: deleted notifications are gone; count_only answers the number of unread ones
        b.route("GET", "/v1/user_notifications") { c ->
            val inbox = inbox(c)
            if (c.q("count_only") == "true") mapOf("user_notifications" to mapOf("count" to inbox.count { it["read_at"] == null }))
            else mapOf("user_notifications" to inbox)
        }
        b.route("PUT", "/v1/user_notifications/{id}") { c -> update(inbox(c).filter { it["id"].num().toInt() == c.p("id").toInt() }, c) }
        b.route("POST", "/v1/user_notifications/bulk_update") { c ->
            val ids = (c.field("user_notification_ids") as List<*>).map { it.num().toInt() }
            update(inbox(c).filter { it["id"].num().toInt() in ids }, c)
        }
        // coupons (customer "coupons"): the list by archived and availableForUse, newest assignment first, limit a page (page 0 or 1 the first); the
        // subscription list holds them all
        b.route("GET", "/coupons") { c ->
            val all = c.customer()["coupons"].objs().sortedByDescending { it["assignmentDate"] as String }
            data(all.filter { k -> (c.q("archived") == null || k["isArchived"] == c.q("archived").toBoolean()) &&
                (c.q("availableForUse") == null || k["availableForUse"] == c.q("availableForUse").toBoolean()) }
                .drop(((c.q("page")?.toInt() ?: 1) - 1).coerceAtLeast(0) * (c.q("limit")?.toInt() ?: 0)).take(c.q("limit")?.toInt() ?: all.size))
        }
        b.route("GET", "/subscription_coupons/merged/codemate") { c -> data(c.customer()["coupons"]) }
        // the coupon archive: a coupon or discount code (customer "discountCodes", listed bare) restored leaves the archive;
        // a discount code deleted is gone; an id the customer doesn't hold 404
        b.route("PUT", "/coupons/{id}/unarchive") { c ->
            val coupon = c.customer()["coupons"].objs().find { it["id"] == c.p("id") } ?: throw HttpError(404, "No such coupon")
            coupon["isArchived"] = false; Unit
        }
        // the coupon screen archives a coupon or discount code of the customer's; an id they don't hold 404
        b.route("PUT", "/coupons/{id}/archive") { c ->
            val coupon = c.customer()["coupons"].objs().find { it["id"] == c.p("id") } ?: throw HttpError(404, "No such coupon")
            coupon["isArchived"] = true; Unit
        }
        b.route("PUT", "/discount_codes/{id}/archive") { c ->
            val code = c.customer()["discountCodes"].objs().find { it["id"] == c.p("id") } ?: throw HttpError(404, "No such code")
            code["isArchived"] = true; Unit
        }
        b.route("GET", "/discount_codes") { c -> c.customer()["discountCodes"].objs() }
        b.route("PUT", "/discount_codes/{id}/unarchive") { c ->
            val code = c.customer()["discountCodes"].objs().find { it["id"] == c.p("id") } ?: throw HttpError(404, "No such code")
            code["isArchived"] = false; Unit
        }
        // a code added by the customer: a shop's code (seed "discountCodes") joins the customer's with its percentage as its
        // value; an unknown code 404, one the customer already holds 400
        b.route("POST", "/discount_codes") { c ->
            val codes = c.customer().getOrPut("discountCodes") { mutableListOf<Json>() }.objs()
            val code = c.field("code") as? String
            val shop = b.list("discountCodes").find { it["code"].toString().equals(code, ignoreCase = true) } ?: throw HttpError(404, "No such code")
            if (codes.any { it["code"].toString().equals(code, ignoreCase = true) }) throw HttpError(400, "The code has already been added")
            val now = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(java.time.ZonedDateTime.now())
            val id = generateSequence(codes.size + 1) { it + 1 }.map { "d$it" }.first { id -> codes.none { it["id"] == id } }
            mutableMapOf<String, Any?>("id" to id, "code" to shop["code"], "value" to shop["percent"].toString(),
                "isArchived" to false, "createdAt" to now, "updatedAt" to now).also { codes += it }
        }
        b.route("DELETE", "/discount_codes/{id}") { c ->
            if (!c.customer()["discountCodes"].objs().removeIf { it["id"] == c.p("id") }) throw HttpError(404, "No such code"); Unit
        }
        // merging: two or more of the customer's usable, mergeable coupons are used up and one coupon of their summed value stands for them
        b.route("POST", "/coupons/merge") { c ->
            val coupons = c.customer()["coupons"].objs()
            val merged = (c.field("couponIds") as List<*>).map { id -> coupons.find { it["id"] == id && it["availableForUse"] == true && it["isMergeable"] == true } }
            if (merged.size < 2 || null in merged) throw HttpError(400, "Only two or more usable coupons can be merged")
            merged.forEach { it!!["isArchived"] = true; it["availableForUse"] = false; it["isMergeable"] = false }
            val value = merged.sumOf { (it!!["value"] as? String)?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO }.toPlainString()
            coupons += mutableMapOf("id" to "m" + coupons.size, "code" to merged.joinToString("+") { it!!["code"] as String }, "isArchived" to false,
                "value" to value, "description" to "$value PLN merged coupon", "isFromSubscription" to true, "assignedAfterMerging" to true,
                "availableForUse" to true,
                "assignmentDate" to java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(java.time.ZonedDateTime.now()))
        }
        // the clothes machines (seed "lockers"): where clothes may be left, for anyone
        b.route("GET", "/lockers") { data(b.list("lockers")) }
        // a shop's QR code (seed "shopQrCodes") scanned by a customer: its coupon is given to them and the code kept as
        // claimed; an unknown code 404, one already claimed 403
        b.route("POST", "/sessions/new/in-store/{qrCode}") { c ->
            val customer = c.customer()
            val shop = b.list("shopQrCodes").find { it["qrCode"] == c.p("qrCode") } ?: throw HttpError(404, "Unknown code")
            if (shop["user"] != null) throw HttpError(403, "The code has already been used")
            val now = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(java.time.ZonedDateTime.now())
            shop["user"] = customer["email"]
            shop["subscriberId"] = c.field("subscriberId")
            val coupons = customer["coupons"].objs()
            coupons += (copy(shop["coupon"]).obj() + mapOf("id" to "q" + coupons.size, "assignmentDate" to now)).toMutableMap()
            mapOf("session" to mapOf("createdAt" to now, "qrCode" to shop["qrCode"], "state" to "finished", "updatedAt" to now,
                "user" to customer["email"]), "status" to "success")
        }
        // a clothes machine's QR (the request's "idLokalu", one of seed "lockers"): a new session whose code the machine
        // reads; an unknown machine 404
        b.route("POST", "/sessions/new") { c ->
            val customer = c.customer()
            b.list("lockers").find { it["idLokalu"].num() == c.field("idLokalu").num() } ?: throw HttpError(404, "Unknown machine")
            val now = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(java.time.ZonedDateTime.now())
            val session = mutableMapOf<String, Any?>("createdAt" to now, "qrCode" to java.util.UUID.randomUUID().toString(), "state" to "new",
                "updatedAt" to now, "user" to customer["email"], "subscriberId" to c.field("subscriberId"), "idLokalu" to c.field("idLokalu"))
            b.list("machineSessions") += session
            mapOf("session" to session.filterKeys { it in setOf("createdAt", "qrCode", "state", "updatedAt", "user") }, "status" to "success")
        }
        // a clothes donation: at least one bag, kept for the tests to read
        b.route("POST", "/udo/donations") { c ->
            val donation = c.field("donation").obj()
            if (donation["total_bags"].num() < 1) throw HttpError(400, "at least one bag")
            b.list("donations") += copy(donation).obj()
        }
        // the contact form: topics from seed "contactTopics"; a form needs an e-mail address, a message and one of the
        // topics as its subject, and is kept in order for the tests to read (backend.list("contactForms"))
        b.route("GET", "/contact/topics") { data(b.seed["contactTopics"]) }
        b.route("POST", "/contact/submit-contact-form") { c ->
            if ((c.field("email") as? String)?.contains('@') != true || (c.field("message") as? String).isNullOrBlank()) throw HttpError(400, "e-mail and message required")
            if (c.field("subject") !in (b.seed["contactTopics"] as List<*>)) throw HttpError(400, "unknown subject")
            b.list("contactForms") += copy(c.body).obj()
            data(mapOf("message" to "Thank you, we will reply soon."))
        }
        // regulations (seed "regulations") of one kind, or all without one; the app sends the kind by its constant's name (PRIVACY_POLICY)
        b.route("GET", "/v1/regulations") { c -> mapOf("regulations" to b.list("regulations").filter { c.q("kind") == null || (it["kind"] as String).equals(c.q("kind"), true) }) }
        // one element of any regulation by its id (404 for an unknown one)
        b.route("GET", "/v1/regulation_elements/{id}") { c ->
            val element = b.list("regulations").flatMap { r -> listOf("active_elements", "inactive_elements", "other_elements").flatMap { r[it].objs() } }
                .firstOrNull { it["id"].num().toInt() == c.p("id").toInt() } ?: throw HttpError(404, "no regulation element")
            mapOf("regulation_element" to element)
        }
        b.route("GET", "/addresses") { c -> data(c.customer()["addresses"]) }
        b.route("POST", "/addresses") { c ->
            val list = c.customer()["addresses"].objs()
            list += address(c).also { it["id"] = (list.maxOfOrNull { a -> a["id"].num() } ?: 0.0) + 1 }
        }
        b.route("PUT", "/addresses/{id}") { c ->
            val list = c.customer()["addresses"].objs()
            val i = list.indexOfFirst { it["id"].num().toInt() == c.p("id").toInt() }.takeIf { it >= 0 } ?: throw HttpError(404, "no address")
            list[i] = address(c).also { it["id"] = c.p("id").toInt() }
        }
        // the countries an address can be in (seed "countries"), and a country's regions
        b.route("GET", "/countries") { data(b.list("countries").map { it.filterKeys { k -> k != "regions" } }) }
        b.route("GET", "/countries/{countryCode}/regions") { c ->
            val country = b.list("countries").firstOrNull { it["id"] == c.p("countryCode") } ?: throw HttpError(404, "no country")
            data(mapOf("available_regions" to (country["regions"] ?: listOf<Json>())))
        }
        b.route("DELETE", "/addresses/{id}") { c ->
            if (!c.customer()["addresses"].objs().removeIf { it["id"].num().toInt() == c.p("id").toInt() }) throw HttpError(404, "no address")
        }
    }

    /** An address of the request; 400 when one that a parcel needs (name, street, postcode, city, country, phone) is missing. */
    private fun address(c: Call): Json = copy(c.body).obj().also { a ->
        val missing = listOf("firstname", "lastname", "postcode", "city", "country_id", "telephone").filter { (a[it] as? String).isNullOrBlank() } +
            listOfNotNull("street".takeIf { ((a["street"] as? List<*>)?.firstOrNull() as? String).isNullOrBlank() })
        if (missing.isNotEmpty()) throw HttpError(400, "Missing address field: ${missing.joinToString()}")
    }

    private fun wishlist(c: Call): Json = c.customer().getOrPut("wishlist") { mutableListOf<Json>() }.let { items ->
        data(mapOf("items_count" to items.objs().size, "items" to items.objs().map { w ->
            mapOf("id" to w["id"], "added_at" to w["added_at"], "qty" to 1,
                "product" to b.catalog.view(b.list("products").first { it["id"].num() == w["productId"].num() }))
        }))
    }

    private fun inbox(c: Call) = c.customer()["notifications"].objs().filter { it["deleted_at"] == null }

    private fun update(notifications: List<Json>, c: Call) {
        if (notifications.isEmpty() && c.params.containsKey("id")) throw HttpError(404, "no notification")
        notifications.forEach { n -> listOf("read_at", "deleted_at").forEach { k -> c.field(k)?.let { n[k] = it } } }
    }

    private fun own(c: Call): Json = c.customer().also { if (it["id"].num().toInt() != c.p("id").toInt()) throw HttpError(403, "not your account") }

    private fun userData(customer: Json) = mapOf("id" to customer["id"], "external_id" to customer["id"], "nickname" to (customer["nickname"] ?: customer["firstname"]),
        "kind" to customer["kind"], "kids_kind" to customer["kids_kind"], "birthday" to customer["birthday"],
        "avatar" to customer["avatar"]?.let { mapOf("url" to it) },
        "skijump_agreement" to customer["skijump_agreement"])

    /** A signed-in provider's token (header.payload.signature, the payload base64url JSON): its claims with an e-mail, else null. */
    private fun socialClaims(token: String?): Map<*, *>? = runCatching {
        parse(String(Base64.getUrlDecoder().decode(token!!.split(".").also { require(it.size == 3) }[1]))) as Map<*, *>
    }.getOrNull()?.takeIf { (it["email"] as? String)?.contains("@") == true }

    private fun issue(customer: Json): String = UUID.randomUUID().toString().also { b.tokens[it] = customer["email"] as String }

    fun view(customer: Json) = customer.filterKeys { it !in listOf("password", "addresses", "loyalty", "wishlist", "notifications", "coupons") }
}
