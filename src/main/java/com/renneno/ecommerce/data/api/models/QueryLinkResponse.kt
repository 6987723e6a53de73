package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json

/** The query link of a shop page (RenneNoApi.getQueryLink, written from its caller UrlClickUseCase). */
data class QueryLinkResponse(
    @Json(name = "query_link") val queryLink: String,
)
