/*
 * Serves as a mutation data root holding sign-up metadata: a type name and optional errors.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Mutation.Data as MutationData

data class SignupData(val metadata: SignupMetadata) : MutationData {
    override fun toString(): String {
        return "Data(metadata=$metadata)"
    }
}
