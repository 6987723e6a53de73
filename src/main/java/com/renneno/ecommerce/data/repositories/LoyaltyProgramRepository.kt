/*
 * Wraps three remote loyalty services behind suspend functions, covering the profile, points
 * history, promotional activities, coupon merging, card templates, banners and push campaign
 * sign-up. Calls to RenneNoApi and EcommerceApiService return Rx types, which are awaited through
 * the two aliases of the same rx3 await. AppPreferences is the shared state: it supplies the user
 * id, and it holds the cached loyalty data that getUserLoyaltyCardTemplate updates.
 */
package com.renneno.ecommerce.data.repositories

import app.network.api.EcommerceApiService
import app.network.api.RenneNoApi
import app.network.api.LoyaltyApi
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.exceptions.CouponsMergeException
import com.renneno.ecommerce.data.api.models.PromoBanner as Banner
import com.renneno.ecommerce.data.api.models.CouponsMergeResponseJsonAdapter
import com.renneno.ecommerce.data.api.models.LoyaltyCardTemplate
import com.renneno.ecommerce.data.api.models.LoyaltyPointsHistory as LoyaltyChange
import com.renneno.ecommerce.data.api.models.LoyaltyProgramProfile
import com.renneno.ecommerce.data.api.models.PromotionalActivity
import com.renneno.ecommerce.data.api.models.SubscribeToPushCampaignBody
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx3.await as awaitCallback
import kotlinx.coroutines.rx3.await as awaitListener
import app.cart5.AppPreferences
import retrofit2.HttpException

@Singleton
class LoyaltyProgramRepository @Inject constructor(
    private val flareonService: EcommerceApiService,
    val subscriptionService: LoyaltyApi,
    private val goodylabsService: RenneNoApi,
    private val moshi: Moshi,
    private val analytics: Analytics,
    private val preferencesRepository: AppPreferences,
) {
    suspend fun getProfile(): LoyaltyProgramProfile {
        // The profile data is asserted non-null, so an empty response throws a
        // NullPointerException before any analytics call.
        val profile = subscriptionService.getLoyaltyProfile().data!!

        // The points are logged on every profile fetch, not just when they change.
        analytics.logLoyaltyPoints(profile.loyaltyPoints)

        return profile
    }

    /**
     * Unlike the activity lists below, a missing history payload throws instead of becoming an
     * empty list.
     */
    suspend fun getLoyaltyPointsHistory(): List<LoyaltyChange> =
        subscriptionService.getLoyaltyPointsHistory().data!!

    suspend fun getPromotionalActivities(): List<PromotionalActivity> =
        subscriptionService.getAvailableActivities(null, null).data ?: emptyList()

    suspend fun getPdpPromotionalActivities(productId: String, brandIds: List<Int>): List<PromotionalActivity> =
        subscriptionService.getAvailablePdpActivities(productId, brandIds).data ?: emptyList()

    suspend fun notifyAboutFriendReferral(referringUserId: String): Boolean {
        val response = subscriptionService.notifyAboutFriendReferral(mapOf("referringUserId" to referringUserId))
        // The result is true only when the server reports that at least one activity was created
        // for the referral.
        return response.anyActivityCreated
    }

    suspend fun mergeCoupons(couponIds: List<String>) {
        try {
            subscriptionService.mergeCoupons(mapOf("couponIds" to couponIds))
        } catch (error: HttpException) {
            // A parsable error body becomes a CouponsMergeException, anything else is rethrown as is
            val response = error.response()
            val responseBody = response?.errorBody()
            // A missing response, a missing error body or a body that fails to parse all end up as
            // null here, because runCatching swallows the parse failure.
            val couponsMergeResponse = responseBody?.source()?.let { source ->
                runCatching { CouponsMergeResponseJsonAdapter(moshi).fromJson(JsonReader.of(source)) }.getOrNull()
            }
            if (couponsMergeResponse != null) {
                throw CouponsMergeException(couponsMergeResponse.message)
            } else {
                throw error
            }
        }
    }

    suspend fun getLoyaltyCardTemplates(priceLevel: LoyaltyLevel): List<LoyaltyCardTemplate> {
        // Only the level's id is sent.
        return goodylabsService.getLoyaltyCardTemplate(priceLevel.id).awaitListener().cardTemplates
    }

    /** The subscription's run-up screens (the programme's ad of another version shows the first). */
    suspend fun getPromotionSubOnboard(): List<com.renneno.ecommerce.data.api.models.LoyaltySubOnboardScreen> =
        goodylabsService.getSubscriptionRunupScreens().awaitListener().getValue("subscription_runup_screens")

    suspend fun getPromoBanner(categoryId: Int, productId: String?, tagNames: List<Int>?): Banner? =
        goodylabsService.getPromoBanner(tierId = categoryId, currentSku = productId, categoryIds = tagNames).awaitListener().banner

    suspend fun getUserLoyaltyCardTemplate(): LoyaltyCardTemplate {
        // This requires a stored user id and throws when none is saved.
        val loykiProfileId = preferencesRepository.getUserId()!!
        val cardTemplate = goodylabsService.getUserLoyaltyCardTemplate(loykiProfileId).awaitListener().cardTemplate

        // The cached loyalty data is copied with the new template only when it already exists;
        // otherwise null is passed to setSavedLoyaltyData.
        preferencesRepository.setSavedLoyaltyData(
            preferencesRepository.getSavedLoyaltyData()?.copy(loyaltyCardTemplate = cardTemplate)
        )

        return cardTemplate
    }

    /**
     * The number of the customer's active card, which the card's barcode shows (declared nowhere in the first commit;
     * written from the card preview, which shows it). Throws when the customer has no active card.
     */
    suspend fun getFullDataUserLoyaltyCardBarcode(): String =
        flareonService.getLoyaltyCards().map { requireNotNull(it.data).items }.awaitListener()
            .first { it.internalStatus == com.renneno.ecommerce.data.api.enums.LoyaltyCardInternalStatus.ACTIVE }.cardCode

    suspend fun updateLoyaltyCardTemplate(cardTemplateId: Int) {
        // This sends only the card_template_id change for the stored user and leaves the cached
        // loyalty data untouched.
        goodylabsService.updateUser(preferencesRepository.getUserId()!!, update = mapOf("card_template_id" to cardTemplateId)).awaitCallback()
    }

    suspend fun subscribeToPushCampaign(token: String) {
        // The token is sent as the campaign id.
        subscriptionService.signUpPushCampaign(SubscribeToPushCampaignBody(campaignId = token))
    }
}
