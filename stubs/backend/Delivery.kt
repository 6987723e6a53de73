// Stand-in's delivery points: each carrier's pick-up points (seed.json "deliveryPoints", one list per carrier, keyed as
// the app's answer names it), searched by a phrase (name, city, street or postal code) or within a radius (km) of a spot,
// Packetery and Paxy within a country, Meest by point kind. Also postal codes (seed "postcodes"): a code is valid when the
// country has it (Latvian ones are stored with their "LV-" prefix and entered without it); a country with no codes in the
// seed has validation disabled; the cities of a code.
package stubs.backend

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class Delivery(private val b: Backend) {
    init {
        for (kind in listOf("dpd_points", "inpost_points", "meest_points", "packetery_points", "paxy_points", "renneno_stores")) {
            b.route("GET", "/v1/maps/$kind/search") { c ->
                val points = b.seed["deliveryPoints"]?.obj()?.get(kind).objs()
                mapOf(kind to points.filter { p ->
                    val phrase = c.q("phrase")?.lowercase()
                    (phrase == null || listOf("name", "city", "street", "postcode", "post_code").any { p[it]?.toString()?.lowercase()?.contains(phrase) == true }) &&
                        (c.q("lat") == null || km(c.q("lat").num(), c.q("lng").num(), lat(p), lng(p)) <= (c.q("radius")?.num() ?: 10.0)) &&
                        (c.q("country") == null || c.q("country").equals(p["country"]?.toString(), ignoreCase = true)) &&
                        (c.q("kind") == null || c.q("kind").equals(p["type"]?.toString(), ignoreCase = true))
                })
            }
        }
        // Every Packeta point in the older points screen's shape (its branch id is the point's id, its place the name,
        // its description the street).
        b.route("GET", "/v1/packetery_points") { _ ->
            b.seed["deliveryPoints"]?.obj()?.get("packetery_points").objs().map { p ->
                mapOf("branch_id" to ((p["id"] as? Number)?.toLong()?.toString() ?: p["id"].toString()), "name" to p["name"], "place" to p["name"],
                    "description" to p["street"], "city" to p["city"], "country" to p["country"], "postcode" to (p["postcode"] ?: ""),
                    "opening_hours" to (p["opening_hours"] ?: ""), "latitude" to p["latitude"], "longitude" to p["longitude"])
            }
        }
        // The shop's stores to collect an order from (seed "shops", in the older store choice's shape); with a type
        // ("CAFE"), only the stores of that type (a store with none is a plain "STORE").
        b.route("GET", "/v1/cart_showrooms") { c ->
            mapOf("showrooms" to b.list("shops").map { s ->
                mapOf("id" to ((s["id"] as? Number)?.toLong()?.toString() ?: s["id"].toString()), "name" to s["name"], "country_id" to (s["country"] ?: "PL"), "city" to s["city"],
                    "postcode" to s["postcode"], "address" to s["address"], "telephone" to s["telephone"], "email" to s["email"],
                    "latitude" to s["latitude"], "longitude" to s["longitude"], "type" to (s["type"] ?: "STORE"),
                    "wms_id" to s["wms_id"], "short_code" to (s["short_code"] ?: s["wms_id"]))
            }.filter { c.q("type") == null || it["type"] == c.q("type") })
        }
        // The DHL service points of a delivery address's city (the older DHL points screen; its postal code and street
        // name the address, the points are the city's).
        b.route("GET", "/v1/dhl_points") { c ->
            b.seed["deliveryPoints"]?.obj()?.get("dhl_points").objs().filter { it["city"].toString().equals(c.q("city"), ignoreCase = true) }
        }
        // The InPost lockers of the older InPost screen: of a city (all when blank), or within a radius (km) of a spot;
        // and the cities that have lockers, those holding a phrase.
        b.route("GET", "/v1/inpost_lockers") { c ->
            val lockers = b.seed["deliveryPoints"]?.obj()?.get("inpost_points").objs()
            mapOf("items" to lockers.filter { p ->
                (c.q("city").isNullOrBlank() || c.q("city").equals(p["city"]?.toString(), ignoreCase = true)) &&
                    (c.q("lat") == null || km(c.q("lat").num(), c.q("lng").num(), lat(p), lng(p)) <= (c.q("radius")?.num() ?: 10.0))
            })
        }
        b.route("GET", "/v1/inpost_cities") { c ->
            mapOf("cities" to b.seed["deliveryPoints"]?.obj()?.get("inpost_points").objs().mapNotNull { it["city"]?.toString() }.distinct()
                .filter { it.contains(c.q("q").orEmpty(), ignoreCase = true) })
        }
        // One Paxy point by its SAP code (a saved point checked again before the cart takes it); an unknown one is 404.
        b.route("GET", "/v1/paxy_points/{sap}") { c ->
            mapOf("paxy_point" to (b.seed["deliveryPoints"]?.obj()?.get("paxy_points").objs().find { it["sap"] == c.p("sap") }
                ?: throw HttpError(404, "no paxy point")))
        }
    }

    init {
        for (path in listOf("/validation/postal_code", "/v1/validation/postal_code")) {
            b.route("GET", path) { c ->
                val country = c.q("country").orEmpty()
                val codes = b.list("postcodes").filter { it["country"] == country }
                when {
                    codes.isEmpty() -> json(404, mapOf("disabled" to true))
                    codes.any { it["postal_code"] == c.q("postal_code") || it["postal_code"] == "$country-${c.q("postal_code")}" } -> mapOf("valid" to true)
                    else -> json(404, mapOf("disabled" to false))
                }
            }
        }
        b.route("GET", "/v1/cities") { c ->
            mapOf("cities" to b.list("postcodes").filter { it["country"] == c.q("country") && it["postal_code"] == c.q("postal_code") })
        }
    }

    private fun lat(p: Json) = (p["latitude"] ?: p["lat"]).num()
    private fun lng(p: Json) = (p["longitude"] ?: p["lng"]).num()

    private fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = Math.toRadians(1.0)
        val cosAngle = sin(lat1 * r) * sin(lat2 * r) + cos(lat1 * r) * cos(lat2 * r) * cos((lng1 - lng2) * r)
        return 6371 * acos(cosAngle.coerceIn(-1.0, 1.0))
    }
}

/** The seed's pick-up point of a carrier's (the cart's method) with this code (its name, sap, id or wms_id), or null. */
fun Backend.deliveryPoint(carrier: Any?, code: String): Json? = seed["deliveryPoints"]?.obj()?.entries
    ?.filter { (kind, _) -> kind.startsWith("$carrier") || carrier == "renneno" && kind == "renneno_stores" }
    ?.flatMap { it.value.objs() }?.find { p -> listOf("name", "sap", "id", "wms_id").any { p[it]?.toString() == code } }
