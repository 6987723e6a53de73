package com.renneno.ecommerce.data.repositories

import android.content.SharedPreferences
import app.network.api.RenneNoApi
import com.renneno.ecommerce.data.api.enums.GenderKind
import io.reactivex.rxjava3.core.Completable

/** The interview's genders (from the API) and the chosen one, kept in the preferences as "selected_gender". */
class GenderSource(private val api: RenneNoApi, private val preferences: SharedPreferences) {
    fun genders() = api.getGenders()

    fun setSelectedGender(kind: GenderKind): Completable =
        Completable.fromAction { preferences.edit().putString("selected_gender", kind.name.lowercase()).apply() }
}
