/*
 * Carries the signin reply; result and errors may each be null.
 */
package app.chat.graphql

data class SigninPayload(val result: SigninResult?, val errors: List<Any?>?) {
    override fun toString(): String {
        return "Signin(result=$result, errors=$errors)"
    }
}
