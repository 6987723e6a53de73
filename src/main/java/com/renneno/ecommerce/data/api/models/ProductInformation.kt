/*
 * Holds the optional product detail sections. Every property defaults to null, so any subset of
 * the five keys yields a valid instance, and Serializable lets it go through Java serialization.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductInformation(

    @Json(name = "attributes")
    val attributes: List<ProductAttribute>? = null,

    @Json(name = "fabric_content")
    val fabricContent: FabricContent? = null,

    @Json(name = "washing_rules")
    val washingRules: List<WashingRule>? = null,

    @Json(name = "technologies")
    val technologies: TechnologyContent? = null,

    @Json(name = "technical_specifications")
    val technicalSpecifications: TechnicalSpecificationsContent? = null

) : Serializable
