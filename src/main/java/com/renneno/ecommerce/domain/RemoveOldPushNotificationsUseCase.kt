/*
 * Deletes stored push notifications that are too old for their kind, or whose link carries a
 * `validTo` time already before `now`. Each stored notification is classified by substrings of its
 * redirect link, its age in whole days is compared with that type's limit, and matching ids go to
 * the DAO in one delete. The result is logged either way.
 */
package com.renneno.ecommerce.domain

import com.renneno.ecommerce.data.repositories.NotificationsRepository
import timber.log.Timber
import notification.PushNotificationDelete as PushNotificationId
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

class RemoveOldPushNotificationsUseCase(
    private val notificationsRepository: NotificationsRepository,
) {
    suspend operator fun invoke(now: LocalDateTime) {
        val storedNotifications = notificationsRepository.getStoredNotifications()

        // Missing `createdAt` falls back to `now`, giving age 0, so only an expired `validTo`
        // removes it. `ChronoUnit.DAYS` counts whole days: created 2 days 23 hours ago gives 2,
        // which keeps a CART notification.
        val notificationIdsToRemove = storedNotifications.filter { notification ->
            val notificationAge = ChronoUnit.DAYS.between(
                notification.createdAt ?: now,
                now,
            )
            // A null link becomes empty, matches no substring, so it is classed OTHER and has no
            // `validTo` to check.
            val redirectLink = notification.redirectLink ?: ""

            // The first matching branch wins, so a link containing both "place/cart" and
            // "place/wishlist" counts as CART.
            val typeSqueak = when {
                redirectLink.contains("place/cart") -> SavedNotificationType.CART
                redirectLink.contains("place/wishlist") -> SavedNotificationType.WISHLIST
                // bestsellers category
                redirectLink.contains("category/bestseller") -> SavedNotificationType.NO_ACTIVITY
                else -> SavedNotificationType.OTHER
            }

            // removing notifications not younger than days specific for type or with an expired promocode
            notificationAge >= typeSqueak.days ||
                (redirectLink.replace("app", "http").toHttpUrlOrNull()
                    ?.queryParameter("validTo")?.let { Instant.parse(it) }
                    ?.atZone(ZoneId.systemDefault())?.toLocalDateTime()?.isBefore(now) == true)
        }.map { PushNotificationId(it.id) }

        if (notificationIdsToRemove.isEmpty()) {
            Timber.i("There is no local notifications to remove (from ${storedNotifications.size} total)!")
        } else {
            // The ids are spread into varargs so all of them are deleted in a single DAO call.
            notificationsRepository.pushNotificationDao.delete(*notificationIdsToRemove.toTypedArray())
            Timber.i("Remove ${notificationIdsToRemove.size} old local notifications")
        }
    }

    /**
     * Age limits in days: cart and wishlist links go after 3 days, bestseller-category links after
     * 30, all others after 14.
     */
    private enum class SavedNotificationType(val days: Int) {
        CART(3), WISHLIST(3), NO_ACTIVITY(30), OTHER(14)
    }
}
