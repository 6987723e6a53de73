// Stand-in's student status (a promotional activity's form): the signed-in customer's student e-mail
// (POST /v1/student_applications) is kept as their "student_application" with a confirmation token, which the real
// server mails to that address as a link; a missing or malformed address is refused (422, which the form shows under
// the field). Without a customer, 401.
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
    }
}
