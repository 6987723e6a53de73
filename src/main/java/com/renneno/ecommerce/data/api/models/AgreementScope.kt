/*
 * Lists the agreement kinds; with no generated adapter, Moshi's built-in enum handling uses each
 * @Json name as the JSON string, so PUSH_NOTIFICATIONS maps to "push_notifications".
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AgreementScope {
    @Json(name = "partners")
    PARTNERS,

    @Json(name = "newsletter")
    NEWSLETTER,

    @Json(name = "push_notifications")
    PUSH_NOTIFICATIONS,

    @Json(name = "blog_notifications")
    BLOG_NOTIFICATIONS,

    @Json(name = "registration")
    REGISTRATION,

    @Json(name = "appsflyer")
    APPSFLYER,
}
