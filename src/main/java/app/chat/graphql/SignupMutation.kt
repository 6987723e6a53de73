package app.chat.graphql

import com.apollographql.apollo.api.Mutation

/** Data of the SignUp mutation: the new anonymous chat user's credentials. */
data class SignupMutation(val signup: SignupInput?) : Mutation.Data
