/*
 * Declares the two gender constants, read from and written to JSON as "male" and "female".
 */
package com.renneno.ecommerce.data.api.enums;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum GenderKind {
    @Json(name = "male")
    MALE,
    @Json(name = "female")
    FEMALE
}
