package app.chat.graphql

/**
 * The credentials that signup returns. Note that toString prints the password as well.
 */
data class SignupInput(val userId: String, val password: String){
    override fun toString(): String {
        return "Signup(userId=$userId, password=$password)"
    }
}
