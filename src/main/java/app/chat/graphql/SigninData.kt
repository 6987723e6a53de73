/*
 * Serves as the mutation data root for SignIn and holds the signin payload from the response.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Mutation.Data as MutationData

data class SigninData(val signin: SigninPayload) : MutationData {
    override fun toString(): String {
        return "Data(signin=$signin)"
    }
}
