package com.renneno.ecommerce.data.repositories

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.core.content.edit
import core.AppInfo as AppConfig
import app.network.api.EcommerceApiService
import app.network.api.RenneNoApi as UserApiService
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.data.api.models.CustomerToken
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.UserDataPreferences
import com.renneno.ecommerce.data.api.models.UserPreferences
import io.reactivex.rxjava3.core.Completable
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxCompletable
import app.cart5.UserDataPreferencesStore
import app.wishlist2.SharedPrefsEventCache
import kotlinx.coroutines.withContext
import app.cart5.AppPreferences
import app.cart5.ResponseMapper
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AccountRepository(
    private val context: Context,
    private val flareonService: EcommerceApiService,
    private val goodylabsService: UserApiService,
    private val preferencesRepository: AppPreferences,
    private val appInfo: AppConfig,
    private val ioDispatcher: CoroutineDispatcher
) {
    /** The Flareon API, for callers that map its responses themselves (JallaVoHelper's profile lookup). */
    val service: EcommerceApiService get() = flareonService

    /** The user API, for the order list's product votes (the products the customer has reviewed). */
    val votesService: UserApiService get() = goodylabsService

    suspend fun getUserPreferencesEcommerce(
        userPreferencesType: String? = null,
    ) =
        flareonService.getWardrobe(sku = "", categoryId = userPreferencesType.orEmpty()).map(
            ResponseMapper.cartItemsList
        ).await()

    /** The message of the [recommendedAttribute] value that the wardrobe of [userId] suggests for the product of [skuGk], asked at the host named by [gatewayUrlId] (the size chooser's). */
    fun getWardrobeSingleAttributeSuggestion(gatewayUrlId: Int, recommendedAttribute: String, userId: Int?, seriesId: String?,
        localization: String, skuGk: String, requestId: String?) =
        flareonService.getWardrobeSingleAttributeSuggestion(context.getString(gatewayUrlId), recommendedAttribute, userId, seriesId,
            localization, skuGk, requestId).map { it.data!!.getValue("message") }

    suspend fun getUserPreferences(preferenceType: UserPreferencesType) =
        goodylabsService.getUserPreferences(
            preferenceType.value,
            null,
            onlySelected = true
        ).map(ResponseMapper.magentoFilters).await() as List<UserPreferences>

    /** The preferences of [preferenceType] for a dashboard's kind (the customer's categories), [onlySelected] the chosen ones. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getUserPreferences(preferenceType: UserPreferencesType, dashboardKind: String?, onlySelected: Boolean) =
        goodylabsService.getUserPreferences(preferenceType.value, dashboardKind, onlySelected)
            .map(ResponseMapper.magentoFilters).await() as List<UserPreferences>

    @Suppress("UNCHECKED_CAST")
    suspend fun getDashboardPreferences(
        preferenceType: UserPreferencesType,
        dashboardKind: DashboardKind?
    ) =
        goodylabsService.getUserPreferences(
            preferenceType.value,
            dashboardKind?.name?.lowercase(Locale.ROOT),
            onlySelected = null
        ).map(ResponseMapper.magentoFiltersFromMap).await() as List<UserPreferences>

    /** The options of [type] for [dashboardKind] (the preferences panel's name for [getDashboardPreferences]). */
    suspend fun getPreferences(type: UserPreferencesType, dashboardKind: DashboardKind?) = getDashboardPreferences(type, dashboardKind)

    /** Marks the options of [ids] as the customer's preferences (declared nowhere; written from the preferences' use case). */
    fun addUserPreferences(ids: List<Int>): Completable =
        goodylabsService.bulkCreateUserPreferences(mapOf("user_preferences" to ids.map { mapOf("user_preference_id" to it) }))

    /** Takes the options of [ids] off the customer's preferences. */
    fun removeUserPreferences(ids: List<Int>): Completable =
        goodylabsService.bulkDeleteUserPreferences(mapOf("user_preference_ids" to ids))

    suspend fun sendDeviceToken(token: String) {
        flareonService.subscribePpg(
            mapOf(
                "token" to token,
                "deviceId" to appInfo.getAndroidId()
            )
        ).await()
    }

    suspend fun deleteCurrentCustomer(email: String) {
        flareonService.deleteAccount(mapOf("email" to email)).await()
        preferencesRepository.getUserId()?.let { userId ->
            goodylabsService.deleteUser(userId).await()
        }
    }

    /** Adds an address to the signed-in customer's. */
    fun createAddress(address: Address) = flareonService.addAddress(address)

    fun updateAddress(address: Address) =
        flareonService.updateAddress(requireNotNull(address.id), address)

    /** Deletes one of the signed-in customer's addresses (the older address form's call). */
    fun deleteAddress(address: Address) = flareonService.deleteAddress(requireNotNull(address.id))

    /** The signed-in customer with their subscription (written from the checkout's call). */
    fun getCustomer() = flareonService.getCustomer(true).map { it.data!! }

    /** The signed-in customer's addresses (written from the subscription summary's call). */
    fun getAddresses() = flareonService.getAddresses().map { it.data!! }

    /** The signed-in customer again (the older payment step's call, before it reads the billing address). */
    fun loadAccount() = getCustomer()

    /** The signed-in customer's addresses, their billing one among them (the older payment step's call). */
    fun loadBillingAddress() = getAddresses()

    /** One of the customer's orders by its id. */
    fun getOrder(orderSymbol: String) = flareonService.getOrder(orderSymbol).map { it.data!! }

    /** An order's document: the PDF, Base64-encoded. */
    fun getOrderDocument(orderSymbol: String, documentSymbol: String) =
        flareonService.getOrderDocument(orderSymbol, documentSymbol).map { it.data!! }

    suspend fun getCustomerAddresses() =
        flareonService.getAddresses().await().let { it.data!! }

    /** The signed-in customer's newsletter consent (the older consents screen's box): the agreement at /agreements. */
    fun updateNewsletterSubscribe(subscribe: Boolean) = kotlinx.coroutines.rx3.rxCompletable {
        flareonService.createAgreement(mapOf("agreementsData" to listOf(com.renneno.ecommerce.data.api.models.Agreement(
            com.renneno.ecommerce.data.api.models.AgreementScope.NEWSLETTER, subscribe)))).await()
    }

    suspend fun sendFacebookCapiAgreement(isAccepted: Boolean) {
        with(preferencesRepository) {
            val isEnabledKey = "last_sent_value_facebook_capi"

            // Prevents sending the status if the current value is already set.
            val lastSentValue = preferences.getBoolean(isEnabledKey, false)
            val isAlreadySetToEnable = if (!preferences.contains(isEnabledKey)) null else lastSentValue
            if (isAlreadySetToEnable == isAccepted) return

            if (isAccepted) {
                flareonService.grantMetaCapiAgreement().await()
            } else {
                flareonService.revokeMetaCapiAgreement().await()
            }
            preferences.edit { putBoolean(isEnabledKey, isAccepted) }
        }
    }

    fun login(email: String, password: String) =
        with(mapOf("email" to email, "password" to password)) {
            flareonService.requestCustomerToken(this)
                .doOnSuccess(::storeTokenAndClearCredentials)
                .flatMap { flareonService.getCustomer(false).doOnSuccess(::saveUserDetails) }
                .map(ResponseMapper.customerAccount)
        }

    fun registerAccount(email: String, password: String): Completable =
        with(mapOf("email" to email, "password" to password)) {
            flareonService.login(this)
                .doOnComplete {
                    preferencesRepository.savedRegisterEmail = email
                    preferencesRepository.savedRegisterPassword = password
                }
        }

    /**
     * Ends the session on this device (declared nowhere in the first commit; the new password form signs in with the
     * new password, then out): the token, user id and e-mail go, and with [clearCart] the customer's cart id too.
     */
    fun logout(clearCart: Boolean) {
        preferencesRepository.setAuthToken("")
        preferencesRepository.setUserId(null)
        preferencesRepository.setUserEmail(null)
        if (clearCart) preferencesRepository.setUserCartId("")
    }

    fun checkEmail(email: String) =
        flareonService.validateEmail(mapOf("email" to email))
            .map(ResponseMapper.emailValidationResult)

    fun resetPassword(email: String, token: String, newPassword: String) =
        with(
            mapOf(
                "email" to email,
                "newPassword" to newPassword,
                "resetPasswordToken" to token
            )
        ) {
            flareonService.resetPassword(this)
        }

    fun verifyToken(token: String) =
        flareonService.loginWithGoogle(
            CustomerToken(token)
        ).doOnSuccess(::storeTokenAndClearCredentials)
            .flatMap { flareonService.getCustomer(false).doOnSuccess(::saveUserDetails) }
            .map(ResponseMapper.customerSession)

    fun authenticateWithToken(token: String) =
        flareonService.loginWithFacebook(
            CustomerToken(token)
        ).doOnSuccess(::storeTokenAndClearCredentials)
            .flatMap { flareonService.getCustomer(false).doOnSuccess(::saveUserDetails) }
            .map(ResponseMapper.customerProfile)

    suspend fun getUserDataPreferences(): UserDataPreferences? {
        return if (!preferencesRepository.getAuthToken().isBlank()) {
            val userId = preferencesRepository.getUserId()!!
            return goodylabsService.getUserData(userId).map(ResponseMapper.userDataPreferences).await() as UserDataPreferences?
        } else UserDataPreferences() // not logged in: empty preferences
    }

    suspend fun updateUserDataPreferences(userDataPreferences: UserDataPreferences) {
        val userId = preferencesRepository.getUserId()!!
        goodylabsService.updateUserData(userId, userDataPreferences).await()
    }

    suspend fun deleteUserAvatar() {
        val dataDto = mapOf("user" to mapOf("delete_avatar" to "1"))
        goodylabsService.updateUser(preferencesRepository.getUserId()!!, dataDto).await()
    }

    suspend fun setUserAvatar(imagePath: String) {
        val contentUri = Uri.parse(imagePath)
        val resolver = context.contentResolver
        val type = resolver.getType(contentUri) ?: "image/*"
        val imageName = getFileName(resolver, contentUri)

        val imageBytes = resolver.openInputStream(contentUri)?.use {
            it.readBytes()
        } ?: throw IllegalArgumentException("Image could not be read")

        val body = imageBytes.toRequestBody(type.toMediaTypeOrNull())

        val multipartFileRequestBody =
            MultipartBody.Part.createFormData(name = "user[avatar]", filename = imageName, body)
        goodylabsService.uploadUserPhoto(
            userId = preferencesRepository.getUserId()!!,
            photoPart = multipartFileRequestBody
        ).await()
    }

    suspend fun getFileName(resolver: ContentResolver, uri: Uri): String =
        withContext(ioDispatcher) {
            resolver.getFileName(uri)
        }

    /** Confirms the payer's approval of a PayPal repayment of an order (written from the order payment's call). */
    suspend fun confirmPayPalRepayment(token: String, payerId: String) =
        flareonService.confirmPayPalPayment(com.renneno.ecommerce.data.api.models.PayPalConfirmBody(token, payerId)).await()

    suspend fun getOrderPaymentUrl(orderId: String): String =
        flareonService.getPaymentUrl(orderId).await().let {
            requireNotNull(it.paymentUrl)
        }

    suspend fun getTeamStatusConfig() =
        goodylabsService.getAppConfigButtons("team_status_box", "button").let {
            it.await()["app_config"]
        }

    suspend fun getJumpConfig() =
        goodylabsService.getAppConfigButtons("my_account", "ski_jump").let {
            it.await()["app_config"]
        }

    /** Confirms (activates) the account of an activation link's id and key. */
    fun confirmAccount(id: Int, key: String): Completable = flareonService.confirmAccount(mapOf("id" to id, "key" to key))

    /** Makes [customer] the signed-in user of the app's preferences. */
    fun setCurrentUser(customer: Customer) = saveUserDetails(FlareonResponse(data = customer))

    /** After a sign-in: the customer's data preferences are loaded into the local store that the app reads. */
    fun trackLoginForInternalAnalytics(eventCache: SharedPrefsEventCache, userDataStore: UserDataPreferencesStore) =
        rxCompletable { getUserDataPreferences()?.let(userDataStore::setUserDataPreferences) }

    private fun saveUserDetails(response: FlareonResponse<Customer>) {
        val customer = requireNotNull(response.data)
        preferencesRepository.apply {
            setUserId(customer.id)
            setUserEmail(customer.email)
            setUserName(customer.firstName)
        }
    }

    private fun storeTokenAndClearCredentials(flareonResponse: FlareonResponse<CustomerToken>) {
        with(requireNotNull(flareonResponse.data)) {
            with(preferencesRepository) {
                setAuthToken(token)
                setUserCartId("")
                savedRegisterPassword = ""
                savedRegisterEmail = ""
            }
        }
    }
}
