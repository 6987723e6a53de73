package ai.priledex.obfs

/** One custom parameter of the chat user's metadata: the GraphQL input type `CustomParamInput` (a key and its value). */
data class CustomParam(val key: String, val value: String)
