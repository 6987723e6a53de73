package network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query

/** Runs a mutation and returns its data; GraphQL or network errors are thrown. */
suspend fun <D : Mutation.Data> executeMutation(apolloClient: ApolloClient, mutation: Mutation<D>): D =
    apolloClient.mutation(mutation).execute().dataOrThrow()

/** Runs a query and returns its data; GraphQL or network errors are thrown. */
suspend fun <D : Query.Data> executeQuery(apolloClient: ApolloClient, query: Query<D>): D =
    apolloClient.query(query).execute().dataOrThrow()

/** The same, called on the client. */
@JvmName("executeMutationOn")
suspend fun <D : Mutation.Data> ApolloClient.executeMutation(mutation: Mutation<D>): D = executeMutation(this, mutation)
