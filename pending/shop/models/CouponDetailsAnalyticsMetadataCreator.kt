/*
 * Rebuilds parcelled objects of many unrelated types through one Parcelable.Creator, where
 * callerId picks the type: values 0 to 28 each map to one class, and any other value decodes a
 * MiniGameJumpResult. One instance serves a single type for its whole life, so createFromParcel
 * and newArray agree only because both switch on the same callerId. Most branches read fields in a
 * fixed order, with an int flag in front of each optional value. The Google Play services branches
 * instead read tagged fields, where a header id routes each value, unknown ids are skipped, and
 * the object ends at a bound taken from its header. Nested objects are handed to other CREATORs,
 * so after every read the parcel cursor must sit exactly where the next field starts.
 */
package shop.models

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.ResultReceiver

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

import app.parcel.lists.StringBuilderUtils
import results.ReceiverConstants
import results.ResultCallback
import results.ResultCallbackProxy
import app.ui5.ParcelReader

import coil.memory.MemoryCache

import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductAttribute
import com.renneno.ecommerce.data.api.models.PromotionalActivity
import com.renneno.ecommerce.data.api.models.SurveyAnswer
import com.renneno.ecommerce.data.api.models.SurveyQuestion
import com.renneno.ecommerce.data.api.models.SurveyQuestionKind
import com.renneno.ecommerce.data.api.models.Thumbnail
import com.renneno.ecommerce.data.api.models.Wardrobe
import com.renneno.ecommerce.data.api.models.WardrobeItem
import com.renneno.ecommerce.data.models.MiniGameJumpResult
import com.renneno.ecommerce.data.models.MiniGameJumpResultJudgeScores
import com.renneno.ecommerce.data.models.MiniGameJumpResultTiming
import com.renneno.ecommerce.domain.dornevo.DorneVoSource
import com.renneno.ecommerce.ui.common.utils.TextSource
import com.renneno.ecommerce.ui.modules.account.composables.CouponTheme
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel
import com.renneno.ecommerce.ui.modules.account.coupons.CouponType
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsAnalyticsMetadata
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel
import com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview.LoyaltyTemplatePreviewNavArgs
import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct
import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnItem
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnItemReason
import com.renneno.ecommerce.ui.modules.account.prilera.dialog.PrileRaNavArgs
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.zzp
import com.google.android.gms.common.zzr
import com.google.android.gms.common.zzt
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.material.badge.BadgeState
import com.jaygoo.widget.SavedState

import java.time.ZonedDateTime
import java.util.Locale

class CouponDetailsAnalyticsMetadataCreator(@JvmField val callerId: Int) : Parcelable.Creator<Any> {

