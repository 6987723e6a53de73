package checkers

import app.network.apollo.AuthenticatedApolloProvider

/** The state of the chat's WebSocket, the subscription transport of the authenticated client. */
class WebSocketConnectionStatusChecker(val authenticatedApolloProvider: AuthenticatedApolloProvider)
