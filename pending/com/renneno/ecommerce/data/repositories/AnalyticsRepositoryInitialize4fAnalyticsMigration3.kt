/*
 * Finishes the 4F analytics migration: saves the given wear-fit events to preferences, sets the
 * is_4f_analytics_migrated flag, then logs a success message.
 */
package com.renneno.ecommerce.data.repositories

import androidx.core.content.edit
import com.renneno.ecommerce.data.models.WearFitEvent

class AnalyticsRepositoryInitialize4fAnalyticsMigration3(
    private val repository: AnalyticsRepository
) : (List<WearFitEvent>) -> Unit {
    override fun invoke(value: List<WearFitEvent>) {
        repository.pref.saveAnalyticsEvents(value)
        // The flag is set only after saveAnalyticsEvents returns without throwing.
        repository.pref.preferences.edit {
            putBoolean("is_4f_analytics_migrated", true)
        }
        xl.a_2.a.a("4F analytics migration success")
    }
}