  /**
   * Reads the fields for the type chosen by callerId in the exact order the writer wrote them and
   * passes them to that type's constructor. A read out of order does not fail on its own: it
   * shifts every later read and yields wrong values or an exception further down the branch.
   */
  override fun createFromParcel(parcel: Parcel): Any {
    // Ids 0 to 28 have their own branches; a negative id or one above 28 falls through to the else
    // branch and is decoded as a jump result.
    when (callerId) {
      0 -> {
        val id = parcel.readInt()
        val headerTextColor = parcel.readString()
        val ctaText = parcel.readString()
        val ctaTextColor = parcel.readString()
        val description = parcel.readString()
        val textColor = parcel.readString()
        // An int flag of 0 means the kind was written as null and no name follows; any other flag
        // means an enum name string comes next, so the flag decides whether one or two values are
        // read.
        val kind: SurveyQuestionKind? = if (parcel.readInt() == 0) {
          null
        } else {
          // valueOf throws IllegalArgumentException for a name the enum does not have, and the !!
          // throws if the string itself is null, so a flagged kind must be present and valid.
          SurveyQuestionKind.valueOf(parcel.readString()!!)
        }
        val emailRequired = parcel.readInt() != 0
        val phoneNumberRequired = parcel.readInt() != 0
        // The answer list is always present, never null; a size of 0 gives an empty list, and a
        // negative size makes the ArrayList constructor throw before any answer is read.
        val size = parcel.readInt()
        val answers = ArrayList<SurveyAnswer>(size)
        for (i in 0 until size) {
          // Each answer consumes its own fields from the shared parcel, so the loop must run
          // exactly size times to leave the cursor at the end of the question.
          answers.add(SurveyAnswer.CREATOR.createFromParcel(parcel))
        }
        return SurveyQuestion(id, headerTextColor, ctaText, ctaTextColor, description, textColor, kind, emailRequired, phoneNumberRequired, answers)
      }
      1 -> {
        val size = parcel.readString()
        // All three strings are read as they come and each may be null; nothing here checks them.
        val url = parcel.readString()
        val description = parcel.readString()
        return Thumbnail(size, url, description)
      }
      2 -> {
        val id = parcel.readString()
        // Unlike the answers above, the item list is optional: flag 0 gives null, while flag 1
        // followed by size 0 gives an empty list, so null and empty stay distinct after the round
        // trip.
        val items: ArrayList<WardrobeItem>? = if (parcel.readInt() == 0) {
          null
        } else {
          val size = parcel.readInt()
          val list = ArrayList<WardrobeItem>(size)
          for (i in 0 until size) {
            list.add(WardrobeItem.CREATOR.createFromParcel(parcel))
          }
          list
        }
        return Wardrobe(id, items)
      }
      3 -> {
        val thumbnailUrl = parcel.readString()
        val thumbnail = parcel.readString()
        val quantity = parcel.readInt()
        // Same flag-then-name layout as the survey kind; flag 0 leaves stockStatus null without
        // reading a string.
        val stockStatus: StockStatus? = if (parcel.readInt() == 0) {
          null
        } else {
          StockStatus.valueOf(parcel.readString()!!)
        }
        val attributes: ArrayList<ProductAttribute>?
        if (parcel.readInt() == 0) {
          attributes = null
        } else {
          // count is read only when the presence flag is set; when the flag is 0 no count is read
          // at all.
          val count = parcel.readInt()
          attributes = ArrayList(count)
          var index = 0
          // readInto is given the current index and returns the index to continue from; the loop
          // stops only when that index equals count, so with count 0 nothing is read and the list
          // stays empty.
          while (index != count) {
            index = StringBuilderUtils.readInto(parcel, attributes, index, 1)
          }
        }
        // The product uses its own presence flag; when the flag is 0 no product fields are
        // consumed.
        val product: Product? = if (parcel.readInt() != 0) Product.CREATOR.createFromParcel(parcel) else null
        return WardrobeItem(thumbnailUrl, thumbnail, quantity, stockStatus, attributes, product)
      }
      4 -> {
        // The whole value is one enum name; a null or unknown name throws instead of returning a
        // default.
        return DorneVoSource.valueOf(parcel.readString()!!)
      }
      5 -> {
        // The receiver is created empty and its callback is filled in from the binder, so a
        // receiver built from a parcel holding a null binder has no callback.
        val resultReceiver = ResultReceiver()
        // readStrongBinder gives null when a null binder was written, which skips the lookup
        // below.
        val binder: IBinder? = parcel.readStrongBinder()
        val transactionCode = ReceiverConstants.TRANSACTION_SEND
        var callback: ResultCallback? = null
        if (binder != null) {
          // queryLocalInterface returns the object itself when the binder lives in this process
          // and matches the descriptor, which lets calls skip binder transactions.
          val localInterface: IInterface? = binder.queryLocalInterface(ResultCallback.DESCRIPTOR)
          if (localInterface != null && localInterface is ResultCallback) {
            callback = localInterface
          } else {
            // Otherwise the binder belongs to another process, so calls go through a proxy that
            // keeps the remote binder and sends each call across it.
            val proxy = ResultCallbackProxy()
            callback = proxy
            proxy.remote = binder
          }
        }
        resultReceiver.d = callback
        return resultReceiver
      }
      6 -> {
        val key = parcel.readString()!!
        val size = parcel.readInt()
        // LinkedHashMap keeps the extras in the order they were read, so iterating over the
        // rebuilt key matches the order of the written entries.
        val extras: MutableMap<String, String> = LinkedHashMap(size)
        for (i in 0 until size) {
          // Both name and value are asserted non-null; a null entry written by the writer throws
          // here and breaks the whole key.
          val name = parcel.readString()!!
          val value = parcel.readString()!!
          extras.put(name, value)
        }
        // The rebuilt key carries both the base string and the extras map, so two keys with the
        // same string but different extras stay distinct.
        return MemoryCache.Key(key, extras)
      }
      7 -> {
        val orderId = parcel.readString()
        val offlineOrder = parcel.readInt() != 0
        val hasCashOnDelivery = parcel.readInt() != 0
        val productCount = parcel.readInt()
        // The product list carries no presence flag and is always rebuilt, empty when productCount
        // is 0.
        val products = ArrayList<RmaOrderProduct>(productCount)
        for (i in 0 until productCount) {
          products.add(RmaOrderProduct.CREATOR.createFromParcel(parcel))
        }
        // The address travels as a Java-serialized object and is cast to a nullable type, so a
        // null address comes back as null; a stored object of another class throws
        // ClassCastException.
        val address = parcel.readSerializable() as CartAddress?
        val guestToken = parcel.readString()
        val email = parcel.readString()
        val offlineReturn = parcel.readInt() != 0
        // Return items are optional with a presence flag, unlike the product list read above, so
        // the result can carry a null list here but never a null product list.
        val returnItems: ArrayList<RmaReturnItem>? = if (parcel.readInt() == 0) {
          null
        } else {
          val itemCount = parcel.readInt()
          val list = ArrayList<RmaReturnItem>(itemCount)
          for (i in 0 until itemCount) {
            list.add(RmaReturnItem.CREATOR.createFromParcel(parcel))
          }
          list
        }
        // Flag 0 leaves the shipping method null; otherwise its enum name follows and must match a
        // constant.
        val shippingMethodType: RmaShippingMethodType? = if (parcel.readInt() == 0) {
          null
        } else {
          RmaShippingMethodType.valueOf(parcel.readString()!!)
        }
        val bankNumber = parcel.readString()
        val bankAccountHolder = parcel.readString()
        val comment = parcel.readString()
        val confirmed = parcel.readInt() != 0
        // The fourteen values are passed in the same order they were read, which is also the
        // constructor's parameter order.
        return RmaReturnData(orderId, offlineOrder, hasCashOnDelivery, products, address, guestToken, email, offlineReturn, returnItems, shippingMethodType, bankNumber, bankAccountHolder, comment, confirmed)
      }
      8 -> {
        val itemId = parcel.readInt()
        val name = parcel.readString()
        val quantity = parcel.readInt()
        // The reason is a nested parcelable with a presence flag; flag 0 gives null and reads
        // nothing more.
        val reason: RmaReturnItemReason? = if (parcel.readInt() != 0) {
          RmaReturnItemReason.CREATOR.createFromParcel(parcel)
        } else {
          null
        }
        return RmaReturnItem(itemId, name, quantity, reason)
      }
      9 -> {
        // Kotlin evaluates arguments left to right, so the int is read before the string and
        // matches the order the writer used.
        return RmaReturnItemReason(parcel.readInt(), parcel.readString())
      }
      10 -> {
        // The value returned here is used as the end offset: the loop below reads field headers
        // only while the cursor is before it.
        val end = ParcelReader.validateObjectHeader(parcel)
        var signInIntent: PendingIntent? = null
        // Fields may come in any order and may be missing; a missing field keeps its initial
        // value, so a parcel without field 1 yields a result with a null intent.
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          // The low 16 bits of a field header carry the field id
          if (header.toChar() != '\u0001') {
            // A field with another id is skipped whole and the loop goes on to the next header, so
            // ids unknown to this reader do not break decoding.
            ParcelReader.skipUnknownField(parcel, header)
            continue
          }
          // If field 1 appears more than once, the last value read replaces the earlier ones.
          signInIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
        }
        // Checks that reading ended exactly at the bound taken from the header, so a field that
        // ran past it is not silently accepted.
        ParcelReader.ensureAtEnd(parcel, end)
        return BeginSignInResult(signInIntent)
      }
      11 -> {
        val end = ParcelReader.validateObjectHeader(parcel)
        // These initial values are what the request gets for any field the parcel leaves out, such
        // as theme staying 0 when field 6 is absent.
        var requestVerifiedPhoneNumber = false
        var theme = 0
        var serverClientId: String? = null
        var hostedDomainFilter: String? = null
        var sessionId: String? = null
        var nonce: String? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          // toChar keeps the low 16 bits of the header, so a header whose low half is 3 routes to
          // sessionId whatever its upper half holds.
          when (header.toChar()) {
            '\u0001' -> serverClientId = ParcelReader.createString(parcel, header)
            '\u0002' -> hostedDomainFilter = ParcelReader.createString(parcel, header)
            '\u0003' -> sessionId = ParcelReader.createString(parcel, header)
            '\u0004' -> nonce = ParcelReader.createString(parcel, header)
            '\u0005' -> requestVerifiedPhoneNumber = ParcelReader.readBoolean(parcel, header)
            '\u0006' -> theme = ParcelReader.readInt(parcel, header)
            else -> ParcelReader.skipUnknownField(parcel, header)
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        return GetSignInIntentRequest(serverClientId, hostedDomainFilter, sessionId, nonce, requestVerifiedPhoneNumber, theme)
      }
      12 -> {
        val end = ParcelReader.validateObjectHeader(parcel)
        var id: String? = null
        var displayName: String? = null
        var givenName: String? = null
        var familyName: String? = null
        var profilePictureUri: Uri? = null
        var password: String? = null
        var googleIdToken: String? = null
        var phoneNumber: String? = null
        var publicKeyCredential: PublicKeyCredential? = null
        // Nine field ids are known here, 1 to 9; '\b' and '\t' are ids 8 and 9, and every other id
        // is skipped.
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> id = ParcelReader.createString(parcel, header)
            '\u0002' -> displayName = ParcelReader.createString(parcel, header)
            '\u0003' -> givenName = ParcelReader.createString(parcel, header)
            '\u0004' -> familyName = ParcelReader.createString(parcel, header)
            '\u0005' -> profilePictureUri = ParcelReader.createParcelable(parcel, header, Uri.CREATOR) as Uri?
            '\u0006' -> password = ParcelReader.createString(parcel, header)
            '\u0007' -> googleIdToken = ParcelReader.createString(parcel, header)
            '\b' -> phoneNumber = ParcelReader.createString(parcel, header)
            '\t' -> publicKeyCredential = ParcelReader.createParcelable(parcel, header, PublicKeyCredential.CREATOR) as PublicKeyCredential?
            else -> ParcelReader.skipUnknownField(parcel, header)
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        return SignInCredential(id, displayName, givenName, familyName, profilePictureUri, password, googleIdToken, phoneNumber, publicKeyCredential)
      }
      13 -> {
        val id = parcel.readString()
        // The coupon theme is required: unlike the optional enums in other branches it has no
        // presence flag, so a null or unknown name throws.
        val theme = CouponTheme.valueOf(parcel.readString()!!)
        // The title is read with the class loader of CouponUiModel so the concrete TextSource
        // class can be resolved; it may come back null.
        val title = parcel.readParcelable<TextSource>(CouponUiModel::class.java.classLoader)
        val code = parcel.readString()
        // Both dates are Java-serialized ZonedDateTime values and may be null.
        val validFrom = parcel.readSerializable() as ZonedDateTime?
        val validTo = parcel.readSerializable() as ZonedDateTime?
        val isActive = parcel.readInt() != 0
        val usersLoyaltyCard = parcel.readInt() != 0
        val isNew = parcel.readInt() != 0
        val isExpiring = parcel.readInt() != 0
        val hasIcon = parcel.readInt() != 0
        return CouponUiModel(id, theme, title, code, validFrom, validTo, isActive, usersLoyaltyCard, isNew, isExpiring, hasIcon)
      }
      14 -> {
        // The template travels as a serialized object and the cast allows null, so a preview can
        // come with no template.
        val template = parcel.readSerializable() as LoyaltyCardTemplateUiModel?
        val cardNumber = parcel.readString()
        return LoyaltyTemplatePreviewNavArgs(template, cardNumber)
      }
      15 -> {
        val end = ParcelReader.validateObjectHeader(parcel)
        // Version code and extension type stay 0 and the bundle stays null when their fields are
        // absent.
        var versionCode = 0
        var extensionType = 0
        var bundle: Bundle? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> versionCode = ParcelReader.readInt(parcel, header)
            '\u0002' -> extensionType = ParcelReader.readInt(parcel, header)
            '\u0003' -> bundle = ParcelReader.createBundle(parcel, header)
            else -> ParcelReader.skipUnknownField(parcel, header)
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        return GoogleSignInOptionsExtensionParcelable(versionCode, extensionType, bundle)
      }
      16 -> {
        val end = ParcelReader.validateObjectHeader(parcel)
        var packageName: String? = null
        var options: GoogleSignInOptions? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          // Only ids 2 and 5 are read; ids such as 1, 3 or 4 are skipped, so packageName and
          // options stay null if only those appear.
          when (header.toChar()) {
            '\u0002' -> packageName = ParcelReader.createString(parcel, header)
            '\u0005' -> options = ParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR) as GoogleSignInOptions?
            else -> ParcelReader.skipUnknownField(parcel, header)
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        return SignInConfiguration(packageName, options)
      }
      17 -> {
        // SavedState is handed the parcel before the remaining reads, so whatever its constructor
        // consumes comes before these six values, which must then follow in this order.
        val savedState = SavedState(parcel)
        savedState.d = parcel.readFloat()
        savedState.e = parcel.readFloat()
        savedState.i = parcel.readFloat()
        savedState.v = parcel.readInt()
        savedState.w = parcel.readFloat()
        savedState.X = parcel.readFloat()
        return savedState
      }
      18 -> {
        // The position is an int and the timestamp a long, read in that order.
        val position = parcel.readInt()
        val timestamp = parcel.readLong()
        return CouponDetailsAnalyticsMetadata(position, timestamp)
      }
      19 -> {
        val couponId = parcel.readString()
        // The coupon model has no presence flag and is always decoded through its own CREATOR.
        val couponUiModel = CouponUiModel.CREATOR.createFromParcel(parcel)
        val couponType = CouponType.valueOf(parcel.readString()!!)
        // Promotion and analytics metadata are each optional with their own flag; flag 0 skips
        // that object completely.
        val promotionalActivity: PromotionalActivity? = if (parcel.readInt() == 0) {
          null
        } else {
          PromotionalActivity.CREATOR.createFromParcel(parcel)
        }
        val analyticsMetadata: CouponDetailsAnalyticsMetadata? = if (parcel.readInt() != 0) {
          CouponDetailsAnalyticsMetadata.CREATOR.createFromParcel(parcel)
        } else {
          null
        }
        return CouponDetailsNavArgs(couponId, couponUiModel, couponType, promotionalActivity, analyticsMetadata)
      }
      20 -> {
        // The result code comes before the optional intent flag, so this order must match the
        // writer's.
        val resultCode = parcel.readInt()
        val data: Intent? = if (parcel.readInt() != 0) Intent.CREATOR.createFromParcel(parcel) else null
        return ActivityResult(data, resultCode)
      }
      21 -> {
        // The sender is required and asserted non-null, while the fill-in intent may be null.
        val intentSender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
        val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
        // The flags mask and flag values are two plain ints, read in the writer's order.
        val flagsMask = parcel.readInt()
        val flagsValues = parcel.readInt()
        return IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues)
      }
      22 -> {
        val badgeState = BadgeState.State(0)
        badgeState.A0 = 255
        badgeState.C0 = -2
        badgeState.D0 = -2
        badgeState.E0 = -2
        badgeState.L0 = true
        // From here each value is read strictly in the writer's order; the ones read through
        // readSerializable can come back null, while the readInt and readString ones follow the
        // plain int and string rules.
        badgeState.d = parcel.readInt()
        badgeState.e = parcel.readSerializable() as Int?
        badgeState.i = parcel.readSerializable() as Int?
        badgeState.v = parcel.readSerializable() as Int?
        badgeState.w = parcel.readSerializable() as Int?
        badgeState.X = parcel.readSerializable() as Int?
        badgeState.Y = parcel.readSerializable() as Int?
        badgeState.Z = parcel.readSerializable() as Int?
        badgeState.A0 = parcel.readInt()
        badgeState.B0 = parcel.readString()
        badgeState.C0 = parcel.readInt()
        badgeState.D0 = parcel.readInt()
        badgeState.E0 = parcel.readInt()
        badgeState.G0 = parcel.readString()
        badgeState.H0 = parcel.readString()
        badgeState.I0 = parcel.readInt()
        badgeState.K0 = parcel.readSerializable() as Int?
        badgeState.M0 = parcel.readSerializable() as Int?
        badgeState.N0 = parcel.readSerializable() as Int?
        badgeState.O0 = parcel.readSerializable() as Int?
        badgeState.P0 = parcel.readSerializable() as Int?
        badgeState.Q0 = parcel.readSerializable() as Int?
        badgeState.R0 = parcel.readSerializable() as Int?
        badgeState.U0 = parcel.readSerializable() as Int?
        badgeState.S0 = parcel.readSerializable() as Int?
        badgeState.T0 = parcel.readSerializable() as Int?
        badgeState.L0 = parcel.readSerializable() as Boolean?
        badgeState.F0 = parcel.readSerializable() as Locale?
        badgeState.V0 = parcel.readSerializable() as Boolean?
        badgeState.W0 = parcel.readSerializable() as Int?
        return badgeState
      }
      23 -> {
        // Both flags are ints where any nonzero value means true.
        val showResult = parcel.readInt() != 0
        val canRetry = parcel.readInt() != 0
        // The attempt uses a presence flag: flag 0 gives null and consumes no more, while flag 1
        // followed by 3 gives 3.
        val attempt: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
        return PrileRaNavArgs(showResult, canRetry, attempt)
      }
      24 -> {
        val end = ParcelReader.validateObjectHeader(parcel)
        var versionCode = 0
        var statusCode = 0
        var resolution: PendingIntent? = null
        var message: String? = null
        // reasonCode is a nullable Int, so a result without field 5 keeps null rather than 0.
        var reasonCode: Int? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> versionCode = ParcelReader.readInt(parcel, header)
            '\u0002' -> statusCode = ParcelReader.readInt(parcel, header)
            '\u0003' -> resolution = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
            '\u0004' -> message = ParcelReader.createString(parcel, header)
            '\u0005' -> reasonCode = ParcelReader.readIntegerObject(parcel, header)
            else -> ParcelReader.skipUnknownField(parcel, header)
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        // Any of the five fields missing from the parcel keeps its initial value here, for example
        // statusCode 0 and a null resolution.
        return ConnectionResult(versionCode, statusCode, resolution, message, reasonCode)
      }
      25 -> {
        val end = ParcelReader.validateObjectHeader(parcel)
        // version starts at -1, so a feature whose parcel lacks field 3 reports -1 instead of 0.
        var version = -1L
        var oldVersion = 0
        var isFullySupported = false
        var name: String? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> name = ParcelReader.createString(parcel, header)
            '\u0002' -> oldVersion = ParcelReader.readInt(parcel, header)
            '\u0003' -> version = ParcelReader.readLong(parcel, header)
            '\u0004' -> isFullySupported = ParcelReader.readBoolean(parcel, header)
            else -> ParcelReader.skipUnknownField(parcel, header)
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        return Feature(name, oldVersion, version, isFullySupported)
      }
      26 -> {
        val end = ParcelReader.validateObjectHeader(parcel)
        var allowTestKeys = false
        var ignoreOverride = false
        var isChimera = false
        var includeHashes = false
        var googleOnly = false
        var packageName: String? = null
        var credentialsBinder: IBinder? = null
        // Ids 1 to 6 and 8 are read; id 7 and any others are skipped without an error.
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> packageName = ParcelReader.createString(parcel, header)
            '\u0002' -> allowTestKeys = ParcelReader.readBoolean(parcel, header)
            '\u0003' -> ignoreOverride = ParcelReader.readBoolean(parcel, header)
            '\u0004' -> credentialsBinder = ParcelReader.readIBinder(parcel, header)
            '\u0005' -> isChimera = ParcelReader.readBoolean(parcel, header)
            '\u0006' -> includeHashes = ParcelReader.readBoolean(parcel, header)
            '\b' -> googleOnly = ParcelReader.readBoolean(parcel, header)
            else -> ParcelReader.skipUnknownField(parcel, header)
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        // The constructor gets the values in its own parameter order, which differs from the field
        // id order above.
        return zzp(packageName, allowTestKeys, ignoreOverride, credentialsBinder, isChimera, includeHashes, googleOnly)
      }
      27 -> {
        val end = ParcelReader.validateObjectHeader(parcel)
        // timestamp starts at -1 and stays so when field 5 is absent.
        var timestamp = -1L
        var allowed = false
        var status = 0
        var reason = 0
        var message: String? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> allowed = ParcelReader.readBoolean(parcel, header)
            '\u0002' -> message = ParcelReader.createString(parcel, header)
            '\u0003' -> status = ParcelReader.readInt(parcel, header)
            '\u0004' -> reason = ParcelReader.readInt(parcel, header)
            '\u0005' -> timestamp = ParcelReader.readLong(parcel, header)
            else -> ParcelReader.skipUnknownField(parcel, header)
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        // The five values are passed in the constructor's order: allowed, message, status, reason,
        // then timestamp.
        return zzr(allowed, message, status, reason, timestamp)
      }
      28 -> {
        val end = ParcelReader.validateObjectHeader(parcel)
        var forbidTestKeys = false
        var allowTestKeys = false
        var packageName: String? = null
        var credentialsBinder: IBinder? = null
        // Four field ids are known; any other header is skipped, and unread fields keep false or
        // null.
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> packageName = ParcelReader.createString(parcel, header)
            '\u0002' -> credentialsBinder = ParcelReader.readIBinder(parcel, header)
            '\u0003' -> allowTestKeys = ParcelReader.readBoolean(parcel, header)
            '\u0004' -> forbidTestKeys = ParcelReader.readBoolean(parcel, header)
            else -> ParcelReader.skipUnknownField(parcel, header)
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        return zzt(packageName, credentialsBinder, allowTestKeys, forbidTestKeys)
      }
      else -> {
        // Default branch for every callerId outside 0 to 28; each of the four doubles has its own
        // presence flag, so a flag of 0 gives null without reading a double.
        val distance: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
        val takeoffSpeed: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
        val score: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
        val totalScore: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
        // The label is a plain string with no flag and may be null.
        val label = parcel.readString()
        // Judge scores and timing are nested objects, each behind its own flag, read with their
        // own CREATORs.
        val judgeScores: MiniGameJumpResultJudgeScores? = if (parcel.readInt() == 0) {
          null
        } else {
          MiniGameJumpResultJudgeScores.CREATOR.createFromParcel(parcel)
        }
        val timing: MiniGameJumpResultTiming? = if (parcel.readInt() != 0) {
          MiniGameJumpResultTiming.CREATOR.createFromParcel(parcel)
        } else {
          null
        }
        return MiniGameJumpResult(distance, takeoffSpeed, score, totalScore, label, judgeScores, timing)
      }
    }
  }

  /**
   * Each typed array is cast to Array<Any?>; the cast works at runtime because JVM arrays of
   * reference types are covariant, and the array keeps its concrete element type, so storing an
   * object of another class in it throws ArrayStoreException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun newArray(size: Int): Array<Any?> {
    // The id to type mapping must match createFromParcel exactly, including the else branch for
    // ids outside 0 to 28; a mismatch would give arrays that reject the objects the same instance
    // decodes.
    return when (callerId) {
      0 -> arrayOfNulls<SurveyQuestion>(size)
      1 -> arrayOfNulls<Thumbnail>(size)
      2 -> arrayOfNulls<Wardrobe>(size)
      3 -> arrayOfNulls<WardrobeItem>(size)
      4 -> arrayOfNulls<DorneVoSource>(size)
      5 -> arrayOfNulls<ResultReceiver>(size)
      6 -> arrayOfNulls<MemoryCache.Key>(size)
      7 -> arrayOfNulls<RmaReturnData>(size)
      8 -> arrayOfNulls<RmaReturnItem>(size)
      9 -> arrayOfNulls<RmaReturnItemReason>(size)
      10 -> arrayOfNulls<BeginSignInResult>(size)
      11 -> arrayOfNulls<GetSignInIntentRequest>(size)
      12 -> arrayOfNulls<SignInCredential>(size)
      13 -> arrayOfNulls<CouponUiModel>(size)
      14 -> arrayOfNulls<LoyaltyTemplatePreviewNavArgs>(size)
      15 -> arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(size)
      16 -> arrayOfNulls<SignInConfiguration>(size)
      17 -> arrayOfNulls<SavedState>(size)
      18 -> arrayOfNulls<CouponDetailsAnalyticsMetadata>(size)
      19 -> arrayOfNulls<CouponDetailsNavArgs>(size)
      20 -> arrayOfNulls<ActivityResult>(size)
      21 -> arrayOfNulls<IntentSenderRequest>(size)
      22 -> arrayOfNulls<BadgeState.State>(size)
      23 -> arrayOfNulls<PrileRaNavArgs>(size)
      24 -> arrayOfNulls<ConnectionResult>(size)
      25 -> arrayOfNulls<Feature>(size)
      26 -> arrayOfNulls<zzp>(size)
      27 -> arrayOfNulls<zzr>(size)
      28 -> arrayOfNulls<zzt>(size)
      else -> arrayOfNulls<MiniGameJumpResult>(size)
    } as Array<Any?>
  }
}
