package app.chat.graphql

/**
 * The credentials that signup returns. toString masks the password.
 */
data class SignupInput(val userId: String, val password: String){
    override fun toString(): String {
        return "Signup(userId=$userId, password=****)"
    }
}
