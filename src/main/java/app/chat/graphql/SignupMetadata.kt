/*
 * Pairs a GraphQL __typename with a nullable, loosely typed error list.
 */
package app.chat.graphql

data class SignupMetadata(val __typename: String, val errors: List<Any?>?){
    override fun toString(): String {
        return "Metadata(__typename=$__typename, errors=$errors)"
    }
}
