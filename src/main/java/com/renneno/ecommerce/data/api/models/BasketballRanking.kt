/*
 * Holds one decoded JSON object from a basketball ranking response. Each property maps to exactly
 * one wire key through @Json, which keeps snake_case keys such as liga_id apart from Kotlin names
 * such as ligaId. Moshi decodes it through an adapter it generates, with the same key-by-key
 * checks as BasketballNewsJsonAdapter.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only ligaId, ligaid and poziomId are nullable, so a null or missing value for any other key
 * fails decoding. liga_id and ligaid are separate keys, and poziom_id may be null while poziomid
 * may not. The three Double fields accept fractional numbers, while Int fields need whole numbers.
 */
@JsonClass(generateAdapter = true)
data class BasketballRanking(
    @Json(name = "aw")
    val aw: Int,
    @Json(name = "ile")
    val ile: Int,
    @Json(name = "kolejkaid")
    val kolejkaid: Int,
    @Json(name = "lid")
    val lid: Int,
    @Json(name = "liga_id")
    val ligaId: Int?,
    @Json(name = "ligaid")
    val ligaid: Int?,
    @Json(name = "ligi_poziomy_grupy_id")
    val ligiPoziomyGrupyId: Int,
    @Json(name = "logo")
    val logo: String,
    @Json(name = "maxstrac")
    val maxstrac: Int,
    @Json(name = "maxzdob")
    val maxzdob: Int,
    @Json(name = "mecze")
    val mecze: Int,
    @Json(name = "nazwa")
    val nazwa: String,
    @Json(name = "pdom")
    val pdom: Int,
    @Json(name = "pk")
    val pk: Int,
    @Json(name = "pkt")
    val pkt: Int,
    @Json(name = "poid")
    val poid: Int,
    @Json(name = "por")
    val por: Int,
    @Json(name = "pos")
    val pos: Int,
    @Json(name = "poziom_id")
    val poziomId: Int?,
    @Json(name = "poziomid")
    val poziomid: Int,
    @Json(name = "pozycja")
    val pozycja: Int,
    @Json(name = "pwyjazd")
    val pwyjazd: Int,
    @Json(name = "sezonid")
    val sezonid: Int,
    @Json(name = "sid")
    val sid: Int,
    @Json(name = "skrocona")
    val skrocona: String,
    @Json(name = "srstrac")
    val srstrac: Double,
    @Json(name = "srzdob")
    val srzdob: Double,
    @Json(name = "stoszdstr")
    val stoszdstr: Double,
    @Json(name = "strac")
    val strac: Int,
    @Json(name = "teamid")
    val teamid: Int,
    @Json(name = "wdom")
    val wdom: Int,
    @Json(name = "wwyjazd")
    val wwyjazd: Int,
    @Json(name = "zal")
    val zal: Int,
    @Json(name = "zdob")
    val zdob: Int,
    @Json(name = "zw")
    val zw: Int,
)
