/*
 * Holds the token string selected under the signin result.
 */
package app.chat.graphql

data class SigninResult(val token: String){
    override fun toString(): String {
        return "Result(token=$token)"
    }
}
