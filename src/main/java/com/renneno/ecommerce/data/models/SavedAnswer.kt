/*
 * Holds a saved answer's optional id, text, email and image URI, each defaulting to null, with a
 * Moshi-generated adapter.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedAnswer(
    val answerId: Int? = null,
    val content: String? = null,
    val email: String? = null,
    val imageUri: String? = null,
)
